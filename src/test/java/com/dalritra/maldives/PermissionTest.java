/*
 * Tests the static permission flow. RequestPermission asks for POST_NOTIFICATIONS when it is
 * missing, and GetIsRequestPermissionDone stays false until onRequestPermissionsResult arrives
 * with PERMISSION_REQUEST_CODE. When the permission is already granted, the flag is set at once
 * and nothing is asked.
 */
package com.dalritra.maldives;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PermissionTest {
    private final UnityPlayerActivity activity = Robolectric.setupActivity(BoxingStarUnityPlayerActivity.class);

    @Test
    public void missingPermissionIsAskedForAndItsResultEndsTheRequest() {
        UnityPlayerActivity.RequestPermission();
        assertFalse(UnityPlayerActivity.GetIsRequestPermissionDone());
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[] {Manifest.permission.POST_NOTIFICATIONS}, asked);

        int[] granted = {PackageManager.PERMISSION_GRANTED};
        // A result carrying any other request code, here one less, is ignored and leaves the flag
        // false.
        activity.onRequestPermissionsResult(UnityPlayerActivity.PERMISSION_REQUEST_CODE - 1, asked, granted);
        assertFalse(UnityPlayerActivity.GetIsRequestPermissionDone());
        activity.onRequestPermissionsResult(UnityPlayerActivity.PERMISSION_REQUEST_CODE, asked, granted);
        assertTrue(UnityPlayerActivity.GetIsRequestPermissionDone());
    }

    @Test
    public void withEveryPermissionGrantedTheRequestIsDoneAtOnce() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The flag is static, so it is reset to false here to prove RequestPermission itself sets
        // it.
        UnityPlayerActivity.isRequestPermissionDone = false;
        UnityPlayerActivity.RequestPermission();
        assertTrue(UnityPlayerActivity.GetIsRequestPermissionDone());
        // Null means no permission request was made at all.
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }
}
