/*
 * Opens a share-or-favourite dialog for a tapped search result, reading the verse's book name,
 * chapter and verse number from parallel arrays in BibleResult at the tapped position, and passes
 * that position on to SearchResultShareCallback.
 */
package com.valneren.english;

import android.view.View;
import android.widget.AdapterView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.valneren.english.database.BibleResult;

class SearchResultItemClickListener implements AdapterView.OnItemClickListener {

    final VerseShareController controller;
    final BibleResult results;

    SearchResultItemClickListener(VerseShareController controller, BibleResult results) {
        this.controller = controller;
        this.results = results;
    }


    @Override
    public void onItemClick(AdapterView<?> parentView, View view, final int position, long id) {
        // The title takes all three parts from one index, e.g. names[2] "John", chapters[2] 3 and
        // verseNumbers[2] 16 give "John 3 : 16"; the list rows must line up with these arrays.
        new MaterialDialog.Builder(controller.context)
                .title(results.names[position] + " " + results.chapters[position] + " : " + results.verseNumbers[position])
                .items(R.array.sharefavourite)
                .itemsCallback(new SearchResultShareCallback(this,position))
                .negativeText("cancel").negativeColor(controller.context.getResources().getColor(R.color.green))
                .show();
    }
}
