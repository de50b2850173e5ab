/*
 * Gathers app-wide constants: build flavor and app-type codes, intent and preference keys, job and
 * notification ids, asset-class codes with their labels and chart colors, profile choice lists,
 * policy URLs and allowed domains. Most are literals, but API_BASE_URI, the URLs built on it and
 * the domain set read NetUtils.getApiEndPoint() once at class initialization, and IS_TEST reads
 * Build.FINGERPRINT. Field initializers and the static block run in textual order, so the maps
 * already exist when the block fills them. Short asset-class codes such as "DEPO" or "PO" are the
 * keys shared by ASSET_CLASS_NAME, ASSET_COLOR, ASSET_FILL_COLOR and
 * PROFIT_OR_LESS_ASSET_CLASS_NAME.
 */
package com.bralator.android.core;

import android.net.Uri;
import android.os.Build;

import com.bralator.android.app.BuildConfig;
import com.bralator.android.app.R;
import com.bralator.android.util.NetUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * A myApp Constants
 */
public final class MfConstants {

    public static final Uri API_BASE_URI = Uri.parse("https://" + NetUtils.getApiEndPoint());
    /** flavors */
    public static final String FLAVOR_SUGOTOKU = "sugotoku";
    public static final String FLAVOR_SMART_PASS = "smartpass";
    public static final String FLAVOR_APP_PASS = "apppass";
    public static final String FLAVOR_SNHODAI = "snhodai";
    /**
     * The four flavors above this one make up SOURCE_NEXT_FLAVORS; this one is not in that set, so
     * a build with this flavor gets false from isSN().
     */
    public static final String FLAVOR_GOOGLE_SUPPORTED = "googleSupported";

    /** build types */
    public static final String BUILD_TYPE_RELEASE  = "release";
    public static final String BUILD_TYPE_STAGE    = "stage";

    /** app type codes */
    public static final String APP_TYPE_SUGOTOKU = "3";
    public static final String APP_TYPE_SMART_PASS = "4";
    public static final String APP_TYPE_SNHODAI = "5";
    /**
     * Codes are strings, so "3" and the int 3 never compare equal; use equals against these
     * values.
     */
    public static final String APP_TYPE_APP_PASS = "7";

    /** Intent extras / arguments */
    public static final String EXTRA_FROM = "from";
    public static final String REASON_NOT_CURRENT_USER = "not current user";

    public static final String MF_SESSION = "_moneybook_session";
    /** true when running under Robolectric */
    public static final boolean IS_TEST = "robolectric".equals(Build.FINGERPRINT);
    /**
     * Both read Build.FINGERPRINT independently and are exact opposites; equals is called on the
     * literal, so a null fingerprint gives IS_TEST false and IS_NOT_TEST true.
     */
    public static final boolean IS_NOT_TEST = !"robolectric".equals(Build.FINGERPRINT);

    /** Intent */
    public static final String INTENT_URI = "_uri";
    public static final String JORTE_PACKAGE_NAME = "jp.co.johospace.jorte";
    public static final String JORTE_PREFIX_TITLE = "[家計簿]";

    /**
     * These are boxed Integer values, so == compares references; compare by unboxing or with
     * equals.
     */
    public static final Integer JORTE_MANUAL_SUCCESS = 99;
    public static final Integer JORTE_MANUAL_ERROR = 0;

    public static final int REQUEST_CODE_NEW_TRANSACTIONS = 100;
    /**
     * The two request codes differ so a result callback can tell which request came back.
     */
    public static final int REQUEST_CODE_TRANSACTIONS_DETAIL = 200;

    /** 一括集計発動 */
    public static final int BULK_AGGREGATION_MENU_SHOWED_MIN_SERVICE_COUNT = 2;
    public static final int BULK_AGGREGATION_TRIAL_MAX_NUM = 3;

    /** SharedPreferencesキー */
    public static final String PREF_CAMPAIGN_LAST_SHOWN_TIME = "campaign_last_shown_time";
    public static final String PREF_SHOW_RELEASE_NOTE = "show_release_note";
    public static final String PREF_SERVICE_SELECT_EXPERIENCE = "service_select_experience";

    /** ジョブID */
    public static final int JOB_ID_SCHEDULED_NOTIFICATION_SERVICE = 1;
    public static final int JOB_ID_FCM_REGISTER_SERVICE = 2;
    /**
     * Each job needs its own id; 1 to 3 are taken here, so a new job takes a fresh value such as
     * 4.
     */
    public static final int JOB_ID_ASSET_WIDGET_UPDATE_AMOUNT_SERVICE = 3;

    /** This build is the "forSsnb" flavor, which is not a SourceNext flavor. */
    public static boolean isSN() {
        // Set lookup on BuildConfig.FLAVOR: "apppass" gives true, "googleSupported" gives false.
        // SOURCE_NEXT_FLAVORS is assigned below the static block, so an initializer placed above
        // that field that called isSN would find it null.
        return SOURCE_NEXT_FLAVORS.contains(BuildConfig.FLAVOR);
    }

    public static boolean isSnHodai() {
        // Fixed result with no flavor lookup, unlike isSN; isSugotoku below behaves the same way.
        return false;
    }

    public static boolean isSugotoku() {
        return false;
    }

    public static boolean isForX(){
        // Fixed to true, so every caller that branches on it takes the same branch in this build.
        return true;
    }

    /** 通知カテゴリID */
    public static final int NOTIFICATION_CATEGORY_ID_DEFAULT  = 0;
    public static final int NOTIFICATION_CATEGORY_ID_PAYING_IN = 1;
    public static final int NOTIFICATION_CATEGORY_ID_WITHDRAWAL = 2;
    public static final int NOTIFICATION_CATEGORY_ID_CARD_DEBIT = 3;
    public static final int NOTIFICATION_CATEGORY_ID_POINT_EXPIRATION = 4;
    public static final int NOTIFICATION_CATEGORY_ID_OVERSPEND = 5;
    public static final int NOTIFICATION_CATEGORY_ID_INSUFFICIENT_FUNDS = 6;
    public static final int NOTIFICATION_CATEGORY_ID_BANK_BALANCE = 7;
    public static final int NOTIFICATION_CATEGORY_ID_EMONEY_BALANCE = 8;
    public static final int NOTIFICATION_CATEGORY_ID_EQUITY_BALANCE = 9;
    public static final int NOTIFICATION_CATEGORY_ID_MUTUAL_FUND_BALANCE = 10;
    public static final int NOTIFICATION_CATEGORY_ID_OVER_CARD_BALANCE = 13;
    public static final int NOTIFICATION_CATEGORY_ID_OVER_MY_BALANCE = 14;
    public static final int NOTIFICATION_CATEGORY_ID_OVER_CATEGORY_LAST_MONTH_BALANCE = 16;
    public static final int NOTIFICATION_CATEGORY_ID_FAMILY_FINANCIAL = 27;
    public static final int NOTIFICATION_CATEGORY_ID_MOTOR_INSURANCE_NEW_ESTIMATE_REQUEST = 28;
    public static final int NOTIFICATION_CATEGORY_ID_FURUSATO_DONATION = 30;
    /**
     * Ids are not contiguous: 11, 12, 15, 17 to 26 and 29 are unused here. A new category needs a
     * value not yet taken, since two names sharing a value cannot be told apart.
     */
    public static final int NOTIFICATION_CATEGORY_ID_CHILD_ALLOWANCE = 31;

    public static final String PRIVACY_POLICY_URL = "https://corp.kakeibo-app.example/privacy/";
    /**
     * Appends the "#treatment" fragment, so both constants open the same page and this one jumps
     * to that anchor.
     */
    public static final String PRIVACY_POLICY_TREATMENT_URL = PRIVACY_POLICY_URL + "#treatment";
    public static final String SECURITY_POLICY_URL = "https://corp.kakeibo-app.example/security_policy/";
    public static final String PUSH_SEED = "PUSH_SEED_PLACEHOLDER";
    public static final String PREF_KEY_LAST_NOTIFICATION = "last_notification";
    public static final String PREF_INITIAL_ANNUAL_BALLOON = "pref_initial_annual_balloon";
    public static final String PREF_INITIAL_SEARCH_TRANSACTIONS_BALLOON = "pref_initial_search_transactions_balloon";

    /* ホーム画面の月間表示 年間表示*/
    public static final String PREF_SHOW_HOME_MONTHLY_INCOME = "show_home_monthly_income";
    public static final String PREF_SHOW_HOME_MONTHLY_EXPENSE = "show_home_monthly_expense";
    public static final String PREF_SHOW_HOME_ANNUAL_INCOME = "show_home_annual_income";
    public static final String PREF_SHOW_HOME_ANNUAL_EXPENSE = "show_home_annual_expense";

    /* 利用規約等スキーム */
    public static final String EXTERNAL_TOOL_URL = MfConstants.API_BASE_URI + "/privacy/external-tools";
    public static final String API_AGREEMENT_URL = MfConstants.API_BASE_URI + "/api-agreement";

    // データの種類
    /**
     * 預金・現金・暗号資産
     */
    public static final int ASSET_CLASS_DEPO = 1;
    /**
     * 債券
     */
    public static final int ASSET_CLASS_BD = 2;
    /**
     * 投資信託
     */
    public static final int ASSET_CLASS_MF = 3;
    /**
     * 株式（現物）
     */
    public static final int ASSET_CLASS_EQ = 4;
    /**
     * FX
     */
    public static final int ASSET_CLASS_FX = 5;
    /**
     * 先物OP
     */
    public static final int ASSET_CLASS_DRV = 6;
    /**
     * 不動産
     */
    public static final int ASSET_CLASS_RE = 7;
    /**
     * 保険
     */
    public static final int ASSET_CLASS_INS = 8;
    /**
     * 年金
     */
    public static final int ASSET_CLASS_PNS = 9;

    /**
     * その他の資産
     */
    public static final int ASSET_CLASS_OTH = 10;

    /** 負債
     */
    public static final int ASSET_CLASS_LIA = 11;
    /**
     * ポイント
     */
    public static final int ASSET_CLASS_PO = 12;

    /**
     * 信用取引
     */
    public static final int ASSET_CLASS_MGN = 13;

    /**
     * ポイント
     */
    public static final String ASSET_CLASS_NAME_POINT = "PO";
    /*ポイントの単位*/
    public static final String ASSET_CLASS_NAME_POINT_UNIT_EN = "円";

    // データを表す定数とわかりやすい名前のマッピング
    public static final Map<String,String> ASSET_CLASS_NAME = new HashMap<>(13);

    //職業・年収一覧
    public static final String[] JOB_LIST = {
            "無職",
            "主婦・主夫",
            "投資家",
            "IT・通信",
            "製造業（機械・自動車・電機）",
            "製造業(素材・医薬品他)",
            "資源・貿易・商社",
            "流通・小売",
            "飲食・サービス業",
            "クリエイター",
            "コンサルティング",
            "マスコミ・出版",
            "金融業",
            "不動産・建設",
            "教育",
            "公務員・団体職員",
            "専門職",
            "自営業",
            "学生",
            "その他"};
    /**
     * These choice arrays are positional, so an index picks a label and reordering changes which
     * label a stored index means. final fixes only the reference, so any caller can overwrite
     * elements.
     */
    public static final String[] LIVING_LIST = {
            "一戸建て（持家）",
            "一戸建て（借家）",
            "集合住宅（分譲）",
            "集合住宅（賃貸）",
            "社宅・寮",
            "家族と同居",
            "旅人・ノマド",
            "その他"};
    public static final String[] FAMILY_LIST = {
            "独身",
            "既婚（子どもなし）",
            "既婚（子ども1人）",
            "既婚（子ども2人）",
            "既婚（子ども3人以上）",
            "親と同居",
            "その他"
    };

    /**
     * Nine ascending ranges; neighbouring labels share their boundary (200 ends the first and
     * starts the second), and the last has no upper bound.
     */
    public static final String[] INCOME_LIST = {
            "0万円~200万円",
            "200万円~400万円",
            "400万円~600万円",
            "600万円~800万円",
            "800万円~1,000万円",
            "1,000万円~1,500万円",
            "1,500万円~2,000万円",
            "2,000万円~3,000万円",
            "3,000万円~"
    };

    public static final String[] GENDER = {
            "男性",
            "女性"
    };


    /**
     * カテゴリアイコン
     */
    public static final Map<Long,Integer> CATEGORY_ICON = new HashMap<Long,Integer>();

    /**
     * 資産クラス毎の色設定（ラインチャートの線や点に使用）
     */
    public static final Map<String,Integer> ASSET_COLOR = new HashMap<String, Integer>();

    /**
     * 資産クラス毎の色設定（線の下の部分を塗りつぶすのに使用）
     */
    public static final Map<String,Integer> ASSET_FILL_COLOR = new HashMap<String, Integer>();
    public static final int[] THRESHOLD_TIME_FOR_ASSET_HISTORY_GRAPH = new int[]{2015, 11, 20, 0, 0, 0};

    /**
     * WebViewで扱うサービスとそのドメイン
     */
    public static final Map<String, ArrayList<String>> WEB_VIEW_SERVICES = new HashMap<String, ArrayList<String>>() {{
        // 現状はセゾンのみ対応。
        put("C_SAISON_OAUTH", new ArrayList<>(Collections.singletonList("api.saisoncard.co.jp")));
    }};

    /**
     * The unmodifiable wrapper makes add or remove throw UnsupportedOperationException. Lookups
     * are exact string matches, so a subdomain counts only if listed. If the endpoint equals one
     * of the two literals, the set has two entries.
     */
    public static final Set<String> MF_DOMAINS_WHITE_LIST = Collections.unmodifiableSet(new HashSet<String>() {{
        add("kakeibo-app.example");
        add("corp.kakeibo-app.example");
        add(NetUtils.getApiEndPoint());
    }});

    public static final String RECEIPT_ENQUETE_FEEDBACK_URL = "https://docs.google.com/forms/d/1ujtXA4iG9VUkvrASMsC5D1AyA548C7G_8LpsxhEVNTY/viewform?usp=send_form";
    public static final String PREMIUM_SURVEY_FORM_URL = "https://docs.google.com/forms/d/e/1FAIpQLSeW6EorAyHP71kIHeJ1iQUvhRWTza725dI4prQuXZUIcyinAg/viewform?usp=sf_link";
    public static final String PREF_DATE_NOTICE_CLOSE_DATE = "date_notice_close_date";
    public static final String PACKAGE_NAME_TOP_BUZZ_VIDEO = "com.ss.android.article.topbuzzvideo";
    public static final int FUDOSAN_FORWARD_SERVICE_ID = 3918;

    static {

        // Thirteen entries, added in the same order as ASSET_CLASS_DEPO through ASSET_CLASS_MGN (1
        // to 13), though nothing here maps an int to its code.
        // ASSET_CLASS_NAME.get(ASSET_CLASS_NAME_POINT) looks up "PO" and returns the points label.
        ASSET_CLASS_NAME.put("DEPO", "預金・現金・暗号資産");
        ASSET_CLASS_NAME.put("BD", "債券");
        ASSET_CLASS_NAME.put("MF", "投資信託");
        ASSET_CLASS_NAME.put("EQ", "株式(現物)");
        ASSET_CLASS_NAME.put("FX", "FX");
        ASSET_CLASS_NAME.put("DRV", "先物OP");
        ASSET_CLASS_NAME.put("RE", "不動産");
        ASSET_CLASS_NAME.put("INS", "保険");
        ASSET_CLASS_NAME.put("PNS", "年金");
        ASSET_CLASS_NAME.put("OTH", "その他の資産");
        ASSET_CLASS_NAME.put("LIA", "負債");
        ASSET_CLASS_NAME.put("PO", "ポイント");
        ASSET_CLASS_NAME.put("MGN", "株式(信用)");

        // TODO 大カテゴリ/カテゴリのマスタを参照する処理を追加する
        CATEGORY_ICON.put(1L, R.drawable.ic_category_in_1);
        // Keys are Long, so get(1) boxes to Integer and misses; use get(1L) or a long variable.
        // There are 19 entries: 0, 1, 3 to 16, 18, 20 and 21. Ids 2, 17 and 19 return null. Only
        // key 1 uses an ic_category_in drawable; the rest use ic_category_out.
        CATEGORY_ICON.put(11L, R.drawable.ic_category_out_11);
        CATEGORY_ICON.put(3L, R.drawable.ic_category_out_3);
        CATEGORY_ICON.put(20L, R.drawable.ic_category_out_20);
        CATEGORY_ICON.put(13L, R.drawable.ic_category_out_13);
        CATEGORY_ICON.put(10L, R.drawable.ic_category_out_10);
        CATEGORY_ICON.put(14L, R.drawable.ic_category_out_14);
        CATEGORY_ICON.put(16L, R.drawable.ic_category_out_16);
        CATEGORY_ICON.put(21L, R.drawable.ic_category_out_21);
        CATEGORY_ICON.put(4L, R.drawable.ic_category_out_4);
        CATEGORY_ICON.put(5L, R.drawable.ic_category_out_5);
        CATEGORY_ICON.put(12L, R.drawable.ic_category_out_12);
        CATEGORY_ICON.put(6L, R.drawable.ic_category_out_6);
        CATEGORY_ICON.put(7L, R.drawable.ic_category_out_7);
        CATEGORY_ICON.put(8L, R.drawable.ic_category_out_8);
        CATEGORY_ICON.put(15L, R.drawable.ic_category_out_15);
        CATEGORY_ICON.put(9L, R.drawable.ic_category_out_9);
        CATEGORY_ICON.put(18L, R.drawable.ic_category_out_18);
        CATEGORY_ICON.put(0L, R.drawable.ic_category_out_0);

        // TODO 資産クラスが追加された際に修正が必要
        ASSET_COLOR.put("DEPO", R.color.asset_depo);
        // There are 13 keys: every code except "LIA", plus "OTHER_COLOR". get("LIA") returns null,
        // so a caller must handle a missing entry before unboxing to int.
        ASSET_COLOR.put("BD", R.color.asset_bd);
        ASSET_COLOR.put("MF", R.color.asset_mf);
        ASSET_COLOR.put("EQ", R.color.asset_eq);
        ASSET_COLOR.put("FX", R.color.asset_fx);
        ASSET_COLOR.put("DRV", R.color.asset_drv);
        ASSET_COLOR.put("RE", R.color.asset_re);
        ASSET_COLOR.put("INS", R.color.asset_ins);
        ASSET_COLOR.put("PNS", R.color.asset_pns);
        ASSET_COLOR.put("OTH",R.color.asset_oth);
        ASSET_COLOR.put("PO",R.color.asset_po);
        ASSET_COLOR.put("MGN",R.color.asset_mgn);
        ASSET_COLOR.put("OTHER_COLOR",R.color.asset_other);

        // Same key set as ASSET_COLOR; adding a class to only one of the two maps leaves the other
        // returning null for it.
        ASSET_FILL_COLOR.put("DEPO", R.color.asset_depo_fill);
        ASSET_FILL_COLOR.put("BD", R.color.asset_bd_fill);
        ASSET_FILL_COLOR.put("MF", R.color.asset_mf_fill);
        ASSET_FILL_COLOR.put("EQ", R.color.asset_eq_fill);
        ASSET_FILL_COLOR.put("FX", R.color.asset_fx_fill);
        ASSET_FILL_COLOR.put("DRV", R.color.asset_drv_fill);
        ASSET_FILL_COLOR.put("RE", R.color.asset_re_fill);
        ASSET_FILL_COLOR.put("INS", R.color.asset_ins_fill);
        ASSET_FILL_COLOR.put("PNS", R.color.asset_pns_fill);
        ASSET_FILL_COLOR.put("OTH",R.color.asset_oth_fill);
        ASSET_FILL_COLOR.put("PO",R.color.asset_po_fill);
        ASSET_FILL_COLOR.put("MGN",R.color.asset_mgn_fill);
        ASSET_FILL_COLOR.put("OTHER_COLOR", R.color.asset_other_fill);

    }

    /**
     * Read only by isSN here. A build whose flavor string is not one of these four gets false.
     */
    private static final Set<String> SOURCE_NEXT_FLAVORS = new HashSet<String>() {{
        add(MfConstants.FLAVOR_APP_PASS);
        add(MfConstants.FLAVOR_SMART_PASS);
        add(MfConstants.FLAVOR_SUGOTOKU);
        add(MfConstants.FLAVOR_SNHODAI);
    }};

    /**
     * Six codes; DEPO, FX, DRV, OTH, LIA, PO and MGN are left out, so contains("EQ") is true and
     * contains("MGN") is false. Unlike the domain set, this one stays modifiable.
     */
    public static final Set<String> PROFIT_OR_LESS_ASSET_CLASS_NAME = new HashSet<String>() {{
        add("BD");
        add("MF");
        add("EQ");
        add("RE");
        add("INS");
        add("PNS");
    }};
}
