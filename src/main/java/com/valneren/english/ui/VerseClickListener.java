/*
 * Opens a share-or-favourite dialog for a clicked verse row in a chapter list. It keeps the book,
 * chapter and loaded BibleResult so that ShareMenuListener can build the reference and read the
 * verse text at the clicked position.
 */
package com.valneren.english.ui;

import android.view.View;
import android.widget.AdapterView;

import com.valneren.english.R;
import com.valneren.english.database.BibleResult;
import com.afollestad.materialdialogs.MaterialDialog;

class VerseClickListener implements AdapterView.OnItemClickListener {
    final ChapterListDisplay owner;
    final String saint;
    final int chapter;
    final BibleResult data;

    VerseClickListener(ChapterListDisplay owner, String saint, int chapter, BibleResult data) {
        this.owner = owner;
        this.saint = saint;
        this.chapter = chapter;
        this.data = data;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, final int position, long id) {
        // Row 0 is the chapter heading, not a verse
        if (position != 0) {


            // The title gives book, chapter and verse; for example, row 3 of chapter 2 gives the
            // book name followed by "2 : 3".
            new MaterialDialog.Builder(owner.context)
                    .title(saint + " " + (chapter) + " : " + position)
                    .items(R.array.sharefavourite)
                    .negativeText("cancel")
                    .negativeColor(owner.context.getResources().getColor(R.color.green))
                    .itemsCallback(new ShareMenuListener(this,position)).show();
        }
    }
}
