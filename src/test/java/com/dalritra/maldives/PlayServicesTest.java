/*
 * Checks UnityPlayerActivity.CheckGooglePlayService where Play services are unavailable: it
 * answers false either way. Only with true does it show the library's error dialog, whose message
 * is the unsupported-services text formatted with the app name.
 */
package com.dalritra.maldives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;

import com.google.android.gms.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PlayServicesTest {
    private final UnityPlayerActivity activity = Robolectric.setupActivity(BoxingStarUnityPlayerActivity.class);

    @Test
    public void missingPlayServicesAnswerFalseAndShowTheLibraryDialogOnlyWhenAsked() {
        // The latest dialog is recorded before the call, and it stays the same afterwards, showing
        // that false opens no new dialog.
        Dialog warning = ShadowDialog.getLatestDialog();
        assertFalse(UnityPlayerActivity.CheckGooglePlayService(false));
        assertEquals(warning, ShadowDialog.getLatestDialog());

        assertFalse(UnityPlayerActivity.CheckGooglePlayService(true));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String appName = activity.getString(com.dalritra.boxingstar.gl.aos.R.string.app_name);
        // R here is the Play services common library's resources, while app_name comes from the
        // app's own R, hence its full name.
        assertEquals(activity.getString(R.string.common_google_play_services_unsupported_text, appName),
                shadowOf(dialog).getMessage().toString());
    }
}
