/*
 * Hands QQ login results to the bus. The openid and access token become a ThirdLoginBean, posted
 * under a key chosen by the type given at construction. An error or a cancel only shows a toast.
 */
package com.pribebex.intermodal.third;

import com.blankj.utilcode.util.BusUtils;
import com.pribebex.intermodal.tools.MCBus;
import com.pribebex.intermodal.tools.MCUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * Turns QQ's answer into a ThirdLoginBean. Type 1 posts it for the account page, any other type for
 * the phone page.
 */
public class QQListener implements IUiListener {
    private final int type;

    public QQListener(int type) {
        this.type = type;
    }

    @Override
    public void onComplete(Object response) {
        JSONObject json = (JSONObject) response;
        ThirdLoginBean thirdLoginBean = new ThirdLoginBean();
        // optString gives an empty string for a missing field, so the bean is posted even without
        // openid or access_token.
        thirdLoginBean.id = json.optString("openid");
        thirdLoginBean.token = json.optString("access_token");
        BusUtils.post(type == 1 ? MCBus.Login_qq_ok_for_ACCOUNT : MCBus.Login_qq_ok_for_PHONE, thirdLoginBean);
    }

    @Override
    public void onError(UiError uiError) {
        MCUtils.TS("QQ登录失败：" + uiError.errorMessage);
    }

    @Override
    public void onCancel() {
        MCUtils.TS("QQ登录已取消");
    }
}
