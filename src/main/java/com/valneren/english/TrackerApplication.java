package com.valneren.english;

import a.a.a.a.f;

import android.app.Application;

import com.onesignal.ao;
import com.onesignal.bg;

public class TrackerApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        f.a(this, new com.b.a.a_2());

        //register notification handler
        try{
            // Each push step is wrapped on its own, so a failure here still lets PushRegistrar run
            // and never aborts onCreate.
            ao
                    .a(this)
                    .a(new NotificationOpenHandler(this))
                    .a(bg.Notification)
                    .a();

         }catch (Exception ignore){}

        try {
            //register for pushes
            PushRegistrar pushRegistrar = new PushRegistrar(getApplicationContext());
            pushRegistrar.registerPush();
        }catch (Exception ignore){}
    }
}
