package com.pribebex.intermodal.ui.activity;

import com.pribebex.intermodal.base.BaseActivity;

/**
 * 注册. Its screen is not part of this code.
 */
public class RegisterPhoneActivity extends BaseActivity {
}
