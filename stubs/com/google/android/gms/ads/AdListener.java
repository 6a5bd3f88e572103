/*
 * Stand-in for the ad service's AdListener (ads are not rebuilt here). No ad is ever shown, so
 * onAdClosed is never called by the stand-in.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
