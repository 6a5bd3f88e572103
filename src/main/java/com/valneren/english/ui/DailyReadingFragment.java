/*
 * Hosts the daily reading screen and an interstitial ad offered from its options menu. When the
 * view is created, it compares today's day of month with the one saved after the last pick. If
 * they differ, a DailyReadingLoader chooses and saves a new chapter in the background; otherwise
 * the saved book and chapter are shown at once. The loader is cancelled in onStop when it was
 * started.
 */
package com.valneren.english.ui;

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
import android.widget.ListView;

import com.valneren.english.R;
import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Calendar;

public class DailyReadingFragment extends Fragment {

    DailyReadingLoader dailyLoader;
    boolean loading = false;
    InterstitialAd interstitialAd;
    AdRequest adRequest;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId(getString(R.string.interstitalAdId));
        interstitialAd.setAdListener(new DailyAdListener(this));
        // The first ad is requested here at creation; DailyAdListener requests each later one
        // after an ad closes.
        loadAd();
    }

    final void loadAd(){
        adRequest = new  com.google.android.gms.ads.AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menudailyreading, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.showads:
                // The ad is shown only once it has loaded; choosing the item before then does
                // nothing.
                if(interstitialAd.isLoaded()){
                    interstitialAd.show();
                }
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dailyreadingpage, container, false);
        ProgressBarCircularIndeterminate progressBar = (ProgressBarCircularIndeterminate) view.findViewById(R.id.progressBar2);
        ListView listView = (ListView) view.findViewById(R.id.bookslistpage);

        // A new reading is picked once per day of the month
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // The -1 default, used before any pick has been saved, never equals a day of month from 1
        // to 31, so the first visit always loads a new chapter.
        int dailyReadingOn = getActivity().getSharedPreferences("Network",Context.MODE_PRIVATE).getInt("Readingday", -1);
        if(today != dailyReadingOn) {
            loading = true;
            dailyLoader = new DailyReadingLoader(getActivity(), listView, progressBar);
            dailyLoader.execute();
        }else{
            // This branch is reached only after DailyReadingLoader has stored Readingday, which it
            // does after writing Book and Chapter, so these defaults act only as fallbacks.
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("DailyReading", Context.MODE_PRIVATE);
            String saint = sharedPreferences.getString("Book", "");
            int chapter = sharedPreferences.getInt("Chapter", 1);

            ChapterListDisplay chapterListDisplay = new ChapterListDisplay(getActivity(),listView);
            chapterListDisplay.showChapter(saint,chapter);
        }
        return view;
    }

    @Override
    public void onStop() {
        if(loading){
            // cancel(true) may interrupt the background pick, and a cancelled AsyncTask skips
            // onPostExecute, so nothing is saved or shown for that run.
            dailyLoader.cancel(true);
        }

        super.onStop();
    }
}
