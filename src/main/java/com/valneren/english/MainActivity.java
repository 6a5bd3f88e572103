/*
 * Hosts the app's navigation drawer. init picks one of two section orders from the launch extras,
 * then runs one-time startup work, keeps the screen on and picks a random header image. The two
 * menu builders create the same ten sections and differ only in whether Daily Reading or Holy
 * Bible comes first. Startup work reads two flags in the "Update" preferences file, so the
 * notes-column upgrade and the intro run only on launches before each flag is saved. A static
 * nested fragment loads a banner ad and forwards its own lifecycle to the ad view.
 */
package com.valneren.english;

import android.app.Fragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.valneren.english.ui.DailyReadingFragment;
import com.valneren.english.database.UserDataDatabase;
import com.valneren.english.fragments.BooksFragment;
import com.valneren.english.fragments.FeedbackFragment;
import com.valneren.english.fragments.NotesFragment;
import com.valneren.english.fragments.SettingsFragment;
import com.valneren.english.fragments.ShareFragment;
import com.valneren.english.fragments.favourites.FavouriteChaptersFragment;
import com.valneren.english.fragments.favourites.FavouriteVersesFragment;
import com.valneren.english.search.SearchFragment;
import com.valneren.english.browse.BibleBooksFragment;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import it.neokree.materialnavigationdrawer.elements.MaterialSection;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends it.neokree.materialnavigationdrawer.MaterialNavigationDrawer {
    @Override
    public void init(Bundle savedInstanceState) {

        /*-----Notifications-----*/
        Bundle bundle = getIntent().getExtras();
        // Extras exist only when the launching intent carried some, such as the "Notification"
        // extra that NotificationOpenHandler adds; with no extras the default menu is built.
        if (bundle != null) {
            String method = null;
            // Two sources can name the action: a JSON string under "com.parse.Data", whose "alert"
            // field is read, and a plain "Notification" extra, which wins when both are present. A
            // JSONException from bad JSON or a missing "alert" key jumps past the Notification
            // check, so method stays null and the default menu is used.
            try {
                String pushData = bundle.getString("com.parse.Data");
                if (pushData != null) {
                    method = new JSONObject(pushData).getString("alert");
                }
                method = bundle.getString("Notification") != null ? bundle.getString("Notification") : method;
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (method != null) {
                // Only an exact match of this text puts Daily Reading first, and it is the same
                // string NotificationOpenHandler puts in its Notification extra; any other text
                // gives the default order.
                if (method.equals("Today's Bible Reading"))
                    setupMenuDailyFirst();
                else
                    setupMenu();

            } else
                setupMenu();
        } else
            setupMenu();


        runStartupTasks();
        // Keeps the display awake for as long as this activity's window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setBackPattern(1);
        setRandomHeader();

    }

    /**
     * Same ten sections as setupMenu, each with a fresh fragment, but Daily Reading is added
     * before Holy Bible; Settings goes into the bottom section rather than the main list.
     */
    private void setupMenuDailyFirst() {
        MaterialSection holyBiblePicture = newSection("Holy Bible", getResources().getDrawable(R.drawable.holybible), new BibleBooksFragment());
        MaterialSection favouriteVersesPicture = newSection("Favourite Verses", getResources().getDrawable(R.drawable.ic_favorite_black_48dp), new FavouriteVersesFragment());
        MaterialSection favouriteChaptersPicture = newSection("Favourite Chapters", getResources().getDrawable(R.drawable.ic_star_white_48dp), new FavouriteChaptersFragment());
        MaterialSection search = newSection("Search", getResources().getDrawable(R.drawable.ic_search_black_48dp), new SearchFragment());
        MaterialSection share = newSection("Share God's Words", getResources().getDrawable(R.drawable.ic_share_black_48dp), new ShareFragment());
        MaterialSection feedback = newSection("Feedback", getResources().getDrawable(R.drawable.ic_feedeback), new FeedbackFragment());
        MaterialSection settings = newSection("Settings", getResources().getDrawable(R.drawable.ic_settings_black_48dp), new SettingsFragment());
        MaterialSection dailyReading = newSection("Daily Reading", getResources().getDrawable(R.drawable.ic_book_white_48dp), new DailyReadingFragment());
        MaterialSection readLog = newSection("Read Log", getResources().getDrawable(R.drawable.ic_history_black_48dp), new BooksFragment());
        MaterialSection notes = newSection("Notes", getResources().getDrawable(R.drawable.ic_note_add_white_48dp), new NotesFragment());

        addSection(dailyReading);
        addSection(holyBiblePicture);
        addSection(favouriteVersesPicture);
        addSection(favouriteChaptersPicture);
        addSection(notes);
        addSection(search);
        addSection(share);
        addSection(feedback);
        addSection(readLog);

        addBottomSection(settings);
    }

    /**
     * Both flags default to false in the private "Update" preferences file, so a fresh install
     * runs both branches below.
     */
    private void runStartupTasks() {
        final SharedPreferences prefs = getSharedPreferences("Update", MODE_PRIVATE);
        boolean willUpdate = prefs.getBoolean("Update", false);
        boolean willUpdateDatabase = prefs.getBoolean("UpdateDb", false);


        // Any exception from adding the notes column is swallowed and the flag is still written,
        // so the upgrade is attempted on one launch only.
        if (!willUpdateDatabase) {
            try {
                UserDataDatabase userDataDatabase = new UserDataDatabase(this);
                userDataDatabase.addNotesColumn();
            } catch (Exception ignore) {
            }
            final SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("UpdateDb", true);
            editor.apply();
        }


        // On the first launch the intro is started, and the flag is written only if startActivity
        // returns without throwing, so a failed launch tries again next time. Once the flag is
        // true, later launches call disableLearningPattern instead.
        if (!willUpdate) {
            try {

                Intent intent = new Intent(this, DefaultIntro.class);
                startActivity(intent);
                final SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("Update", true);
                editor.apply();

            } catch (Exception ignore) {
            }
        } else {
            disableLearningPattern();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Set after super.onStart on every start, so the back-arrow icon is applied each time the
        // activity becomes visible.
        setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_36dp);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Empty override: selecting the up indicator does nothing here.
     */
    @Override
    public void onHomeAsUpSelected() {

    }

    /**
     * Default order, with Holy Bible first and Daily Reading second; otherwise it matches
     * setupMenuDailyFirst, so a change to the sections has to be made in both methods.
     */
    private void setupMenu() {
        MaterialSection holyBiblePicture = newSection("Holy Bible", getResources().getDrawable(R.drawable.holybible), new BibleBooksFragment());
        MaterialSection favouriteVersesPicture = newSection("Favourite Verses", getResources().getDrawable(R.drawable.ic_favorite_black_48dp), new FavouriteVersesFragment());
        MaterialSection favouriteChaptersPicture = newSection("Favourite Chapters", getResources().getDrawable(R.drawable.ic_star_white_48dp), new FavouriteChaptersFragment());
        MaterialSection search = newSection("Search", getResources().getDrawable(R.drawable.ic_search_black_48dp), new SearchFragment());
        MaterialSection share = newSection("Share God's Words", getResources().getDrawable(R.drawable.ic_share_black_48dp), new ShareFragment());
        MaterialSection feedback = newSection("Feedback", getResources().getDrawable(R.drawable.ic_feedeback), new FeedbackFragment());
        MaterialSection settings = newSection("Settings", getResources().getDrawable(R.drawable.ic_settings_black_48dp), new SettingsFragment());
        MaterialSection dailyReading = newSection("Daily Reading", getResources().getDrawable(R.drawable.ic_book_white_48dp), new DailyReadingFragment());
        MaterialSection readLog = newSection("Read Log", getResources().getDrawable(R.drawable.ic_history_black_48dp), new BooksFragment());
        MaterialSection notes = newSection("Notes", getResources().getDrawable(R.drawable.ic_note_add_white_48dp), new NotesFragment());


        addSection(holyBiblePicture);
        addSection(dailyReading);
        addSection(favouriteVersesPicture);
        addSection(favouriteChaptersPicture);
        addSection(notes);
        addSection(search);
        addSection(share);
        addSection(feedback);
        addSection(readLog);



        addBottomSection(settings);
    }

    /**
     * nextInt(3) returns 0, 1 or 2, so adding 1 gives case 1, 2 or 3, and each header is chosen
     * with equal odds; a roll of 0, for example, shows header1.
     */
    void setRandomHeader() {
        switch (new Random().nextInt(3) + 1) {
            case 1:
                setDrawerHeaderImage(this.getResources().getDrawable(R.drawable.header1));
                break;
            case 2:
                setDrawerHeaderImage(this.getResources().getDrawable(R.drawable.header2));
                break;
            case 3:
                setDrawerHeaderImage(this.getResources().getDrawable(R.drawable.header3));
                break;
            default:
                setDrawerHeaderImage(this.getResources().getDrawable(R.drawable.header1));
                break;
        }
    }

    /**
     * Static nested, so the framework can recreate it from its class name alone; it inflates
     * fragment_ad and drives the AdView found inside that layout.
     */
    public static class AdFragment extends Fragment
    {
        private com.google.android.gms.ads.AdView adView;
        @Override
        public void onActivityCreated(Bundle savedInstanceState)
        {
            super.onActivityCreated(savedInstanceState);
            // onActivityCreated runs after onCreateView, so getView returns the inflated layout
            // that holds R.id.adView.
            adView = (AdView) getView().findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.fragment_ad, container, false);
        }

        @Override
        public void onPause()
        {
            // adView stays null until onActivityCreated has run, so each lifecycle hook checks it
            // before use; pausing happens before super.onPause and resuming after super.onResume.
            if( adView != null )
            {
                adView.pause();
            }
            super.onPause();
        }

        @Override
        public void onResume()
        {
            super.onResume();
            if( adView != null )
            {
                adView.resume();
            }
        }

        @Override
        public void onDestroy()
        {
            // The ad view is destroyed before the fragment's own teardown in super.onDestroy.
            if( adView != null)
            {
                adView.destroy();
            }
            super.onDestroy();
        }
    }
}
