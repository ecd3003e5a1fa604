// Stand-in for the XIGNCODE anti-cheat client (a licensed service, not part of this build). No
// licence is valid here: initialize always refuses with a non-zero error code.
package com.wellbia.xigncode;

import android.app.Activity;

public class XigncodeClient {
    public static final int ERROR_LICENSE_REFUSED = -1;

    private static final XigncodeClient instance = new XigncodeClient();

    public static XigncodeClient getInstance() {
        return instance;
    }

    public int initialize(Activity activity, String license, String param, XigncodeClientSystem.Callback callback) {
        return ERROR_LICENSE_REFUSED;
    }

    public void onPause() {
    }

    public void cleanup() {
    }
}
