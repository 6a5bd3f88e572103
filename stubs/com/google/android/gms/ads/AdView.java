/*
 * Stand-in for the ad service's banner view (ads are not rebuilt here): an empty view that takes
 * a load request which, with no ad service, stays pending until the view is destroyed.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdRequest pending;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        pending = request;
    }

    public boolean isLoading() {
        return pending != null;
    }

    /**
     * Empty here, whereas the real AdView pauses its ad processing.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        pending = null;
    }
}
