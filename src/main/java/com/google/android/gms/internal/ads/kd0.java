/*
 * Keeps the browser's visit log in an SQLite file. a writes one row per page, and getAllHistory
 * reads every row back as HistoryEntry objects. Each call opens the database through the helper
 * and closes it before returning, so no connection is held between calls.
 */
package com.google.android.gms.internal.ads;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.history.HistoryEntry;

import java.util.ArrayList;

/**
 * The browser history store (app code under this name): MAIN_TABLE holds one row per opened page,
 * keyed by COL_ID, with the link and the time it was opened. version is the schema version.
 */
public final class kd0 extends SQLiteOpenHelper {

    public kd0(Context context, int version) {
        super(context, "history.db", null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // COL_ID is AUTOINCREMENT, so ids only grow and are not reused after deletes. COL_TIME is
        // TEXT, so time is stored exactly as the caller passes it.
        db.execSQL("CREATE TABLE MAIN_TABLE (COL_ID INTEGER PRIMARY KEY AUTOINCREMENT, COL_LINK TEXT, COL_TIME TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Records a page opened at time. */
    public void a(String link, String time) {
        ContentValues values = new ContentValues();
        values.put("COL_LINK", link);
        values.put("COL_TIME", time);
        SQLiteDatabase db = getWritableDatabase();
        db.insert("MAIN_TABLE", null, values);
        db.close();
    }

    /** Every recorded page, newest first: title holds the link and filePath the time. */
    public ArrayList getAllHistory() {
        ArrayList<HistoryEntry> list = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // Sorting by COL_ID DESC puts the last inserted row first, whatever COL_TIME holds.
        Cursor cursor = db.query("MAIN_TABLE", new String[]{"COL_ID", "COL_LINK", "COL_TIME"}, null, null, null, null, "COL_ID DESC");
        while (cursor.moveToNext()) {
            HistoryEntry entry = new HistoryEntry();
            entry.rowId = cursor.getInt(0);
            entry.title = cursor.getString(1);
            entry.filePath = cursor.getString(2);
            list.add(entry);
        }
        cursor.close();
        db.close();
        return list;
    }
}
