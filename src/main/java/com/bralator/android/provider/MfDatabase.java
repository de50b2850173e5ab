package com.bralator.android.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The provider's SQLite database. Each nested enum is a table named by the enum's simple name
 * lower-cased, and each of its constants is a column whose SQL name, the field name, equals its
 * name(), as cursors look columns up case-sensitively.
 */
public class MfDatabase extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "mf.db";
    private static final int DATABASE_VERSION = 1;

    public enum API_CACHES {
        URL, DATA, UPDATED_AT;
        public final String name = name();
    }

    public enum MANUAL_INPUT {
        _ID, DATA;
        public final String name = name();
    }

    public enum APP_SETTINGS {
        SETTING_KEY, SETTING_VALUE;
        public final String name = name();
    }

    public enum NEWS {
        _ID, TITLE, BODY, UPDATED_AT;
        public final String name = name();
    }

    // UNIQUE lets the provider's replace() overwrite the row of the same URL or key.
    private static final String[] CREATE_TABLES = {
            "CREATE TABLE api_caches (URL TEXT UNIQUE, DATA TEXT, UPDATED_AT INTEGER)",
            "CREATE TABLE manual_input (_ID INTEGER PRIMARY KEY AUTOINCREMENT, DATA TEXT)",
            "CREATE TABLE app_settings (SETTING_KEY TEXT UNIQUE, SETTING_VALUE TEXT)",
            "CREATE TABLE news (_ID INTEGER PRIMARY KEY AUTOINCREMENT, TITLE TEXT, BODY TEXT, UPDATED_AT INTEGER)",
    };

    public MfDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /** Deletes the database file. Close every open helper on it first. */
    public static void deleteDatabase(Context context) {
        context.deleteDatabase(DATABASE_NAME);
    }

    @Override public void onCreate(SQLiteDatabase db) {
        for (String sql : CREATE_TABLES) {
            db.execSQL(sql);
        }
    }

    @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (String table : new String[]{"api_caches", "manual_input", "app_settings", "news"}) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
        onCreate(db);
    }
}
