/*
 * Robolectric tests of BoxingStarUnityPlayerActivity after a full start. They check that the
 * player view fills the content area, the window stays immersive, one notification channel exists,
 * and web-view dialogs hide on pause and come back shortly after resume. They also check that new
 * intents reach getIntent, that activity results reach the static Facebook callback manager once
 * it is set, and that a hack report ends in the warning whose button finishes the activity.
 * tearDown clears that static manager so one test's value cannot leak into the next.
 */
package com.dalritra.maldives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.CallbackManager;
import com.facebook.internal.CallbackManagerImpl;
import com.jcustom.uniwebview.UniWebViewDialog;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BoxingStarUnityPlayerActivityTest {
    /**
     * Only these three bits are asserted, so layout flags the activity may also set do not affect
     * the checks.
     */
    private static final int IMMERSIVE = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

    /**
     * setup runs create, start, resume and visible; JUnit builds a new instance per test, so each
     * test gets its own started activity.
     */
    private final ActivityController<BoxingStarUnityPlayerActivity> controller =
            Robolectric.buildActivity(BoxingStarUnityPlayerActivity.class).setup();
    private final BoxingStarUnityPlayerActivity activity = controller.get();

    @After
    public void tearDown() {
        UnityPlayerActivity.callbackManager = null;
    }

    /**
     * Checks that the latest dialog is the hack warning and that the activity finishes only after
     * its positive button is pressed; the looper is idled so any work the click posts runs before
     * the final check.
     */
    private static void assertWarningFinishes(Activity activity) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Warning", shadowOf(dialog).getTitle().toString());
        assertEquals("Hacked Detected.", shadowOf(dialog).getMessage().toString());
        assertFalse(activity.isFinishing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startBringsUpThePlayerHidesSystemUiAndRefusesTheLicence() {
        View player = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(player instanceof UnityPlayer);
        assertSame(activity, UnityPlayer.currentActivity);
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        assertEquals(IMMERSIVE, flags & IMMERSIVE);
        // Exactly one channel is expected after start-up, so the channel is created once and not
        // per call.
        assertEquals(1, activity.getSystemService(NotificationManager.class).getNotificationChannels().size());
        // The licence refusal at start-up surfaces as this same warning dialog.
        assertWarningFinishes(activity);
    }

    @Test
    public void lifecycleSendsWebViewDialogsBackAndForthAndKeepsSystemUiHidden() {
        UniWebViewDialog webView = new UniWebViewDialog(activity);
        webView.show();

        // Pausing hides the listed web-view dialog, while its window still carries the immersive
        // flags.
        controller.pause();
        assertFalse(webView.isShowing());
        assertEquals(IMMERSIVE, webView.getWindow().getDecorView().getSystemUiVisibility() & IMMERSIVE);

        controller.resume();
        // Resume does not reshow the dialog at once; it reappears only after the main looper runs
        // 200 ms of posted work.
        assertFalse(webView.isShowing());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(webView.isShowing());
        webView.dismiss();

        View decor = activity.getWindow().getDecorView();
        // Clearing the flags and then losing focus must leave them cleared, and regaining focus
        // must restore them, so immersive mode is reapplied only on focus gain.
        decor.setSystemUiVisibility(0);
        activity.onWindowFocusChanged(false);
        assertEquals(0, decor.getSystemUiVisibility());
        activity.onWindowFocusChanged(true);
        assertEquals(IMMERSIVE, decor.getSystemUiVisibility() & IMMERSIVE);
        controller.pause().stop().destroy();
    }

    @Test
    public void newIntentReachesTheUnityPlayer() {
        Intent deepLink = new Intent(Intent.ACTION_VIEW, Uri.parse("maldives://open/shop"));
        controller.newIntent(deepLink);
        assertSame(deepLink, activity.getIntent());
    }

    @Test
    public void activityResultGoesToTheFacebookCallbackManager() {
        int[] seen = new int[1];
        CallbackManager callbackManager = CallbackManager.Factory.create();
        ((CallbackManagerImpl) callbackManager).registerCallback(64206, (resultCode, data) -> {
            seen[0] = resultCode;
            return true;
        });
        activity.onActivityResult(64206, Activity.RESULT_OK, new Intent());
        // RESULT_OK is -1, so seen staying 0 shows nothing was forwarded while callbackManager was
        // still null.
        assertEquals(0, seen[0]);

        UnityPlayerActivity.callbackManager = callbackManager;
        activity.onActivityResult(64206, Activity.RESULT_OK, new Intent());
        assertEquals(Activity.RESULT_OK, seen[0]);
    }

    @Test
    public void hackDetectedShowsTheWarningAndSendPacketAnswersZero() {
        // A second activity, so OnHackDetected can be exercised on its own instance.
        Activity fresh = Robolectric.setupActivity(BoxingStarUnityPlayerActivity.class);
        ((UnityPlayerActivity) fresh).OnHackDetected(0x10, "SpeedHack");
        assertWarningFinishes(fresh);
        // SendPacket answers 0 for this two-byte packet.
        assertEquals(0, ((UnityPlayerActivity) fresh).SendPacket(new byte[] {1, 2}));
    }
}
