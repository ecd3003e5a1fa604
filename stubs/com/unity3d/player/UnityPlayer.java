// Stand-in for the Unity engine's player view (the engine is not part of this build): it only
// records the activity that hosts it, which the plug-ins read. It renders nothing.
package com.unity3d.player;

import android.app.Activity;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public static Activity currentActivity;

    public UnityPlayer(Activity activity) {
        super(activity);
        currentActivity = activity;
    }
}
