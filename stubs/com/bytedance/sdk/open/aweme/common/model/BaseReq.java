package com.bytedance.sdk.open.aweme.common.model;

/**
 * Stand-in for the Douyin open SDK's request base (see stubs/ in the README).
 */
public class BaseReq {
}
