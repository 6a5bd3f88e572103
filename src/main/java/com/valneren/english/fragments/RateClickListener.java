/*
 * Handles a tap by opening the app's store listing, which is a market details URI built from the
 * hosting activity's package name, so the user can rate the app.
 */
package com.valneren.english.fragments;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the app's page in the store so that the user can rate it.
 */
class RateClickListener implements View.OnClickListener {
    /**
     * Kept so that the activity is looked up at click time, not when the listener is built.
     */
    final FeedbackFragment feedbackFragment;

    RateClickListener(FeedbackFragment feedbackFragment) {
        this.feedbackFragment = feedbackFragment;
    }

    @Override
    public void onClick(View v) {
        String packageName = feedbackFragment.getActivity().getPackageName();
        feedbackFragment.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }
}
