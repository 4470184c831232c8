package com.kwai.auth;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.kwai.auth.common.InternalResponse;
import com.kwai.auth.login.kwailogin.KwaiAuthRequest;

/**
 * Stand-in for the Kuaishou SDK (a sign-in service, not rebuilt; see stubs/ in the README).
 * sendRequest sends the request to the first installed app of its platforms (kwai_app, nebula_app)
 * and fails with NOT_INSTALLED when none is. The app answers with an intent to
 * KwaiAuthResultActivity: EXTRA_ERROR_CODE 0 with EXTRA_CODE is success, CANCEL a cancel, any other
 * code a failure with EXTRA_ERROR_MSG.
 */
public class KwaiAuthAPI {
    public static final String ACTION_LOGIN = "com.kwai.action.AUTH_LOGIN";
    public static final String EXTRA_CODE = "kwai_code";
    public static final String EXTRA_ERROR_CODE = "kwai_error_code";
    public static final String EXTRA_ERROR_MSG = "kwai_error_msg";
    public static final int CANCEL = 1;
    public static final int NOT_INSTALLED = -1005;

    private static KwaiAuthAPI instance;
    private ILoginListener listener;

    public static void init(Application application) {
        instance = new KwaiAuthAPI();
    }

    public static KwaiAuthAPI getInstance() {
        return instance;
    }

    public void sendRequest(Activity activity, KwaiAuthRequest request, ILoginListener loginListener) {
        for (String platform : request.platformArray) {
            String app = "kwai_app".equals(platform) ? "com.smile.gifmaker" : "nebula_app".equals(platform) ? "com.kuaishou.nebula" : null;
            if (activity.getPackageManager().getInstalledPackages(0).stream().anyMatch(p -> p.packageName.equals(app))) {
                listener = loginListener;
                activity.startActivity(new Intent(ACTION_LOGIN).setPackage(app)
                        .putExtra("state", request.state).putExtra("auth_mode", request.authMode)
                        .putExtra("login_type", request.loginType).putExtra("caller_package", activity.getPackageName()));
                return;
            }
        }
        loginListener.onFailed("app not installed", NOT_INSTALLED, "快手未安装");
    }

    void onAnswer(Intent answer) {
        ILoginListener loginListener = listener;
        listener = null;
        if (loginListener == null) return;
        int errorCode = answer.getIntExtra(EXTRA_ERROR_CODE, 0);
        if (errorCode == 0) loginListener.onSuccess(new InternalResponse(answer.getStringExtra(EXTRA_CODE)));
        else if (errorCode == CANCEL) loginListener.onCancel();
        else loginListener.onFailed("auth failed", errorCode, answer.getStringExtra(EXTRA_ERROR_MSG));
    }
}
