/*
 * Shows recently read books in a list whose rows display the ids array of a BibleResult. That same
 * result goes to BookItemClickListener, so a tap on row n reads names[n] and chapters[n]. On a
 * configuration change the fragment rebuilds its view inside its existing root instead of being
 * recreated.
 */
package com.valneren.english.fragments;

import android.app.Fragment;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.valneren.english.R;
import com.valneren.english.database.BibleDatabase;
import com.valneren.english.database.BibleResult;

public class BooksFragment extends Fragment {


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ViewGroup container = (ViewGroup) getView();
        container.removeAllViewsInLayout();
        container.addView(onCreateView(getActivity().getLayoutInflater(), container, null));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Clears whatever the container holds. When called from onConfigurationChanged the
        // container is the fragment's own root, so this drops the old layout before the new one is
        // added.
        container.removeAllViewsInLayout();

        View rootView = inflater.inflate(R.layout.bookspage, container,false);
        ListView listView = (ListView)rootView.findViewById(R.id.bookslist);
        BibleResult books = new BibleDatabase(getActivity()).loadRecentlyRead();
        listView.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.bookspageadapter, books.ids));
        listView.setOnItemClickListener(new BookItemClickListener(this, books));

        return rootView;
    }


}
