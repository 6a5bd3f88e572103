/*
 * Handles the choice made in a verse's dialog. The Share item sends the verse, with its reference
 * and a link, to a chooser of sending apps. Any other item shows a toast and saves the verse as a
 * favourite through FavouriteVerseSaver, with flag 0 in BIBLE_WORDS.
 */
package com.valneren.english.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.valneren.english.tasks.FavouriteVerseSaver;
import com.afollestad.materialdialogs.MaterialDialog;

class ShareMenuListener implements MaterialDialog.ListCallback {
    final VerseClickListener parent;
    /**
     * Holds the clicked list row. Because texts[0] is the heading, row n is verse n, so
     * texts[verse] is that verse's text.
     */
    final int verse;

    ShareMenuListener(VerseClickListener parent, int verse) {
        this.parent = parent;
        this.verse = verse;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
        if (text.equals("Share")) {
            String shareText = parent.saint + " " + (parent.chapter) + " : " + verse + " - " + parent.data.texts[verse] + "\nhttp://share.example/bible";
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            parent.owner.context.startActivity(Intent.createChooser(shareIntent, "Share With it"));
        } else {

            // The toast appears before the background save has run.
            Toast.makeText(
                    parent.owner.context,
                    parent.saint + " " + (parent.chapter) + " : " + verse + " Added to Favourite Verses",
                    Toast.LENGTH_SHORT).show();
            new FavouriteVerseSaver(
                    parent.owner.context,
                    "BIBLE_WORDS",
                    parent.saint,
                    parent.chapter,
                    verse,
                    parent.data.texts[verse],
                    0,
                    "FAVOURTIEVERSES"
            ).execute();
        }
    }

}
