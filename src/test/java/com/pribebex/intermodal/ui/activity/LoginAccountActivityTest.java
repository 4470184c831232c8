/*
 * Exercises LoginAccountActivity on its own: what it shows at start, how the two fields gate the
 * login button, the password login's input checks and server results, registering, and the links
 * to other pages. Tests that change shared statics, Constant.LOGIN_QUICK or HttpCom's host,
 * restore them in finally because later tests read the same values.
 */
package com.pribebex.intermodal.ui.activity;

import static com.pribebex.intermodal.TestApp.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import com.pribebex.intermodal.R;
import com.pribebex.intermodal.http.HttpCom;
import com.pribebex.intermodal.tools.Constant;
import com.pribebex.intermodal.tools.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginAccountActivityTest {
    /**
     * Every view expected to be visible at start. The first test checks that each is visible
     * except btn_wx.
     */
    private static final int[] VIEWS = {R.id.btn_back, R.id.tv_welcome, R.id.edt_account, R.id.btn_delate_account,
            R.id.img_ico_account, R.id.edt_password, R.id.btn_delate_password, R.id.img_ico_password, R.id.btn_forget_password,
            R.id.btn_login, R.id.btn_tv_code_login, R.id.btn_tv_register, R.id.btn_wx, R.id.btn_qq, R.id.btn_dy, R.id.btn_ks,
            R.id.rl_btn_quick_login, R.id.btn_see, R.id.img_see};

    @Before
    public void setUp() throws Exception {
        start();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    /**
     * Returns the resource the view's background was made from, so state changes are compared by
     * resource id rather than by drawable.
     */
    private static int background(LoginAccountActivity activity, int id) {
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void startShowsTheScreenAsTheServerAndSettingsSay() throws Exception {
        set("wx", "0");
        // The saved account fills the field with the cursor at its end. test001 has 7 characters,
        // so the selection start is 7.
        SharedPreferencesUtils.setLoginAccount(app(), "test001");
        LoginAccountActivity activity = launch();
        assertEquals("您好，\n欢迎来到旗舰App", ((TextView) activity.findViewById(R.id.tv_welcome)).getText().toString());
        EditText account = activity.findViewById(R.id.edt_account);
        assertEquals("test001", account.getText().toString());
        assertEquals(7, account.getSelectionStart());
        // btn_wx is hidden only some time after launch, so the test waits before checking that
        // every other view in VIEWS is visible.
        waitUntil(() -> !visible(activity, R.id.btn_wx));
        for (int id : VIEWS) assertEquals(id != R.id.btn_wx, visible(activity, id));

        // LOGIN_QUICK is read when a page is created, so "0" hides quick login on a new launch.
        // finally restores "1" for other tests.
        Constant.LOGIN_QUICK = "0";
        try {
            assertFalse(visible(launch(), R.id.rl_btn_quick_login));
        } finally {
            Constant.LOGIN_QUICK = "1";
        }
    }

    @Test
    public void formEnablesLoginOnlyWithBothFields() {
        LoginAccountActivity activity = launch();
        EditText account = activity.findViewById(R.id.edt_account);
        EditText password = activity.findViewById(R.id.edt_password);
        TextView login = activity.findViewById(R.id.btn_login);
        assertFalse(login.isEnabled());

        // Spaces are stripped as they are typed: "test 001" reads back as "test001", and "123 456"
        // as "123456".
        account.setText("test 001");
        assertEquals("test001", account.getText().toString());
        assertFalse(login.isEnabled());
        assertEquals(R.mipmap.login_ico_account_s, background(activity, R.id.img_ico_account));
        password.setText("123 456");
        assertEquals("123456", password.getText().toString());
        // Login is enabled only once both fields hold text, and the button and both icons switch
        // to their _s backgrounds.
        assertTrue(login.isEnabled());
        assertEquals(R.mipmap.btn_solid_blue_bg_s, background(activity, R.id.btn_login));
        assertEquals(R.mipmap.input_ico_password_s, background(activity, R.id.img_ico_password));

        // Each btn_see click toggles the password between shown and hidden, and keeps the cursor
        // at the end, 6 for "123456".
        click(activity, R.id.btn_see);
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        assertEquals(6, password.getSelectionStart());
        click(activity, R.id.btn_see);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(6, password.getSelectionStart());

        // Clearing the password disables login and sets the button back to its _n background.
        click(activity, R.id.btn_delate_password);
        assertEquals("", password.getText().toString());
        assertFalse(login.isEnabled());
        assertEquals(R.mipmap.btn_solid_blue_bg_n, background(activity, R.id.btn_login));
        password.setText("123456");
        // Clearing the account also hides its clear button and disables login, even though the
        // password still holds 123456.
        click(activity, R.id.btn_delate_account);
        assertEquals("", account.getText().toString());
        assertFalse(visible(activity, R.id.btn_delate_account));
        assertFalse(login.isEnabled());
    }

    @Test
    public void passwordLoginChecksTheInputThenLogsIn() throws Exception {
        LoginAccountActivity activity = launch();
        EditText account = activity.findViewById(R.id.edt_account);
        EditText password = activity.findViewById(R.id.edt_password);
        // The checks run in order: empty account, then empty password, then a password shorter
        // than 6 characters (12345 has 5). None of them shows a dialog.
        click(activity, R.id.btn_login);
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        account.setText("test001");
        click(activity, R.id.btn_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        password.setText("12345");
        click(activity, R.id.btn_login);
        assertEquals("密码由6-15位字母数字组合", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // A well-formed but wrong password fails only after a round trip, hence the wait, and the
        // page stays open.
        password.setText("654321");
        click(activity, R.id.btn_login);
        waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        // A LoginPhoneActivity opened beforehand must also be finished by a successful login, and
        // the dialog must end up dismissed.
        LoginPhoneActivity phonePage = open(LoginPhoneActivity.class, null);
        password.setText("123456");
        click(activity, R.id.btn_login);
        waitUntil(activity::isFinishing);
        assertLoggedIn("test001");
        assertTrue(phonePage.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void unreachableServerIsToldToTheUser() throws Exception {
        LoginAccountActivity activity = launch();
        String host = HttpCom.HOST;
        // Port 1 on the loopback address refuses the connection, and the toast must name that
        // address. finally restores the host for other tests.
        HttpCom.setHost("http://127.0.0.1:1/");
        try {
            ((EditText) activity.findViewById(R.id.edt_account)).setText("test001");
            ((EditText) activity.findViewById(R.id.edt_password)).setText("123456");
            click(activity, R.id.btn_login);
            waitUntil(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("127.0.0.1:1"));
            assertFalse(activity.isFinishing());
        } finally {
            HttpCom.setHost(host);
        }
    }

    @Test
    public void registerOpensOnlyWhenTheServerAllows() throws Exception {
        LoginAccountActivity activity = launch();
        click(activity, R.id.btn_tv_register);
        // The dialog shows right after the click and is dismissed by the time
        // RegisterPhoneActivity starts.
        assertNotNull(ShadowDialog.getLatestDialog());
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(RegisterPhoneActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        set("ban", "127.0.0.1");
        click(activity, R.id.btn_tv_register);
        waitUntil(() -> "当前IP已被禁止注册".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void navigationOpensTheOtherPages() {
        LoginAccountActivity activity = launch();
        // Forget password leaves this page open, while code login finishes it. Back finishes a new
        // launch.
        click(activity, R.id.btn_forget_password);
        assertEquals(RetrievePasswordCheckAccountActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(activity.isFinishing());
        click(activity, R.id.btn_tv_code_login);
        assertEquals(LoginPhoneActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        LoginAccountActivity again = launch();
        click(again, R.id.btn_back);
        assertTrue(again.isFinishing());
    }
}
