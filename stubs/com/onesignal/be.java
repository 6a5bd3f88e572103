/*
 * Stand-in for the push service's notification-opened handler type (the push service is not
 * rebuilt here).
 */
package com.onesignal;

public interface be {
    void a(aj result);
}
