/*
 * Lists the chapters of the book stored under "Book". loadChapterStatus on "CHAPT_VIEW" supplies
 * the names, read flags, typefaces and texts that ChaptersAdapter displays. Taps go to
 * ChapterClickListener with the same result and book name, so a row index selects the chapter to
 * store.
 */
package com.valneren.english.browse;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.valneren.english.R;
import com.valneren.english.adapters.ChaptersAdapter;
import com.valneren.english.database.BibleDatabase;
import com.valneren.english.database.BibleResult;

public class ChaptersFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.bookspage, container, false);
		ListView listView = (ListView)view.findViewById(R.id.bookslist);
		SharedPreferences prefs = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
		// This editor is passed to the listener, which writes "Chapter" and "ChapterCount" to it
		// when a row is tapped.
		SharedPreferences.Editor editor = prefs.edit();
		String bookName = prefs.getString("Book", "sorry");
		BibleResult data = new BibleDatabase(getActivity()).loadChapterStatus("CHAPT_VIEW", bookName, 1);
		// The arrays from one result are passed together so that row i draws on index i of each
		// one.
		ChaptersAdapter adapter = new ChaptersAdapter(getActivity(), data.readFlags, data.names, data.typefaces, data.texts, bookName);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ChapterClickListener(this, editor, data, bookName));
		return view;
	}
}
