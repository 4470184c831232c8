/*
 * Drives each login button on LoginAccountActivity through the SDK it uses and feeds back the
 * partner app's answer. Each test checks the toasts, the request sent, and that success finishes
 * the page with assertLoggedIn for an id made of a service prefix and the returned open id or
 * code. A partner app counts as installed only after install registers its package, so most tests
 * first click with nothing installed and check the refusal. setUp launches a new page for every
 * test.
 */
package com.pribebex.intermodal.third;

import static com.pribebex.intermodal.TestApp.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.kwai.auth.KwaiAuthAPI;
import com.kwai.auth.KwaiAuthResultActivity;
import com.pribebex.intermodal.R;
import com.pribebex.intermodal.model.LoginManager;
import com.pribebex.intermodal.model.douyinapi.DouYinEntryActivity;
import com.pribebex.intermodal.ui.activity.LoginAccountActivity;
import com.pribebex.intermodal.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.a.b;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.Tencent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Quick login and each third-party login, from its button through its SDK and the partner app's
 * answer to the login success path.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdLoginTest {
    private LoginAccountActivity activity;

    @Before
    public void setUp() throws Exception {
        start();
        activity = launch();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    /**
     * A bare PackageInfo with only the package name is enough for checks that scan
     * getInstalledPackages, such as DouYinOpenApi.authorize and KwaiAuthAPI.sendRequest.
     */
    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    @Test
    public void quickLoginLogsTheDeviceNumberIn() throws Exception {
        // With a line number set, quick login logs in as that number. The next test leaves it
        // unset to take the other branch.
        shadowOf(app().getSystemService(TelephonyManager.class)).setLine1Number("13800138000");
        click(activity, R.id.rl_btn_quick_login);
        assertTrue(activity.isFinishing());
        assertTrue(LoginManager.getInstance().isLogining);
        // The page finishes with isLogining still true. launcherLogin(null) is called by hand to
        // complete the pending login, and the test waits until the flag clears.
        LoginManager.getInstance().launcherLogin(null);
        waitUntil(() -> !LoginManager.getInstance().isLogining);
        assertLoggedIn("13800138000");
    }

    @Test
    public void quickLoginWithoutANumberOpensTheAccountPage() {
        click(activity, R.id.rl_btn_quick_login);
        // With no number, the click opens another LoginAccountActivity instead of logging in.
        // Opening that page is what clears isLogining, as the last assert shows.
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(LoginAccountActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(LoginManager.getInstance().isLogining);
        open(LoginAccountActivity.class, next);
        assertFalse(LoginManager.getInstance().isLogining);
    }

    @Test
    public void qqLogin() throws Exception {
        click(activity, R.id.btn_qq);
        assertEquals("请先安装QQ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        install(Tencent.QQ_PACKAGE);
        click(activity, R.id.btn_qq);
        // The request goes out for a result, so every answer below is fed back with receiveResult
        // on the same intent.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Tencent.QQ_PACKAGE, request.intent.getPackage());
        assertEquals(ThirdConfig.QQ_APP_ID, request.intent.getStringExtra("app_id"));
        // Three answers follow in turn: a cancel, an OK with an error code and message, and an OK
        // with a JSON response. Only the last may finish the page.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertEquals("QQ登录已取消", ShadowToast.getTextOfLatestToast());
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra(Tencent.KEY_ERROR_CODE, 110).putExtra(Tencent.KEY_ERROR_MSG, "授权失败"));
        assertEquals("QQ登录失败：授权失败", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra(Tencent.KEY_RESPONSE, "{\"openid\":\"qq-open-1\",\"access_token\":\"qq-token\"}"));
        waitUntil(activity::isFinishing);
        // The id is qq_ plus the JSON openid, here qq_qq-open-1.
        assertLoggedIn("qq_qq-open-1");
    }

    @Test
    public void weChatLogin() throws Exception {
        click(activity, R.id.btn_wx);
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        install("com.tencent.mm");
        click(activity, R.id.btn_wx);
        // The click only starts an activity in the WeChat package. The login completes when
        // WXEntryActivity receives the answer.
        assertEquals("com.tencent.mm", shadowOf(app()).getNextStartedActivity().getComponent().getPackageName());

        // WeChat's answer, as WeChat sends it through the SDK's channel.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-1";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=" + ThirdConfig.WX_APP_ID;
        int sdkVersion = 0x26000000;
        // open hands the answer straight to WXEntryActivity: the response bundle plus the token
        // key, content, version, package and checksum extras.
        open(WXEntryActivity.class, new Intent().putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", b.a(content, sdkVersion, "com.tencent.mm")));
        waitUntil(activity::isFinishing);
        // wx_ plus the code, here wx_wx-code-1.
        assertLoggedIn("wx_wx-code-1");
    }

    /**
     * Builds an answer in the shape DouYinOpenApi.handleIntent reads, always carrying auth code
     * dy-code-1. type chooses auth or share, and errorCode 0 means success.
     */
    private static Intent douyinAnswer(int type, int errorCode, String errorMsg) {
        return new Intent().putExtra(DouYinOpenApi.EXTRA_TYPE, type).putExtra(DouYinOpenApi.EXTRA_ERROR_CODE, errorCode)
                .putExtra(DouYinOpenApi.EXTRA_ERROR_MSG, errorMsg).putExtra(DouYinOpenApi.EXTRA_AUTH_CODE, "dy-code-1");
    }

    @Test
    public void douyinLogin() throws Exception {
        click(activity, R.id.btn_dy);
        // Without the package, authorize starts nothing, and no toast is checked here.
        assertNull(shadowOf(app()).getNextStartedActivity());

        install(DouYinOpenApi.DOUYIN_PACKAGE);
        click(activity, R.id.btn_dy);
        Intent request = shadowOf(app()).getNextStartedActivity();
        // caller_local_entry names DouYinEntryActivity, where the answer comes back.
        assertEquals(DouYinEntryActivity.class.getName(), request.getStringExtra("caller_local_entry"));
        assertEquals("user_info", request.getStringExtra("scope"));

        // The log is cleared so the check below sees only two answers. The first is a share
        // answer. The second is an intent with no type, which handleIntent passes to
        // onErrorIntent. Neither answer finishes the entry activity.
        ShadowLog.clear();
        assertFalse(open(DouYinEntryActivity.class, douyinAnswer(DouYinOpenApi.TYPE_SHARE, -1, "分享失败")).isFinishing());
        assertFalse(open(DouYinEntryActivity.class, new Intent()).isFinishing());
        String logs = ShadowLog.getLogsForTag("旗舰App9.5.9---DouYinEntryActivity").toString();
        assertTrue(logs.contains("分享失败") && logs.contains("Intent出错"));
        // An auth answer with code -2 is a failure: the entry closes and toasts the message, but
        // the login page stays open.
        assertTrue(open(DouYinEntryActivity.class, douyinAnswer(DouYinOpenApi.TYPE_AUTH, -2, "用户取消授权")).isFinishing());
        assertEquals("用户取消授权", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Code 0 with a null message is success, and the id becomes dy_ plus the auth code.
        open(DouYinEntryActivity.class, douyinAnswer(DouYinOpenApi.TYPE_AUTH, 0, null));
        waitUntil(activity::isFinishing);
        assertLoggedIn("dy_dy-code-1");
    }

    @Test
    public void kuaishouLogin() throws Exception {
        click(activity, R.id.btn_ks);
        assertEquals("请安装快手App", ShadowToast.getTextOfLatestToast());

        install("com.smile.gifmaker");
        click(activity, R.id.btn_ks);
        // The request goes to com.smile.gifmaker, the app KwaiAuthAPI maps kwai_app to, with
        // auth_mode code.
        Intent request = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.smile.gifmaker", request.getPackage());
        assertEquals("code", request.getStringExtra("auth_mode"));
        // KwaiAuthResultActivity hands each answer to the listener stored by the last sendRequest
        // and clears it. That is why the button is clicked again before every answer.
        open(KwaiAuthResultActivity.class, new Intent().putExtra(KwaiAuthAPI.EXTRA_ERROR_CODE, -1).putExtra(KwaiAuthAPI.EXTRA_ERROR_MSG, "msg"));
        // A failure toasts the code and message joined by a space, here -1 and msg.
        assertEquals("-1 msg", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.btn_ks);
        open(KwaiAuthResultActivity.class, new Intent().putExtra(KwaiAuthAPI.EXTRA_ERROR_CODE, KwaiAuthAPI.CANCEL));
        // A cancel adds no toast. The count stays at 2: the not-installed toast and the failure
        // toast.
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());

        click(activity, R.id.btn_ks);
        open(KwaiAuthResultActivity.class, new Intent().putExtra(KwaiAuthAPI.EXTRA_CODE, "ks-code-1"));
        waitUntil(activity::isFinishing);
        // ks_ plus the code, here ks_ks-code-1.
        assertLoggedIn("ks_ks-code-1");
    }
}
