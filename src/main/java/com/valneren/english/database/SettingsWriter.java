/*
 * Writes one integer setting into the CNTRL_TBLE control table, using the same 1-to-10 numbering
 * that SettingsDatabase reads. setSettingValue picks the column from the number, updates it and
 * closes the connection.
 */
package com.valneren.english.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class SettingsWriter extends com.readystatesoftware.sqliteasset.SQLiteAssetHelper {
    Context context;

    public SettingsWriter(Context context) {
        super(context, "FULLBIBLE.rdb", null, 2);
        this.context = context;
    }

    /**
     * For example, setSettingValue(2, 7) stores 7 in HOUR. A setting outside 1 to 10 matches no
     * case and writes nothing.
     */
    public void setSettingValue(int setting, int value) {
        SQLiteDatabase db = this.getReadableDatabase();
        ContentValues updValues;
        switch (setting) {
            case 1:

                updValues = new ContentValues();
                updValues.put("NTFCTN_FLG", value);
                // A null where clause updates every row of CNTRL_TBLE, so all of its rows end up
                // holding the same value.
                db.update("CNTRL_TBLE", updValues, null, null);
                break;

            case 2:
                updValues = new ContentValues();
                updValues.put("HOUR", value);
                db.update("CNTRL_TBLE", updValues, null, null);
                break;

            case 3:
                updValues = new ContentValues();
                updValues.put("MINT", value);
                db.update("CNTRL_TBLE", updValues, null, null);
                break;

            case 4:
                updValues = new ContentValues();
                updValues.put("UPD_FLG", value);
                db.update("CNTRL_TBLE", updValues, null, null);
                break;

            case 5:
                updValues = new ContentValues();
                updValues.put("SHWCSE_CHPT", value);
                db.update("CNTRL_TBLE", updValues, null, null);
                break;

            case 6:
                updValues = new ContentValues();
                updValues.put("SHWCSE_VERSES", value);
                db.update("CNTRL_TBLE", updValues, null, null);
                break;

            case 7:
                updValues = new ContentValues();
                updValues.put("SHWCSE_FAV", value);
                db.update("CNTRL_TBLE", updValues, null, null);
                break;

            case 8:
                updValues = new ContentValues();
                updValues.put("SHWCSE_NEWS", value);
                db.update("CNTRL_TBLE", updValues, null, null);
                break;

            case 9:
                updValues = new ContentValues();
                updValues.put("SHWCSE_EXPLR", value);
                db.update("CNTRL_TBLE", updValues, null, null);
                break;

            case 10:
                updValues = new ContentValues();
                updValues.put("SWCSE_FLD1", value);
                db.update("CNTRL_TBLE", updValues, null, null);
                break;
        }

        // Placed after the switch so the connection closes whichever case ran.
        db.close();
    }


}
