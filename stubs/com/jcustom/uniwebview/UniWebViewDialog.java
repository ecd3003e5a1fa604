// Stand-in for the UniWebView plug-in's dialog: a plain Android dialog, listed by the manager
// from show until dismiss. goBackGround hides it, goForeGround shows it again.
package com.jcustom.uniwebview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class UniWebViewDialog extends Dialog {
    public UniWebViewDialog(Context context) {
        super(context);
    }

    @Override
    public void show() {
        super.show();
        if (!UniWebViewManager.Instance().getShowingWebViewDialogs().contains(this)) {
            UniWebViewManager.Instance().getShowingWebViewDialogs().add(this);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        UniWebViewManager.Instance().getShowingWebViewDialogs().remove(this);
    }

    public void goForeGround() {
        show();
    }

    public void goBackGround() {
        hide();
    }

    public void HideSystemUI() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
}
