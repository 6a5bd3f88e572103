/*
 * Handles a tap by building a mailto send intent to a fixed feedback address, with the subject set
 * to the app name followed by " Feedback". It then starts that intent through a chooser from the
 * fragment's activity.
 */
package com.valneren.english.fragments;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valneren.english.R;

/**
 * Opens an e-mail, through a chooser of mail apps, to send feedback about the app.
 */
class SendFeedbackClickListener implements View.OnClickListener {
    final FeedbackFragment feedbackFragment;

    SendFeedbackClickListener(FeedbackFragment feedbackFragment) {
        this.feedbackFragment = feedbackFragment;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "feedback@app.example", null));
        i.putExtra(Intent.EXTRA_SUBJECT, feedbackFragment.getString(R.string.app_name) + " Feedback");
        // The chooser lists the mail apps each time, rather than sending through a single default
        // app.
        feedbackFragment.getActivity().startActivity(Intent.createChooser(i, "Send Feedback"));
    }
}
