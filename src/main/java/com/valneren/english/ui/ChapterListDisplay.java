/*
 * Shows one chapter in a ListView. It loads the verse texts through a fresh BibleDatabase, binds
 * them with VersesAdapter, and attaches a VerseClickListener that holds the same BibleResult, so
 * clicked rows and their dialogs index the same array.
 */
package com.valneren.english.ui;

import android.content.Context;
import android.widget.ListView;

import com.valneren.english.database.BibleResult;

public class ChapterListDisplay {
    ListView listView;
    Context context;

    public ChapterListDisplay(Context context,ListView listView) {
        this.context = context;
        this.listView = listView;
    }

    public void showChapter(String bookName, int chapter) {
        // A new instance is needed on each call because loadVerses closes the database.
        BibleDatabase chapterBible = new BibleDatabase(context);
        BibleResult verses = chapterBible.loadVerses("BIBLE_WORDS", bookName, chapter);
        VersesAdapter adapter = new VersesAdapter(
                context,
                1,
                verses.texts,
                bookName,
                chapter,
                bookName
        );

        listView.setAdapter(adapter);
        listView.setDivider(null);
        listView.setOnItemClickListener(
                new VerseClickListener(this,bookName,chapter,verses)
        );
    }
}
