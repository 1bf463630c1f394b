/*
 * Creates and versions the SQLite database that stores saved entries in one table, plus a
 * single-column locale table. Screens open it through getWritableDatabase and use the column
 * constants here to query and delete rows.
 */
package com.zenvinex.free;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper{
    public static final String TABLE_SAVED = "saved";
    public static final String KEY_NAME = "name";
    public static final String KEY_ROW = "n";
    public static final String KEY_COLUM = "m";
    public static final String KEY_DATE = "date";
    /**
     * Holds the JSON text that SimplexViewType parses for its cost, supplier and consumer values.
     */
    public static final String KEY_MAS = "mas";
    public static final String KEY_ID = "_id";

    public static final String TABLE_LOCALE = "locale";
    public static final String LOCALE_ID = "locale";

    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on existing installs.
     */
    public static final int DATABASE_VERSION = 3;
    public static final String DATABASE_NAME = "save";

    public DBHelper(Context context){
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db){
        db.execSQL("create table " + TABLE_SAVED + "(" + KEY_ID
            + " integer PRIMARY KEY AUTOINCREMENT,"
            + KEY_NAME + " text," + KEY_ROW + " integer,"
            + KEY_DATE + " text," + KEY_MAS + " text,"+ KEY_COLUM + " integer" + ")");
        db.execSQL("create table " + TABLE_LOCALE + "(" + LOCALE_ID + " text" + ")");
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){
        // Any version change discards every saved row and locale value, then recreates empty
        // tables.
        db.execSQL("drop table if exists " + TABLE_SAVED);
        db.execSQL("drop table if exists " + TABLE_LOCALE);
        onCreate(db);
    }
}
