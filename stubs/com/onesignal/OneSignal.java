/*
 * Stand-in for the push service's entry point (the push service is not rebuilt here).
 * startInit(Context) begins a set-up that keeps the notification-opened handler and the display
 * option; sendTags(JSONObject) sends tags, and the last ones sent are kept so that a run can read
 * them. openNotification stands for the user opening a notification that the service delivered.
 */
package com.onesignal;

import android.content.Context;

import org.json.JSONObject;

public final class OneSignal {
    private static NotificationOpenedHandler openedHandler;
    private static JSONObject sentTags;

    private OneSignal() {
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static void sendTags(JSONObject tags) {
        // Replaces every kept tag, whereas the real SDK adds or updates only the keys given.
        sentTags = tags;
    }

    public static JSONObject sentTags() {
        return sentTags;
    }

    public static void openNotification(JSONObject data) {
        if (openedHandler != null) {
            openedHandler.notificationOpened(new OSNotificationOpenResult(data));
        }
    }

    /** The handler called when the user opens a notification. */
    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    /** How a notification shows while the app is open. */
    public enum OSInFocusDisplayOption {
        None, InAppAlert, Notification
    }

    public static class Builder {
        private NotificationOpenedHandler handler;

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            this.handler = handler;
            return this;
        }

        /**
         * The option is ignored here; the real SDK uses it for notifications arriving while the
         * app is open.
         */
        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            return this;
        }

        public void init() {
            openedHandler = handler;
        }
    }
}
