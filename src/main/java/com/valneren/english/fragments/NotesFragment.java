/*
 * Lists chapters that have notes and filters them with a search box. The fields bookNames and
 * chapterNumbers hold the book and chapter for each visible row, in row order. NotesQueryListener
 * replaces them when the filter changes and NotesItemClickListener reads them on a tap, so they
 * must stay aligned with what the list shows.
 */
package com.valneren.english.fragments;

import android.app.Fragment;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SearchView;

import com.valneren.english.R;
import com.valneren.english.database.BibleDatabase;
import com.valneren.english.database.BibleResult;

import java.util.ArrayList;

public class NotesFragment extends Fragment {

    /**
     * This is the unfiltered adapter; a search puts a new adapter on the list without touching
     * this field.
     */
    com.valneren.english.adapters.NotesAdapter adapter;
    ArrayList bookNames;
    ArrayList chapterNumbers;

    public NotesFragment(){
        //Empty Constructor
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ViewGroup container = (ViewGroup) getView();
        container.removeAllViewsInLayout();
        container.addView(onCreateView(getActivity().getLayoutInflater(), container, null));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        container.removeAllViewsInLayout();
        View rootView = inflater.inflate(R.layout.notes, container, false);
        ListView listView = (ListView)rootView.findViewById(R.id.listView);
        SearchView searchView = (SearchView)rootView.findViewById(R.id.searchView);
        searchView.setQueryHint("Search Notes");
        BibleDatabase bibleNotes = new BibleDatabase(getActivity());
        BibleResult data = bibleNotes.loadNotedChapters("Chapt_view");
        // Starts with every noted entry; the lists in data (verseSaints, chapterList,
        // displayTexts) share indexes.
        bookNames = data.verseSaints;
        chapterNumbers = data.chapterList;

        searchView.setOnQueryTextListener(new NotesQueryListener(this,data,listView));
        adapter = new com.valneren.english.adapters.NotesAdapter(getActivity(), data.displayTexts);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new NotesItemClickListener(this));

        return rootView;
    }
}
