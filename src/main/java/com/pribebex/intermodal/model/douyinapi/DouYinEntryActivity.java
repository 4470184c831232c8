/*
 * Receives the result of the Douyin authorization started by DouYinLogin, which names this class
 * as its caller entry. onCreate hands the launching intent to the SDK, which calls back onResp,
 * onReq or onErrorIntent. A successful auth response becomes a ThirdLoginBean with dyAuthCode that
 * is posted on the bus; a failed one is logged and its message toasted.
 */
package com.pribebex.intermodal.model.douyinapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.BusUtils;
import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.pribebex.intermodal.third.ThirdLoginBean;
import com.pribebex.intermodal.tools.MCBus;
import com.pribebex.intermodal.tools.MCLog;
import com.pribebex.intermodal.tools.MCUtils;

public class DouYinEntryActivity extends Activity implements IApiEventHandler {
    private static final String TAG = "DouYinEntryActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        douYinOpenApi = DouYinOpenApiFactory.create(this);
        douYinOpenApi.handleIntent(getIntent(), this);
    }

    DouYinOpenApi douYinOpenApi;

    /**
     * Incoming requests are ignored; only responses are handled.
     */
    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // 4: share response, 2: auth response
        if (baseResp.getType() == 4) {
            Share.Response response = (Share.Response) baseResp;
            MCLog.e(TAG, " code：" + response.errorCode + " 文案：" + response.errorMsg);
        } else if (baseResp.getType() == 2) {
            MCLog.e(TAG, " SEND_AUTH_RESPONSE");
            Authorization.Response response = (Authorization.Response) baseResp;

            // On success only dyAuthCode is set on the bean, so its other fields stay null.
            if (baseResp.isSuccess()) {
                ThirdLoginBean thirdLoginBean = new ThirdLoginBean();
                thirdLoginBean.dyAuthCode = response.authCode;
                BusUtils.post(MCBus.Login_dy_ok_for_ACCOUNT, thirdLoginBean);
            } else {
                MCLog.e(TAG, response.errorCode + "--" + response.errorMsg);
                MCUtils.TS(response.errorMsg);
            }
            // Only the auth branch finishes the activity; a share response leaves it open.
            finish();
        }
    }

    @Override
    public void onErrorIntent(Intent intent) {
        // Only logs; the activity is not finished here.
        MCLog.e(TAG, "Intent出错");
    }
}
