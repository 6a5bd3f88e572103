/*
 * Acts on the choice from a chapter verse dialog, either sharing the verse as text or saving it to
 * favourite verses, using the book, chapter and verse texts held by the parent listener.
 */
package com.valneren.english;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.valneren.english.tasks.FavouriteVerseSaver;

class VerseShareCallback implements MaterialDialog.ListCallback {
    final VerseItemClickListener parent;
    final int position;

    VerseShareCallback(VerseItemClickListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        // The position indexes texts directly while the shown number is one higher, e.g. position
        // 4 uses texts[4] and verse 5.
        int verseNumber = position + 1;
        // Any item other than "Share" is treated as adding a favourite.
        if (text.equals("Share")) {
            String share = parent.book + " " + parent.chapter + " : " + verseNumber + " - " + parent.verses.texts[position] + "\n" + "http://app.example/bible";
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_TEXT, share);
            parent.controller.context.startActivity(Intent.createChooser(i, "Share With it"));
        } else {

            Toast.makeText(parent.controller.context, parent.book + " " + parent.chapter + " : " + verseNumber + " Added to Favourite Verses", Toast.LENGTH_SHORT).show();

            // Saves the computed verse number, not the raw position, so the stored favourite
            // matches the reference shown in the toast.
            new FavouriteVerseSaver(parent.controller.context, "BIBLE_WORDS", parent.book, parent.chapter, verseNumber, parent.verses.texts[position], 0, "FAVOURTIEVERSES").execute();

        }
    }
}
