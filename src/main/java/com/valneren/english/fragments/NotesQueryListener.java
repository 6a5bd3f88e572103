/*
 * Filters the notes list with a case-insensitive substring match on each display text. Both
 * callbacks rebuild the fragment's bookNames and chapterNumbers from the full BibleResult, so that
 * index n in them matches row n of the new adapter. data itself is never modified, so every query
 * starts from all notes, and only a submitted query reports when nothing matched.
 */
package com.valneren.english.fragments;

import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Toast;

import com.valneren.english.database.BibleResult;

import java.util.ArrayList;

class NotesQueryListener implements SearchView.OnQueryTextListener {
    final NotesFragment notesFragment;
    final BibleResult data;
    final ListView listView;

    NotesQueryListener(NotesFragment notesFragment, BibleResult data, ListView listView) {
        this.notesFragment = notesFragment;
        this.data = data;
        this.listView = listView;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        ArrayList<String> filteredList = new ArrayList<>();
        notesFragment.bookNames = new ArrayList<>();
        notesFragment.chapterNumbers = new ArrayList<>();
        int count = 0;
        for (int x=0; x<data.displayTexts.size(); x++){
            // Both sides are lowercased, so "grace" matches "Grace of God", and an empty query
            // matches every entry.
            if(((String) data.displayTexts.get(x)).toLowerCase().contains(query.toLowerCase())){
                count += 1;
                filteredList.add((String) data.displayTexts.get(x));
                notesFragment.bookNames.add(data.verseSaints.get(x));
                notesFragment.chapterNumbers.add(data.chapterList.get(x));
                // The adapter is rebuilt after each match with the list so far, so the last one
                // set holds every match.
                com.valneren.english.adapters.NotesAdapter adapter = new com.valneren.english.adapters.NotesAdapter(notesFragment.getActivity(), filteredList);
                listView.setAdapter(adapter);
            }
        }
        if(count==0){
            Toast.makeText(notesFragment.getActivity(), "No results Found", Toast.LENGTH_SHORT).show();
        }
        // Returning false leaves SearchView to do its default handling of the submit.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        ArrayList<String> filteredList = new ArrayList<>();
        notesFragment.bookNames = new ArrayList<>();
        notesFragment.chapterNumbers = new ArrayList<>();
        for (int x=0; x<data.displayTexts.size(); x++){
            if(((String) data.displayTexts.get(x)).toLowerCase().contains(s.toLowerCase())){
                filteredList.add((String) data.displayTexts.get(x));
                notesFragment.bookNames.add(data.verseSaints.get(x));
                notesFragment.chapterNumbers.add(data.chapterList.get(x));
            }
        }
        com.valneren.english.adapters.NotesAdapter adapter = new com.valneren.english.adapters.NotesAdapter(notesFragment.getActivity(), filteredList);
        listView.setAdapter(adapter);
        // Returning false leaves SearchView to do its default handling of the text change.
        return false;
    }
}
