/*
 * Tests NativeShare.share(text, url, subject, package). It starts a chooser wrapping an
 * ACTION_SEND intent from UnityPlayer.currentActivity and returns 0, or returns 1 and starts
 * nothing when there is no such activity. A URL that parses replaces the text and is sent as
 * text/html; otherwise the text goes as text/plain. The subject fills EXTRA_SUBJECT, and a
 * package, when given, pins the target app.
 */
package com.fenlenor.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dalritra.maldives.BoxingStarUnityPlayerActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeShareTest {
    private final Activity activity = Robolectric.setupActivity(BoxingStarUnityPlayerActivity.class);

    private Intent sharedIntent() {
        // Takes the next started activity, which must be the chooser, and unwraps the send intent
        // it carries in EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void shareStartsAChooserAroundTheSendIntent() {
        assertEquals(0, NativeShare.share("Beat my score", null, "Share with", "com.example.chat"));
        Intent send = sharedIntent();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Beat my score", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Share with", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("com.example.chat", send.getPackage());
    }

    @Test
    public void aValidUrlIsSharedAsHtmlAndAnInvalidOneAsPlainText() {
        // The text argument is dropped when a valid url is given, and a null package leaves the
        // send intent open to any app.
        assertEquals(0, NativeShare.share("ignored", "https://example.com/ring", null, null));
        Intent send = sharedIntent();
        assertEquals("text/html", send.getType());
        assertEquals("https://example.com/ring", send.getStringExtra(Intent.EXTRA_TEXT));
        assertNull(send.getPackage());

        // "not a url" fails parsing, so it is sent as plain text even though it came in the url
        // slot.
        assertEquals(0, NativeShare.share(null, "not a url", null, null));
        send = sharedIntent();
        assertEquals("text/plain", send.getType());
        assertEquals("not a url", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void withoutAUnityActivityShareAnswersOne() {
        // currentActivity is static and set when the player view is built; clearing it makes share
        // find no activity.
        UnityPlayer.currentActivity = null;
        assertEquals(1, NativeShare.share("text", null, null, null));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
