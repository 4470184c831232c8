/*
 * Keeps the last login account in a private preferences file named intermodal; addUser writes it
 * and the login page reads it.
 */
package com.pribebex.intermodal.tools;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {
    private static final String LOGIN_ACCOUNT = "login_account";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("intermodal", Context.MODE_PRIVATE);
    }

    /**
     * The account of the last successful login, or "" before any.
     */
    public static String getLoginAccount(Context context) {
        return preferences(context).getString(LOGIN_ACCOUNT, "");
    }

    public static void setLoginAccount(Context context, String account) {
        // apply writes to disk in the background, but a read right after it already sees the new
        // value in memory.
        preferences(context).edit().putString(LOGIN_ACCOUNT, account).apply();
    }
}
