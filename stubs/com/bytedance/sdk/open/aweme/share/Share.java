package com.bytedance.sdk.open.aweme.share;

import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

/**
 * Stand-in for the Douyin open SDK's share (see stubs/ in the README).
 */
public class Share {
    public static class Response extends BaseResp {
        @Override
        public int getType() {
            return DouYinOpenApi.TYPE_SHARE;
        }
    }
}
