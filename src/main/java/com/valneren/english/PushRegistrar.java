/*
 * Tags this install with a daily-reading channel through OneSignal and records in the "TempPush"
 * preferences whether first registration has happened. registerPush reads setting 1 from
 * SettingsDatabase and sends the matching tag only while the saved flag is false.
 * enableDailyReading and disableDailyReading resend a tag whenever they are called.
 */
package com.valneren.english;

import android.content.Context;
import android.content.SharedPreferences;

import com.valneren.english.database.SettingsDatabase;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public class PushRegistrar {

    private String provider;
    private Context context;
    private SharedPreferences prefs;
    private boolean registered;

    public PushRegistrar(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("TempPush", Context.MODE_PRIVATE);
        // The key matches what savePushFlag writes: "register" plus the provider "OneSignal" gives
        // "registerOneSignal".
        registered = prefs.getBoolean("registerOneSignal", false);
    }

    void registerPush() {
        SettingsDatabase settingsDatabase = new SettingsDatabase(context);
        // A value of 1 selects the daily-reading tag; any other value, including 0, selects the
        // no-daily-reading tag.
        int isDailyReading = settingsDatabase.getSetting(1);

        if (!registered) {
            provider = "OneSignal";
            if (isDailyReading == 1) {
                sendDailyReadingTag();
            } else sendNoDailyReadingTag();
            // Written even when the tag send threw, because the send methods catch their own
            // exceptions; instances built later then skip registration.
            savePushFlag(provider, true);
        }
    }


    public void enableDailyReading() {
        try {
            sendDailyReadingTag();
        } catch (Exception ignore) {

        }
    }

    public void disableDailyReading() {
        try {
            sendNoDailyReadingTag();
        } catch (Exception ignore) {

        }
    }

    private void sendNoDailyReadingTag() {
        try {
            // Both send methods write the same "Channel" key, so each call replaces the previously
            // sent channel value.
            JSONObject json = new JSONObject();
            json.put("Channel", context.getString(R.string.noDailyReading));
            OneSignal.sendTags(json);

        } catch (Exception ignore) {

        }
    }

    private void sendDailyReadingTag() {
        try {
            JSONObject json = new JSONObject();
            json.put("Channel", context.getString(R.string.dailyReading));
            OneSignal.sendTags(json);

        } catch (Exception ignore) {

        }
    }

    private void savePushFlag(String provider, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("register" + provider, value);
        editor.apply();
    }


}
