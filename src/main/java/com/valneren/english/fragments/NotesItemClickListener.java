/*
 * Opens the chapter behind a tapped note row. It takes the book and chapter from the fragment's
 * current bookNames and chapterNumbers at that position, stores them with the book's chapter count
 * in "MyPref", and shows a ChapterFragment titled "book : chapter".
 */
package com.valneren.english.fragments;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.valneren.english.database.BibleDatabase;
import com.valneren.english.database.BibleResult;
import com.valneren.english.browse.ChapterFragment;

import it.neokree.materialnavigationdrawer.MaterialNavigationDrawer;

class NotesItemClickListener implements AdapterView.OnItemClickListener {
    final NotesFragment notesFragment;

    NotesItemClickListener(NotesFragment notesFragment) {
        this.notesFragment = notesFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The fragment's lists are read at tap time rather than from a saved copy, so after a
        // search the position refers to the filtered rows.
        BibleResult result = new BibleDatabase(notesFragment.getActivity()).loadChapterStatus("CHAPT_VIEW", (String) notesFragment.bookNames.get(position), 1);
        SharedPreferences.Editor editor = notesFragment.getActivity().getSharedPreferences("MyPref",notesFragment.getActivity().MODE_PRIVATE).edit();
        editor.putString("Book", (String) notesFragment.bookNames.get(position));
        editor.putInt("Chapter", (Integer) notesFragment.chapterNumbers.get(position));
        editor.putInt("ChapterCount", result.chapters.length);
        editor.apply();
        ((MaterialNavigationDrawer)notesFragment.getActivity()).setFragmentChild(new ChapterFragment(), notesFragment.bookNames.get(position) + " : " + notesFragment.chapterNumbers.get(position));
    }
}
