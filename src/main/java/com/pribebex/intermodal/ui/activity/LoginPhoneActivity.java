package com.pribebex.intermodal.ui.activity;

import android.os.Bundle;

import com.pribebex.intermodal.base.BaseActivity;

/**
 * 验证码登录. Its screen is not part of this code; instance is set while it is open, so a login
 * elsewhere can close it.
 */
public class LoginPhoneActivity extends BaseActivity {
    public static LoginPhoneActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }
}
