/*
 * Handles a tap in the chapter list. It stores the chapter number at the tapped row and the number
 * of chapters in the book. It then asks the drawer to show a ChapterFragment titled "book : n".
 */
package com.valneren.english.browse;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.valneren.english.database.BibleResult;

class ChapterClickListener implements AdapterView.OnItemClickListener{
	final ChaptersFragment fragment;
	final SharedPreferences.Editor editor;
	final BibleResult data;
	final String bookName;

	ChapterClickListener(ChaptersFragment fragment, SharedPreferences.Editor editor, BibleResult data, String bookName) {
		this.fragment = fragment;
		this.editor = editor;
		this.data = data;
		this.bookName = bookName;
	}
	/**
	 * The title uses position+1 while the stored value is data.chapters[position]. For example,
	 * the third row gives the title "bookName : 3" and stores chapters[2].
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		editor.putInt("Chapter", data.chapters[position]);
		// ChapterCount is the length of data.chapters; ChapterFragment uses it to decide which
		// navigation menu to inflate.
		editor.putInt("ChapterCount", data.chapters.length);
		editor.apply();
		((it.neokree.materialnavigationdrawer.MaterialNavigationDrawer)fragment.getActivity()).setFragmentChild(new ChapterFragment(),bookName+ " : " + (position+1));
	}
}
