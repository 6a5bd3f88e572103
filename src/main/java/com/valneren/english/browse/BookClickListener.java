/*
 * Handles a tap in the books list. It stores the tapped book name under "Book" through the shared
 * editor, then asks the drawer activity to show a ChaptersFragment titled with that name.
 */
package com.valneren.english.browse;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.valneren.english.database.BibleResult;

class BookClickListener implements AdapterView.OnItemClickListener {
	final BooksFragment fragment;
	final SharedPreferences.Editor editor;
	final BibleResult data;

	BookClickListener(BooksFragment fragment, SharedPreferences.Editor editor, BibleResult data) {
		this.fragment = fragment;
		this.editor = editor;
		this.data = data;
	}
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes data.names directly, the same array the adapter displays, so row 0 maps
		// to names[0].
		editor.putString("Book", data.names[position]);
		editor.apply();
		((it.neokree.materialnavigationdrawer.MaterialNavigationDrawer)fragment.getActivity()).setFragmentChild(new ChaptersFragment(),data.names[position]);
	}
}
