/*
 * Debug-only logging: messages reach Logcat only when HttpCom.isDebug is true, tagged with the
 * fixed prefix plus the caller's tag.
 */
package com.pribebex.intermodal.tools;

import android.util.Log;

import com.pribebex.intermodal.http.HttpCom;

public class MCLog {
    private static String TAG = "旗舰App9.5.9---";

    public static void e(String tag, String data) {
        if(HttpCom.isDebug)Log.e(TAG + tag, data);
    }

    public static void w(String tag, String data) {
        if(HttpCom.isDebug)Log.w(TAG + tag, data);
    }
}
