/*
 * Checks the first screen, the one-time intro and rotation. Screens are built through AppDriver,
 * the database is read with SQL, and the drawer's view tree is read through the order in which
 * MaterialNavigationDrawer adds its views. The rotation test relies on the activity being kept
 * across configuration changes. It compares the shown texts before and after each turn.
 */
package com.valneren.english;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.valneren.english.AppDriver.idle;
import static com.valneren.english.AppDriver.open;
import static com.valneren.english.AppDriver.query;
import static com.valneren.english.AppDriver.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start screen and the first launch. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void opensOnHolyBibleWithEverySectionAndAHeader() {
        MainActivity activity = start();

        assertEquals("Holy Bible", activity.getTitle());
        assertEquals(Arrays.asList("Holy Bible", "Daily Reading", "Favourite Verses", "Favourite Chapters",
                "Notes", "Search", "Share God's Words", "Feedback", "Read Log", "Settings"),
                AppDriver.drawer(activity));
        assertEquals("Old Testament", ((Button) activity.findViewById(R.id.oldtestament)).getText());
        assertEquals("New Testament", ((Button) activity.findViewById(R.id.newtestament)).getText());

        // In MaterialNavigationDrawer the DrawerLayout's second child is the drawer pane, whose
        // first child is the header ImageView. The test breaks if that view order changes.
        ImageView header = (ImageView) ((ViewGroup) AppDriver.drawerLayout(activity).getChildAt(1)).getChildAt(0);
        // getCreatedFromResId gives the resource the drawable was loaded from. The test accepts
        // any of the three headers rather than one fixed image.
        int shown = shadowOf(header.getDrawable()).getCreatedFromResId();
        assertTrue(Arrays.asList(R.drawable.header1, R.drawable.header2, R.drawable.header3).contains(shown));
    }

    @Test
    public void firstLaunchAddsNotesAndShowsTheIntroOnce() {
        MainActivity first = start();
        Intent intro = shadowOf(first).getNextStartedActivity();
        assertEquals(DefaultIntro.class.getName(), intro.getComponent().getClassName());
        assertEquals(Collections.singletonList("1"),
                query("select count(*) from pragma_table_info('CHAPT_VIEW') where name = 'notes'"));

        // The same intro intent is started three times, to cover each way out: skip, done, and Get
        // Started on the last page.
        DefaultIntro skipped = Robolectric.buildActivity(DefaultIntro.class, intro).setup().get();
        ViewPager pager = (ViewPager) skipped.findViewById(com.github.paolorotolo.appintro.R.id.view_pager);
        assertEquals(4, pager.getAdapter().getCount());
        skipped.findViewById(com.github.paolorotolo.appintro.R.id.skip).performClick();
        assertTrue(skipped.isFinishing());

        DefaultIntro done = Robolectric.buildActivity(DefaultIntro.class, intro).setup().get();
        done.findViewById(com.github.paolorotolo.appintro.R.id.done).performClick();
        assertTrue(done.isFinishing());

        DefaultIntro started = Robolectric.buildActivity(DefaultIntro.class, intro).setup().get();
        ((ViewPager) started.findViewById(com.github.paolorotolo.appintro.R.id.view_pager)).setCurrentItem(3);
        idle();
        findButton(started, "Get Started").performClick();
        assertTrue(started.isFinishing());

        // A second start must neither open the intro again nor change the first section.
        MainActivity later = start();
        assertNull(shadowOf(later).getNextStartedActivity());
        assertEquals("Holy Bible", later.getTitle());
    }

    @Test
    public void turningTheDeviceKeepsTheScreenAndLaysItOutAgain() {
        // A small portrait screen, where imageBible must be gone; the landscape turn below must
        // show it.
        RuntimeEnvironment.setQualifiers("w320dp-h360dp-port");
        // Runs AsyncTasks at once on the calling thread, so their results are on screen before the
        // assertions.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        idle();
        assertEquals(View.GONE, activity.findViewById(R.id.imageBible).getVisibility());
        turn(controller, "+land");
        // configurationChange re-creates the activity unless it handles the change itself. The
        // same instance here shows it is kept and must relayout in place.
        assertSame(activity, controller.get());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imageBible).getVisibility());

        activity.findViewById(R.id.newtestament).performClick();
        idle();
        AppDriver.tap(BrowseTest.list(activity), 0);
        AppDriver.tap(BrowseTest.list(activity), 2);
        assertEquals("John : 3", activity.getTitle());
        // The open chapter's title must survive turning back to portrait.
        turn(controller, "+port");
        assertEquals("John : 3", activity.getTitle());

        // For each section, the texts after turning must equal those before, in the same order.
        for (String section : Arrays.asList("Notes", "Feedback", "Share God's Words")) {
            open(activity, section);
            List<String> texts = screenTexts(activity);
            turn(controller, "+land");
            assertSame(activity, controller.get());
            assertEquals(section, activity.getTitle());
            assertEquals(texts, screenTexts(activity));
        }
    }

    /**
     * A qualifier string starting with + changes only the orientation and keeps the others.
     * configurationChange then delivers the change, and idle runs the layout work it posts.
     */
    private static void turn(ActivityController<MainActivity> controller, String orientation) {
        RuntimeEnvironment.setQualifiers(orientation);
        controller.configurationChange();
        idle();
    }

    /** The texts of the shown section. */
    private static List<String> screenTexts(MainActivity activity) {
        // Walks only the content frame, the DrawerLayout's first child, so drawer entries stay out
        // of the comparison.
        List<String> texts = new ArrayList<>();
        for (TextView view : AppDriver.views(AppDriver.drawerLayout(activity).getChildAt(0), TextView.class,
                new ArrayList<TextView>())) {
            texts.add(String.valueOf(view.getText()));
        }
        return texts;
    }

    /**
     * findViewsWithText matches any view whose text contains the given text, ignoring case. get(0)
     * throws if nothing matches, and the cast fails if the first match is not a Button.
     */
    private static Button findButton(Activity activity, String text) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        return (Button) found.get(0);
    }
}
