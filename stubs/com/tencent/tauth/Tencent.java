package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the QQ SDK (a sign-in service, not rebuilt; see stubs/ in the README). login sends
 * the request to the QQ app when it is installed and fails when it is not. QQ answers the caller's
 * onActivityResult: RESULT_OK with KEY_RESPONSE (JSON with openid and access_token), or with
 * KEY_ERROR_CODE and KEY_ERROR_MSG; any other result is a cancel.
 */
public class Tencent {
    public static final String QQ_PACKAGE = "com.tencent.mobileqq";
    public static final String ACTION_LOGIN = "com.tencent.mobileqq.action.LOGIN";
    public static final String KEY_RESPONSE = "key_response";
    public static final String KEY_ERROR_CODE = "key_error_code";
    public static final String KEY_ERROR_MSG = "key_error_msg";
    public static final int REQUEST_LOGIN = 11101;

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        if (activity.getPackageManager().getInstalledPackages(0).stream().noneMatch(p -> QQ_PACKAGE.equals(p.packageName))) {
            listener.onError(new UiError(-1, "QQ未安装", null));
            return -1;
        }
        activity.startActivityForResult(new Intent(ACTION_LOGIN).setPackage(QQ_PACKAGE)
                .putExtra("app_id", appId).putExtra("scope", scope), REQUEST_LOGIN);
        return 0;
    }

    /**
     * Handles only the login's result; returns whether it did.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN || listener == null) return false;
        if (resultCode == Activity.RESULT_OK) handleResultData(data, listener);
        else listener.onCancel();
        return true;
    }

    /**
     * Reads QQ's answer; one that cannot be read is an error.
     */
    public static boolean handleResultData(Intent data, IUiListener listener) {
        if (data == null || listener == null) return false;
        String response = data.getStringExtra(KEY_RESPONSE);
        try {
            if (response != null) {
                listener.onComplete(new JSONObject(response));
                return true;
            }
        } catch (JSONException e) {
            listener.onError(new UiError(-4, e.getMessage(), response));
            return true;
        }
        listener.onError(new UiError(data.getIntExtra(KEY_ERROR_CODE, -1), data.getStringExtra(KEY_ERROR_MSG), null));
        return true;
    }
}
