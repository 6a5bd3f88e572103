/*
 * Handles swiped-away favourite verses. For each dismissed row it removes the display text,
 * refreshes the adapter, and calls setVerseTextFavourite with the row's saintNames entry and 1. It
 * then removes that row from the four other lists.
 */
package com.valneren.english.fragments.favourites;

import android.view.ViewGroup;

import com.valneren.english.adapters.VersesUndoAdapter;
import com.valneren.english.database.BibleResult;
import com.valneren.english.database.UserDataDatabase;

class FavouriteVersesRemoveListener implements com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.OnDismissCallback {
    final FavouriteVersesFragment versesFragment;
    final BibleResult data;
    final VersesUndoAdapter adapter;
    final UserDataDatabase database;

    FavouriteVersesRemoveListener(FavouriteVersesFragment versesFragment, BibleResult data, VersesUndoAdapter adapter, UserDataDatabase database) {
        this.versesFragment = versesFragment;
        this.data = data;
        this.adapter = adapter;
        this.database = database;
    }

    @Override
    public void onDismiss(ViewGroup listView, int[] reverseSortedPositions) {
        // Dismissed positions come in descending order, so each removal leaves the smaller indexes
        // still to be handled unchanged.
        for(int index: reverseSortedPositions){
            data.displayTexts.remove(index);
            adapter.notifyDataSetChanged();
            database.setVerseTextFavourite("BIBLE_WORDS", (String) data.saintNames.get(index), 1);
            data.saintNames.remove(index);
            data.verseSaints.remove(index);
            data.chapterList.remove(index);
            data.verseNumberList.remove(index);
        }
    }
}
