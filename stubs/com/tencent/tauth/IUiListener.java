package com.tencent.tauth;

/**
 * Stand-in for the QQ SDK's listener (see stubs/ in the README).
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError uiError);

    void onCancel();
}
