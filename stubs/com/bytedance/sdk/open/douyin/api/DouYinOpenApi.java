package com.bytedance.sdk.open.douyin.api;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.aweme.share.Share;

/**
 * Stand-in for the Douyin open SDK (a sign-in service, not rebuilt; see stubs/ in the README).
 * authorize sends the request to the Douyin app when it is installed and returns false when it is
 * not. Douyin answers with an intent to the request's callerLocalEntry, read by handleIntent:
 * EXTRA_TYPE (TYPE_AUTH or TYPE_SHARE), EXTRA_ERROR_CODE (0 is success), EXTRA_ERROR_MSG and, for
 * an authorization, EXTRA_AUTH_CODE.
 */
public class DouYinOpenApi {
    public static final String DOUYIN_PACKAGE = "com.ss.android.ugc.aweme";
    public static final String ACTION_AUTHORIZE = "com.ss.android.ugc.aweme.action.AUTHORIZE";
    public static final String EXTRA_TYPE = "douyin_type";
    public static final String EXTRA_ERROR_CODE = "douyin_error_code";
    public static final String EXTRA_ERROR_MSG = "douyin_error_msg";
    public static final String EXTRA_AUTH_CODE = "douyin_auth_code";
    public static final int TYPE_AUTH = 2;
    public static final int TYPE_SHARE = 4;

    private final Activity activity;
    private final String clientKey;

    public DouYinOpenApi(Activity activity, String clientKey) {
        this.activity = activity;
        this.clientKey = clientKey;
    }

    public boolean authorize(Authorization.Request request) {
        if (activity.getPackageManager().getInstalledPackages(0).stream().noneMatch(p -> DOUYIN_PACKAGE.equals(p.packageName))) {
            return false;
        }
        activity.startActivity(new Intent(ACTION_AUTHORIZE).setPackage(DOUYIN_PACKAGE)
                .putExtra("client_key", clientKey).putExtra("scope", request.scope)
                .putExtra("caller_package", activity.getPackageName())
                .putExtra("caller_local_entry", request.callerLocalEntry));
        return true;
    }

    /**
     * Hands a readable answer to onResp and any other intent to onErrorIntent.
     */
    public boolean handleIntent(Intent intent, IApiEventHandler handler) {
        int type = intent == null ? 0 : intent.getIntExtra(EXTRA_TYPE, 0);
        BaseResp resp = type == TYPE_AUTH ? new Authorization.Response() : type == TYPE_SHARE ? new Share.Response() : null;
        if (resp == null) {
            handler.onErrorIntent(intent);
            return false;
        }
        resp.errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, 0);
        resp.errorMsg = intent.getStringExtra(EXTRA_ERROR_MSG);
        if (resp instanceof Authorization.Response) {
            ((Authorization.Response) resp).authCode = intent.getStringExtra(EXTRA_AUTH_CODE);
        }
        handler.onResp(resp);
        return true;
    }
}
