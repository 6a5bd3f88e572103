/*
 * Ties a verse ListView to the share dialogs: it installs either the chapter-verse or the
 * search-result click listener, and can show a share-only dialog for a single verse. The listeners
 * and callbacks read its context field to build dialogs and to start the share chooser.
 */
package com.valneren.english;

import android.content.Context;
import android.widget.ListView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.valneren.english.database.BibleResult;

public class VerseShareController {

    Context context;
    ListView listView;

    public VerseShareController(Context context, ListView listView) {
        this.context = context;
        this.listView = listView;
    }

    /**
     * A ListView keeps one item click listener, so this method and setSearchResultClickListener
     * replace each other and the last call wins.
     */
    public void setVerseClickListener (final String bookName, final int chapterNumber,final BibleResult bibleResult ) {
        listView.setOnItemClickListener(new VerseItemClickListener(this,bookName,chapterNumber,bibleResult));
    }

    public void setSearchResultClickListener (final BibleResult bibleResult) {
        listView.setOnItemClickListener(new SearchResultItemClickListener(this,bibleResult));
    }

    /**
     * Uses the share-only item array with TextShareCallback, so no favourite option is offered;
     * the title shows the reference and the callback receives only the verse text.
     */
    public void showShareOptions(String bookName, int chapterNumber, int verseNumber, String verse) {
        new MaterialDialog.Builder(context)
                .title(bookName + " " + chapterNumber + " : " + verseNumber)
                .items(R.array.share).itemsCallback(new TextShareCallback(this,verse))
                .negativeText("cancel").negativeColor(context.getResources().getColor(R.color.green))
                .show();
    }

}
