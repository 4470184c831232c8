/*
 * Starts QQ and WeChat logins from an activity. Both hand the user to the other app and return
 * before any answer arrives.
 */
package com.pribebex.intermodal.third;

import android.app.Activity;

import com.pribebex.intermodal.tools.MCUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

public class ThirdUtils {
    /**
     * QQ's answer comes back through the activity's onActivityResult.
     */
    public static Tencent QQLogin(Activity activity, QQListener listener) {
        Tencent tencent = Tencent.createInstance(ThirdConfig.QQ_APP_ID, activity.getApplicationContext());
        tencent.login(activity, "all", listener);
        // Returned so that the caller keeps the Tencent instance that started this login.
        return tencent;
    }

    /**
     * WeChat's answer comes back through wxapi.WXEntryActivity.
     */
    public static void WXLogin(Activity activity) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, ThirdConfig.WX_APP_ID, false);
        // Without WeChat installed, no request is sent and only a toast explains why.
        if (!api.isWXAppInstalled()) {
            MCUtils.TS("请先安装微信");
            return;
        }
        api.registerApp(ThirdConfig.WX_APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        // Asks for the user-info scope. The answer to WXEntryActivity carries an auth code rather
        // than a token.
        req.scope = "snsapi_userinfo";
        req.state = "login";
        api.sendReq(req);
    }
}
