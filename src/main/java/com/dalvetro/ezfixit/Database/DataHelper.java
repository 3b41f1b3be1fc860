/*
 * Creates and versions the SQLite database "FIXIT", which holds a single DATA table whose column
 * names match the constants below.
 */
package com.dalvetro.ezfixit.Database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataHelper extends SQLiteOpenHelper {


    /**
     * id is the first column, which is why readers take the other fields from cursor indexes 1 to
     * 4.
     */
    private static String createTableSql = "CREATE TABLE IF NOT"
            + " EXISTS DATA (id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "COLUM_NAME text,"
            + "COLUM_URL text,"
            + "COLUM_FILE_TYPE text,"
            + "ORIGNAL_NAME text)";


    /**
     * The table holding the stored file entries
     */
    public static final String TABLE_DATA = "DATA";


    /**
     * These names must stay equal to the column names in createTableSql, since queries and
     * ContentValues refer to columns through them.
     */
    public static final String COLUM_NAME = "COLUM_NAME";

    public static final String COLUM_URL = "COLUM_URL";

    public static final String COLUM_FILE_TYPE = "COLUM_FILE_TYPE";

    public static final String ORIGNAL_NAME = "ORIGNAL_NAME";


    public DataHelper(Context context) {
        super(context, "FIXIT", null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(createTableSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String droptableSql = "DROP TABLE IF EXISTS " + TABLE_DATA;
        // Any version upgrade drops the table and all stored entries before recreating it empty.
        db.execSQL(droptableSql);
        onCreate(db);

    }
}
