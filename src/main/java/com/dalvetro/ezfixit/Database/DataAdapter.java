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
     * Helper mehtod to read a Cursor and release its resources.
     */
    private ArrayList readFileList(Cursor cursor) {
        ArrayList fileList1 = new ArrayList();
        while (cursor.moveToNext()) {

            String uName = cursor.getString(1);
            String eMail = cursor.getString(2);
            String password = cursor.getString(3);
            String ByteArray = cursor.getString(4);


            ModelFileList studentInfo = new ModelFileList(uName, eMail, password, ByteArray);
            fileList1.add(studentInfo);
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return fileList1;
    }

    private ContentValues buildValues(String uName, String eMail, String password, String ByteArray) {
        ContentValues values = new ContentValues();
        values.put(DataHelper.COLUM_NAME, uName);
        values.put(DataHelper.COLUM_URL, eMail);
        values.put(DataHelper.COLUM_FILE_TYPE, password);
        values.put(DataHelper.ORIGNAL_NAME, ByteArray);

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
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(url)});
        ArrayList<ModelFileList> fileLists =readFileList(cursor);

        if (fileLists.size() > 0) {
            String query = "delete from " + DataHelper.TABLE_DATA + " where " + DataHelper.COLUM_URL + " = ?";
            db.execSQL(query, new Object[]{String.valueOf(url)});
            Log.d("message ", "value deleted  " + url);
        }
    }


    public void insertOrUpdate(String uName, String password, String eMail, String ByteArray) {
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            ContentValues values = buildValues(uName, password, eMail, ByteArray);

            String selectQuery = "SELECT  * FROM " + DataHelper.TABLE_DATA + " where " + DataHelper.COLUM_URL + " = ?";
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(password)});
            ArrayList<ModelFileList> fileLists =readFileList(cursor);
            if (fileLists.size() > 0) {
                values.put(DataHelper.COLUM_NAME, uName);
                values.put(DataHelper.COLUM_URL, password);
                values.put(DataHelper.COLUM_FILE_TYPE, eMail);
                values.put(DataHelper.ORIGNAL_NAME, ByteArray);
                db.beginTransaction();
                db.update(DataHelper.TABLE_DATA, values, DataHelper.COLUM_URL + " = ?", new String[]{String.valueOf(password)});
                Log.v("data is already in", "yes so updated");

                db.setTransactionSuccessful();
            } else {
                db.beginTransaction();
                ContentValues values_ = new ContentValues();
                values_.put(DataHelper.COLUM_NAME, uName);
                values_.put(DataHelper.COLUM_URL, password);
                values_.put(DataHelper.COLUM_FILE_TYPE, eMail);
                values_.put(DataHelper.ORIGNAL_NAME, ByteArray);
                long id = db.insert(DataHelper.TABLE_DATA, null, values_);
                Log.d("database", "" + id);
                db.setTransactionSuccessful();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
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
        ArrayList fileList1 = new ArrayList();
        String selectQuery = "SELECT  * FROM " + DataHelper.TABLE_DATA;
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                String uName = cursor.getString(1);
                String eMail = cursor.getString(2);
                String password = cursor.getString(3);
                String ByteArray = cursor.getString(4);

                ModelFileList studentInfo = new ModelFileList(uName, eMail, password, ByteArray);

                fileList1.add(studentInfo);
            } while (cursor.moveToNext());

        }
        cursor.close();
        return fileList1;
    }
}
