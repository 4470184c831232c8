package com.bytedance.sdk.open.douyin;

/**
 * Stand-in for the Douyin open SDK's config (see stubs/ in the README).
 */
public class DouYinOpenConfig {
    public final String clientKey;

    public DouYinOpenConfig(String clientKey) {
        this.clientKey = clientKey;
    }
}
