/*
 * Forwards a button tap to openTestament with "Old Testament", the value that BooksFragment later
 * reads back.
 */
package com.valneren.english.browse;

import android.view.View;

class OldTestamentClickListener implements View.OnClickListener {
	final BibleBooksFragment fragment;

	OldTestamentClickListener(BibleBooksFragment fragment) {
		this.fragment = fragment;
	}
	public void onClick(View v) {
		fragment.openTestament("Old Testament");
	}
}
