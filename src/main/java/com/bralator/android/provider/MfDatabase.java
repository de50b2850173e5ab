package com.bralator.android.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The provider's SQLite database. Each nested enum is a table named by the enum's simple name
 * lower-cased, and each of its constants is a column whose SQL name is the constant's name().
 */
public class MfDatabase extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "mf.db";
    private static final int DATABASE_VERSION = 1;

    /** A column of one of the table enums below, with its SQL type and constraints. */
    private interface Column {
        String name();
        String type();
    }

    public enum API_CACHES implements Column {
        // UNIQUE lets replace() overwrite the row of the same URL.
        URL("TEXT UNIQUE"),
        DATA("TEXT"),
        UPDATED_AT("INTEGER");

        /** The SQL column name; equal to name(), as cursors look columns up case-sensitively. */
        public final String name;
        private final String type;

        API_CACHES(String type) {
            this.name = name();
            this.type = type;
        }

        @Override public String type() { return type; }
    }

    public enum MANUAL_INPUT implements Column {
        _ID("INTEGER PRIMARY KEY AUTOINCREMENT"),
        DATA("TEXT");

        /** The SQL column name; equal to name(), as cursors look columns up case-sensitively. */
        public final String name;
        private final String type;

        MANUAL_INPUT(String type) {
            this.name = name();
            this.type = type;
        }

        @Override public String type() { return type; }
    }

    public enum APP_SETTINGS implements Column {
        // UNIQUE lets replace() overwrite the row of the same key.
        SETTING_KEY("TEXT UNIQUE"),
        SETTING_VALUE("TEXT");

        /** The SQL column name; equal to name(), as cursors look columns up case-sensitively. */
        public final String name;
        private final String type;

        APP_SETTINGS(String type) {
            this.name = name();
            this.type = type;
        }

        @Override public String type() { return type; }
    }

    public enum NEWS implements Column {
        _ID("INTEGER PRIMARY KEY AUTOINCREMENT"),
        TITLE("TEXT"),
        BODY("TEXT"),
        UPDATED_AT("INTEGER");

        /** The SQL column name; equal to name(), as cursors look columns up case-sensitively. */
        public final String name;
        private final String type;

        NEWS(String type) {
            this.name = name();
            this.type = type;
        }

        @Override public String type() { return type; }
    }

    private static final List<Class<? extends Column>> TABLES =
            Arrays.asList(API_CACHES.class, MANUAL_INPUT.class, APP_SETTINGS.class, NEWS.class);

    public MfDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /** Deletes the database file. Close every open helper on it first. */
    public static void deleteDatabase(Context context) {
        context.deleteDatabase(DATABASE_NAME);
    }

    @Override public void onCreate(SQLiteDatabase db) {
        for (Class<? extends Column> table : TABLES) {
            db.execSQL(createTableSql(table));
        }
    }

    @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (Class<? extends Column> table : TABLES) {
            db.execSQL("DROP TABLE IF EXISTS " + tableName(table));
        }
        onCreate(db);
    }

    private static String tableName(Class<?> table) {
        return table.getSimpleName().toLowerCase(Locale.ROOT);
    }

    // getEnumConstants() answers the enum's values().
    private static String createTableSql(Class<? extends Column> table) {
        StringBuilder sql = new StringBuilder("CREATE TABLE ").append(tableName(table)).append(" (");
        Column[] columns = table.getEnumConstants();
        for (int i = 0; i < columns.length; i++) {
            if (i > 0) sql.append(", ");
            sql.append(columns[i].name()).append(' ').append(columns[i].type());
        }
        return sql.append(')').toString();
    }
}
