// Stand-in for the UniWebView plug-in's manager: it lists the web-view dialogs that are showing.
package com.jcustom.uniwebview;

import java.util.ArrayList;
import java.util.List;

public class UniWebViewManager {
    private static final UniWebViewManager instance = new UniWebViewManager();

    private final List<UniWebViewDialog> showingWebViewDialogs = new ArrayList<>();

    public static UniWebViewManager Instance() {
        return instance;
    }

    public List<UniWebViewDialog> getShowingWebViewDialogs() {
        return showingWebViewDialogs;
    }
}
