package com.valneren.english;

import android.content.Intent;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;

class NotificationOpenHandler implements OneSignal.NotificationOpenedHandler {

    final TrackerApplication application;

    NotificationOpenHandler(TrackerApplication application) {
        this.application = application;
    }

    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        // Get custom datas from notification
        JSONObject data = result.notification.payload.additionalData;
        // data may be null or lack "method"; only the exact "Today's Bible Reading" value opens
        // MainActivity, everything else is ignored.
        if (data != null) {
            String method = data.optString("method", null);

            if (method != null) {
                if (method.equals("Today's Bible Reading")) {
                    Intent intent = new Intent(application.getApplicationContext(), MainActivity.class);
                    intent.putExtra("Notification", "Today's Bible Reading");
                    // NEW_TASK is required when starting from the Application context; CLEAR_TOP
                    // re-creates a running MainActivity, so the Notification extra makes it put
                    // Daily Reading first.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    application.startActivity(intent);
                }
            }
        }


    }
}
