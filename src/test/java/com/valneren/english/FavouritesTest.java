/*
 * Tests the Favourite Verses and Favourite Chapters sections, both shown in a DynamicListView
 * whose rows can be swiped away and offer an undo row. Favourites are seeded by writing 0 to
 * FAV_FLG directly, and the section is then reopened so it reloads from the database. Swipes are
 * checked on screen and by querying which rows still carry the flag.
 */
package com.valneren.english;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nhaarman.listviewanimations.itemmanipulation.DynamicListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import static com.valneren.english.AppDriver.choose;
import static com.valneren.english.AppDriver.open;
import static com.valneren.english.AppDriver.query;
import static com.valneren.english.AppDriver.start;
import static com.valneren.english.AppDriver.tap;
import static com.valneren.english.AppDriver.update;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The favourite verses and the favourite chapters. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    private static DynamicListView favourites(MainActivity activity, String section) {
        // Opening Holy Bible first makes the favourites section open anew and reload after a
        // database change.
        open(activity, "Holy Bible");
        open(activity, section);
        return (DynamicListView) activity.findViewById(R.id.dynamiclistview);
    }

    /** Swipes the row away, as a finger would, and waits for the animation. */
    private static void swipe(DynamicListView list, int position) {
        // fling animates the row out, and two seconds of looper time let the animation and its
        // removal callback finish.
        list.fling(position);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    private static String text(DynamicListView list, int position, int id) {
        // Reads the laid-out child rather than an adapter view, because the undo row replaces the
        // child on screen.
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void favouriteVersesAreListedSharedAndSwipedAway() {
        MainActivity activity = start();
        assertEquals(0, favourites(activity, "Favourite Verses").getCount());
        assertEquals("No favourite verses has been added", ShadowToast.getTextOfLatestToast());

        // VERSUS < 3 flags verses 1 and 2 of John 1.
        update("update BIBLE_WORDS set FAV_FLG = 0 where SAINT_NM = 'John' and CHPTER_NUM = 1 and VERSUS < 3");
        DynamicListView list = favourites(activity, "Favourite Verses");
        assertEquals(2, list.getCount());
        String first = "John 1 : 1 - Sample verse: the word was spoken and the light shone in the dark.";
        assertEquals(first, text(list, 0, R.id.textchapters));

        tap(list, 0);
        // The favourite verse dialog offers a single item, Share.
        assertEquals(1, ((MaterialDialog) ShadowDialog.getLatestDialog()).getListView().getCount());
        choose("Share");
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(first + "\nhttp://app.example/bible", share.getStringExtra(Intent.EXTRA_TEXT));

        swipe(list, 0);
        // One swipe only shows the undo row; undo restores the verse, and the count stays at two.
        assertEquals("Verses Removed", text(list, 0, R.id.undo_row_texttv));
        list.getChildAt(0).findViewById(R.id.undo_row_undobutton).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(first, text(list, 0, R.id.textchapters));
        assertEquals(2, list.getCount());

        // Two swipes at position 0 leave one row, and only verse 2 is still flagged, so the
        // removal clears FAV_FLG for verse 1.
        swipe(list, 0);
        swipe(list, 0);
        assertEquals(1, list.getCount());
        assertEquals(Collections.singletonList("2"),
                query("select VERSUS from BIBLE_WORDS where FAV_FLG = 0"));
    }

    @Test
    public void favouriteChaptersAreListedSwipedAwayAndOpened() {
        MainActivity activity = start();
        assertEquals(0, favourites(activity, "Favourite Chapters").getCount());
        assertEquals("No favourite chapter has been added", ShadowToast.getTextOfLatestToast());

        // In the sample data, _IDs 3 and 7 are Genesis 3 and John 3, listed in that order.
        update("update CHAPT_VIEW set FAV_FLG = 0 where _ID in (3, 7)");
        DynamicListView list = favourites(activity, "Favourite Chapters");
        assertEquals("Genesis :  Chapter  3", text(list, 0, R.id.text1));
        assertEquals("John :  Chapter  3", text(list, 1, R.id.text1));

        swipe(list, 0);
        swipe(list, 0);
        assertEquals(1, list.getCount());
        // Removal is stored by clearing FAV_FLG, which leaves John as the only favourite chapter.
        assertEquals(Collections.singletonList("John"), query("select SAINT_NM from CHAPT_VIEW where FAV_FLG = 0"));

        // Tapping a favourite chapter opens it as browsing would; John 3 is the last chapter, so
        // only previous shows.
        tap(list, 0);
        assertEquals("John : 3", activity.getTitle());
        assertEquals("Sample verse: a teacher came by night to ask his questions.",
                AppDriver.rowText((ListView) activity.findViewById(R.id.bookslist), 0, R.id.textchapters));
        BrowseTest.assertMenu(activity, true, false);
    }
}
