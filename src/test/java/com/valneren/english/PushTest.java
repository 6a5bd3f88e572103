/*
 * Checks how an opened push notification or a push intent chooses the first section, which Channel
 * tag is sent at application start, and how the Settings checkbox switches that tag.
 * OneSignal.openNotification reaches the app only through the handler the app registered with
 * startInit. OneSignal.sentTags() returns only the last tags sent, so each check reads it straight
 * after the call it tests. The Channel test reads a tag before calling anything, so it relies on
 * the application's own start having registered push.
 */
package com.valneren.english;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;

import com.onesignal.OneSignal;
import com.valneren.english.database.SettingsWriter;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.valneren.english.AppDriver.open;
import static com.valneren.english.AppDriver.query;
import static com.valneren.english.AppDriver.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Opening a notification, the push channel and the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * The Robolectric application of the running test; its shadow records every activity started
     * from it, in order.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void todaysReadingNotificationOpensDailyReadingFirst() throws Exception {
        // With no opened handler registered, the stub drops the call, getNextStartedActivity
        // returns null and the next assertion throws on it.
        OneSignal.openNotification(new JSONObject().put("method", "Today's Bible Reading"));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // A running MainActivity is re-created, not merely brought forward, so its setup reads the extra.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, opened.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The handler's extra must move Daily Reading ahead of Holy Bible in the drawer.
        // MaterialNavigationDrawer shows its first section at start, so that is also the title.
        MainActivity activity = start(opened);
        assertEquals("Daily Reading", AppDriver.drawer(activity).get(0));
        assertEquals("Holy Bible", AppDriver.drawer(activity).get(1));
        assertEquals("Daily Reading", activity.getTitle());

        // The older push path: a com.parse.Data extra whose JSON alert is the reading text must
        // have the same effect as the intent from the OneSignal handler.
        Intent pushed = new Intent(app, MainActivity.class)
                .putExtra("com.parse.Data", "{\"alert\": \"Today's Bible Reading\"}");
        assertEquals("Daily Reading", start(pushed).getTitle());
    }

    @Test
    public void otherNotificationsKeepTheUsualOrder() throws Exception {
        // A null payload, a payload without a method and a method other than the reading must all
        // be ignored, so no activity is started at all.
        OneSignal.openNotification(null);
        OneSignal.openNotification(new JSONObject().put("title", "Hello"));
        OneSignal.openNotification(new JSONObject().put("method", "News"));
        assertNull(shadowOf(app).getNextStartedActivity());

        // A Notification extra naming another section, data that does not parse as JSON, and JSON
        // without an alert must all leave the usual order. The unparsable case must not stop the
        // activity from starting.
        for (Intent intent : new Intent[] {
                new Intent(app, MainActivity.class).putExtra("Notification", "News"),
                new Intent(app, MainActivity.class).putExtra("com.parse.Data", "not json"),
                new Intent(app, MainActivity.class).putExtra("com.parse.Data", "{}")}) {
            MainActivity activity = start(intent);
            assertEquals("Holy Bible", AppDriver.drawer(activity).get(0));
            assertEquals("Holy Bible", activity.getTitle());
        }
    }

    @Test
    public void appStartSendsTheChannelOfTheSettingOncePerInstall() throws Exception {
        assertEquals("DailyReading", OneSignal.sentTags().getString("Channel"));

        // Clears the kept tags so that an empty object afterwards shows the second registration
        // sent nothing. Clearing the TempPush preferences further down lets registration send
        // again.
        OneSignal.sendTags(new JSONObject());
        new PushRegistrar(app).registerPush();
        assertEquals(0, OneSignal.sentTags().length());

        // With the stored setting written as 0, the channel sent must become NoDailyReading. The
        // Settings test ties 0 in NTFCTN_FLG to the disabled state.
        new SettingsWriter(app).setSettingValue(1, 0);
        app.getSharedPreferences("TempPush", Context.MODE_PRIVATE).edit().clear().commit();
        new PushRegistrar(app).registerPush();
        assertEquals("NoDailyReading", OneSignal.sentTags().getString("Channel"));
    }

    @Test
    public void settingsCheckboxSendsTheTagAndStoresTheChoice() throws Exception {
        MainActivity activity = start();
        open(activity, "Settings");
        CheckBox box = (CheckBox) activity.findViewById(R.id.checkBox);
        // Checked by default, matching the DailyReading channel sent at start.
        assertTrue(box.isChecked());

        // One click must do three things: send the new channel, show the toast and store the flag
        // in CNTRL_TBLE.
        box.performClick();
        assertEquals("NoDailyReading", OneSignal.sentTags().getString("Channel"));
        assertEquals("Daily Reading Notification Disabled", ShadowToast.getTextOfLatestToast());
        assertEquals("0", query("select NTFCTN_FLG from CNTRL_TBLE").get(0));

        // Leaving and reopening Settings builds the screen again. The box's state must therefore
        // come from the stored flag, not from the old view.
        open(activity, "Holy Bible");
        open(activity, "Settings");
        box = (CheckBox) activity.findViewById(R.id.checkBox);
        assertFalse(box.isChecked());
        box.performClick();
        assertEquals("DailyReading", OneSignal.sentTags().getString("Channel"));
        assertEquals("Daily Reading Notification Enabled", ShadowToast.getTextOfLatestToast());
        assertEquals("1", query("select NTFCTN_FLG from CNTRL_TBLE").get(0));
    }
}
