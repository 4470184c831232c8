package com.pribebex.intermodal.tools;

/**
 * App settings. LOGIN_QUICK "1" offers the quick login; an empty appName shows the app_name string.
 */
public class Constant {
    public static String LOGIN_QUICK = "1";
    public static String appName = "";
}
