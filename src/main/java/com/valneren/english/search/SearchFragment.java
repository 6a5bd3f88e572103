/*
 * Builds the search page: a SearchView, a result list, and a progress spinner that stays hidden
 * until a query is submitted. Query events go to SearchQueryListener. That listener stores the
 * running SearchTask and the searching flag in this fragment, so a later submit can cancel the
 * earlier task.
 */
package com.valneren.english.search;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.valneren.english.R;
import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;

public class SearchFragment extends Fragment {
	/**
	 * Holds the most recently started task, so a new submit can cancel it.
	 */
	SearchTask searchTask;
	/**
	 * Set to true on the first submit; nothing shown here resets it, so every later submit cancels
	 * the previous task.
	 */
	boolean searching = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,	Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		View view = inflater.inflate(R.layout.search, container, false);
		ListView listView = (ListView) view.findViewById(R.id.listView);
		ProgressBarCircularIndeterminate progressBar = (ProgressBarCircularIndeterminate) view.findViewById(R.id.progressBar2);
		listView.setFastScrollEnabled(true);
		// Keeps the fast scroll thumb visible even when the list is not being scrolled.
		listView.setFastScrollAlwaysVisible(true);
		SearchView searchView = (SearchView) view.findViewById(R.id.searchView);
		// Hidden until SearchQueryListener shows it on submit; SearchTask hides it again when
		// results arrive.
		progressBar.setVisibility(View.INVISIBLE);
		searchView.setQueryHint("Example : type Love");
		// The query text field is internal to SearchView, so it is looked up by its platform id
		TextView searchText = (TextView) searchView.findViewById(searchView
				.getContext().getResources()
				.getIdentifier("android:id/search_src_text", null, null));
		// The text colour is set on the inner field because SearchView does not expose that field
		// directly.
		searchText.setTextColor(Color.BLACK);
		searchView.setOnQueryTextListener(new SearchQueryListener(this, progressBar, listView));
		return view;
	}
}
