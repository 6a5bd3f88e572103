/*
 * Tests the Holy Bible screens end to end: a testament lists its books, a book lists its chapters,
 * and a chapter lists its numbered verses. browse starts from a fresh launch and walks down to any
 * of these levels. Results are checked on screen, in the options menu, in toasts, and in the
 * CHAPT_VIEW and BIBLE_WORDS tables. The assertions fix that 0 in READ_FLG or FAV_FLG marks a
 * chapter or verse as read or favourite, and 1 marks it unset.
 */
package com.valneren.english;

import android.content.Intent;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import static com.valneren.english.AppDriver.choose;
import static com.valneren.english.AppDriver.open;
import static com.valneren.english.AppDriver.query;
import static com.valneren.english.AppDriver.rowText;
import static com.valneren.english.AppDriver.start;
import static com.valneren.english.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browsing the Holy Bible, the chapter list, the chapter screen, notes and verses. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    /**
     * The same bookslist id holds the books, then the chapters, then the verses, so callers look
     * the view up again after each tap instead of keeping it.
     */
    static ListView list(MainActivity activity) {
        return (ListView) activity.findViewById(R.id.bookslist);
    }

    /** Taps a testament, then a book, then (when chapter > 0) a chapter. */
    static MainActivity browse(String testament, String book, int chapter) {
        // Each call launches a new activity, so the screen starts over while database changes from
        // earlier calls in the same test remain.
        MainActivity activity = start();
        activity.findViewById(testament.startsWith("Old") ? R.id.oldtestament : R.id.newtestament).performClick();
        AppDriver.idle();
        ListView books = list(activity);
        for (int i = 0; i < books.getCount(); i++) {
            if (book.equals(books.getItemAtPosition(i))) {
                tap(books, i);
                if (chapter > 0) {
                    // Chapters count from 1 but list positions from 0, so chapter 2 taps position
                    // 1.
                    tap(list(activity), chapter - 1);
                }
                return activity;
            }
        }
        throw new AssertionError("no book " + book);
    }

    @Test
    public void testamentBookAndChapterOpenInTurn() {
        MainActivity activity = start();
        activity.findViewById(R.id.newtestament).performClick();
        AppDriver.idle();
        assertEquals("New Testament", activity.getTitle());
        assertEquals(Arrays.asList("John", "Jude"), Arrays.asList(items(list(activity))));

        activity = browse("Old Testament", "Genesis", 0);
        assertEquals("Genesis", activity.getTitle());
        // Genesis has three chapters in the sample data.
        assertEquals(3, list(activity).getCount());

        tap(list(activity), 1);
        assertEquals("Genesis : 2", activity.getTitle());
        assertEquals(3, list(activity).getCount());
        assertEquals("Sample verse: a garden was planted beside a clear river.",
                rowText(list(activity), 0, R.id.textchapters));
        assertEquals("1", rowText(list(activity), 0, R.id.chapter));
    }

    @Test
    public void chapterRowButtonsChangeTheRowAndTheStoredFlags() {
        MainActivity activity = browse("Old Testament", "Genesis", 0);
        // A single built row is kept so that its buttons and chapter text can be checked after
        // each click on that same view.
        android.view.View row = AppDriver.row(list(activity), 0);
        TextView chapter = (TextView) row.findViewById(R.id.chapter);
        TextView read = (TextView) row.findViewById(R.id.read);
        TextView favourite = (TextView) row.findViewById(R.id.favourite);
        assertEquals("Unread", read.getText());
        // An unread chapter is drawn in the italic face; marking it read switches it to the
        // regular face and black text.
        assertEquals("Roboto-Italic.ttf", font(chapter));

        read.performClick();
        assertEquals("Read", read.getText());
        assertEquals(Color.BLACK, chapter.getCurrentTextColor());
        assertEquals("Roboto-Regular.ttf", font(chapter));
        // The click writes 0 to READ_FLG at once, with no looper idle needed.
        assertEquals(Collections.singletonList("0"),
                query("select READ_FLG from CHAPT_VIEW where SAINT_NM = 'Genesis' and CHPTER_NUM = 1"));

        favourite.performClick();
        assertEquals("Unfavourite", favourite.getText());
        int green = activity.getResources().getColor(R.color.green);
        // A favourite chapter turns green, and green outranks the read colour, so unmarking read
        // below leaves it green.
        assertEquals(green, chapter.getCurrentTextColor());
        assertEquals(Collections.singletonList("0"),
                query("select FAV_FLG from CHAPT_VIEW where SAINT_NM = 'Genesis' and CHPTER_NUM = 1"));

        read.performClick();
        assertEquals("Unread", read.getText());
        assertEquals(green, chapter.getCurrentTextColor());
        assertEquals(Collections.singletonList("1"),
                query("select READ_FLG from CHAPT_VIEW where SAINT_NM = 'Genesis' and CHPTER_NUM = 1"));
        // Marks the chapter read again so the reopened list shows read and favourite together.
        read.performClick();

        // Reopening from scratch shows that the row's state comes from the database, not from the
        // old view.
        activity = browse("Old Testament", "Genesis", 0);
        row = AppDriver.row(list(activity), 0);
        assertEquals("Read", ((TextView) row.findViewById(R.id.read)).getText());
        assertEquals("Unfavourite", ((TextView) row.findViewById(R.id.favourite)).getText());
        assertEquals(green, ((TextView) row.findViewById(R.id.chapter)).getCurrentTextColor());
        assertEquals("Roboto-Regular.ttf", font((TextView) row.findViewById(R.id.chapter)));
        row = AppDriver.row(list(activity), 1);
        assertEquals("Unread", ((TextView) row.findViewById(R.id.read)).getText());
        // A chapter left untouched keeps the plain unread colour.
        assertEquals(Color.parseColor("#757575"), ((TextView) row.findViewById(R.id.chapter)).getCurrentTextColor());
    }

    @Test
    public void chapterMenuFitsThePlaceAndNextPreviousFavouriteAndReadWork() {
        // Obadiah has one chapter, so it shows neither previous nor next; Genesis 1 has only next
        // and Genesis 3 only previous.
        assertMenu(browse("Old Testament", "Obadiah", 1), false, false);
        assertMenu(browse("Old Testament", "Genesis", 1), false, true);
        assertMenu(browse("Old Testament", "Genesis", 3), true, false);
        MainActivity activity = browse("Old Testament", "Genesis", 2);
        assertMenu(activity, true, true);

        // Next and previous replace the verses in place and change the title.
        shadowOf(activity).clickMenuItem(R.id.next);
        AppDriver.idle();
        assertEquals("Genesis : 3", activity.getTitle());
        assertEquals("Sample verse: a path led out of the garden toward the hills.",
                rowText(list(activity), 0, R.id.textchapters));
        shadowOf(activity).clickMenuItem(R.id.before);
        AppDriver.idle();
        shadowOf(activity).clickMenuItem(R.id.before);
        AppDriver.idle();
        assertEquals("Genesis : 1", activity.getTitle());
        assertEquals("Sample verse: the morning light came over the still water.",
                rowText(list(activity), 0, R.id.textchapters));

        shadowOf(activity).clickMenuItem(R.id.favourite);
        assertEquals("Genesis : 1 Added to Favourite Chapters", ShadowToast.getTextOfLatestToast());
        open(activity, "Favourite Chapters");
        ListView favourites = (ListView) activity.findViewById(R.id.dynamiclistview);
        assertEquals(1, favourites.getCount());
        assertEquals("Genesis :  Chapter  1", rowText(favourites, 0, R.id.text1));

        // The read log shows the read date as dd/MM/yyyy from the device clock, so the expected
        // text is built the same way.
        String today = new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date());
        // Every chapter opened above now has READ_FLG 0, so opening a chapter is enough to mark it
        // read; the order is by _ID descending, not by when each was opened.
        assertEquals(Arrays.asList("Obadiah 1", "Genesis 3", "Genesis 2", "Genesis 1"),
                query("select SAINT_NM || ' ' || CHPTER_NUM from CHAPT_VIEW where READ_FLG = 0 order by _ID desc"));
        open(activity, "Read Log");
        // Read log rows have no space after the colon, unlike chapter titles.
        assertTrue(Arrays.asList(items(list(activity))).contains("Genesis :1 - Read on " + today));
    }

    @Test
    public void noteDialogShowsAndSavesTheChaptersNote() {
        MainActivity activity = browse("New Testament", "John", 2);
        // The first dialog shows an empty field and the second shows the note just saved, so a
        // saved note is read back the next time the dialog opens.
        writeNote(activity, "", "Wedding feast");
        writeNote(activity, "Wedding feast", "Water jars");

        activity = browse("New Testament", "Jude", 1);
        // A note of only blanks leaves Jude out of the Notes list, so the list ends with John's
        // single note.
        writeNote(activity, "", "   ");

        open(activity, "Notes");
        ListView notes = (ListView) activity.findViewById(R.id.listView);
        String today = new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date());
        assertEquals(1, notes.getCount());
        // A notes row puts the chapter on its first line and the date with the note on the next;
        // only the latest text is kept.
        assertEquals("John : 2\n" + today + " : Water jars", rowText(notes, 0, R.id.textView));
    }

    @Test
    public void tappingAVerseSharesItOrMakesItAFavourite() {
        MainActivity activity = browse("New Testament", "John", 3);
        // Position 1 is verse 2, so the dialog title gives book, chapter and verse.
        tap(list(activity), 1);
        assertEquals("John 3 : 2", ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText());
        choose("Share");
        // Share starts a chooser; the intent it wraps carries the verse reference, the verse text
        // and the link on a new line.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("John 3 : 2 - Sample verse: love was given to the whole world as a gift."
                + "\nhttp://app.example/bible", share.getStringExtra(Intent.EXTRA_TEXT));

        tap(list(activity), 1);
        choose("Favourite");
        assertEquals("John 3 : 2 Added to Favourite Verses", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("John 3 2"),
                query("select SAINT_NM || ' ' || CHPTER_NUM || ' ' || VERSUS from BIBLE_WORDS where FAV_FLG = 0"));
        open(activity, "Favourite Verses");
        assertEquals("John 3 : 2 - Sample verse: love was given to the whole world as a gift.",
                rowText((ListView) activity.findViewById(R.id.dynamiclistview), 0, R.id.textchapters));
    }

    private static void writeNote(MainActivity activity, String stored, String note) {
        shadowOf(activity).clickMenuItem(R.id.note);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        EditText editText = (EditText) dialog.getCustomView();
        assertEquals(stored, editText.getText().toString());
        editText.setText(note);
        // The positive button saves the text; the idle lets posted work finish before the next
        // menu click.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        AppDriver.idle();
    }

    static void assertMenu(MainActivity activity, boolean previous, boolean next) {
        // A previous or next item that does not apply is absent from the menu, so findItem returns
        // null for it.
        android.view.Menu menu = shadowOf(activity).getOptionsMenu();
        assertNotNull(menu.findItem(R.id.favourite));
        assertNotNull(menu.findItem(R.id.note));
        assertEquals(previous, menu.findItem(R.id.before) != null);
        assertEquals(next, menu.findItem(R.id.next) != null);
    }

    private static String font(TextView view) {
        // Reads the family name that Robolectric's shadow recorded for the typeface, such as
        // Roboto-Italic.ttf.
        return shadowOf(view.getTypeface()).getFontDescription().getFamilyName();
    }

    private static Object[] items(ListView list) {
        Object[] items = new Object[list.getCount()];
        for (int i = 0; i < items.length; i++) {
            items[i] = list.getItemAtPosition(i);
        }
        return items;
    }
}
