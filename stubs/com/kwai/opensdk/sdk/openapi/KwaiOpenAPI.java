package com.kwai.opensdk.sdk.openapi;

import android.content.Context;

import com.kwai.opensdk.sdk.model.base.OpenSdkConfig;

/**
 * Stand-in for the Kuaishou open SDK's API (see stubs/ in the README). Login goes through
 * KwaiAuthAPI; its config (OpenSdkConfig) changes nothing here.
 */
public class KwaiOpenAPI implements IKwaiOpenAPI {
    public KwaiOpenAPI(Context context) {
    }

    @Override
    public void setOpenSdkConfig(OpenSdkConfig config) {
    }
}
