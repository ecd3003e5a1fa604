/*
 * Builds an ACTION_SEND intent from strings passed in from Unity and opens the system chooser on
 * Unity's current activity, reporting the outcome as a status code instead of throwing. Both text
 * and url write EXTRA_TEXT, so a non-null url replaces the text and sets the MIME type. A non-null
 * app limits delivery to that package.
 */
package com.fenlenor.share;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.URLUtil;

import com.unity3d.player.UnityPlayer;

public class NativeShare extends Fragment {
    //If return code is not zero, error happened as you see below:

    // 1: Unity player activity is null!!!
    // 99: Other errors (exception)

    public static int share(String text, String url, String chooserTitle, String app) {
        // Read on each call. If it is null, the method returns 1 before any intent is built.
        Activity currentActivity = UnityPlayer.currentActivity;

        if (currentActivity == null) {
            Log.e("NativeShare", "Unity player activity is null!!!");
            return 1;
        }

        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            if (app != null){
                intent.setPackage(app);
            }

            if (text != null) {
                intent.putExtra(Intent.EXTRA_TEXT, text);
                intent.setType("text/plain");
            }

            if (url != null) {

                // A valid URL goes out as text/html. An invalid one is logged but still shared as
                // plain text.
                if (URLUtil.isValidUrl(url)) {
                    // EXTRA_TEXT must be a CharSequence for receiving apps to read it
                    intent.putExtra(Intent.EXTRA_TEXT, Uri.parse(url).toString());
                    intent.setType("text/html");
                } else {
                    Log.e("NativeShare", "URL is not valid!!!");
                    intent.putExtra(Intent.EXTRA_TEXT, url);
                    intent.setType("text/plain");
                }
            }

            if (chooserTitle != null) {
                intent.putExtra(Intent.EXTRA_SUBJECT, chooserTitle);
            }

            Log.i("NativeShare", "share: " + intent.toString());
            // chooserTitle is used both as the chooser heading and as the subject extra. Any
            // exception thrown while building or starting the intent returns 99.
            currentActivity.startActivity(Intent.createChooser(intent, chooserTitle));
            return 0;
        } catch (Exception e) {
            Log.e("NativeShare", "share error:" + e.getMessage());
            return 99;
        }
    }
}
