/*
 * Stand-in for the crash reporting service's entry point (the service is not rebuilt here):
 * starting it with its kits does nothing.
 */
package a.a.a.a;

import android.content.Context;

public final class f {
    private f() {
    }

    public static void a(Context context, Object... kits) {
    }
}
