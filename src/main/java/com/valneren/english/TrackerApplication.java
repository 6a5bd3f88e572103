package com.valneren.english;

import a.a.a.a.f;

import android.app.Application;

import com.onesignal.OneSignal;

public class TrackerApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        f.a(this, new com.b.a.a_2());

        //register notification handler
        try{
            // Each push step is wrapped on its own, so a failure here still lets PushRegistrar run
            // and never aborts onCreate.
            OneSignal
                    .startInit(this)
                    .setNotificationOpenedHandler(new NotificationOpenHandler(this))
                    .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                    .init();

         }catch (Exception ignore){}

        try {
            //register for pushes
            PushRegistrar pushRegistrar = new PushRegistrar(getApplicationContext());
            pushRegistrar.registerPush();
        }catch (Exception ignore){}
    }
}
