/*
 * Tests ObbExtension on an activity with two obb folders. The file name is main.1.<package>.obb,
 * the primary path is that name in getObbDirs()[0], and GetAllObbPaths lists it in each folder in
 * the same order. CanReadObbFile reports whether a given path is readable. CanReadObb(true) checks
 * only the primary path, while false accepts either listed one.
 */
package com.unity3d.plugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;

import com.dalritra.maldives.BoxingStarUnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ObbExtensionTest {
    @Test
    public void obbPathsAndReadabilityFollowTheObbFolders() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.addExternalDir("emulated");
        ShadowEnvironment.addExternalDir("sdcard1");
        Activity activity = Robolectric.setupActivity(BoxingStarUnityPlayerActivity.class);
        ObbExtension obb = new ObbExtension(activity);
        File[] dirs = activity.getObbDirs();
        String name = "main.1.com.dalritra.boxingstar.gl.aos.obb";

        assertEquals(name, obb.GetObbFileName());
        assertEquals(new File(dirs[0], name).getPath(), obb.GetPrimaryObbPath());
        assertArrayEquals(new String[] {new File(dirs[0], name).getPath(), new File(dirs[1], name).getPath()},
                obb.GetAllObbPaths());
        assertFalse(obb.CanReadObb(false));
        // Before any file exists nothing is readable, and a null path answers false.
        assertFalse(obb.CanReadObbFile(null));

        // The second folder may not exist yet, so it is created before the file.
        dirs[1].mkdirs();
        assertTrue(new File(dirs[1], name).createNewFile());
        // The readable file sits only in the second folder, so true fails while false succeeds.
        assertTrue(obb.CanReadObbFile(obb.GetAllObbPaths()[1]));
        assertFalse(obb.CanReadObb(true));
        assertTrue(obb.CanReadObb(false));
    }
}
