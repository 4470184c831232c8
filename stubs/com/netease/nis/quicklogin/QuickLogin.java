package com.netease.nis.quicklogin;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

/**
 * Stand-in for NetEase Yidun's one-click login SDK (a sign-in service, not rebuilt; see stubs/ in
 * the README). onePass answers with a token for the device's own phone number (TelephonyManager's
 * line-1 number), which is the number itself: the server stand-in reads it back as Yidun's check
 * would. A device without a number gets an error.
 */
public class QuickLogin {
    private final Context context;
    private final String businessId;

    private QuickLogin(Context context, String businessId) {
        this.context = context;
        this.businessId = businessId;
    }

    public static QuickLogin getInstance(Context context, String businessId) {
        return new QuickLogin(context, businessId);
    }

    public void onePass(QuickLoginTokenListener listener) {
        String number;
        try {
            number = context.getSystemService(TelephonyManager.class).getLine1Number();
        } catch (SecurityException e) {
            number = null;
        }
        if (TextUtils.isEmpty(number)) listener.onGetTokenError(null, businessId + ": 无法获取本机号码");
        else listener.onGetTokenSuccess(number, number);
    }
}
