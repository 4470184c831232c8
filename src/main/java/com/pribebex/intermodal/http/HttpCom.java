/*
 * Builds every endpoint URL from one host: the static block starts with a local address, and
 * setHost rebuilds all four paths together.
 */
package com.pribebex.intermodal.http;

/**
 * The server's endpoints, all on HOST, and the debug switch that MCLog reads.
 */
public class HttpCom {
    public static boolean isDebug = true;

    public static String HOST;
    public static String ACCOUNT_LOGIN;
    public static String USER_THIRDLOGIN;
    public static String USER_IS_BAN;
    public static String THIRD_LOGIN_TYPE;

    static {
        setHost("http://127.0.0.1:8686/");
    }

    /**
     * The host needs its trailing slash, because each path such as "user/is_ban" is appended to it
     * as is.
     */
    public static void setHost(String host) {
        HOST = host;
        ACCOUNT_LOGIN = host + "user/account_login";
        USER_THIRDLOGIN = host + "user/third_login";
        USER_IS_BAN = host + "user/is_ban";
        THIRD_LOGIN_TYPE = host + "user/third_login_type";
    }
}
