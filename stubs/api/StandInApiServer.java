/*
 * Stand-in of the app's API server for local runs, serving only the three calls
 * the rank screen makes:
 *   GET  /api/v1/accounts/{hash}
 *   POST /api/v1/accounts/{hash}/aggregation_queue
 *   GET  /api/v1/account_statuses?account_id_hash={hash}
 * JDK only (Java 17). Run: java stubs/api/StandInApiServer.java <port> <data-file>
 * The data file (UTF-8, tab-separated, header line first) is read once at start;
 * the state then lives in memory. A queued aggregation reads as finished
 * ("success") 3 seconds after it was queued.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInApiServer {
    static final long AGGREGATION_MILLIS = 3000;
    static final DateTimeFormatter TIME =
            DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm").withZone(ZoneId.systemDefault());
    static final Pattern ACCOUNT = Pattern.compile("/api/v1/accounts/([^/]+)");
    static final Pattern QUEUE = Pattern.compile("/api/v1/accounts/([^/]+)/aggregation_queue");
    static final Pattern HASH_PARAM = Pattern.compile("(?:^|&)account_id_hash=([^&]*)");

    static class Account {
        String title, rank, status, lastSucceededAt;
        int freeAtmFee, restFreeAtmFee, freeTransferFee, restFreeTransferFee;
        Instant queuedAt; // set while an aggregation is (or was) running

        /** Turns a finished aggregation into "success"; caller holds the lock. */
        void settle(Instant now) {
            if (queuedAt == null) return;
            Instant done = queuedAt.plusMillis(AGGREGATION_MILLIS);
            if (!now.isBefore(done)) {
                status = "success";
                lastSucceededAt = TIME.format(done);
                queuedAt = null;
            }
        }
    }

    static final Map<String, Account> accounts = new HashMap<>();

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: java StandInApiServer.java <port> <data-file>");
            System.exit(2);
        }
        int port = Integer.parseInt(args[0]);
        List<String> lines = Files.readAllLines(Path.of(args[1]), StandardCharsets.UTF_8);
        for (String line : lines.subList(1, lines.size())) {
            if (line.isBlank()) continue;
            String[] f = line.split("\t", -1);
            Account a = new Account();
            a.title = f[1];
            a.rank = f[2];
            a.freeAtmFee = Integer.parseInt(f[3].trim());
            a.restFreeAtmFee = Integer.parseInt(f[4].trim());
            a.freeTransferFee = Integer.parseInt(f[5].trim());
            a.restFreeTransferFee = Integer.parseInt(f[6].trim());
            a.status = f[7];
            a.lastSucceededAt = f[8];
            accounts.put(f[0], a);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", StandInApiServer::handle);
        server.start();
        System.out.println("stand-in API server on http://127.0.0.1:" + port + "/");
    }

    static void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        String query = ex.getRequestURI().getQuery();
        String body = null;
        Matcher m;
        synchronized (accounts) {
            Instant now = Instant.now();
            if (method.equals("GET") && (m = ACCOUNT.matcher(path)).matches()) {
                Account a = accounts.get(m.group(1));
                if (a != null) {
                    a.settle(now);
                    body = "{\"account\":{\"last_succeeded_at\":" + str(a.lastSucceededAt) + "},"
                            + "\"account_misc\":{\"rank\":{\"title\":" + str(a.title)
                            + ",\"rank\":" + str(a.rank)
                            + ",\"free_atm_fee\":" + a.freeAtmFee
                            + ",\"rest_free_atm_fee\":" + a.restFreeAtmFee
                            + ",\"free_transfer_fee\":" + a.freeTransferFee
                            + ",\"rest_free_transfer_fee\":" + a.restFreeTransferFee + "}}}";
                }
            } else if (method.equals("POST") && (m = QUEUE.matcher(path)).matches()) {
                Account a = accounts.get(m.group(1));
                if (a != null) {
                    a.status = "running";
                    a.queuedAt = now;
                    body = "{\"result\":\"ok\"}";
                }
            } else if (method.equals("GET") && path.equals("/api/v1/account_statuses") && query != null
                    && (m = HASH_PARAM.matcher(query)).find()) {
                Account a = accounts.get(m.group(1));
                if (a != null) {
                    a.settle(now);
                    body = "{\"account_status\":[{\"status\":" + str(a.status) + "}]}";
                }
            }
        }
        int code = body == null ? 404 : 200;
        if (body == null) body = "{\"message\":\"not found\"}";
        ex.getRequestBody().readAllBytes();
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
        System.out.println(method + " " + path + (query == null ? "" : "?" + query) + " " + code);
    }

    /** JSON string literal; escapes only '"' and '\'. */
    static String str(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
