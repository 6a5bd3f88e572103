/*
 * Handles swiped-away favourite chapters. For each dismissed row it drops the display text,
 * refreshes the adapter, and calls setChapterFavourite for that book and chapter with a last
 * argument of 1. It then removes the row's book and chapter.
 */
package com.valneren.english.fragments.favourites;

import android.view.ViewGroup;

import com.valneren.english.adapters.ChapterRemovedAdapter;
import com.valneren.english.database.BibleResult;
import com.valneren.english.database.UserDataDatabase;

class FavouriteChaptersRemoveListener implements com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.OnDismissCallback {
    final FavouriteChaptersFragment favouritesFragment;
    final BibleResult data;
    final ChapterRemovedAdapter adapter;
    final UserDataDatabase database;

    FavouriteChaptersRemoveListener(FavouriteChaptersFragment favouritesFragment, BibleResult data, ChapterRemovedAdapter adapter, UserDataDatabase database) {
        this.favouritesFragment = favouritesFragment;
        this.data = data;
        this.adapter = adapter;
        this.database = database;
    }

    @Override
    public void onDismiss(ViewGroup listView, int[] reverseSortedPositions) {
        // The library passes positions in descending order, so removing an entry never shifts the
        // indexes still to be handled; for dismissed rows 2 and 5 the order is 5 then 2.
        for(int index: reverseSortedPositions){
            data.displayTexts.remove(index);
            adapter.notifyDataSetChanged();
            // saintNames and chapterList still hold this index here, because only displayTexts has
            // lost it so far.
            database.setChapterFavourite("CHAPT_VIEW", (String) data.saintNames.get(index), (int) data.chapterList.get(index), 1);
            data.saintNames.remove(index);
            data.chapterList.remove(index);
        }
    }
}
