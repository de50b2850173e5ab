package com.bralator.android.util;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds a table and a where clause for one query, update or delete. Clauses are joined with AND,
 * and values always go in as '?' arguments.
 */
public class SelectionBuilder {

    private String mTable;
    private final StringBuilder mSelection = new StringBuilder();
    private final List<String> mSelectionArgs = new ArrayList<>();

    public SelectionBuilder table(String table) {
        mTable = table;
        return this;
    }

    /**
     * Adds a clause, wrapped in parentheses, with the arguments for its '?'s. A null or empty
     * selection adds nothing, and its arguments are ignored.
     */
    public SelectionBuilder where(String selection, String... selectionArgs) {
        if (selection == null || selection.isEmpty()) return this;
        if (mSelection.length() > 0) mSelection.append(" AND ");
        mSelection.append('(').append(selection).append(')');
        if (selectionArgs != null) Collections.addAll(mSelectionArgs, selectionArgs);
        return this;
    }

    public Cursor query(SQLiteDatabase db, String[] projection, String orderBy) {
        return db.query(requireTable(), projection, getSelection(), getSelectionArgs(), null, null, orderBy);
    }

    /** Answers the number of rows updated. */
    public int update(SQLiteDatabase db, ContentValues values) {
        return db.update(requireTable(), values, getSelection(), getSelectionArgs());
    }

    /** Answers the number of rows deleted; with no clause every row of the table goes. */
    public int delete(SQLiteDatabase db) {
        return db.delete(requireTable(), getSelection(), getSelectionArgs());
    }

    private String requireTable() {
        if (mTable == null) throw new IllegalStateException("Table not specified");
        return mTable;
    }

    private String getSelection() {
        return mSelection.length() == 0 ? null : mSelection.toString();
    }

    private String[] getSelectionArgs() {
        return mSelectionArgs.isEmpty() ? null : mSelectionArgs.toArray(new String[0]);
    }
}
