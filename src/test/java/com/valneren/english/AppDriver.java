/*
 * Static helpers that let Robolectric tests drive the app through its UI and read or seed its
 * database. start builds MainActivity with background tasks made synchronous, then idles the main
 * looper. open, tap and choose find a row by its shown text, click it, and idle again so the
 * result is on screen before the next assertion. query and update open the app's database file
 * directly, and each call opens and closes its own connection. views walks a view tree depth
 * first, and drawerLists uses it to find the drawer's lists.
 */
package com.valneren.english;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives the app in tests as a user would: starts MainActivity, taps drawer sections, list rows
 * and dialog items, and reads what the screen and the database hold.
 */
public final class AppDriver {

    private AppDriver() {
    }

    public static MainActivity start() {
        return start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    public static MainActivity start(Intent intent) {
        // Background tasks run at once, so that what they store can be read right after.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // setup runs create, start, resume and visible, so the activity is fully shown before the
        // first idle.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        // Long enough for the next frame, so that lists lay out their rows as a screen would.
        ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Taps the drawer entry with this title. */
    public static void open(MainActivity activity, String section) {
        // Searches every drawer list in layout order and taps the first row whose text matches
        // exactly, so a later duplicate title is never reached.
        for (ListView list : drawerLists(activity)) {
            for (int i = 0; i < list.getCount(); i++) {
                // String.valueOf turns a null item into "null" instead of throwing, so a row with
                // no item simply fails to match.
                if (section.equals(String.valueOf(list.getItemAtPosition(i)))) {
                    tap(list, i);
                    return;
                }
            }
        }
        throw new AssertionError("no drawer entry " + section);
    }

    /** The titles in the drawer's lists, the bottom list last. */
    public static List<String> drawer(MainActivity activity) {
        List<String> entries = new ArrayList<>();
        for (ListView list : drawerLists(activity)) {
            for (int i = 0; i < list.getCount(); i++) {
                entries.add(String.valueOf(list.getItemAtPosition(i)));
            }
        }
        return entries;
    }

    private static List<ListView> drawerLists(MainActivity activity) {
        // Child 1 of the drawer layout is the drawer's pane, so only its lists are collected and
        // the lists of the shown section at child 0 are left out.
        return views(drawerLayout(activity).getChildAt(1), ListView.class, new ArrayList<ListView>());
    }

    /** The drawer stand-in's layout: the shown section at 0, the drawer's pane at 1. */
    public static ViewGroup drawerLayout(MainActivity activity) {
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    public static void tap(AdapterView<?> list, int position) {
        // The row view is built fresh from the adapter rather than taken from the list's children,
        // so this works even for rows not yet laid out; the id also comes from the adapter.
        list.performItemClick(row(list, position), position, list.getItemIdAtPosition(position));
        idle();
    }

    /** The view of a row, laid out the way the list shows it. */
    public static View row(AdapterView<?> list, int position) {
        // A null convertView makes the adapter build a new view on each call, so two calls give
        // two separate views.
        return list.getAdapter().getView(position, null, list);
    }

    public static String rowText(AdapterView<?> list, int position, int textId) {
        return ((TextView) row(list, position).findViewById(textId)).getText().toString();
    }

    /** Picks an item of the list dialog shown last. */
    public static void choose(String item) {
        // The last dialog shown must be a MaterialDialog; any other kind fails the cast, and
        // having none fails with a null pointer.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        for (int i = 0; i < list.getCount(); i++) {
            if (item.equals(String.valueOf(list.getItemAtPosition(i)))) {
                // Here the position doubles as the id, unlike tap, which asks the adapter for the
                // id.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no dialog item " + item);
    }

    /** The first column of each row that the query gives, as text. */
    public static List<String> query(String sql, String... args) {
        SQLiteDatabase db = database(SQLiteDatabase.OPEN_READONLY);
        List<String> values = new ArrayList<>();
        try (Cursor cursor = db.rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                values.add(cursor.getString(0));
            }
        } finally {
            // Closed in finally so that a failed query does not leave the connection open.
            db.close();
        }
        return values;
    }

    /** Changes the app's database as an earlier use of the app would have. */
    public static void update(String sql, Object... args) {
        SQLiteDatabase db = database(SQLiteDatabase.OPEN_READWRITE);
        try {
            db.execSQL(sql, args);
        } finally {
            db.close();
        }
    }

    /** The app's copy of the bundled database. */
    private static SQLiteDatabase database(int flags) {
        // openDatabase without the create flag throws if FULLBIBLE.rdb is absent, so call this
        // only after the app has created the file.
        return SQLiteDatabase.openDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("FULLBIBLE.rdb").getPath(), null, flags);
    }

    /** The views of this type in the tree under view, in layout order. */
    public static <T extends View> List<T> views(View view, Class<T> type, List<T> found) {
        // A matching view is collected but not searched further, so views of the same type nested
        // inside it are skipped.
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
        return found;
    }
}
