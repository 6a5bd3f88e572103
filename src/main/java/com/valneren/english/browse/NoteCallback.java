package com.valneren.english.browse;

import android.widget.EditText;

import com.a.a.c;
import com.a.a.h;
import com.valneren.english.database.UserDataDatabase;

/**
 * Writes the dialog's edited text as the note for the fragment's book and chapter.
 */
class NoteCallback extends h {
	final ChapterFragment fragment;

	NoteCallback(ChapterFragment fragment) {
		this.fragment = fragment;
	}
	public void a(c dialog) {
		super.a(dialog);
		// bookName and chapter are read from the fragment at callback time, not when the dialog
		// was built.
		EditText editText = (EditText) dialog.a();
		new UserDataDatabase(fragment.getActivity()).setChapterNotes("CHAPT_VIEW", fragment.bookName, fragment.chapter, editText.getText().toString());
	}
}
