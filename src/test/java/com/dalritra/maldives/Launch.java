/*
 * Prints the activity's short component name, its decor view's system UI flags in hex, and the
 * title, message and positive-button text of the latest dialog, for reading by eye. It asserts
 * nothing, so it fails only if a step throws.
 */
package com.dalritra.maldives;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Starts the launcher activity under Robolectric, the host, and prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() {
        BoxingStarUnityPlayerActivity activity = Robolectric.setupActivity(BoxingStarUnityPlayerActivity.class);
        // The cast assumes start-up shows an AlertDialog and that it is the latest dialog.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ShadowAlertDialog shown = shadowOf(dialog);
        System.out.println("activity: " + activity.getComponentName().flattenToShortString());
        System.out.println("system UI flags: 0x" + Integer.toHexString(activity.getWindow().getDecorView().getSystemUiVisibility()));
        System.out.println("dialog: " + shown.getTitle() + " / " + shown.getMessage() + " [" + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText() + "]");
    }
}
