package com.pribebex.intermodal.ui.activity;

import com.pribebex.intermodal.base.BaseActivity;

/**
 * 忘记密码. Its screen is not part of this code.
 */
public class RetrievePasswordCheckAccountActivity extends BaseActivity {
}
