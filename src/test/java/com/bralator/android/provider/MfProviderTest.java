/*
 * Exercises the app's content provider through the ContentResolver: API responses cached by URL,
 * paged transaction lists whose later pages are dropped when an earlier page changes, one row per
 * app-setting key, manual-input rows addressed by id, news deletes by selection, clearing every
 * cache, getType, and change notifications. Small helpers build URIs by joining strings, build
 * ContentValues from key/value pairs, insert a cache row while checking the answered URI, and read
 * a single column into a list.
 */
package com.bralator.android.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MfProviderTest {

    /**
     * Column names are read from MfDatabase's column constants rather than written out.
     */
    private static final String URL = MfDatabase.API_CACHES.URL.name, DATA = MfDatabase.API_CACHES.DATA.name,
            KEY = MfDatabase.APP_SETTINGS.SETTING_KEY.name, VALUE = MfDatabase.APP_SETTINGS.SETTING_VALUE.name,
            TITLE = MfDatabase.NEWS.TITLE.name, BODY = MfDatabase.NEWS.BODY.name;
    /**
     * NOV ends in '/', so appending an offset such as 20 gives the URI of that page of the month's
     * transaction list.
     */
    private static final Uri API = MfContract.BASE_CONTENT_URI, NEWS = MfContract.News.CONTENT_URI,
            HOME = uri(MfContract.BASE_CONTENT_URI, "/api/v1/home"),
            NOV = uri(MfContract.Transactions.CONTENT_URI, "/2026-11-01/2026-11-30/");

    private ContentResolver cr;
    private ContentProvider provider;

    @Before public void setUp() {
        cr = RuntimeEnvironment.getApplication().getContentResolver();
        // getType is asked of the provider itself: ContentResolver.getType answers null for a throw.
        provider = cr.acquireContentProviderClient(MfContract.CONTENT_AUTHORITY).getLocalContentProvider();
    }

    /**
     * Concatenates the two values' string forms and parses the result, so uri(NOV, 20) is NOV's
     * text followed by 20.
     */
    private static Uri uri(Object base, Object path) { return Uri.parse(base + "" + path); }

    private static Uri key(String key) { return uri(MfContract.AppSettings.CONTENT_URI, "/" + key); }

    /**
     * Arguments are key then value; an odd count throws on the last key.
     */
    private static ContentValues cv(String... kv) {
        ContentValues v = new ContentValues();
        for (int i = 0; i < kv.length; i += 2) v.put(kv[i], kv[i + 1]);
        return v;
    }

    /**
     * Every cache row gets UPDATED_AT = 1, and insert must answer the very URI it was given, not a
     * URI with a row id.
     */
    private void cache(Uri uri, String data) {
        ContentValues v = cv(URL, uri.toString(), DATA, data);
        v.put(MfDatabase.API_CACHES.UPDATED_AT.name, 1L);
        assertEquals(uri, cr.insert(uri, v));
    }

    /**
     * Copies column 0 of each row and closes the cursor; no rows give an empty list.
     */
    private List<String> rows(Uri uri, String column, String sel, String... args) {
        String[] proj = {column};
        List<String> out = new ArrayList<>();
        try (Cursor c = cr.query(uri, proj, sel, args, null)) {
            while (c.moveToNext()) out.add(c.getString(0));
        }
        return out;
    }

    @Test public void cachesApiResponseByUrl() {
        Uri news = uri(API, "/api/v1/news");
        cache(news, "news-data");
        cache(HOME, "home-v1");
        assertEquals(List.of("home-v1"), rows(HOME, DATA, null));
        // For HOME the selection on DATA is honoured: the matching value returns the row and any
        // other value returns none.
        assertEquals(List.of("home-v1"), rows(HOME, DATA, DATA + "=?", "home-v1"));
        assertEquals(List.of(), rows(HOME, DATA, DATA + "=?", "news-data"));
        // Caching the same URL again replaces its row instead of adding a second one, as the
        // single row read next shows.
        cache(HOME, "home-v2");
        assertEquals(List.of("home-v2"), rows(HOME, DATA, null));
        // Rows are kept per URL, so the news row survives HOME's replacement.
        assertEquals(List.of("news-data"), rows(news, DATA, null));
        // A URI the provider matches is looked up by its URL alone, the caller's selection is ignored.
        cache(uri(NOV, 0), "november-page-0");
        assertEquals(List.of("november-page-0"), rows(uri(NOV, 0), DATA, DATA + "=?", "other"));
    }

    @Test public void homeAndUnmatchedUrlsReadAndUpdateApiCachesBySelection() {
        Uri home = uri(API, "/" + MfContract.Home.NAME), account = uri(API, "/api/v1/accounts/a1b2c3");
        cache(home, "home-data");
        // The home row is read with an explicit URL selection rather than by its URI alone.
        assertEquals(List.of("home-data"), rows(home, DATA, URL + "=?", home.toString()));
        cache(account, "account-v1");
        // Updating with a URL selection answers one changed row; the home row read afterwards must
        // be unchanged.
        assertEquals(1, cr.update(account, cv(DATA, "account-v2"), URL + "=?", new String[]{account.toString()}));
        assertEquals(List.of("account-v2"), rows(account, DATA, null));
        assertEquals(List.of("home-data"), rows(home, DATA, URL + "=?", home.toString()));
    }

    @Test public void changedTransactionPageClearsItAndLaterPagesOfItsList() {
        Uri oct60 = uri(MfContract.Transactions.CONTENT_URI, "/2026-10-01/2026-10-31/60");
        cache(oct60, "october-rev-1-offset-60");
        // Descending, so a page's first write must clear nothing.
        for (int o = 60; o >= 0; o -= 20) cache(uri(NOV, o), "november-rev-1-offset-" + o);
        // Data ending in rev-2-offset-40 differs from the stored rev-1-offset-40, so offset 60 of
        // the same list is cleared. Offsets 0 and 20, and page 60 of the other list, stay.
        cache(uri(NOV, 40), "november-rev-2-offset-40");
        assertEquals(List.of("november-rev-1-offset-0"), rows(uri(NOV, 0), DATA, null));
        assertEquals(List.of("november-rev-1-offset-20"), rows(uri(NOV, 20), DATA, null));
        assertEquals(List.of("november-rev-2-offset-40"), rows(uri(NOV, 40), DATA, null));
        assertEquals(List.of(), rows(uri(NOV, 60), DATA, null));
        assertEquals(List.of("october-rev-1-offset-60"), rows(oct60, DATA, null));

        Uri nt = uri(MfContract.NewTransactions.CONTENT_URI, "/2026-11/");
        // Ascending writes clear nothing, because no later page exists yet when each page is first
        // written.
        for (int o = 0; o <= 40; o += 20) cache(uri(nt, o), "new-trans-rev-1-offset-" + o);
        // Rewriting offset 20 with changed data clears offset 40 of this list too.
        cache(uri(nt, 20), "new-trans-rev-2-offset-20");
        assertEquals(List.of("new-trans-rev-1-offset-0"), rows(uri(nt, 0), DATA, null));
        assertEquals(List.of("new-trans-rev-2-offset-20"), rows(uri(nt, 20), DATA, null));
        assertEquals(List.of(), rows(uri(nt, 40), DATA, null));
    }

    @Test public void pageWithUnchangedLast15CharsClearsNothing() {
        for (int o = 0; o <= 40; o += 20) cache(uri(NOV, o), "november-rev-1-offset-" + o);
        // Only the last 15 characters are compared, and both values end in rev-1-offset-20, so the
        // page counts as unchanged and offset 40 stays even though the stored data is replaced.
        cache(uri(NOV, 20), "other-prefix-rev-1-offset-20");
        assertEquals(List.of("other-prefix-rev-1-offset-20"), rows(uri(NOV, 20), DATA, null));
        assertEquals(List.of("november-rev-1-offset-40"), rows(uri(NOV, 40), DATA, null));
    }

    @Test public void pageDataShorterThan15CharsIsComparedWhole() {
        for (int o = 0; o <= 20; o += 20) cache(uri(NOV, o), "[]");
        // For data shorter than 15 characters the whole string is compared: writing the same "[]"
        // again leaves offset 20 in place.
        cache(uri(NOV, 0), "[]");
        assertEquals(List.of("[]"), rows(uri(NOV, 20), DATA, null));
        // "{}" differs from "[]", so the later page at offset 20 is cleared.
        cache(uri(NOV, 0), "{}");
        assertEquals(List.of("{}"), rows(uri(NOV, 0), DATA, null));
        assertEquals(List.of(), rows(uri(NOV, 20), DATA, null));
    }

    @Test public void appSettingsKeepOneRowPerKey() {
        Uri a = key("a"), b = key("b");
        assertEquals(a, cr.insert(a, cv(KEY, "a", VALUE, "1")));
        cr.insert(b, cv(KEY, "b", VALUE, "1"));
        // Inserting key a a second time replaces its value instead of adding a row.
        cr.insert(a, cv(KEY, "a", VALUE, "2"));
        assertEquals(List.of("2"), rows(a, VALUE, null));
        // With no selection, an update touches only the key named in the URI, and answers 1.
        assertEquals(1, cr.update(b, cv(VALUE, "3"), null, null));
        assertEquals(List.of("2"), rows(a, VALUE, null));
        assertEquals(List.of("3"), rows(b, VALUE, null));
        // Deleting by a key URI removes only that key's row.
        assertEquals(1, cr.delete(a, null, null));
        assertEquals(List.of(), rows(a, VALUE, null));
        assertEquals(List.of("3"), rows(b, VALUE, null));
    }

    @Test public void manualInputAnswersRowIdsAndDeletesByIdOrAll() {
        Uri m = MfContract.ManualInput.CONTENT_URI;
        String id = MfDatabase.MANUAL_INPUT._ID.name, data = MfDatabase.MANUAL_INPUT.DATA.name;
        Uri x = cr.insert(m, cv(data, "x")), y = cr.insert(m, cv(data, "y"));
        long idY = ContentUris.parseId(y);
        // Row ids are positive and rise with each insert, so y's id is above x's.
        assertTrue(ContentUris.parseId(x) > 0 && idY > ContentUris.parseId(x));
        assertEquals(ContentUris.withAppendedId(m, idY), y);
        assertEquals(List.of("y"), rows(m, data, id + "=?", String.valueOf(idY)));
        // A URI ending in an id deletes only that row.
        assertEquals(1, cr.delete(x, null, null));
        assertEquals(List.of("y"), rows(m, data, null));
        cr.insert(m, cv(data, "z"));
        // The bare table URI with no selection deletes every row still there: y and z, so 2.
        assertEquals(2, cr.delete(m, null, null));
        assertEquals(List.of(), rows(m, data, null));
    }

    @Test public void newsDeleteHonoursSelection() {
        cr.insert(NEWS, cv(TITLE, "a", BODY, "keep"));
        cr.insert(NEWS, cv(TITLE, "b", BODY, "drop"));
        cr.insert(NEWS, cv(TITLE, "c", BODY, "drop"));
        assertEquals(List.of("b"), rows(NEWS, TITLE, TITLE + "=?", "b"));
        // The delete keeps to the selection and answers 2 for the two "drop" rows.
        assertEquals(2, cr.delete(NEWS, BODY + "=?", new String[]{"drop"}));
        assertEquals(List.of("a"), rows(NEWS, TITLE, null));
    }

    @Test public void clearAllApiCachesAnswersCount() {
        cache(HOME, "home-data");
        cache(uri(NOV, 0), "november-page-0");
        cr.insert(key("a"), cv(KEY, "a", VALUE, "1"));
        // The count covers only API cache rows, 2 here, and the app-setting row survives.
        assertEquals(2, cr.delete(MfContract.AllApiCaches.CONTENT_URI, null, null));
        assertEquals(List.of(), rows(HOME, DATA, null));
        assertEquals(List.of(), rows(uri(NOV, 0), DATA, null));
        assertEquals(List.of("1"), rows(key("a"), VALUE, null));
    }

    @Test public void getTypeAnswersListedCodesOnly() {
        assertEquals(MfContract.Transactions.CONTENT_DIR_TYPE, provider.getType(uri(NOV, 0)));
        assertEquals(MfContract.AssetDetail.CONTENT_ITEM_TYPE,
                provider.getType(uri(API, "/" + MfContract.AssetDetail.NAME + "/bank/1/2")));
        for (Uri u : new Uri[]{key("a"), HOME}) {
            // App-setting and home URIs have no listed type, so getType throws for both.
            assertThrows(UnsupportedOperationException.class, () -> provider.getType(u));
        }
    }

    @Test public void updateByUrlKeyOrSelectionNotifiesObservers() {
        List<Uri> told = new ArrayList<>();
        // Observing the base URI with descendants set to true catches notifications for every URI
        // beneath it.
        cr.registerContentObserver(API, true, new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override public void onChange(boolean selfChange, Uri uri) { told.add(uri); }
        });
        cache(API, "api-v1");
        cache(HOME, "home-data");
        cr.insert(NEWS, cv(TITLE, "a", BODY, "keep"));
        cr.insert(NEWS, cv(TITLE, "b", BODY, "drop"));
        // Idling delivers the notifications from the setup writes, which are then cleared so that
        // only the three updates below are counted.
        shadowOf(Looper.getMainLooper()).idle();
        told.clear();

        assertEquals(1, cr.update(API, cv(DATA, "api-v2"), null, null));
        // An update that matches no key answers 0 but still notifies, as the list checked below
        // shows.
        assertEquals(0, cr.update(key("missing"), cv(VALUE, "x"), null, null));
        assertEquals(1, cr.update(NEWS, cv(TITLE, "B"), BODY + "=?", new String[]{"drop"}));
        shadowOf(Looper.getMainLooper()).idle();
        // One notification per update, in call order, each carrying the exact URI the update was
        // given.
        assertEquals(List.of(API, key("missing"), NEWS), told);
        // Updating the base URI with no selection changed only its own row, not HOME's.
        assertEquals(List.of("api-v2"), rows(API, DATA, null));
        assertEquals(List.of("home-data"), rows(HOME, DATA, null));
        assertEquals(List.of("a", "B"), rows(NEWS, TITLE, null));
    }
}
