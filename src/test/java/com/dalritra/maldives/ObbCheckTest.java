/*
 * Checks UnityPlayerActivity.CanReadObb against the obb folders Robolectric builds from two added
 * external dirs, using a file named main.1.<package>.obb. With true it looks only in the primary
 * folder from getObbDir; with false it also accepts the file in the second folder.
 */
package com.dalritra.maldives;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ObbCheckTest {
    @Test
    public void obbIsFoundInThePrimaryFolderAndInOthersUnlessOnlyExternalStorage() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.addExternalDir("sdcard");
        ShadowEnvironment.addExternalDir("usb");
        UnityPlayerActivity activity = Robolectric.setupActivity(BoxingStarUnityPlayerActivity.class);
        String name = "main.1.com.dalritra.boxingstar.gl.aos.obb";
        // No file exists yet, so even the wider search fails.
        assertFalse(activity.CanReadObb(false));

        File secondary = new File(activity.getObbDirs()[1], name);
        secondary.getParentFile().mkdirs();
        assertTrue(secondary.createNewFile());
        // A file only in the second folder satisfies false but not true.
        assertFalse(activity.CanReadObb(true));
        assertTrue(activity.CanReadObb(false));

        assertTrue(secondary.delete());
        // Once the file sits in the primary folder, true succeeds.
        assertTrue(new File(activity.getObbDir(), name).createNewFile());
        assertTrue(activity.CanReadObb(true));
    }
}
