/*
 * Stand-in for the push service's option for how a notification shows while the app is open.
 */
package com.onesignal;

public enum bg {
    None, InAppAlert, Notification
}
