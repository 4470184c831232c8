/*
 * Turns a window's status-bar icons dark by OR-ing the light-status-bar flag into its current
 * system UI flags, so flags already set stay set.
 */
package com.pribebex.intermodal.tools;

import android.app.Activity;
import android.view.View;

public class BarUtils {
    /**
     * Dark status-bar icons, for a light screen.
     */
    public static void setStatusBarLightMode(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
