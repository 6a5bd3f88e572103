/*
 * Writes one user-data change off the main thread. Each run opens a UserDataDatabase and, chosen
 * by the action string, marks a verse as favourite, a chapter as read or a chapter as favourite,
 * passing table, book name, chapter and flag straight through. The action must match one of the
 * case labels exactly, and any other string does nothing.
 */
package com.valneren.english.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.valneren.english.database.UserDataDatabase;

public class FavouriteVerseSaver extends AsyncTask<Void,Void,Void>{
    Context context;
    String table;
    String saint;
    int chapter;
    int flag;
    String action;
    int verse;
    String verseText;

    /**
     * Chapter-level form: verse stays 0 and verseText stays null, which suits the two chapter
     * actions because neither of them reads those fields.
     */
    public FavouriteVerseSaver(Context context, String table, String saint,  int chapter ,  int flag, String action) {
        this.context = context;
        this.table = table;
        this.saint = saint;
        this.chapter = chapter;

        this.flag = flag;
        this.action = action;
    }

    public FavouriteVerseSaver(Context context, String table, String saint,  int chapter ,  int verse, String verseText, int flag, String action) {
        this.context = context;
        this.table = table;
        this.saint = saint;
        this.chapter = chapter;
        this.flag = flag;
        this.action = action;
        this.verse = verse;
        this.verseText = verseText;
    }

    @Override
    protected Void doInBackground(Void... params) {
        UserDataDatabase userData = new UserDataDatabase(context);

        switch (action) {
            case "FAVOURTIEVERSES":
                userData.setVerseFavourite(table, saint, chapter, verse, verseText, flag);
                break;
            case "UPDATEREADCHAPTERS":
                userData.setChapterRead(table, saint, chapter, flag);
                break;
            case "UPDATEFAVCHAPTERS":
                userData.setChapterFavourite(table, saint, chapter, flag);
                break;
            default:
                break;
        }

        return null;
    }
}
