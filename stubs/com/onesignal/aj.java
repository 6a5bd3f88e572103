/*
 * Stand-in for the push service's opened-notification result: a.d.d is the notification's
 * JSON data.
 */
package com.onesignal;

import org.json.JSONObject;

public class aj {
    public final Notification a;

    public aj(JSONObject data) {
        a = new Notification(new Payload(data));
    }

    public static class Notification {
        public final Payload d;

        Notification(Payload payload) {
            d = payload;
        }
    }

    public static class Payload {
        public final JSONObject d;

        Payload(JSONObject data) {
            d = data;
        }
    }
}
