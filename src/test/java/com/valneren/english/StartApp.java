/*
 * Runs the app once with native graphics and prints what a user would see; it checks nothing by
 * assertion. It starts the launcher activity, drives the intro if that start opened one, then
 * prints the drawer entries and visible texts and draws the window into a PNG. Both helpers walk
 * the view tree recursively and append to the one StringBuilder they are given, returning it so
 * that a call can be printed directly.
 */
package com.valneren.english;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a device would (the manifest's launcher activity), goes through the
 * first-launch intro, then prints the title, the drawer's entries and the texts on screen and
 * saves a screenshot to target/start.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // Reads the launcher from the manifest rather than naming MainActivity. If the manifest
        // declares no launcher, this returns null and the next line throws.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity main = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();

        // Null when the main activity started nothing; on a first launch it is the intro, as
        // StartTest expects.
        Intent introIntent = shadowOf(main).getNextStartedActivity();
        if (introIntent != null) {
            Activity intro = Robolectric.buildActivity(DefaultIntro.class, introIntent).setup().get();
            View next = intro.findViewById(com.github.paolorotolo.appintro.R.id.next);
            // Three clicks move from page 0 to page 3, the last of the four intro pages, where the
            // done button is offered. Idling after each click lets the pager finish its move.
            for (int page = 1; page < 4; page++) {
                next.performClick();
                ShadowLooper.idleMainLooper();
            }
            System.out.println("Intro: " + texts(intro.getWindow().getDecorView(), new StringBuilder()));
            intro.findViewById(com.github.paolorotolo.appintro.R.id.done).performClick();
            System.out.println("Intro finished: " + intro.isFinishing());
        }
        // Runs the work that the intro's finish and the main activity's start posted to the main
        // looper, before the screen is read.
        ShadowLooper.idleMainLooper();

        View root = main.getWindow().getDecorView();
        System.out.println("Title: " + main.getTitle());
        System.out.println("Drawer: " + drawerEntries(root, new StringBuilder()));
        // 0x00d0a001 is the content frame id that MaterialNavigationDrawer sets. Only the shown
        // section's texts are printed here, not the drawer's.
        System.out.println("On screen: " + texts(main.findViewById(0x00d0a001), new StringBuilder()));

        // Uses the decor view's laid-out size. If the window had not been measured, a width or
        // height of 0 would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory, so a target folder must exist there or
        // FileOutputStream throws.
        File out = new File("target/start.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    /**
     * Prints the adapter items of every ListView found, which covers both drawer lists whether the
     * drawer is open or not. Recursion stops at a ListView, so its row views are not walked.
     */
    private static StringBuilder drawerEntries(View view, StringBuilder out) {
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                out.append('[').append(list.getAdapter().getItem(i)).append("] ");
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                drawerEntries(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /**
     * Only shown, non-empty TextViews count, so buttons are included because they are TextViews.
     * Hidden groups are still walked, but their TextViews fail isShown and are skipped.
     */
    private static StringBuilder texts(View view, StringBuilder out) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.append('[').append(((TextView) view).getText()).append("] ");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
