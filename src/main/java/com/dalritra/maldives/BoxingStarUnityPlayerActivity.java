package com.dalritra.maldives;

import android.content.Intent;
import android.util.Log;

public class BoxingStarUnityPlayerActivity extends UnityPlayerActivity
{

    private static final String TAG = "BoxingStarActivity";

    // The parent's Adjust call may be missing from the bundled SDK and throw NoSuchMethodError.
    // Guard with try-catch so deep-link handling doesn't crash the app.
    @Override
    public void onNewIntent(Intent intent)
    {
        try
        {
            // Any NoSuchMethodError raised inside the parent chain lands here, not only one from
            // the Adjust call.
            super.onNewIntent(intent);
        }
        catch (NoSuchMethodError e)
        {
            Log.w(TAG, "maldives.aar Adjust v4 call failed (expected until AAR is fixed)", e);
            // Fallback: process the deep link with the Adjust SDK directly
            if (intent != null && intent.getData() != null)
            {
                // Runs only when the parent call failed, so the deep link is still handed to
                // Adjust once; intents without data are skipped.
                com.adjust.sdk.Adjust.processDeeplink(
                    new com.adjust.sdk.AdjustDeeplink(intent.getData()),
                    getApplicationContext());
            }
        }
    }
}
