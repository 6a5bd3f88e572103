/*
 * Lists the books of the testament stored under "Testament", loaded through loadSaints from
 * "SAINTS". Each row shows one entry of data.names. Taps go to BookClickListener, which gets the
 * same BibleResult so that row positions line up with the names.
 */
package com.valneren.english.browse;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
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
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.bookspage, container, false);

		ListView listView = (ListView)view.findViewById(R.id.bookslist);
		SharedPreferences prefs = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
		// If no testament has been stored yet, the fallback "sorry" is passed on to loadSaints as
		// it is.
		String testament = prefs.getString("Testament", "sorry");
		// This editor is handed to the listener, which writes "Book" to it on every tap.
		SharedPreferences.Editor editor = prefs.edit();
		BibleResult data = new BibleDatabase(getActivity()).loadSaints("SAINTS",testament);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),R.layout.bookspageadapter, data.names);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new BookClickListener(this, editor, data));
		return view;
	}
	
	
}
