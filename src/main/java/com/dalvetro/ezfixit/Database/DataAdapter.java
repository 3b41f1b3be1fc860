/*
 * Reads and writes file entries in the DATA table that DataHelper defines, turning each row into a
 * ModelFileList. Every query and write fetches its own database handle from the helper. open()
 * stores a writable handle and turns on foreign keys, and close() closes the helper and its
 * connections. Rows are matched by URL: insertOrUpdate and deleteByUrl look a URL up first and
 * then update, insert or delete every row with that URL.
 */
package com.dalvetro.ezfixit.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

public class DataAdapter {

    DataHelper helper;
    SQLiteDatabase database;


    public DataAdapter(Context context) {
        helper = new DataHelper(context);
    }


    /**
     * Helper method to read a Cursor and release its resources.
     */
    private ArrayList readFileList(Cursor cursor) {
        ArrayList fileList = new ArrayList();
        while (cursor.moveToNext()) {

            // Indexes 1 to 4 follow the table's column order after id, which sits at index 0 and
            // is not read.
            String name = cursor.getString(1);
            String url = cursor.getString(2);
            String fileType = cursor.getString(3);
            String originalName = cursor.getString(4);


            ModelFileList fileItem = new ModelFileList(name, url, fileType, originalName);
            fileList.add(fileItem);
        }
        // The cursor is consumed and closed here, so callers must not reuse it.
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return fileList;
    }

    private ContentValues buildValues(String name, String url, String fileType, String originalName) {
        ContentValues values = new ContentValues();
        values.put(DataHelper.COLUM_NAME, name);
        values.put(DataHelper.COLUM_URL, url);
        values.put(DataHelper.COLUM_FILE_TYPE, fileType);
        values.put(DataHelper.ORIGNAL_NAME, originalName);

        return values;
    }

    public DataAdapter open() {
        database = helper.getWritableDatabase();
        if ( !database.isReadOnly() ) {
            // Enable foreign key constraints
            database.execSQL("PRAGMA foreign_keys = ON;");
        }
        return this;
    }

    public void deleteByUrl(String url) {

        SQLiteDatabase db = helper.getWritableDatabase();
        String selectQuery = "SELECT  * FROM " + DataHelper.TABLE_DATA + " where " + DataHelper.COLUM_URL + " = ?";
        // String.valueOf turns a null url into the text "null", which is what the query then
        // matches.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(url)});
        ArrayList<ModelFileList> fileLists =readFileList(cursor);

        // Nothing is deleted or logged when no row has this URL; otherwise every row with it is
        // removed.
        if (fileLists.size() > 0) {
            String query = "delete from " + DataHelper.TABLE_DATA + " where " + DataHelper.COLUM_URL + " = ?";
            db.execSQL(query, new Object[]{String.valueOf(url)});
            Log.d("message ", "value deleted  " + url);
        }
    }


    public void insertOrUpdate(String name, String url, String fileType, String originalName) {
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            ContentValues values = buildValues(name, url, fileType, originalName);

            String selectQuery = "SELECT  * FROM " + DataHelper.TABLE_DATA + " where " + DataHelper.COLUM_URL + " = ?";
            // The table has no unique constraint on the URL column, so this lookup is what keeps
            // one row per URL for entries added through this method.
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(url)});
            ArrayList<ModelFileList> fileLists =readFileList(cursor);
            if (fileLists.size() > 0) {
                values.put(DataHelper.COLUM_NAME, name);
                values.put(DataHelper.COLUM_URL, url);
                values.put(DataHelper.COLUM_FILE_TYPE, fileType);
                values.put(DataHelper.ORIGNAL_NAME, originalName);
                db.beginTransaction();
                // The update touches every row with this URL.
                db.update(DataHelper.TABLE_DATA, values, DataHelper.COLUM_URL + " = ?", new String[]{String.valueOf(url)});
                Log.v("data is already in", "yes so updated");

                db.setTransactionSuccessful();
            } else {
                db.beginTransaction();
                ContentValues values_ = new ContentValues();
                values_.put(DataHelper.COLUM_NAME, name);
                values_.put(DataHelper.COLUM_URL, url);
                values_.put(DataHelper.COLUM_FILE_TYPE, fileType);
                values_.put(DataHelper.ORIGNAL_NAME, originalName);
                long id = db.insert(DataHelper.TABLE_DATA, null, values_);
                Log.d("database", "" + id);
                db.setTransactionSuccessful();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran; an exception in between
            // rolls the write back and is printed rather than passed to the caller.
            if (db.inTransaction()) {
                db.endTransaction();
            }
        }
    }


    public void close() {
        if (helper != null) {
            helper.close();
        }
    }



    public ArrayList getAllFiles() {
        SQLiteDatabase db = helper.getReadableDatabase();
        ArrayList fileList = new ArrayList();
        String selectQuery = "SELECT  * FROM " + DataHelper.TABLE_DATA;
        Cursor cursor = db.rawQuery(selectQuery, null);

        // An empty table makes moveToFirst false and returns an empty list; rows are mapped with
        // the same column indexes as readFileList.
        if (cursor.moveToFirst()) {
            do {
                String name = cursor.getString(1);
                String url = cursor.getString(2);
                String fileType = cursor.getString(3);
                String originalName = cursor.getString(4);

                ModelFileList fileItem = new ModelFileList(name, url, fileType, originalName);

                fileList.add(fileItem);
            } while (cursor.moveToNext());

        }
        cursor.close();
        return fileList;
    }
}
