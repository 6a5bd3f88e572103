/*
 * Tests the Notes, Search and Read Log sections. Notes and read log entries are seeded straight
 * into CHAPT_VIEW with yyyy-MM-dd HH:mm:ss timestamps, which the screens show as dd/MM/yyyy,
 * newest first. The search test queues background tasks instead of running them, so it can run
 * each one by hand and check what happens while several searches or a favourite write are pending.
 */
package com.valneren.english;

import android.content.Intent;
import android.widget.ListView;
import android.widget.SearchView;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.valneren.english.AppDriver.choose;
import static com.valneren.english.AppDriver.open;
import static com.valneren.english.AppDriver.query;
import static com.valneren.english.AppDriver.rowText;
import static com.valneren.english.AppDriver.start;
import static com.valneren.english.AppDriver.tap;
import static com.valneren.english.AppDriver.update;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Notes, search and the read log. */
@RunWith(RobolectricTestRunner.class)
public class NotesSearchLogTest {

    private static List<String> rows(ListView list, int textId) {
        List<String> rows = new ArrayList<>();
        // Returns an empty list when the list has no adapter; rows come from the adapter, so rows
        // not yet laid out still count.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            rows.add(rowText(list, i, textId));
        }
        return rows;
    }

    @Test
    public void notesAreListedNewestFirstFilteredAndOpened() {
        MainActivity activity = start();
        // The date shown with a note comes from FAV_DT.
        update("update CHAPT_VIEW set notes = ?, FAV_DT = ? where _ID = 1", "Creation", "2026-01-15 10:00:00");
        update("update CHAPT_VIEW set notes = ?, FAV_DT = ? where _ID = 7", "Night visit", "2026-12-02 10:00:00");
        // An empty note is left out of the list even though it has the newest date.
        update("update CHAPT_VIEW set notes = ?, FAV_DT = ? where _ID = 8", "", "2026-12-10 10:00:00");
        open(activity, "Notes");
        ListView list = (ListView) activity.findViewById(R.id.listView);
        SearchView search = (SearchView) activity.findViewById(R.id.searchView);
        assertEquals(Arrays.asList("John : 3\n02/12/2026 : Night visit", "Genesis : 1\n15/01/2026 : Creation"),
                rows(list, R.id.textView));

        // Filtering ignores case, so CREAT matches Creation.
        search.setQuery("CREAT", false);
        assertEquals(Collections.singletonList("Genesis : 1\n15/01/2026 : Creation"), rows(list, R.id.textView));
        search.setQuery("", false);
        assertEquals(2, list.getAdapter().getCount());
        // A submitted query that matches nothing shows a toast; its wording and case differ from
        // the Search section's toast.
        search.setQuery("psalm", true);
        assertEquals("No results Found", ShadowToast.getTextOfLatestToast());

        search.setQuery("creation", false);
        // After filtering, position 0 is the Genesis note, and tapping it opens that chapter.
        tap(list, 0);
        assertEquals("Genesis : 1", activity.getTitle());
        assertEquals("Sample verse: the morning light came over the still water.",
                rowText((ListView) activity.findViewById(R.id.bookslist), 0, R.id.textchapters));
    }

    @Test
    public void searchListsMatchingVersesAndOffersShareAndFavourite() {
        MainActivity activity = start();
        List<Runnable> background = new ArrayList<>();
        // Collects background tasks instead of running them, so the test decides when each search
        // and write happens.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        open(activity, "Search");
        ListView list = (ListView) activity.findViewById(R.id.listView);
        SearchView search = (SearchView) activity.findViewById(R.id.searchView);

        search.setQuery("light", true);
        // A second search is submitted before the first runs; both run afterwards, yet only one
        // toast shows, with the second query's results, and the apostrophe in lo've still matches
        // love.
        search.setQuery("lo've", true);
        for (Runnable task : background) {
            task.run();
        }
        background.clear();
        AppDriver.idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("2 Results Found ", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("John 3 : 2 - Sample verse: love was given to the whole world as a gift.",
                "Jude 1 : 1 - Sample verse: a letter of greeting and of mercy and love."), rows(list, R.id.textchapters));

        tap(list, 1);
        assertEquals("Jude 1 : 1", ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText());
        choose("Share");
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Jude 1 : 1 - Sample verse: a letter of greeting and of mercy and love.\nhttp://app.example/bible",
                share.getStringExtra(Intent.EXTRA_TEXT));
        tap(list, 1);
        choose("Favourite");
        assertEquals("Jude 1 : 1 Added to Favourite Verses", ShadowToast.getTextOfLatestToast());
        // The favourite write is itself a queued task, and running it is what sets FAV_FLG.
        background.remove(0).run();
        assertEquals(Collections.singletonList("Jude"), query("select SAINT_NM from BIBLE_WORDS where FAV_FLG = 0"));

        search.setQuery("psalm", true);
        // With the favourite write taken out, the new search is the only queued task.
        background.get(0).run();
        AppDriver.idle();
        assertEquals("No Results Found ", ShadowToast.getTextOfLatestToast());
        // A search with no results also clears the earlier rows.
        assertEquals(Collections.emptyList(), rows(list, R.id.textchapters));
    }

    @Test
    public void readLogListsReadChaptersNewestFirstAndOpensThem() {
        MainActivity activity = start();
        // READ_DT gives the date the log shows; only rows with READ_FLG 0 are listed, so _ID 8,
        // flagged 1, is left out.
        update("update CHAPT_VIEW set READ_FLG = 0, READ_DT = ? where _ID = 2", "2026-03-04 08:00:00");
        update("update CHAPT_VIEW set READ_FLG = 0, READ_DT = ? where _ID = 6", "2026-11-20 08:00:00");
        update("update CHAPT_VIEW set READ_FLG = 1, READ_DT = ? where _ID = 8", "2026-12-01 08:00:00");
        open(activity, "Read Log");
        ListView list = (ListView) activity.findViewById(R.id.bookslist);
        assertEquals(Arrays.asList("John :2 - Read on 20/11/2026", "Genesis :2 - Read on 04/03/2026"),
                Arrays.asList(list.getItemAtPosition(0), list.getItemAtPosition(1)));
        assertEquals(2, list.getCount());

        tap(list, 0);
        assertEquals("John : 2", activity.getTitle());
        assertEquals("Sample verse: there was a wedding feast in a small town.",
                rowText((ListView) activity.findViewById(R.id.bookslist), 0, R.id.textchapters));
        // Opening a chapter from the log leaves it marked read.
        assertEquals(Collections.singletonList("0"), query("select READ_FLG from CHAPT_VIEW where _ID = 6"));
    }
}
