/*
 * Handles a tap by joining the shareText string and a fixed link with a newline. It wraps the text
 * in a plain-text send intent and starts a share chooser from the share fragment's activity.
 */
package com.valneren.english.fragments;

import android.content.Intent;
import android.view.View;

import com.valneren.english.R;

/**
 * Sends the app's share text, with the link on its own line, to a share chooser.
 */
class ShareClickListener implements View.OnClickListener {
    final ShareFragment shareFragment;

    ShareClickListener(ShareFragment shareFragment) {
        this.shareFragment = shareFragment;
    }

    @Override
    public void onClick(View v) {
        String share = shareFragment.getString(R.string.shareText) + "\n" + "http://app.example/bible";
        Intent i = new Intent(Intent.ACTION_SEND);
        // The text/plain type lets apps that accept shared text appear in the chooser.
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_TEXT, share);
        shareFragment.getActivity().startActivity(Intent.createChooser(i, "Share With it"));
    }
}
