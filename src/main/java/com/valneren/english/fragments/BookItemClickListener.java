/*
 * Handles a tap on the recently read books list. It looks up the tapped book's chapter status,
 * saves the book, chapter and chapter count to the "MyPref" preferences, and then opens a
 * ChapterFragment through the navigation drawer. It reads the same BibleResult the list was built
 * from, so a row position maps straight onto the names and chapters arrays.
 */
package com.valneren.english.fragments;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.valneren.english.database.BibleDatabase;
import com.valneren.english.database.BibleResult;
import com.valneren.english.browse.ChapterFragment;

import it.neokree.materialnavigationdrawer.MaterialNavigationDrawer;

class BookItemClickListener implements AdapterView.OnItemClickListener {
    final BooksFragment booksFragment;
    final BibleResult data;

    BookItemClickListener(BooksFragment booksFragment, BibleResult data) {
        this.booksFragment = booksFragment;
        this.data = data;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // result is used only for the length of its chapters array, which is stored as
        // ChapterCount.
        BibleResult result = new BibleDatabase(booksFragment.getActivity()).loadChapterStatus("CHAPT_VIEW", data.names[position], 1);
        SharedPreferences.Editor editor = booksFragment.getActivity().getSharedPreferences("MyPref",booksFragment.getActivity().MODE_PRIVATE).edit();
        editor.putString("Book", data.names[position]);
        editor.putInt("Chapter", data.chapters[position]);
        editor.putInt("ChapterCount", result.chapters.length);
        editor.apply();
        ((MaterialNavigationDrawer)booksFragment.getActivity()).setFragmentChild(new ChapterFragment(), data.names[position] + " : " + data.chapters[position]);
    }
}
