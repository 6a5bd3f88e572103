/*
 * Checks the intents that the Share and Feedback sections start. The share button wraps an
 * ACTION_SEND, carrying the shown text plus a link, in a chooser. The feedback button wraps a
 * mailto ACTION_SENDTO in a chooser, and the rate button opens the store page directly.
 */
package com.valneren.english;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.valneren.english.AppDriver.open;
import static com.valneren.english.AppDriver.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sharing God's words and the feedback screen. */
@RunWith(RobolectricTestRunner.class)
public class ShareFeedbackTest {

    @Test
    public void shareButtonSendsTheShareTextAndLink() {
        MainActivity activity = start();
        open(activity, "Share God's Words");
        String text = ((TextView) activity.findViewById(R.id.shareText)).getText().toString();
        assertEquals(activity.getString(R.string.shareText), text);
        TextView button = (TextView) activity.findViewById(R.id.button);
        assertEquals("Share", button.getText());

        button.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real share intent as its EXTRA_INTENT, so the action and text
        // are read from there.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The text sent is exactly the text on screen, a newline, then the link.
        assertEquals(text + "\nhttp://app.example/bible", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void feedbackButtonsOpenAnEmailAndTheStorePage() {
        MainActivity activity = start();
        open(activity, "Feedback");
        assertTrue(((TextView) activity.findViewById(R.id.feedbackText)).getText().length() > 0);
        TextView send = (TextView) activity.findViewById(R.id.button);
        TextView rate = (TextView) activity.findViewById(R.id.buttonRate);
        assertEquals("Send Feedback", send.getText());
        assertEquals("Rate", rate.getText());

        send.performClick();
        // If no chooser was started, getNextStartedActivity returns null and this line throws.
        Intent email = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto", email.getData().getScheme());

        rate.performClick();
        // Started directly, without a chooser, with a market URI built from the package name.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.valneren.english", store.getDataString());
    }
}
