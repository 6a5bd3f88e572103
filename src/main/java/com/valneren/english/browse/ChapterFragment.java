/*
 * Shows the verses of one chapter, identified by "Book", "Chapter" and "ChapterCount" in the
 * preferences. These are read in onCreate, before onCreateView and onCreateOptionsMenu use them.
 * The options menu offers a favourite action, a note dialog and next or previous chapter. Moving
 * to another chapter writes the new number to "Chapter" and puts a fresh ChapterFragment in place,
 * which reads that number when it is created. Notes are loaded here, and NoteCallback saves them
 * using this fragment's bookName and chapter fields.
 */
package com.valneren.english.browse;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.valneren.english.R;
import com.valneren.english.VerseShareController;
import com.valneren.english.adapters.VersesAdapter;
import com.valneren.english.database.BibleDatabase;
import com.valneren.english.database.BibleResult;
import com.valneren.english.tasks.FavouriteVerseSaver;
import com.afollestad.materialdialogs.MaterialDialog;

public class ChapterFragment extends Fragment {
	String bookName;
	int chapter;
	SharedPreferences preferences;
	int chapterCount;
	/**
	 * Holds the target chapter most recently chosen in onOptionsItemSelected.
	 */
	int newChapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		preferences = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
		bookName = preferences.getString("Book", "sorry");
		chapter = preferences.getInt("Chapter", 1);
		chapterCount = preferences.getInt("ChapterCount",1);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// The menu depends on where the chapter sits: a single chapter gives menuchapter, the
		// first of several gives menuchapterone, the last gives menuchapterfull, and any other
		// gives menuverses. For example, chapter 5 of 5 gets menuchapterfull.
		if(chapterCount==1) {
			inflater.inflate(R.menu.menuchapter, menu);
		} else {
			if(chapter == 1){
				inflater.inflate(R.menu.menuchapterone, menu);	  
			} else {
				if(chapterCount==chapter) {
					inflater.inflate(R.menu.menuchapterfull, menu);	
				} else {
					inflater.inflate(R.menu.menuverses, menu);	
				}
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.favourite:
			Toast.makeText(getActivity(), bookName+ " : " + chapter + " Added to Favourite Chapters", Toast.LENGTH_SHORT).show();
			// The trailing 0 and "UPDATEFAVCHAPTERS" go to FavouriteVerseSaver as they are, and
			// the save runs as a task.
			new FavouriteVerseSaver(getActivity(), "CHAPT_VIEW", bookName, chapter, 0, "UPDATEFAVCHAPTERS").execute();
			break;
		case R.id.next:
			// Nothing here bounds the result, so the menu that was inflated decides whether next
			// or before can be chosen at all.
			newChapter = chapter + 1;
			openChapter(newChapter);
			break;
		case R.id.before:
			// For example, chapter 1 would give 0 here; the menuchapterone case is what keeps this
			// reachable only from later chapters.
			newChapter = chapter - 1;
			openChapter(newChapter);
			break;
		case R.id.note:
			// Only the first entry of displayTexts is used, and it becomes the starting text of
			// the note editor.
			BibleResult data = new BibleDatabase(getActivity()).loadNotes("CHAPT_VIEW", bookName, chapter);
			MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity()).title(bookName+ " : " + chapter).customView(R.layout.custom_view, true).positiveText("Ok").callback(new NoteCallback(this));
			MaterialDialog dialog = builder.build();
			EditText editText = (EditText) dialog.getCustomView();
			editText.setText((CharSequence) data.displayTexts.get(0));
			// Puts the cursor after the existing note text so typing appends to it.
			editText.setSelection(editText.getText().length());
			dialog.show();
			break;
		}
		// The item is handled above, and then the superclass result is returned instead of true.
		return super.onOptionsItemSelected(item);
	}

	private void openChapter(int newChapter) {
		// The new chapter is written before the fragment switch, because the new ChapterFragment
		// reads "Chapter" in its onCreate.
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("Chapter", newChapter);
		editor.apply();
		// Any exception from the cast or the switch is caught and ignored, and the current screen
		// stays shown.
		try {
			((it.neokree.materialnavigationdrawer.MaterialNavigationDrawer)getActivity()).setFragment(new ChapterFragment(),bookName + " : " + newChapter);
		} catch (Exception e) {
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.bookspage, container, false);
		ListView listView = (ListView)view.findViewById(R.id.bookslist);
		BibleDatabase bibleDatabase = new BibleDatabase(getActivity());
		BibleResult data = bibleDatabase.loadVerses("BIBLE_WORDS",bookName,chapter);
		// texts and verseNumbers are parallel arrays from the same result, so position i pairs
		// each verse text with its number.
		VersesAdapter adapter = new VersesAdapter(getActivity(),1,data.texts,bookName,chapter,data.verseNumbers);
		listView.setAdapter(adapter);
		listView.setDivider(null);
		VerseShareController verseShare = new VerseShareController(getActivity(), listView);
		// Verse taps are wired with the same book, chapter and result that fill the adapter, so a
		// tapped row matches its data.
		verseShare.setVerseClickListener(bookName, chapter, data);
		return view;
	}

}
