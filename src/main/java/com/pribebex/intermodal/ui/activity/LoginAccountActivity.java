/*
 * Drives an account-and-password sign-in screen that also offers quick login and third-party
 * sign-ins tagged qq, wx, dy and ks. Text watchers copy both inputs into the account and password
 * fields, and they enable the login button only while both fields hold text. startLogin checks
 * those values and posts them. Third-party results arrive through BusUtils handlers registered in
 * onCreate, which post the SDK token or code to the third-login endpoint. Every successful
 * response goes to handleLoginSuccess, which stores the user, notifies the LoginNotice listeners
 * held by BusManager and closes the screen.
 */
package com.pribebex.intermodal.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BusUtils;
import com.tencent.tauth.Tencent;
import com.pribebex.intermodal.R;
import com.pribebex.intermodal.base.BaseActivity;
import com.pribebex.intermodal.bean.LoginBean;
import com.pribebex.intermodal.bean.ThirdLoginTypeBean;
import com.pribebex.intermodal.db.DBUser;
import com.pribebex.intermodal.db.SQLiteDbHelper;
import com.pribebex.intermodal.http.HttpCom;
import com.pribebex.intermodal.http.okgo.JsonCallback;
import com.pribebex.intermodal.http.okgo.McResponse;
import com.pribebex.intermodal.http.okgo.OkGo;
import com.pribebex.intermodal.http.okgo.model.Response;
import com.pribebex.intermodal.interfaces.LoginNotice;
import com.pribebex.intermodal.model.DouYinLogin;
import com.pribebex.intermodal.model.KuaiShouLogin;
import com.pribebex.intermodal.model.LoginManager;
import com.pribebex.intermodal.third.QQListener;
import com.pribebex.intermodal.third.ThirdLoginBean;
import com.pribebex.intermodal.third.ThirdUtils;
import com.pribebex.intermodal.tools.BarUtils;
import com.pribebex.intermodal.tools.BusManager;
import com.pribebex.intermodal.tools.Constant;
import com.pribebex.intermodal.tools.MCBus;
import com.pribebex.intermodal.tools.MCLog;
import com.pribebex.intermodal.tools.MCUtils;
import com.pribebex.intermodal.tools.SharedPreferencesUtils;

import java.util.ArrayList;

/**
 * 账号密码登录页面
 */
public class LoginAccountActivity extends BaseActivity {

    /**
     * Static handle to the live screen, set in onCreate. onDestroy clears it only if it still
     * points at this object, so a newer instance that replaced it is not wiped.
     */
    public static LoginAccountActivity instance;
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.tv_welcome)
    TextView tvWelcome;
    @BindView(R.id.edt_account)
    EditText edtAccount;
    @BindView(R.id.btn_delate_account)
    ImageView btnDelateAccount;
    @BindView(R.id.img_ico_account)
    ImageView imgIcoAccount;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.btn_delate_password)
    ImageView btnDelatePassword;
    @BindView(R.id.img_ico_password)
    ImageView imgIcoPassword;
    @BindView(R.id.btn_forget_password)
    TextView btnForgetPassword;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.btn_tv_code_login)
    TextView btnTvCodeLogin;
    @BindView(R.id.btn_tv_register)
    TextView btnTvRegister;
    @BindView(R.id.btn_wx)
    ImageView btnWx;
    @BindView(R.id.btn_qq)
    ImageView btnQq;
    @BindView(R.id.btn_dy)
    ImageView btnDY;
    @BindView(R.id.btn_ks)
    ImageView btnKS;
    @BindView(R.id.rl_btn_quick_login)
    RelativeLayout btnQuickLogin;
    @BindView(R.id.btn_see)
    RelativeLayout btnSee;
    @BindView(R.id.img_see)
    ImageView imgSee;
    /**
     * Whether the password is shown in plain text; it starts false, so the field begins masked,
     * and the btn_see case flips it.
     */
    private boolean canSee;

    /**
     * Copies of the two inputs, written only by the text watchers. Both stay null until the first
     * edit, which TextUtils.isEmpty treats as empty.
     */
    private String account;
    private String password;
    /**
     * Tencent handle returned when QQ login starts. The listener is built on the first QQ tap and
     * then reused, and onActivityResult hands SDK results to it.
     */
    private Tencent tencent;
    private QQListener qqListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_login_account);
        BarUtils.setStatusBarLightMode(this);
        // ButterKnife.bind must run before any bound view is touched below. The bus registration
        // on the next line is undone in onDestroy, so the tagged login handlers stop receiving
        // events.
        ButterKnife.bind(this);
        BusUtils.register(this);
        KuaiShouLogin.instance().initConfig(this);
        // Quick login is shown only when Constant.LOGIN_QUICK equals the string "1"; any other
        // value, including null, hides it.
        btnQuickLogin.setVisibility("1".equals(Constant.LOGIN_QUICK) ? View.VISIBLE : View.GONE);

        // Asynchronous, so the third-party buttons keep their layout visibility until the response
        // arrives.
        getThirdLogin();

        LoginManager.getInstance().isLogining = false;

        // Falls back to the app_name string resource when Constant.appName is null or empty.
        if (!TextUtils.isEmpty(Constant.appName)) {
            tvWelcome.setText("您好，\n欢迎来到" + Constant.appName);
        } else {
            String appName = getString(R.string.app_name);
            tvWelcome.setText("您好，\n欢迎来到" + appName);
        }

        instance = this;

        // Starts disabled; only the watchers below can enable it.
        btnLogin.setEnabled(false);

        //不让输入空格
        MCUtils.setEditNoInputSpace(edtAccount, 0);
        MCUtils.setEditNoInputSpace(edtPassword, 0);

        edtAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is enabled only when both copies hold text. With account "a" and
                // password still null it stays disabled; typing one password character then
                // enables it through the password watcher.
                account = s.toString();
                if (TextUtils.isEmpty(s.toString())) {
                    btnDelateAccount.setVisibility(View.GONE);
                    imgIcoAccount.setBackground(getResources().getDrawable(R.mipmap.login_ico_account_n));
                    btnLogin.setEnabled(false);
                    btnLogin.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                } else {
                    btnDelateAccount.setVisibility(View.VISIBLE);
                    imgIcoAccount.setBackground(getResources().getDrawable(R.mipmap.login_ico_account_s));
                    if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(account)) {
                        btnLogin.setEnabled(true);
                        btnLogin.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                    } else {
                        btnLogin.setEnabled(false);
                        btnLogin.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                    }
                }
            }
        });
        edtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty password always disables login whatever the account holds; otherwise
                // the account copy decides.
                password = s.toString();
                if (TextUtils.isEmpty(s.toString())) {
                    imgIcoPassword.setBackground(getResources().getDrawable(R.mipmap.input_ico_password_n));
                    btnLogin.setEnabled(false);
                    btnLogin.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                } else {
                    imgIcoPassword.setBackground(getResources().getDrawable(R.mipmap.input_ico_password_s));
                    if (!TextUtils.isEmpty(account)) {
                        btnLogin.setEnabled(true);
                        btnLogin.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                    } else {
                        btnLogin.setEnabled(false);
                        btnLogin.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                    }
                }
            }
        });

        //每次登录时候吧上次登录的填入输入中
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getLoginAccount(this))) {
            // Runs after the watchers are attached, so setText fires the account watcher and the
            // delete button, icon and account copy match the restored text. The cursor is then
            // moved to the end.
            edtAccount.setText(SharedPreferencesUtils.getLoginAccount(this));
            Editable text = edtAccount.getText();
            Selection.setSelection(text, text.length());
        }
    }

    /**
     * One handler routes every bound button by view id; an id with no case does nothing.
     */
    @OnClick({R.id.btn_see, R.id.btn_back, R.id.btn_delate_account, R.id.btn_delate_password, R.id.btn_forget_password, R.id.btn_tv_register,
            R.id.btn_tv_code_login, R.id.btn_login, R.id.btn_qq, R.id.btn_wx, R.id.rl_btn_quick_login, R.id.btn_ks, R.id.btn_dy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_see:
                // Toggles between masked and plain display and swaps the eye icon to match. The
                // selection call afterwards puts the cursor back at the end of the password.
                if (canSee) {
                    canSee = false;
                    imgSee.setBackgroundResource(R.mipmap.input_ico_password_see_n);
                    edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    canSee = true;
                    imgSee.setBackgroundResource(R.mipmap.input_ico_password_see_s);
                    edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                Editable etext = edtPassword.getText();
                Selection.setSelection(etext, etext.length());
                break;
            case R.id.rl_btn_quick_login:
                // Passes null to launcherLogin and closes this screen at once instead of waiting
                // for a result.
                LoginManager.getInstance().launcherLogin(null);
                finish();
                break;
            case R.id.btn_delate_account:
                edtAccount.setText("");
                break;
            case R.id.btn_delate_password:
                edtPassword.setText("");
                break;
            case R.id.btn_forget_password:
                //忘记密码
                startActivity(new Intent(this, RetrievePasswordCheckAccountActivity.class));
                break;
            case R.id.btn_tv_register:
                //注册
                isBan();
                break;
            case R.id.btn_tv_code_login:
                //验证码登录
                startActivity(new Intent(this, LoginPhoneActivity.class));
                finish();
                break;
            case R.id.btn_login:
                startLogin();
                break;
            case R.id.btn_qq:
                // Stops without a message when isQQAvilible reports false.
                if (!MCUtils.isQQAvilible(this)) {
                    return;
                }
                if (qqListener == null) {
                    qqListener = new QQListener(1);
                }
                tencent = ThirdUtils.QQLogin(this, qqListener);
                break;
            case R.id.btn_wx:
                // The wx, dy and ks launches return nothing here; the handlers below take results
                // posted under the matching MCBus tags.
                ThirdUtils.WXLogin(this);
                break;
            case R.id.btn_dy:
                DouYinLogin.instance().launcherLogin(this);
                break;
            case R.id.btn_ks:
                KuaiShouLogin.instance().launcherLogin();
                break;
        }
    }

    /**
     * 密码登录
     */
    private void startLogin() {
        // Checks run in order and stop at the first failure: empty account, then empty password,
        // then length. For example, password "abc12" has length 5, which is below 6, so only the
        // hint shows and no request is sent.
        if (TextUtils.isEmpty(account)) {
            MCUtils.TS("请输入账号");
            return;
        } else if (TextUtils.isEmpty(password)) {
            MCUtils.TS("请输入密码");
            return;
        } else if (password.length() < 6) {
            MCUtils.TS("密码由6-15位字母数字组合");
            return;
        }

        // The load dialog shown here is closed either in handleLoginSuccess or in onError.
        MCUtils.ShowLoadDialog(this);

        // Tagged with this activity, with account and password sent as form parameters.
        OkGo.<McResponse<LoginBean>>post(HttpCom.ACCOUNT_LOGIN)
                .tag(this)
                .params("account", account)
                .params("password", password)
                .execute(new JsonCallback<McResponse<LoginBean>>() {
            @Override
            public void onSuccess(Response<McResponse<LoginBean>> response) {
                handleLoginSuccess(response);
            }

            @Override
            public void onError(Response<McResponse<LoginBean>> response) {
                MCUtils.DissLoadDialog();
                // If the failure carries no exception, the dialog closes but no message appears.
                if (response.getException() != null) {
                    MCLog.e("登录失败", MCUtils.getErrorString(response));
                    MCUtils.TS(MCUtils.getErrorString(response));
                }
            }
        });

    }

    /**
     * Receives the QQ result posted under this tag and sends its openid and access token to the
     * third-login endpoint with login_type qq.
     */
    @BusUtils.Bus(tag = MCBus.Login_qq_ok_for_ACCOUNT)
    public void QQLoginOk(ThirdLoginBean thirdLoginBean) {
        OkGo.<McResponse<LoginBean>>post(HttpCom.USER_THIRDLOGIN).tag(this)
                .params("openid", thirdLoginBean.id)
                .params("login_type", "qq")
                .params("accessToken", thirdLoginBean.token)
                .execute(new JsonCallback<McResponse<LoginBean>>() {
            @Override
            public void onSuccess(Response<McResponse<LoginBean>> response) {
                handleLoginSuccess(response);
            }

            @Override
            public void onError(Response<McResponse<LoginBean>> response) {
                MCUtils.DissLoadDialog();
                if (response.getException() != null) {
                    MCUtils.TS("QQ登录失败," + MCUtils.getErrorString(response));
                }
            }
        });
    }

    /**
     * Same request for wx, but it sends the openid with the WeChat code instead of a token.
     */
    @BusUtils.Bus(tag = MCBus.Login_wx_ok_for_ACCOUNT)
    public void WXLoginOk(ThirdLoginBean thirdLoginBean) {
        OkGo.<McResponse<LoginBean>>post(HttpCom.USER_THIRDLOGIN).tag(this)
                .params("login_type", "wx")
                .params("openid", thirdLoginBean.id)
                .params("code", thirdLoginBean.wxCode)
                .execute(new JsonCallback<McResponse<LoginBean>>() {
            @Override
            public void onSuccess(Response<McResponse<LoginBean>> response) {
                handleLoginSuccess(response);
            }

            @Override
            public void onError(Response<McResponse<LoginBean>> response) {
                MCUtils.DissLoadDialog();
                if (response.getException() != null) {
                    MCUtils.TS("微信登录失败," + MCUtils.getErrorString(response));
                }
            }
        });
    }

    /**
     * The dy and ks requests send only login_type and an authorization code, with no openid.
     */
    @BusUtils.Bus(tag = MCBus.Login_dy_ok_for_ACCOUNT)
    public void DYLoginOk(ThirdLoginBean thirdLoginBean) {
        OkGo.<McResponse<LoginBean>>post(HttpCom.USER_THIRDLOGIN).tag(this)
                .params("login_type", "dy")
                .params("code", thirdLoginBean.dyAuthCode)
                .execute(new JsonCallback<McResponse<LoginBean>>() {
            @Override
            public void onSuccess(Response<McResponse<LoginBean>> response) {
                handleLoginSuccess(response);
            }

            @Override
            public void onError(Response<McResponse<LoginBean>> response) {
                MCUtils.DissLoadDialog();
                if (response.getException() != null) {
                    MCUtils.TS("微信登录失败," + MCUtils.getErrorString(response));
                }
            }
        });
    }

    @BusUtils.Bus(tag = MCBus.Login_ks_ok_for_ACCOUNT)
    public void KSLoginOk(ThirdLoginBean thirdLoginBean) {
        // Same request as DYLoginOk, but it reads ksCode.
        OkGo.<McResponse<LoginBean>>post(HttpCom.USER_THIRDLOGIN).tag(this)
                .params("login_type", "ks")
                .params("code", thirdLoginBean.ksCode)
                .execute(new JsonCallback<McResponse<LoginBean>>() {
            @Override
            public void onSuccess(Response<McResponse<LoginBean>> response) {
                handleLoginSuccess(response);
            }

            @Override
            public void onError(Response<McResponse<LoginBean>> response) {
                MCUtils.DissLoadDialog();
                if (response.getException() != null) {
                    MCUtils.TS("微信登录失败," + MCUtils.getErrorString(response));
                }
            }
        });
    }

    /**
     * Shared by all five login paths. It copies token, user id and account from the response data
     * into a DBUser and saves it through SQLiteDbHelper.
     */
    private void handleLoginSuccess(Response<McResponse<LoginBean>> response) {
        LoginBean data = response.body().data;
        DBUser dbUser = new DBUser();
        dbUser.token = data.getToken();
        dbUser.id = data.getUser_id();
        dbUser.account = data.getAccount();

        SQLiteDbHelper.addUser(dbUser);

        // Closes the phone login screen if it is still alive, so both login screens leave the back
        // stack together.
        if (LoginPhoneActivity.instance != null) {
            LoginPhoneActivity.instance.finish();
        }
        // Each registered LoginNotice is called in list order before the dialog closes and this
        // screen finishes.
        ArrayList<LoginNotice> bus = BusManager.getInstance().getBus();
        for (int i = 0; i < bus.size(); i++) {
            bus.get(i).LoginNotice();
        }
        MCUtils.DissLoadDialog();
        finish();
    }

    /**
     * 去注册
     */
    private void isBan() {
        MCUtils.ShowLoadDialog(this);
        // No parameters are sent; only the success or failure of the USER_IS_BAN call decides
        // whether registration opens. The dialog is closed in both branches.
        OkGo.<McResponse<Object>>post(HttpCom.USER_IS_BAN).tag(this).execute(new JsonCallback<McResponse<Object>>() {
            @Override
            public void onSuccess(Response<McResponse<Object>> response) {
                MCUtils.DissLoadDialog();
                startActivity(new Intent(LoginAccountActivity.this, RegisterPhoneActivity.class));
            }

            @Override
            public void onError(Response<McResponse<Object>> response) {
                MCUtils.DissLoadDialog();
                if (response.getException() != null) {
                    MCLog.e("查询当前IP是否被禁用注册失败", MCUtils.getErrorString(response));
                    MCUtils.TS(MCUtils.getErrorString(response));
                }
            }
        });
    }

    /**
     * 获取第三方登录数据
     */
    private void getThirdLogin() {
        OkGo.<McResponse<ThirdLoginTypeBean>>post(HttpCom.THIRD_LOGIN_TYPE)
                .tag(this)
                .execute(new JsonCallback<McResponse<ThirdLoginTypeBean>>() {
            @Override
            public void onSuccess(Response<McResponse<ThirdLoginTypeBean>> response) {
                // Each flag shows its button only when it equals 1, and any other value hides it.
                // For example, qq=0 and wx=1 hides the QQ button and shows the WeChat one.
                ThirdLoginTypeBean thirdLoginTypeBean = response.body().data;
                if (thirdLoginTypeBean.getQq() == 1) {
                    btnQq.setVisibility(View.VISIBLE);
                } else {
                    btnQq.setVisibility(View.GONE);
                }
                if (thirdLoginTypeBean.getWx() == 1) {
                    btnWx.setVisibility(View.VISIBLE);
                } else {
                    btnWx.setVisibility(View.GONE);
                }
                if (thirdLoginTypeBean.getDy() == 1) {
                    btnDY.setVisibility(View.VISIBLE);
                } else {
                    btnDY.setVisibility(View.GONE);
                }
                if (thirdLoginTypeBean.getKs() == 1) {
                    btnKS.setVisibility(View.VISIBLE);
                } else {
                    btnKS.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response<McResponse<ThirdLoginTypeBean>> response) {
                // On failure the buttons keep the visibility the layout gave them, and a toast
                // appears only when an exception is present.
                if (response.getException() != null) {
                    MCLog.e("查询第三方登录开关方式失败", MCUtils.getErrorString(response));
                    MCUtils.TS(MCUtils.getErrorString(response));
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        MCLog.e("结果", "-->onActivityResult " + requestCode + " resultCode=" + resultCode);
        // Every result is offered to the Tencent SDK first. Requests with code 10100 also go
        // through handleResultData, and super runs last.
        Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
        // 10100: QQ SDK API request code
        if (requestCode == 10100) {
            Tencent.handleResultData(data, qqListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so no bus event reaches this screen once it is gone, and the
        // static handle is released only if no newer screen has taken it.
        BusUtils.unregister(this);
        if (instance == this) instance = null;
    }
}
