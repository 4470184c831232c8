package com.kwai.auth;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the Kuaishou SDK's answer activity (see stubs/ in the README): passes the Kuaishou
 * app's answer to the waiting listener and closes.
 */
public class KwaiAuthResultActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KwaiAuthAPI.getInstance().onAnswer(getIntent());
        finish();
    }
}
