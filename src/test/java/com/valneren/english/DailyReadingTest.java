/*
 * Tests the Daily Reading screen, which shows a heading row with the chapter reference and then
 * that chapter's verses. The chosen chapter is stored in the DailyReading preferences and the day
 * of choosing in the Network preferences. While that day is today the stored chapter is shown;
 * otherwise an unread chapter is picked and marked read. The last test follows the banner ad
 * through the activity lifecycle.
 */
package com.valneren.english;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Collections;

import static com.valneren.english.AppDriver.choose;
import static com.valneren.english.AppDriver.open;
import static com.valneren.english.AppDriver.query;
import static com.valneren.english.AppDriver.rowText;
import static com.valneren.english.AppDriver.start;
import static com.valneren.english.AppDriver.tap;
import static com.valneren.english.AppDriver.update;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The daily reading and its banner ad. */
@RunWith(RobolectricTestRunner.class)
public class DailyReadingTest {

    private static ListView reading(MainActivity activity) {
        // Switches to another section first so that Daily Reading opens anew and reads the current
        // preferences and database.
        open(activity, "Holy Bible");
        open(activity, "Daily Reading");
        return (ListView) activity.findViewById(R.id.bookslistpage);
    }

    @Test
    public void picksAnUnreadChapterOnceADayAndMarksItRead() {
        MainActivity activity = start();
        // Leaves John 2 as the only chapter whose READ_FLG is not 0, so it is the only unread
        // chapter that can be picked.
        update("update CHAPT_VIEW set READ_FLG = 0 where not (SAINT_NM = 'John' and CHPTER_NUM = 2)");
        ListView list = reading(activity);
        assertEquals("John : 2", rowText(list, 0, R.id.textchapters));
        // Row 0 is the heading, with the reference in textchapters and an empty number; the verses
        // start at row 1.
        assertEquals("", rowText(list, 0, R.id.chapter));
        assertEquals("1", rowText(list, 1, R.id.chapter));
        assertEquals("Sample verse: there was a wedding feast in a small town.", rowText(list, 1, R.id.textchapters));
        // The heading plus John 2's three verses makes four rows.
        assertEquals(4, list.getCount());
        assertEquals(Collections.singletonList("0"),
                query("select READ_FLG from CHAPT_VIEW where SAINT_NM = 'John' and CHPTER_NUM = 2"));
        // The pick records only the day of the month under Readingday.
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH),
                activity.getSharedPreferences("Network", Context.MODE_PRIVATE).getInt("Readingday", -1));

        // With today's day already recorded, the stored Book and Chapter are shown instead of a
        // new pick.
        activity.getSharedPreferences("DailyReading", Context.MODE_PRIVATE).edit()
                .putString("Book", "Jude").putInt("Chapter", 1).commit();
        assertEquals("Jude : 1", rowText(reading(activity), 0, R.id.textchapters));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.progressBar2).getVisibility());

        // Clearing Network forgets the day, and with every chapter read a pick still happens, so
        // the result must be some chapter in CHAPT_VIEW.
        activity.getSharedPreferences("Network", Context.MODE_PRIVATE).edit().clear().commit();
        update("update CHAPT_VIEW set READ_FLG = 0");
        String any = rowText(reading(activity), 0, R.id.textchapters);
        assertTrue(query("select SAINT_NM || ' : ' || CHPTER_NUM from CHAPT_VIEW").contains(any));
    }

    @Test
    public void readingVersesOfferShareAndFavouriteButTheHeadingNothing() {
        MainActivity activity = start();
        // Recording today's day first keeps the screen on Genesis 3 instead of picking a new
        // chapter.
        activity.getSharedPreferences("Network", Context.MODE_PRIVATE).edit()
                .putInt("Readingday", Calendar.getInstance().get(Calendar.DAY_OF_MONTH)).commit();
        activity.getSharedPreferences("DailyReading", Context.MODE_PRIVATE).edit()
                .putString("Book", "Genesis").putInt("Chapter", 3).commit();
        ListView list = reading(activity);

        tap(list, 0);
        assertNull(ShadowDialog.getLatestDialog());

        // Position 2 is verse 2, because the heading takes position 0.
        tap(list, 2);
        assertEquals("Genesis 3 : 2", ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText());
        choose("Share");
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Genesis 3 : 2 - Sample verse: they worked the ground and shared their bread."
                + "\nhttp://share.example/bible", share.getStringExtra(Intent.EXTRA_TEXT));

        tap(list, 2);
        choose("Favourite");
        assertEquals("Genesis 3 : 2 Added to Favourite Verses", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("0"),
                query("select FAV_FLG from BIBLE_WORDS where SAINT_NM = 'Genesis' and CHPTER_NUM = 3 and VERSUS = 2"));

        shadowOf(activity).clickMenuItem(R.id.showads);
        assertEquals("Daily Reading", activity.getTitle());
    }

    @Test
    public void bannerAdLoadsInTheDailyReadingScreenUntilItCloses() {
        // Builds the controller directly so it can drive pause, resume and destroy, and so repeats
        // start's synchronous-executor step by hand.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        open(controller.get(), "Daily Reading");
        AdView adView = (AdView) controller.get().findViewById(R.id.adView);
        assertTrue(adView.isLoading());

        controller.pause().resume();
        assertTrue(adView.isLoading());
        // Only destroying the activity ends the load; pausing and resuming leave it loading.
        controller.pause().stop().destroy();
        assertFalse(adView.isLoading());
    }
}
