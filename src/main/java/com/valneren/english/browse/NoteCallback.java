/*
 * When the note dialog's positive button is pressed, reads the text from its EditText and saves it
 * through UserDataDatabase.
 */
package com.valneren.english.browse;

import android.widget.EditText;

import com.valneren.english.database.UserDataDatabase;
import com.afollestad.materialdialogs.MaterialDialog;

class NoteCallback extends MaterialDialog.ButtonCallback {
	final ChapterFragment fragment;

	NoteCallback(ChapterFragment fragment) {
		this.fragment = fragment;
	}
	public void onPositive(MaterialDialog dialog) {
		super.onPositive(dialog);
		// The custom view is cast straight to EditText, which matches how ChapterFragment reads it
		// when it fills in the old note.
		EditText editText = (EditText) dialog.getCustomView();
		// Saves the note under "CHAPT_VIEW" for the fragment's current bookName and chapter.
		new UserDataDatabase(fragment.getActivity()).setChapterNotes("CHAPT_VIEW", fragment.bookName, fragment.chapter, editText.getText().toString());
	}
}
