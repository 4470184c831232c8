/*
 * Starts Douyin OAuth login through the ByteDance open SDK. initApplication must run once with the
 * client key before launcherLogin, which builds a user_info authorization request naming
 * DouYinEntryActivity as the entry that receives the SDK's result.
 */
package com.pribebex.intermodal.model;

import android.app.Activity;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.DouYinOpenConfig;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.pribebex.intermodal.third.ThirdConfig;

public class DouYinLogin {
    private static DouYinLogin douYinLogin;

    /**
     * Creates the single instance on the first call and returns that same one afterwards.
     */
    public static DouYinLogin instance() {
        if (douYinLogin == null) douYinLogin = new DouYinLogin();
        return douYinLogin;
    }

    private DouYinLogin() {
    }

    public void initApplication() {
        DouYinOpenApiFactory.init(new DouYinOpenConfig(ThirdConfig.DY_CLIENT_KEY));
    }

    private DouYinOpenApi douyinOpenApi;
    private static final String TAG = "DouYinLogin";

    public boolean launcherLogin(Activity activity) {
        douyinOpenApi = DouYinOpenApiFactory.create(activity);
        Authorization.Request request = new Authorization.Request();
        request.scope = "user_info";
        // The auth code is not returned here but arrives later in this activity class;
        // launcherLogin only passes on the boolean from authorize.
        request.callerLocalEntry = "com.pribebex.intermodal.model.douyinapi.DouYinEntryActivity";
        return douyinOpenApi.authorize(request);
    }
}
