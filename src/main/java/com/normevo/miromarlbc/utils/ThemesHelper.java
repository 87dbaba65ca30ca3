/*
 * Applies a chosen style resource to the app's main activity through setTheme, and offers the
 * default and dark styles as constants. The activity is resolved from the given context and cast
 * to MainActivity, so that context must lead to a MainActivity or the cast throws.
 */
package com.normevo.miromarlbc.utils;

import android.content.Context;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.activities.MainActivity;

public class ThemesHelper {

    public static int THEME_DEFAULT = R.style.AppTheme;
    public static int THEME_DARK = R.style.AppDarkTheme;
    private Context context;
    private int requiredTheme = THEME_DEFAULT;
    MainActivity mainActivity;

    public ThemesHelper() {
        if (mainActivity != null) {
            applyTheme();
        }
    }

    public ThemesHelper(Context context, int requiredTheme) {
        this.context = context;
        this.requiredTheme = requiredTheme;
        mainActivity = (MainActivity) Utilities.getActivity(context);
        applyTheme();
    }

    /**
     * Activity.setTheme affects only views inflated after the call, so this needs to run before
     * the activity sets its content.
     */
    private void applyTheme() {
        mainActivity.setTheme(requiredTheme);
    }
}
