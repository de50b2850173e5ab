/*
 * Routes content URIs through one shared UriMatcher to a few SQLite tables: an API response cache
 * keyed by URL, manual input rows, app settings and news. Query, insert, update and delete each
 * turn the URI into an integer code. They then build a SelectionBuilder in one of two ways:
 * buildExpandedSelection pins rows from the URI itself (URL, setting key or id), and
 * buildSimpleSelection only picks the table and leaves filtering to the caller's selection. Before
 * a paginated transaction list is stored, insert compares its DATA with the cached copy and, if it
 * changed, deletes cached pages at or after the same offset. onCreate must run first, because
 * every method reads the helper it creates.
 */
package com.bralator.android.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import com.bralator.android.util.SelectionBuilder;

import java.util.Locale;

/**
 * API ContentProvider
 */
public class MfProvider extends ContentProvider {

    /**
     * Set in onCreate and replaced by deleteDatabase. Each CRUD method asks it for a database on
     * every call, so the replacement takes effect at once.
     */
    private MfDatabase mOpenHelper;

    /**
     * Multiplier for some match codes: HOME is 1000, SUB_ACCOUNT_GROUPS 9000, TIEUP_PRESENT
     * 210000, MANUAL_INPUT_2 800000 and APP_SETTINGS_2 999000. Every code registered below is
     * distinct, so each URI pattern lands in exactly one switch branch.
     */
    public static final int CONSTANT_STEP = 1000;

    /**
     * Matched on the authority's root path. Insert writes it to api_caches, and update changes the
     * api_caches row whose URL equals the root URI string.
     */
    public static final int API = 100;
    public static final int ALL_API_CACHES = 200;

    public static final int HOME = CONSTANT_STEP;
    public static final int TIMELINE = 1100;
    public static final int CF_SUMMARY_BY_LARGE_CATEGORY_BY_ANNUAL = 4009;
    public static final int MONTHLY_SUMMARY_TRANSACTIONS = 4100;
    public static final int CF_MONTHLY_SUMMARY_TRANSACTIONS_BY_MIDDLE_CATEGORY = 4004;
    public static final int CF_MONTHLY_SUMMARY_TRANSACTIONS_BY_MIDDLE_CATEGORY_BY_ANNUAL = 4101;

    public static final int TRANSACTIONS = 4000;
    public static final int NEW_TRANSACTIONS = 4001;
    public static final int SEARCH_TRANSACTIONS = 4002;
    public static final int CATEGORIZED_TRANSACTIONS = 4003;
    public static final int ACCOUNT_TRANSACTIONS = 4006;
    public static final int ASSET = 1200;
    public static final int ASSET_HISTORY = 2000;
    public static final int ASSET_HISTORY_DETAIL = 2001;
    public static final int ASSET_RANGE_HISTORY = 2100;
    public static final int ANNUAL_SUM_BY_CATEGORY = 5000;
    public static final int ASSET_SUMMARY = 2200;

    /**
     * 999 * 1000 = 999000, well clear of the other codes.
     */
    public static final int APP_SETTINGS_2 = 999*CONSTANT_STEP;

    public static final int MANUAL_INPUT_2 = 800*CONSTANT_STEP;

    public static final int ASSOCIATED_SERVICE = 6000;
    public static final int ASSOCIATED_SERVICE_SUMMARIES = 6002;

    public static final int CATEGORY = 300;
    public static final int SUMMARY_BY_TERM = 7000;
    public static final int BANK_LIST = 2600;
    public static final int CARD_WITHDRAWAL = 2700;
    public static final int ASSET_DETAIL = 2300;
    public static final int LIABILITIES_SUMMARY = 2400;
    public static final int LIABILITIES_DETAIL = 2500;
    public static final int LIABILITY_HISTORY = 2450;

    public static final int COUNT_PERIOD = 3000;
    public static final int MANUAL_TRANS_SRC_ACCOUNTS = 8000;

    public static final int TIEUP_PRESENT = 210*CONSTANT_STEP;

    public static final int SUB_ACCOUNT_GROUPS = 9*CONSTANT_STEP;

    /**
     * TRANSACTION_NEW and NEWS (below) sit just above MANUAL_INPUT_2 (800 * 1000 = 800000).
     */
    public static final int TRANSACTION_NEW = 800001;

    public static final int ANALYSIS_MOBILE = 10000;
    public static final int ANALYSIS_MOBILE_DETAIL = 10001;

    public static final int BUDGET_PROGRESS = 11000;
    public static final int BUDGET_PROGRESS_DETAIL = 11001;

    public static final int PHONE_ANALYSIS = 6100;
    public static final int PHONE_ANALYSIS_DETAIL = 6101;

    public static final int NEWS = 800002;

    // UriMatcher, used to look up integer constants for different Uris.
    private static final UriMatcher sUriMatcher = buildUriMatcher();

    // All uri from {@link MfContract} should be in this UriMatcher
    private static UriMatcher buildUriMatcher() {
        // NO_MATCH is -1, so unregistered URIs reach query, insert and delete as a negative code
        // and fall into their api_caches handling.
        final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
        final String authority = MfContract.CONTENT_AUTHORITY;

        matcher.addURI(authority, "/", API);
        matcher.addURI(authority, MfContract.AllApiCaches.NAME, ALL_API_CACHES);

        matcher.addURI(authority, MfContract.Home.NAME, HOME);
        // The timeline takes three numeric segments with an optional trailing text segment. Both
        // shapes map to the same code.
        matcher.addURI(authority, MfContract.TimelineCategory.NAME+"/#/#/#/*", TIMELINE);
        matcher.addURI(authority, MfContract.TimelineCategory.NAME+"/#/#/#", TIMELINE);
        matcher.addURI(authority, MfContract.CfSummaryByLargeCategoriesByAnnual.NAME+"/*", CF_SUMMARY_BY_LARGE_CATEGORY_BY_ANNUAL);
        matcher.addURI(authority, MfContract.CfMonthlySummaryByLargeCategories.NAME+"/*/*/*", MONTHLY_SUMMARY_TRANSACTIONS);
        matcher.addURI(authority, MfContract.CfMonthlySummaryByMiddleCategory.NAME+"/*/*/*/*", CF_MONTHLY_SUMMARY_TRANSACTIONS_BY_MIDDLE_CATEGORY);
        matcher.addURI(authority, MfContract.CfMonthlySummaryByMiddleCategoryByAnnual.NAME+"/*/*/*", CF_MONTHLY_SUMMARY_TRANSACTIONS_BY_MIDDLE_CATEGORY_BY_ANNUAL);

        matcher.addURI(authority, MfContract.Transactions.NAME, TRANSACTIONS);
        // Both the bare path and the three-segment form count as TRANSACTIONS. clearCache and
        // getOffsetFromUri must then handle either shape.
        matcher.addURI(authority, MfContract.Transactions.NAME+"/*/*/*", TRANSACTIONS);
        matcher.addURI(authority, MfContract.NewTransactions.NAME+"/*/*", NEW_TRANSACTIONS);
        matcher.addURI(authority, MfContract.SearchTransactions.NAME+"/*", SEARCH_TRANSACTIONS);
        // Five- and four-segment forms share one code, like the timeline above.
        matcher.addURI(authority, MfContract.CategorizedTransactions.NAME+"/*/*/*/*/*", CATEGORIZED_TRANSACTIONS);
        matcher.addURI(authority, MfContract.CategorizedTransactions.NAME+"/*/*/*/*", CATEGORIZED_TRANSACTIONS);
        matcher.addURI(authority, MfContract.Asset.NAME, ASSET);
        // One text segment followed by two numeric ones. A non-numeric value in either of the last
        // two segments makes the URI unmatched.
        matcher.addURI(authority, MfContract.AssetDetail.NAME+"/*/#/#", ASSET_DETAIL);
        matcher.addURI(authority, MfContract.AssetHistory.NAME+"/*", ASSET_HISTORY);
        matcher.addURI(authority, MfContract.AnnualSumByCategory.NAME+"/*", ANNUAL_SUM_BY_CATEGORY);
        matcher.addURI(authority, MfContract.AssetRangeHistory.NAME+"/*", ASSET_RANGE_HISTORY);
        matcher.addURI(authority, MfContract.AssetSummary.NAME, ASSET_SUMMARY);

        // Settings URIs need exactly one trailing segment, which AppSettings.getKey reads as the
        // row key in buildExpandedSelection.
        matcher.addURI(authority, MfContract.AppSettings.NAME+"/*", APP_SETTINGS_2);
        matcher.addURI(authority, MfContract.ManualInput.NAME, MANUAL_INPUT_2);
        // The optional trailing segment is what ManualInput.hasId tests for when limiting a query
        // or delete to one row.
        matcher.addURI(authority, MfContract.ManualInput.NAME+"/*", MANUAL_INPUT_2);

        matcher.addURI(authority, MfContract.Service.NAME, ASSOCIATED_SERVICE);
        matcher.addURI(authority, MfContract.ServiceSummaries.NAME, ASSOCIATED_SERVICE_SUMMARIES);
        matcher.addURI(authority, MfContract.BudgetProgress.NAME+"/*", BUDGET_PROGRESS);
        matcher.addURI(authority, MfContract.BudgetProgressDetail.NAME+"/*", BUDGET_PROGRESS_DETAIL);
        matcher.addURI(authority, MfContract.PhoneAnalysis.NAME+"/*/*/*", PHONE_ANALYSIS);
        matcher.addURI(authority, MfContract.PhoneDetailAnalysis.NAME+"/*/*/*/*", PHONE_ANALYSIS_DETAIL);

        matcher.addURI(authority, MfContract.SummaryByTerm.NAME+"/*", SUMMARY_BY_TERM);
        matcher.addURI(authority, MfContract.Category.NAME, CATEGORY);

        matcher.addURI(authority, MfContract.TieUpPresent.NAME+"/#/#", TIEUP_PRESENT);

        matcher.addURI(authority, MfContract.TransactionNew.NAME, TRANSACTION_NEW);

        matcher.addURI(authority, MfContract.AnalysisMobile.NAME+"/*/*", ANALYSIS_MOBILE);
        matcher.addURI(authority, MfContract.AnalysisMobileDetail.NAME+"/*/*/*/*", ANALYSIS_MOBILE_DETAIL);

        matcher.addURI(authority, MfContract.News.NAME, NEWS);

        return matcher;
    }

    /**
     * Lets other code classify URIs with the same codes this provider switches on.
     */
    public static UriMatcher getUriMatcher() { return sUriMatcher; }

    /**
     * Columns read back by isRemoteDataUpdated when it fetches the cached row for a URL.
     */
    private final String[] mApiProjection = new String[]{
            MfDatabase.API_CACHES.URL.name(),
            MfDatabase.API_CACHES.DATA.name(),
            MfDatabase.API_CACHES.UPDATED_AT.name(),
    };

    /**
     * Returning true reports the provider as loaded. Nothing else is initialised here.
     */
    @Override public boolean onCreate() { mOpenHelper = new MfDatabase(getContext()); return true; }

    /**
     * Only the listed codes have a MIME type. NEWS, MANUAL_INPUT_2, APP_SETTINGS_2, the other
     * matched codes and unmatched URIs throw. The two detail codes report item types; the rest
     * report directory types.
     */
    @Override public String getType(Uri uri) {
        switch (sUriMatcher.match(uri)) {
            case TRANSACTIONS: return MfContract.Transactions.CONTENT_DIR_TYPE;
            case NEW_TRANSACTIONS: return MfContract.NewTransactions.CONTENT_DIR_TYPE;
            case SEARCH_TRANSACTIONS: return MfContract.SearchTransactions.CONTENT_DIR_TYPE;
            case CATEGORIZED_TRANSACTIONS: return MfContract.CategorizedTransactions.CONTENT_DIR_TYPE;
            case HOME: return MfContract.Home.CONTENT_DIR_TYPE;
            case MONTHLY_SUMMARY_TRANSACTIONS: return MfContract.CfMonthlySummaryByLargeCategories.CONTENT_DIR_TYPE;
            case CF_MONTHLY_SUMMARY_TRANSACTIONS_BY_MIDDLE_CATEGORY: return MfContract.CfMonthlySummaryByMiddleCategory.CONTENT_DIR_TYPE;
            case CF_MONTHLY_SUMMARY_TRANSACTIONS_BY_MIDDLE_CATEGORY_BY_ANNUAL: return MfContract.CfMonthlySummaryByMiddleCategoryByAnnual.CONTENT_DIR_TYPE;
            case CF_SUMMARY_BY_LARGE_CATEGORY_BY_ANNUAL: return MfContract.CfSummaryByLargeCategoriesByAnnual.CONTENT_DIR_TYPE;
            case ASSET: return MfContract.Asset.CONTENT_DIR_TYPE;
            case ASSET_DETAIL: return MfContract.AssetDetail.CONTENT_ITEM_TYPE;
            case ASSET_HISTORY: return MfContract.AssetHistory.CONTENT_DIR_TYPE;
            case TRANSACTION_NEW: return MfContract.TransactionNew.CONTENT_DIR_TYPE;
            case ANALYSIS_MOBILE: return MfContract.AnalysisMobile.CONTENT_DIR_TYPE;
            case ANALYSIS_MOBILE_DETAIL: return MfContract.AnalysisMobileDetail.CONTENT_ITEM_TYPE;
            default: throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
    }

    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        final SQLiteDatabase db = mOpenHelper.getReadableDatabase();
        final int match = sUriMatcher.match(uri);
        // Unmatched URIs read the api_caches row whose URL equals the full URI string and also
        // apply the caller's selection. No notification URI is set on this cursor.
        if (match < 0) {
            return buildExpandedSelection(uri, match).where(selection, selectionArgs).query(db, projection, sortOrder);
        }

        Cursor c;
        switch (match) {// cursor notification setup depends on URIs
            // These three codes honour the caller's selection instead of the URI. For
            // MANUAL_INPUT_2 an id segment is therefore ignored here, unlike in delete.
            case HOME:
            case MANUAL_INPUT_2:
            case NEWS:
                c = buildSimpleSelection(uri).where(selection, selectionArgs).query(db, projection, sortOrder);
                c.setNotificationUri(getContext().getContentResolver(), uri);
                break;
            // Settings cursors get no notification URI, and inserting a setting sends no change
            // either.
            case APP_SETTINGS_2:
                c = buildExpandedSelection(uri, match).query(db, projection, sortOrder);
                break;
            // Every other matched code reads the api_caches row keyed by the exact URI string;
            // selection and selectionArgs are ignored.
            default:
                c = buildExpandedSelection(uri, match).query(db, projection, sortOrder);
                c.setNotificationUri(getContext().getContentResolver(), uri);
        }
        return c;
    }

    @Override public Uri insert(Uri uri, ContentValues values) {
        final SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        final int match = sUriMatcher.match(uri);
        // This is only for all api methods
        switch (match) {
            case API:
                // replace inserts the row or overwrites one it conflicts with. The table name
                // comes from the class's simple name in lower case.
                db.replace(MfDatabase.API_CACHES.class.getSimpleName().toLowerCase(Locale.getDefault()), null, values);
                notifyChange(uri, false);
                return uri;

            case MANUAL_INPUT_2:
                // replace returns the new row id, or -1 on failure. That value is appended as is,
                // so row 5 gives ".../5" and a failure gives ".../-1".
                Uri insertedUri = ContentUris.withAppendedId(uri,
                        db.replace(MfDatabase.MANUAL_INPUT.class.getSimpleName().toLowerCase(Locale.getDefault()), null, values));
                notifyChange(insertedUri, false);
                return insertedUri;

            // Settings writes return the input URI and notify nobody.
            case APP_SETTINGS_2:
                db.replace(MfDatabase.APP_SETTINGS.class.getSimpleName().toLowerCase(Locale.getDefault()), null, values);
                return uri;

            // Paginated transaction lists run the cache check first, while the old row is still
            // present to compare against.
            case CATEGORIZED_TRANSACTIONS:
            case TRANSACTIONS:
            case NEW_TRANSACTIONS:
                // clear cached pages from this offset on if the remote data changed
                if (isRemoteDataUpdated(uri, values)) clearCache(uri, match);
                // then replace with new data
                db.replace(MfDatabase.API_CACHES.class.getSimpleName().toLowerCase(), null, values);
                notifyChange(uri, false);
                return uri;

            case NEWS:
                db.replace(MfDatabase.NEWS.class.getSimpleName().toLowerCase(Locale.getDefault()), null, values);
                return uri;
        }
        // This is only for ApiCaches methods
        db.replace(MfDatabase.API_CACHES.class.getSimpleName().toLowerCase(), null, values);
        notifyChange(uri, false);
        return uri;
    }

    /**
     * Delete never calls notifyChange, so observers of a removed cache row are not told.
     */
    @Override public int delete(Uri uri, String selection, String[] selectionArgs) {
        final SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        final int match = sUriMatcher.match(uri);
        switch (match) {
            case ALL_API_CACHES:
                // Empties api_caches whatever URI segments or selection were given.
                return clearAllApiCaches(db);
            case NEWS:
                return buildSimpleSelection(uri).where(selection, selectionArgs).delete(db);

            // Deletes by id when the URI has one. Without an id segment, no row filter is added.
            case MANUAL_INPUT_2:
                return buildExpandedSelection(uri, match).delete(db);

            case APP_SETTINGS_2:
                return buildExpandedSelection(uri, match).delete(db);

        }
        // All remaining codes delete the api_caches row whose URL equals the URI string.
        // clearCache relies on this when it deletes cached pages by their own URLs.
        return buildExpandedSelection(uri, match).delete(db);
    }

    @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        final SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        final int match = sUriMatcher.match(uri);

        // API caches and app settings are updated by URL / setting key, everything else by selection.
        int result;
        switch (match) {
            // The root URI and settings URIs pick their row from the URI itself: the URL column
            // for API, the setting key for settings.
            case API:
            case APP_SETTINGS_2:
                result = buildExpandedSelection(uri, match).update(db, values);
                break;
            default:
                // Everything else applies the caller's selection to the table chosen by
                // buildSimpleSelection, which is api_caches unless the code is manual input or
                // news.
                result = buildSimpleSelection(uri).where(selection, selectionArgs).update(db, values);
        }
        // Sent even when no row changed.
        notifyChange(uri, false);
        return result;
    }

    private void clearCache(Uri uri, int match) {
        int offset = getOffsetFromUri(uri, match);
        // The bound string is followed by SQLite's '%' wildcard, so this is a prefix match on
        // cached URLs. Any '%' or '_' inside the bound string also acts as a wildcard.
        String sel = MfDatabase.API_CACHES.URL.name + " LIKE ? || '%'";
        String path;
        switch (match) {
            case TRANSACTIONS: path = MfContract.Transactions.getLikeString(uri); break;
            case NEW_TRANSACTIONS: path = MfContract.NewTransactions.getLikeString(); break;
            case CATEGORIZED_TRANSACTIONS: path = MfContract.CategorizedTransactions.getLikeString(uri); break;
            // Codes without paging have nothing to clear.
            default: return;
        }
        Cursor c = mOpenHelper.getReadableDatabase().query(
                MfDatabase.API_CACHES.class.getSimpleName().toLowerCase(Locale.getDefault()),
                new String[]{MfDatabase.API_CACHES.URL.name}, sel, new String[]{path}, null, null, null);
        if (c != null) {
            while (c.moveToNext()) {
                // getColumnIndex returns -1 for a missing column; clamping to 0 reads the only
                // projected column instead.
                String url = c.getString(Math.max(0, c.getColumnIndex(MfDatabase.API_CACHES.URL.name)));
                Uri remoteUri = Uri.parse(url);
                // Each cached URL is parsed and its offset read with the incoming match code.
                // Example: an insert at offset 40 deletes cached pages at 40 and 60 and keeps
                // those at 0 and 20.
                int remoteOffset = getOffsetFromUri(remoteUri, match);
                // The cached page at the same offset is removed too; the replace that follows in
                // insert writes it again.
                if (remoteOffset >= offset) delete(remoteUri, null, null);
            }
            c.close();
        }
    }

    // Only transaction lists are paginated; other matches have offset 0.
    private int getOffsetFromUri(Uri uri, int match) {
        int offset;
        switch (match) {
            case TRANSACTIONS: offset = MfContract.Transactions.getOffset(uri); break;
            case NEW_TRANSACTIONS: offset = MfContract.NewTransactions.getOffset(uri); break;
            case CATEGORIZED_TRANSACTIONS: offset = MfContract.CategorizedTransactions.getOffset(uri); break;
            // A URI with no paging starts at offset 0, so clearCache would treat every cached page
            // as at or after it.
            default: offset = 0;
        }
        return offset;
    }

    // Check the last update of two api calls with same url should be equal, otherwise transactions
    // should be considered updated and clear the cache list.
    private boolean isRemoteDataUpdated(Uri uri, ContentValues values) {
        boolean isUpdated = false;
        String latestData = values.getAsString(MfDatabase.API_CACHES.DATA.name());
        // Goes through this provider's query. For the transaction codes it lands in the default
        // branch, which returns the cached row whose URL equals this URI.
        Cursor c = query(uri, mApiProjection, null, null, null);
        // No cached row means a first fetch. The result stays false and nothing is cleared.
        if (c.moveToNext()) {
            String oldData = c.getString(Math.max(0, c.getColumnIndex(MfDatabase.API_CACHES.DATA.name)));
            // An empty cached value always counts as changed.
            if (TextUtils.isEmpty(oldData)) { c.close(); return true; }

            // Only the last 15 characters of the old and new DATA values are compared (a shorter
            // value whole). Any difference there marks the data as updated.
            int so = Math.max(0, oldData.length() - 15), sn = Math.max(0, latestData.length() - 15);
            // Example: an old value of 100 characters compares characters 85 to 99; a new value of
            // 10 characters is compared whole.
            String oldLast = oldData.substring(so), newLast = latestData.substring(sn);
            if (oldLast.compareTo(newLast) != 0) isUpdated = true;
        }
        c.close();
        return isUpdated;
    }

    private void deleteDatabase() {
        // The helper is closed before the file is deleted, and a new helper is made afterwards.
        // Later calls then open a fresh database instead of using the closed one.
        mOpenHelper.close();
        MfDatabase.deleteDatabase(getContext());
        mOpenHelper = new MfDatabase(getContext());
    }

    /**
     * Builds a {@link SelectionBuilder} for the given {@link Uri}.
     *
     * @param uri The {@link Uri} to build the selection for
     * @param match All URIs from {@link MfContract}
     * @return A new {@link SelectionBuilder} for chaining
     */
    private SelectionBuilder buildExpandedSelection(Uri uri, int match) {
        SelectionBuilder builder = new SelectionBuilder();
        switch (match) {
            // The setting key comes from the URI, so one settings URI addresses at most the rows
            // with that key.
            case APP_SETTINGS_2: return builder.table(MfDatabase.APP_SETTINGS.class.getSimpleName().toLowerCase())
                    .where(MfDatabase.APP_SETTINGS.SETTING_KEY.name + "=?", MfContract.AppSettings.getKey(uri));
            case MANUAL_INPUT_2:
                builder.table(MfDatabase.MANUAL_INPUT.class.getSimpleName().toLowerCase());
                // An optional segment of the URI can limit the result by id.
                if(MfContract.ManualInput.hasId(uri)) builder.where(MfDatabase.MANUAL_INPUT._ID.name + "=?", MfContract.ManualInput.getId(uri));
                return builder;
            // Any other code addresses the single api_caches row whose URL equals the full URI
            // string.
            default: return builder.table(MfDatabase.API_CACHES.class.getSimpleName().toLowerCase())
                    .where(MfDatabase.API_CACHES.URL.name + "=?", uri.toString());
        }
    }

    private SelectionBuilder buildSimpleSelection(Uri uri) {
        SelectionBuilder builder = new SelectionBuilder();
        // Manual input and news have their own tables; every other code reads api_caches, where insert writes it.
        switch (sUriMatcher.match(uri)) {
            case API: return builder.table(MfDatabase.API_CACHES.class.getSimpleName().toLowerCase());
            case MANUAL_INPUT_2: return builder.table(MfDatabase.MANUAL_INPUT.class.getSimpleName().toLowerCase());
            case NEWS: return builder.table(MfDatabase.NEWS.class.getSimpleName().toLowerCase());
            default: return builder.table(MfDatabase.API_CACHES.class.getSimpleName().toLowerCase());
        }
    }

    private int clearAllApiCaches(SQLiteDatabase db) {
        // A null where clause removes every row in api_caches. The return value is whatever
        // SQLiteDatabase.delete reports.
        return db.delete(MfDatabase.API_CACHES.class.getSimpleName().toLowerCase(), null, null);
    }

    private void notifyChange(Uri uri, boolean syncToNetwork) {
        // With a null observer, every observer registered for the URI is told. syncToNetwork is
        // false at every call site, so no sync is requested.
        getContext().getContentResolver().notifyChange(uri, null, syncToNetwork);
    }
}
