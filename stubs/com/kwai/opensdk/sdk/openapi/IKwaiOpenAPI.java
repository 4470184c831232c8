package com.kwai.opensdk.sdk.openapi;

import com.kwai.opensdk.sdk.model.base.OpenSdkConfig;

/**
 * Stand-in for the Kuaishou open SDK's API (see stubs/ in the README).
 */
public interface IKwaiOpenAPI {
    void setOpenSdkConfig(OpenSdkConfig config);
}
