/*
 * Stand-in for the crash reporting service's entry point (the service is not rebuilt here):
 * starting it with its kits does nothing.
 */
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {
    private Fabric() {
    }

    public static void with(Context context, Object... kits) {
    }
}
