/*
 * On a tap, passes the verse's book, chapter, verse number and text, taken from the shared
 * BibleResult lists at that position, to VerseShareController.showShareOptions.
 */
package com.valneren.english.fragments.favourites;

import android.view.View;
import android.widget.AdapterView;

import com.valneren.english.VerseShareController;
import com.valneren.english.database.BibleResult;

class FavouriteVersesItemClickListener implements AdapterView.OnItemClickListener {
    final FavouriteVersesFragment versesFragment;
    final BibleResult data;

    FavouriteVersesItemClickListener(FavouriteVersesFragment versesFragment, BibleResult data) {
        this.versesFragment = versesFragment;
        this.data = data;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view,
                            final int position, long id) {
        // A fresh controller is created for each tap, with null as its second argument.
        VerseShareController controller = new VerseShareController(versesFragment.getActivity(),null);
        controller.showShareOptions((String) data.verseSaints.get(position), (int) data.chapterList.get(position), (int) data.verseNumberList.get(position), (String) data.displayTexts.get(position));
    }
}
