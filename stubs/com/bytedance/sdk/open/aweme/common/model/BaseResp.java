package com.bytedance.sdk.open.aweme.common.model;

/**
 * Stand-in for the Douyin open SDK's answer base (see stubs/ in the README). Error code 0 is success.
 */
public abstract class BaseResp {
    public int errorCode;
    public String errorMsg;

    public abstract int getType();

    public boolean isSuccess() {
        return errorCode == 0;
    }
}
