/*
 * Handles the choice made in a search result's dialog: sharing sends the verse as plain text
 * through a chooser, and any other item saves it as a favourite verse. It reads the result arrays
 * and the context through its parent listener, at the position captured when the row was tapped.
 */
package com.valneren.english;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.valneren.english.tasks.FavouriteVerseSaver;

class SearchResultShareCallback implements MaterialDialog.ListCallback {
    final SearchResultItemClickListener parent;
    final int position;

    SearchResultShareCallback(SearchResultItemClickListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        // Only the exact item text "Share" shares; any other item, whatever its label, takes the
        // favourite branch.
        if (text.equals("Share")) {
            // The text is the book, chapter and verse number, then the verse text, then a fixed
            // link on a new line, e.g. "John 3 : 16 - <verse text>" followed by the link.
            String share = parent.results.names[position] + " " + parent.results.chapters[position] + " : " +parent.results.verseNumbers[position] + " - " + parent.results.texts[position] + "\n" + "http://app.example/bible";
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_TEXT, share);
            parent.controller.context.startActivity(Intent.createChooser(i, "Share With it"));
        } else {

            // The toast appears before the save task runs, so it reports the request, not a
            // finished save.
            Toast.makeText(parent.controller.context,parent.results.names[position] + " " + parent.results.chapters[position] + " : " + parent.results.verseNumbers[position] + " Added to Favourite Verses", Toast.LENGTH_SHORT).show();

            new FavouriteVerseSaver(parent.controller.context, "BIBLE_WORDS", parent.results.names[position], parent.results.chapters[position], parent.results.verseNumbers[position], parent.results.texts[position], 0, "FAVOURTIEVERSES").execute();

        }
    }
}
