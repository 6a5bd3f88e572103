/*
 * Reads one integer setting from the CNTRL_TBLE control table of FULLBIBLE.rdb. getSetting opens a
 * readable connection and queries all ten setting columns. It picks the column whose position
 * matches the requested number, then closes the cursor and the connection before returning.
 */
package com.valneren.english.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

public class SettingsDatabase extends com.readystatesoftware.sqliteasset.SQLiteAssetHelper {

    public SettingsDatabase(Context context) {
        super(context, "FULLBIBLE.rdb", null, 2);

    }

    /**
     * setting is 1-based: 1 reads NTFCTN_FLG, 2 reads HOUR, 3 reads MINT, and so on up to 10 for
     * SWCSE_FLD1. SettingsWriter uses the same numbering.
     */
    public int getSetting(int setting) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Stays 0 when the table is empty or setting is outside 1 to 10, so those cases look the
        // same as a stored 0.
        int cntrlSetting = 0;

        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        String[] columns = new String[10];
        columns[0] = "NTFCTN_FLG";
        columns[1] = "HOUR";
        columns[2] = "MINT";
        columns[3] = "UPD_FLG";
        columns[4] = "SHWCSE_CHPT";
        columns[5] = "SHWCSE_VERSES";
        columns[6] = "SHWCSE_FAV";
        columns[7] = "SHWCSE_NEWS";
        columns[8] = "SHWCSE_EXPLR";
        columns[9] = "SWCSE_FLD1";

        queryBuilder.setTables("CNTRL_TBLE");

        // With no selection, every row is returned. Each pass overwrites cntrlSetting, so the last
        // row's value wins.
        Cursor cursor = queryBuilder.query(db, columns, null, null, null,
                null, null);
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            switch (setting) {
                case 1:
                    cntrlSetting = cursor.getInt(cursor
                            .getColumnIndex(columns[0]));
                    break;

                case 2:
                    cntrlSetting = cursor.getInt(cursor
                            .getColumnIndex(columns[1]));
                    break;

                case 3:
                    cntrlSetting = cursor.getInt(cursor
                            .getColumnIndex(columns[2]));
                    break;

                case 4:
                    cntrlSetting = cursor.getInt(cursor
                            .getColumnIndex(columns[3]));
                    break;

                case 5:
                    cntrlSetting = cursor.getInt(cursor
                            .getColumnIndex(columns[4]));
                    break;

                case 6:
                    cntrlSetting = cursor.getInt(cursor
                            .getColumnIndex(columns[5]));
                    break;

                case 7:
                    cntrlSetting = cursor.getInt(cursor
                            .getColumnIndex(columns[6]));
                    break;

                case 8:
                    cntrlSetting = cursor.getInt(cursor
                            .getColumnIndex(columns[7]));
                    break;

                case 9:
                    cntrlSetting = cursor.getInt(cursor
                            .getColumnIndex(columns[8]));
                    break;

                case 10:
                    cntrlSetting = cursor.getInt(cursor
                            .getColumnIndex(columns[9]));
                    break;
                default:
                    break;
            }
            cursor.moveToNext();
        }
        cursor.close();
        // The connection is closed on every call, so each lookup reopens the database.
        db.close();
        return cntrlSetting;
    }

}
