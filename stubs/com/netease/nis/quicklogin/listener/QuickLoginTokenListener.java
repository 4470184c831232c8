package com.netease.nis.quicklogin.listener;

/**
 * Stand-in for Yidun's one-click login listener (see stubs/ in the README).
 */
public abstract class QuickLoginTokenListener {
    public abstract void onGetTokenSuccess(String YDToken, String accessCode);

    public abstract void onGetTokenError(String YDToken, String msg);
}
