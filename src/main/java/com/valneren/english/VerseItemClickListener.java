/*
 * Opens the share-or-favourite dialog for a tapped verse row in one chapter; book and chapter are
 * fixed for the whole list, and the row position gives the verse number.
 */
package com.valneren.english;

import android.view.View;
import android.widget.AdapterView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.valneren.english.database.BibleResult;

class VerseItemClickListener implements AdapterView.OnItemClickListener {

    final VerseShareController controller;
    final String book;
    final int chapter;
    final BibleResult verses;

    VerseItemClickListener(VerseShareController controller, String book, int chapter, BibleResult verses) {
        this.controller = controller;
        this.book = book;
        this.chapter = chapter;
        this.verses = verses;
    }



    @Override
    public void onItemClick(AdapterView<?> parentView, View view, final int position, long id) {

        // Rows are taken to be verses 1, 2, 3 and so on in order, so position 0 shows "Genesis 1 :
        // 1"; VerseShareCallback gets the raw position and adds 1 itself.
        new MaterialDialog.Builder(controller.context)
                .title(book + " " + chapter + " : " + (position + 1))
                .items(R.array.sharefavourite)
                .negativeText("cancel").negativeColor(controller.context.getResources().getColor(R.color.green))
                .itemsCallback(new VerseShareCallback(this,position))
                .show();
    }
}
