/*
 * Requests a new interstitial through the fragment once the shown one closes, so another is ready.
 */
package com.valneren.english.ui;

import com.google.android.gms.ads.AdListener;

class DailyAdListener extends AdListener {
    final DailyReadingFragment fragment;

    DailyAdListener(DailyReadingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdClosed() {
        fragment.loadAd();
    }
}
