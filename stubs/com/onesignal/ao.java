/*
 * Stand-in for the push service's entry point (the push service is not rebuilt here).
 * a(Context) begins a set-up that keeps the notification-opened handler and the display option;
 * a(JSONObject) sends tags, and the last ones sent are kept so that a run can read them.
 * openNotification stands for the user opening a notification that the service delivered.
 */
package com.onesignal;

import android.content.Context;

import org.json.JSONObject;

public final class ao {
    private static be openedHandler;
    private static JSONObject sentTags;

    private ao() {
    }

    public static Builder a(Context context) {
        return new Builder();
    }

    public static void a(JSONObject tags) {
        sentTags = tags;
    }

    public static JSONObject sentTags() {
        return sentTags;
    }

    public static void openNotification(JSONObject data) {
        if (openedHandler != null) {
            openedHandler.a(new aj(data));
        }
    }

    public static class Builder {
        private be handler;

        public Builder a(be handler) {
            this.handler = handler;
            return this;
        }

        public Builder a(bg displayOption) {
            return this;
        }

        public void a() {
            openedHandler = handler;
        }
    }
}
