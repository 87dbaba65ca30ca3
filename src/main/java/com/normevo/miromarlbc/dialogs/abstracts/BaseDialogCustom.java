/*
 * Base for the app's dialogs: they cannot be cancelled by back key or outside tap, and show no
 * title bar over a transparent window background.
 */
package com.normevo.miromarlbc.dialogs.abstracts;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

public class BaseDialogCustom extends Dialog {

    public BaseDialogCustom(Context context) {
        super(context);
        setCancelable(false);
        // Must run before any content view is set, or the window throws, so it stays in the
        // constructor.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


}
