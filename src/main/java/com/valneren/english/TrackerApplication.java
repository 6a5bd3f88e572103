/*
 * Sets up crash reporting and push notifications each time the process starts: it starts
 * Crashlytics, initialises OneSignal with NotificationOpenHandler and in-focus notifications, then
 * registers the push tags.
 */
package com.valneren.english;

import android.app.Application;

import com.crashlytics.android.Crashlytics;
import com.onesignal.OneSignal;

import io.fabric.sdk.android.Fabric;

public class TrackerApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());

        //register notification handler
        try{
            OneSignal
                    .startInit(this)
                    .setNotificationOpenedHandler(new NotificationOpenHandler(this))
                    .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                    .init();

         }catch (Exception ignore){}

        // Separate try blocks let registration run even if OneSignal start-up threw; registerPush
        // sends its tags through OneSignal, so it comes after init.
        try {
            //register for pushes
            PushRegistrar pushRegistrar = new PushRegistrar(getApplicationContext());
            pushRegistrar.registerPush();
        }catch (Exception ignore){}
    }
}
