/*
 * Shares a verse text passed in by VerseShareController.showShareOptions: choosing "Share" sends
 * it, with a link on a new line, through a chooser, and any other item does nothing.
 */
package com.valneren.english;

import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class TextShareCallback implements MaterialDialog.ListCallback {

    final VerseShareController controller;
    final String text;

    TextShareCallback(VerseShareController controller, String text) {
        this.controller = controller;
        this.text = text;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence charText) {

        if (charText.equals("Share")) {
            // Unlike the verse callbacks, this sends the text as given, with no book, chapter or
            // verse prefix added.
            String share = text + "\n" + "http://app.example/bible";
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_TEXT, share);
            controller.context.startActivity(Intent.createChooser(i, "Share With it"));
        }
    }
}
