/*
 * Runs a verse search off the main thread. doInBackground calls runSearch, which queries
 * "BIBLE_WORDS" for the query text. onPostExecute runs on the UI thread and passes the result to
 * displayResults, which hides the spinner, reports the count in a toast and, when there are hits,
 * fills the list and wires result taps.
 */
package com.valneren.english.search;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.valneren.english.VerseShareController;
import com.valneren.english.adapters.VerseSearchAdapter;
import com.valneren.english.database.BibleDatabase;
import com.valneren.english.database.BibleResult;
import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;

public class SearchTask extends AsyncTask<Void, Void, BibleResult> {
	Context context;
	ListView listView;
	String query;
	ProgressBarCircularIndeterminate progressBar;

	public SearchTask(Context context, ListView listView, String query, ProgressBarCircularIndeterminate progressBar) {
		this.context = context;
		this.listView = listView;
		this.query = query;
		this.progressBar = progressBar;
	}

	/**
	 * Runs on a background thread, so it touches only the database and no views.
	 */
	protected BibleResult doInBackground(Void... params) {
		return runSearch(params);
	}

	/**
	 * Runs on the UI thread, and only if the task was not cancelled first.
	 */
	protected void onPostExecute(BibleResult result) {
		displayResults(result);
	}

	protected BibleResult runSearch(Void... params) {
		return new BibleDatabase(context).searchVerses("BIBLE_WORDS",query);
	}

	protected void displayResults(BibleResult result) {
		// texts, names, chapters and verseNumbers are parallel arrays, so each hit is rebuilt from
		// one index.
		VerseSearchAdapter adapter = new VerseSearchAdapter(context, 1, result.texts, result.names, result.chapters, result.verseNumbers);
		progressBar.setVisibility(View.INVISIBLE);
		// With zero hits, only the toast is shown; the list keeps the null adapter set when the
		// query was submitted.
		if(adapter.getCount()==0) {
			Toast.makeText(context, "No Results Found "  , Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(context, adapter.getCount() + " Results Found "  , Toast.LENGTH_SHORT).show();
			listView.setAdapter(adapter);
			// Click handling is bound to the same result as the adapter, so a tapped row maps to
			// its own hit.
			new VerseShareController(context, listView).setSearchResultClickListener(result);
		}
	}
}
