/*
 * Reads chapters and verses from the bundled FULLBIBLE.rdb asset database through
 * SQLiteAssetHelper. The constructor opens a readable connection. Each query method fills the
 * shared BibleResult field, closes its cursor and then closes the database, so one instance serves
 * one query and callers build a new BibleDatabase for each. Results come back as parallel arrays
 * indexed by row, with data.count advancing as the write index.
 */
package com.valneren.english.ui;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;
import com.valneren.english.database.BibleResult;

public class BibleDatabase extends SQLiteAssetHelper {

    SQLiteDatabase database;
    BibleResult data = new BibleResult();
    String[] columns;
    Context context;
    SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

    public BibleDatabase(Context context) {
        super(context, "FULLBIBLE.rdb",null,2);
        this.context = context;
        database = getReadableDatabase();
    }

    /**
     * Picks one row of CHAPT_VIEW at random with ORDER BY RANDOM() LIMIT 1, so the arrays have
     * length 0 or 1. On an empty view, moveToFirst fails and isAfterLast is already true, so the
     * loop reads nothing.
     */
    public BibleResult getRandomChapter(String table){
        columns = new String[]{"_ID","CHPTER_NUM", "SAINT_NM", "READ_FLG"};
        Cursor cursor=database.rawQuery("select _ID,CHPTER_NUM,SAINT_NM,READ_FLG from CHAPT_VIEW  ORDER BY RANDOM() LIMIT 1", null);
        data.ids=new String[cursor.getCount()];
        data.chapters=new int[cursor.getCount()];
        data.names =new String[cursor.getCount()];
        data.readFlags =new int[cursor.getCount()];

        cursor.moveToFirst();

        while(!cursor.isAfterLast()){
            data.ids[data.count]=cursor.getString(cursor.getColumnIndex(columns[0]));
            data.chapters[data.count]=cursor.getInt(cursor.getColumnIndex(columns[1]));
            data.names[data.count]=cursor.getString(cursor.getColumnIndex(columns[2]));
            data.readFlags[data.count]=cursor.getInt(cursor.getColumnIndex(columns[3]));
            data.count++;
            cursor.moveToNext();
        }

        cursor.close();
        database.close();
        return data;
    }

    /**
     * Makes the same single random pick as getRandomChapter, limited to rows whose READ_FLG equals
     * 1. Callers check ids.length for the case where no row matches.
     */
    public BibleResult getRandomUnreadChapter(){
        columns = new String[]{"_ID","CHPTER_NUM", "SAINT_NM", "READ_FLG"};
        queryBuilder.setTables("CHAPT_VIEW");
        Cursor cursor=database.rawQuery("select _ID,CHPTER_NUM,SAINT_NM,READ_FLG from CHAPT_VIEW where READ_FLG = 1 ORDER BY RANDOM() LIMIT 1", null);
        data.ids=new String[cursor.getCount()];
        data.chapters=new int[cursor.getCount()];
        data.names =new String[cursor.getCount()];
        data.readFlags =new int[cursor.getCount()];

        cursor.moveToFirst();

        while(!cursor.isAfterLast()){
            data.ids[data.count]=cursor.getString(cursor.getColumnIndex(columns[0]));
            data.chapters[data.count]=cursor.getInt(cursor.getColumnIndex(columns[1]));
            data.names[data.count]=cursor.getString(cursor.getColumnIndex(columns[2]));
            data.readFlags[data.count]=cursor.getInt(cursor.getColumnIndex(columns[3]));
            data.count++;
            cursor.moveToNext();
        }

        cursor.close();
        database.close();
        return data;
    }

    /**
     * Binds the book name as a selection argument and places the chapter number into the WHERE
     * text. The arrays get one extra slot, so a chapter of 3 verses gives texts of length 4:
     * texts[1] to texts[3] hold the verses in cursor order after the heading.
     */
    public BibleResult loadVerses(String table, String saintName, int chapter){
        columns = new String[]{"VERSUS_TXT"};
        queryBuilder.setTables(table);
        String[] selectionArgs={saintName};
        Cursor cursor=queryBuilder.query(database, columns,"SAINT_NM = ? And  CHPTER_NUM ="+chapter,selectionArgs,null,null,null);
        data.verseNumbers=new int[cursor.getCount()+1];
        data.texts=new String[cursor.getCount()+1];


        cursor.moveToFirst();
        // Slot 0 holds the chapter heading, verses follow from slot 1
        data.texts[0] = saintName+" : "+chapter;
        while(!cursor.isAfterLast()){
            // Writing at count+1 shifts every verse one slot past the heading, so list row n shows
            // verse n.
            data.texts[data.count+1]=cursor.getString(cursor.getColumnIndex(columns[0]));
            data.count++;
            cursor.moveToNext();
        }

        cursor.close();
        database.close();
        return data;
    }




}
