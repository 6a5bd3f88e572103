/*
 * Picks the day's chapter off the main thread and shows it. doInBackground takes a random chapter
 * with READ_FLG 1, or any random chapter when none match. onPostExecute then saves the book and
 * chapter, renders them through ChapterListDisplay and records today's day of month, which
 * DailyReadingFragment reads to skip loading until the day changes. The progress bar stays visible
 * from onPreExecute until the result arrives.
 */
package com.valneren.english.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.valneren.english.database.BibleResult;
import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;

import java.util.Calendar;

public class DailyReadingLoader extends AsyncTask<Void, Void, DailyReadingResult> {
    ListView listView;
    ProgressBarCircularIndeterminate progressBar;
    Context context;


    public DailyReadingLoader(Context context, ListView listView, ProgressBarCircularIndeterminate progressBar) {
        this.context = context;
        this.listView = listView;
        this.progressBar = progressBar;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected DailyReadingResult doInBackground(Void... params) {

        DailyReadingResult result = new DailyReadingResult();
        BibleDatabase db = new BibleDatabase(context);
        // Each lookup uses its own BibleDatabase because every query closes the connection.
        BibleResult data = db.getRandomUnreadChapter();
        if (data.ids.length > 0) {
            result.saintName = data.names[0];
            result.id = data.ids[0];
            result.chapter = data.chapters[0];
        } else {
            // Nothing left unread: fall back to any chapter
            BibleResult anyChapter = new BibleDatabase(context).getRandomChapter("SAINTS");
            result.saintName = anyChapter.names[0];
            result.id = anyChapter.ids[0];
            result.chapter = anyChapter.chapters[0];
        }



        return result;
    }

    @Override
    protected void onPostExecute(DailyReadingResult result) {

        showReading(result);
    }

    protected void showReading(DailyReadingResult result) {

        progressBar.setVisibility(View.INVISIBLE);
        // An empty id means no chapter was found, so nothing is saved and a toast is shown
        // instead.
        if (result.id.length() > 0) {
            SharedPreferences dailyReadingPref = context.getSharedPreferences("DailyReading", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = dailyReadingPref.edit();

            editor.putString("Book", result.saintName);
            editor.putInt("Chapter", result.chapter);
            // apply writes to disk asynchronously, but later reads in this process see the new
            // values at once.
            editor.apply();
            ChapterListDisplay chapterListDisplay = new ChapterListDisplay(context,listView);
            chapterListDisplay.showChapter(result.saintName,result.chapter);

            // The day is written only after a successful pick, so a failed or cancelled load is
            // retried on the next visit.
            Calendar calendar = Calendar.getInstance();
            int today = calendar.get(Calendar.DAY_OF_MONTH);

            editor = context.getSharedPreferences("Network",Context.MODE_PRIVATE).edit();
            editor.putInt("Readingday", today);
            editor.apply();
        } else {
            Toast.makeText(context, "Unable to fetch data", Toast.LENGTH_LONG).show();
        }
    }
}
