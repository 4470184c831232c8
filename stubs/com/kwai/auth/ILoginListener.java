package com.kwai.auth;

import com.kwai.auth.common.InternalResponse;

/**
 * Stand-in for the Kuaishou SDK's login listener (see stubs/ in the README).
 */
public interface ILoginListener {
    void onSuccess(InternalResponse response);

    void onFailed(String reason, int code, String msg);

    void onCancel();
}
