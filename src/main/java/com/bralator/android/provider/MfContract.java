package com.bralator.android.provider;

import android.net.Uri;

/**
 * The uris of {@link MfProvider}. Each nested class names one path; the provider's UriMatcher
 * builds its patterns from these names.
 */
public final class MfContract {

    public static final String CONTENT_AUTHORITY = "com.bralator.android.app.ssnb";
    public static final Uri BASE_CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    private MfContract() {}

    private static Uri contentUri(String name) {
        return BASE_CONTENT_URI.buildUpon().appendPath(name).build();
    }

    private static String dirType(String name) {
        return "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY + "." + name;
    }

    private static String itemType(String name) {
        return "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY + "." + name;
    }

    /**
     * Answers the page offset of a paged list uri, which is its last path segment, or -1 when that
     * segment is not a non-negative int (e.g. the bare list uri).
     */
    private static int pageOffset(Uri uri) {
        try {
            return Math.max(-1, Integer.parseInt(uri.getLastPathSegment()));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Answers the prefix that all pages of the same list share: the uri's string up to and including
     * the '/' before the offset segment, or the whole string when the uri has no offset. Assumes the
     * uri has no query or fragment.
     */
    private static String pagePrefix(Uri uri) {
        String s = uri.toString();
        return pageOffset(uri) < 0 ? s : s.substring(0, s.lastIndexOf('/') + 1);
    }

    public static final class AllApiCaches {
        public static final String NAME = "all_api_caches";
        public static final Uri CONTENT_URI = contentUri(NAME);
    }

    public static final class Home {
        public static final String NAME = "home";
        public static final String CONTENT_DIR_TYPE = dirType(NAME);
    }

    public static final class TimelineCategory {
        public static final String NAME = "timeline_category";
    }

    public static final class CfSummaryByLargeCategoriesByAnnual {
        public static final String NAME = "cf_summary_by_large_categories_by_annual";
        public static final String CONTENT_DIR_TYPE = dirType(NAME);
    }

    public static final class CfMonthlySummaryByLargeCategories {
        public static final String NAME = "cf_monthly_summary_by_large_categories";
        public static final String CONTENT_DIR_TYPE = dirType(NAME);
    }

    public static final class CfMonthlySummaryByMiddleCategory {
        public static final String NAME = "cf_monthly_summary_by_middle_category";
        public static final String CONTENT_DIR_TYPE = dirType(NAME);
    }

    public static final class CfMonthlySummaryByMiddleCategoryByAnnual {
        public static final String NAME = "cf_monthly_summary_by_middle_category_by_annual";
        public static final String CONTENT_DIR_TYPE = dirType(NAME);
    }

    /** Paged: NAME or NAME/x/y/offset. */
    public static final class Transactions {
        public static final String NAME = "transactions";
        public static final Uri CONTENT_URI = contentUri(NAME);
        public static final String CONTENT_DIR_TYPE = dirType(NAME);

        /** Answers the page offset, 0 for a uri without one. */
        public static int getOffset(Uri uri) { return Math.max(0, pageOffset(uri)); }

        /** Answers the uri string prefix that all pages of the uri's list share. */
        public static String getLikeString(Uri uri) { return pagePrefix(uri); }
    }

    /** Paged: NAME/x/offset. */
    public static final class NewTransactions {
        public static final String NAME = "new_transactions";
        public static final Uri CONTENT_URI = contentUri(NAME);
        public static final String CONTENT_DIR_TYPE = dirType(NAME);

        /** Answers the page offset, 0 for a uri without one. */
        public static int getOffset(Uri uri) { return Math.max(0, pageOffset(uri)); }

        /** Answers the uri string prefix that every new-transactions page shares. */
        public static String getLikeString() { return CONTENT_URI + "/"; }
    }

    public static final class SearchTransactions {
        public static final String NAME = "search_transactions";
        public static final String CONTENT_DIR_TYPE = dirType(NAME);
    }

    /** Paged: NAME/a/b/c/offset or NAME/a/b/c/d/offset. */
    public static final class CategorizedTransactions {
        public static final String NAME = "categorized_transactions";
        public static final String CONTENT_DIR_TYPE = dirType(NAME);

        /** Answers the page offset, 0 for a uri without one. */
        public static int getOffset(Uri uri) { return Math.max(0, pageOffset(uri)); }

        /** Answers the uri string prefix that all pages of the uri's list share. */
        public static String getLikeString(Uri uri) { return pagePrefix(uri); }
    }

    public static final class Asset {
        public static final String NAME = "asset";
        public static final String CONTENT_DIR_TYPE = dirType(NAME);
    }

    public static final class AssetDetail {
        public static final String NAME = "asset_detail";
        public static final String CONTENT_ITEM_TYPE = itemType(NAME);
    }

    public static final class AssetHistory {
        public static final String NAME = "asset_history";
        public static final String CONTENT_DIR_TYPE = dirType(NAME);
    }

    public static final class AnnualSumByCategory {
        public static final String NAME = "annual_sum_by_category";
    }

    public static final class AssetRangeHistory {
        public static final String NAME = "asset_range_history";
    }

    public static final class AssetSummary {
        public static final String NAME = "asset_summary";
    }

    /** NAME/key addresses one setting. */
    public static final class AppSettings {
        public static final String NAME = "app_settings";
        public static final Uri CONTENT_URI = contentUri(NAME);

        public static String getKey(Uri uri) { return uri.getLastPathSegment(); }
    }

    /** NAME addresses every row, NAME/id one row. */
    public static final class ManualInput {
        public static final String NAME = "manual_input";
        public static final Uri CONTENT_URI = contentUri(NAME);

        public static boolean hasId(Uri uri) { return uri.getPathSegments().size() > 1; }

        public static String getId(Uri uri) { return uri.getPathSegments().get(1); }
    }

    public static final class Service {
        public static final String NAME = "service";
    }

    public static final class ServiceSummaries {
        public static final String NAME = "service_summaries";
    }

    public static final class BudgetProgress {
        public static final String NAME = "budget_progress";
    }

    public static final class BudgetProgressDetail {
        public static final String NAME = "budget_progress_detail";
    }

    public static final class PhoneAnalysis {
        public static final String NAME = "phone_analysis";
    }

    public static final class PhoneDetailAnalysis {
        public static final String NAME = "phone_detail_analysis";
    }

    public static final class SummaryByTerm {
        public static final String NAME = "summary_by_term";
    }

    public static final class Category {
        public static final String NAME = "category";
    }

    public static final class TieUpPresent {
        public static final String NAME = "tie_up_present";
    }

    public static final class TransactionNew {
        public static final String NAME = "transaction_new";
        public static final String CONTENT_DIR_TYPE = dirType(NAME);
    }

    public static final class AnalysisMobile {
        public static final String NAME = "analysis_mobile";
        public static final String CONTENT_DIR_TYPE = dirType(NAME);
    }

    public static final class AnalysisMobileDetail {
        public static final String NAME = "analysis_mobile_detail";
        public static final String CONTENT_ITEM_TYPE = itemType(NAME);
    }

    public static final class News {
        public static final String NAME = "news";
        public static final Uri CONTENT_URI = contentUri(NAME);
    }
}
