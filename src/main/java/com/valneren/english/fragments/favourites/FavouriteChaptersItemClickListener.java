/*
 * Opens a favourite chapter on tap. The book comes from saintNames and the chapter from
 * chapterList at the tapped position. Both are saved to "MyPref" with the book's chapter count,
 * and a ChapterFragment is shown titled "book : chapter".
 */
package com.valneren.english.fragments.favourites;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.valneren.english.database.BibleDatabase;
import com.valneren.english.database.BibleResult;
import com.valneren.english.browse.ChapterFragment;

import it.neokree.materialnavigationdrawer.MaterialNavigationDrawer;

class FavouriteChaptersItemClickListener implements AdapterView.OnItemClickListener {
    final FavouriteChaptersFragment favouritesFragment;
    final BibleResult data;
    final SharedPreferences.Editor editor;

    FavouriteChaptersItemClickListener(FavouriteChaptersFragment favouritesFragment, BibleResult data, SharedPreferences.Editor editor) {
        this.favouritesFragment = favouritesFragment;
        this.data = data;
        this.editor = editor;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // data is read live, so rows already removed by the swipe listener are gone here too and
        // positions match the list.
        BibleResult result = new BibleDatabase(favouritesFragment.getActivity()).loadChapterStatus("CHAPT_VIEW", (String)data.saintNames.get(position), 1);
        editor.putString("Book", (String)data.saintNames.get(position));
        editor.putInt("Chapter", (int)data.chapterList.get(position));
        editor.putInt("ChapterCount", result.chapters.length);
        // apply() puts the values in memory at once, so they are in place before ChapterFragment
        // is shown.
        editor.apply();
        ((MaterialNavigationDrawer)favouritesFragment.getActivity()).setFragmentChild(new ChapterFragment(),data.saintNames.get(position) + " : " + data.chapterList.get(position));

    }
}
