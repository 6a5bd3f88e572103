/*
 * Reacts to a submitted query. It shows the spinner, clears the list, cancels any earlier
 * SearchTask and starts a new one. The new task and the searching flag are stored on the fragment,
 * so the next submit can find and cancel the task. Typing without submitting only calls
 * performSearch.
 */
package com.valneren.english.search;

import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;

import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;

class SearchQueryListener implements SearchView.OnQueryTextListener {
    final SearchFragment fragment;
    final ProgressBarCircularIndeterminate progressBar;
    final ListView listView;

    SearchQueryListener(SearchFragment fragment, ProgressBarCircularIndeterminate progressBar, ListView listView) {
        this.fragment = fragment;
        this.progressBar = progressBar;
        this.listView = listView;
    }

    public boolean onQueryTextSubmit(String query) {
        progressBar.setVisibility(View.VISIBLE);
        // Clears the old results while the new search runs; if the search finds nothing, the list
        // stays empty.
        listView.setAdapter(null);
        if (fragment.searching) {
            // Cancelling an AsyncTask stops its onPostExecute from running, so a slower older
            // search cannot overwrite newer results.
            fragment.searchTask.cancel(true);
        }
        fragment.searching = true;
        fragment.searchTask = new SearchTask(fragment.getActivity(), listView, query, progressBar);
        fragment.searchTask.execute();
        performSearch(query);
        // Returning true marks the query as handled, so SearchView does not fire its default
        // search action.
        return true;
    }

    public boolean onQueryTextChange(String newText) {
        performSearch(newText);
        return true;
    }

    public void performSearch(String searchQuery) {}
}
