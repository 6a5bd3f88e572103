/*
 * Forwards a button tap to openTestament with "New Testament", the value that BooksFragment later
 * reads back.
 */
package com.valneren.english.browse;

import android.view.View;

class NewTestamentClickListener implements View.OnClickListener {
	final BibleBooksFragment fragment;

	NewTestamentClickListener(BibleBooksFragment fragment) {
		this.fragment = fragment;
	}
	public void onClick(View v) {
		fragment.openTestament("New Testament");
	}
}
