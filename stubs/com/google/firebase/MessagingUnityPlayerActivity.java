// Stand-in for Firebase Messaging's Unity activity: a plain pass-through to the Unity activity.
package com.google.firebase;

import com.unity3d.player.UnityPlayerActivity;

public class MessagingUnityPlayerActivity extends UnityPlayerActivity {
}
