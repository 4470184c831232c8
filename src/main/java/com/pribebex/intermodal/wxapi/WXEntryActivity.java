/*
 * The activity that WeChat opens with its answer. onCreate passes the intent to the SDK, which
 * calls onResp, and the activity then finishes without showing anything. Only an accepted auth
 * answer posts a ThirdLoginBean carrying WeChat's code, for the account page. A refusal, a cancel
 * or another answer type posts nothing.
 */
package com.pribebex.intermodal.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.blankj.utilcode.util.BusUtils;
import com.pribebex.intermodal.third.ThirdConfig;
import com.pribebex.intermodal.third.ThirdLoginBean;
import com.pribebex.intermodal.tools.MCBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Receives WeChat's answer; the SDK requires this package and name. An accepted auth answer posts
 * its code.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, ThirdConfig.WX_APP_ID, false).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Both checks are needed: only a SendAuth answer can be cast to SendAuth.Resp, and a
        // failed one carries no usable code.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            ThirdLoginBean thirdLoginBean = new ThirdLoginBean();
            thirdLoginBean.wxCode = ((SendAuth.Resp) baseResp).code;
            BusUtils.post(MCBus.Login_wx_ok_for_ACCOUNT, thirdLoginBean);
        }
    }
}
