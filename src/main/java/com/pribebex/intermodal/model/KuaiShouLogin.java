/*
 * Runs Kuaishou OAuth login through the Kwai auth SDK and hands the resulting code to the rest of
 * the app over BusUtils. Calls must come in order: initApplication once with the Application, then
 * initConfig with an Activity, then launcherLogin, which sends a code-mode request for the two
 * platforms set in initConfig. loginListener receives the outcome: success posts a ThirdLoginBean,
 * failure shows a toast, cancel only logs.
 */
package com.pribebex.intermodal.model;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.BusUtils;
import com.kwai.auth.ILoginListener;
import com.kwai.auth.KwaiAuthAPI;
import com.kwai.auth.common.InternalResponse;
import com.kwai.auth.login.kwailogin.KwaiAuthRequest;
import com.kwai.opensdk.sdk.model.base.OpenSdkConfig;
import com.kwai.opensdk.sdk.openapi.IKwaiOpenAPI;
import com.kwai.opensdk.sdk.openapi.KwaiOpenAPI;
import com.pribebex.intermodal.third.ThirdLoginBean;
import com.pribebex.intermodal.tools.MCBus;
import com.pribebex.intermodal.tools.MCLog;
import com.pribebex.intermodal.tools.MCUtils;

import java.util.ArrayList;

/**
 * 快手登录
 */
public class KuaiShouLogin {
    private static KuaiShouLogin kuaiShouLogin;

    private static final String TAG = "KuaiShouLogin";

    private ArrayList<String> platformList;

    private IKwaiOpenAPI mKwaiOpenAPI;

    /**
     * Set only by initConfig, and launcherLogin sends its request from this activity, so it stays
     * null until initConfig runs.
     */
    private Activity mActivity;

    public static KuaiShouLogin instance() {
        if (kuaiShouLogin == null) kuaiShouLogin = new KuaiShouLogin();
        return kuaiShouLogin;
    }

    private KuaiShouLogin() {
        platformList = new ArrayList<>(2);
    }

    public void initApplication(Application application) {
        KwaiAuthAPI.init(application);
    }

    public void initConfig(Context context) {
        // The cast throws ClassCastException unless the context passed in is an Activity.
        mActivity = (Activity) context;
        // Clearing first keeps the list at exactly two entries when initConfig is called again for
        // a new activity.
        platformList.clear();
        platformList.add("nebula_app");
        platformList.add("kwai_app");
        mKwaiOpenAPI = new KwaiOpenAPI(context);
        OpenSdkConfig config = new OpenSdkConfig.Builder().setGoToMargetAppNotInstall(true).setGoToMargetAppVersionNotSupport(true).setSetNewTaskFlag(true).setSetClearTaskFlag(true)
                .setShowDefaultLoading(true).build();
        mKwaiOpenAPI.setOpenSdkConfig(config);
    }

    public void launcherLogin() {

        // The platform list becomes a two-element array in the order nebula_app, kwai_app.
        KwaiAuthRequest request = new KwaiAuthRequest.Builder()
                .setState("xigusdk")
                .setAuthMode("code")
                .setLoginType(1)
                .setPlatformArray(platformList.toArray(new String[platformList.size()]))
                .build();
        KwaiAuthAPI.getInstance().sendRequest(mActivity, request, loginListener);
    }

    final ILoginListener loginListener = new ILoginListener() {
        @Override
        public void onSuccess(InternalResponse internalResponse) {
            String code = internalResponse.getCode();
            MCLog.e(TAG, "code is " + code);
            ThirdLoginBean thirdLoginBean = new ThirdLoginBean();
            thirdLoginBean.ksCode = code;
            BusUtils.post(MCBus.Login_ks_ok_for_ACCOUNT, thirdLoginBean);
        }

        @Override
        public void onFailed(String reason, int code, String msg) {
            // Code -1005 gets an install prompt; any other failure shows the code and message
            // joined by a space, e.g. code 3 with msg "x" shows "3 x".
            if(code == -1005) MCUtils.TS("请安装快手App");
            else MCUtils.TS(code + " " + msg);
            MCLog.e(TAG, "code error is " + code + " and msg is " + msg);
        }


        @Override
        public void onCancel() {
            MCLog.e(TAG, "login is canceled");
        }
    };



}
