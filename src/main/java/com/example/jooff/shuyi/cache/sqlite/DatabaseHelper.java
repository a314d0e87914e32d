/*
 * Opens the app's SQLite database and, the first time it is created, builds the History and
 * collect tables.
 */
package com.example.jooff.shuyi.cache.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates the History table and the collect (notebook) table.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        // File shuyi.db at schema version 1; onCreate runs only when this file does not yet exist.
        super(context, "shuyi.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // collected defaults to 0, so rows inserted without it count as uncollected; HistoryItem
        // treats 1 as collected.
        db.execSQL("CREATE TABLE History (original TEXT, result TEXT, collected INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE collect (original TEXT, result TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
