/*
 * Stand-in for the push service's opened-notification result: notification.payload.additionalData
 * is the notification's JSON data.
 */
package com.onesignal;

import org.json.JSONObject;

/**
 * Wraps the given JSON object so that notification.payload.additionalData returns that same
 * object.
 */
public class OSNotificationOpenResult {
    public final Notification notification;

    public OSNotificationOpenResult(JSONObject data) {
        notification = new Notification(new Payload(data));
    }

    public static class Notification {
        public final Payload payload;

        Notification(Payload payload) {
            this.payload = payload;
        }
    }

    public static class Payload {
        public final JSONObject additionalData;

        Payload(JSONObject data) {
            additionalData = data;
        }
    }
}
