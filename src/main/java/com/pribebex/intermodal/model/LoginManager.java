/*
 * Runs one login attempt at a time. launcherLogin asks the Yidun SDK for a one-pass token and
 * posts it to the third-login endpoint. It then stores the returned user and tells every
 * LoginNotice in BusManager's list. A failure, from the SDK or from the server, opens the account
 * login page instead. The manager sits in that list itself, so its own LoginNotice ends the
 * attempt and forwards it to the caller's notice, which is used once and dropped.
 */
package com.pribebex.intermodal.model;

import android.content.Context;
import android.content.Intent;

import com.netease.nis.quicklogin.QuickLogin;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;
import com.pribebex.intermodal.base.BaseApplication;
import com.pribebex.intermodal.bean.LoginBean;
import com.pribebex.intermodal.db.DBUser;
import com.pribebex.intermodal.db.SQLiteDbHelper;
import com.pribebex.intermodal.http.HttpCom;
import com.pribebex.intermodal.http.okgo.JsonCallback;
import com.pribebex.intermodal.http.okgo.McResponse;
import com.pribebex.intermodal.http.okgo.OkGo;
import com.pribebex.intermodal.http.okgo.model.Response;
import com.pribebex.intermodal.interfaces.LoginNotice;
import com.pribebex.intermodal.third.ThirdConfig;
import com.pribebex.intermodal.tools.BusManager;
import com.pribebex.intermodal.tools.MCUtils;
import com.pribebex.intermodal.ui.activity.LoginAccountActivity;

/**
 * Quick login: Yidun's one-click carrier login, falling back to LoginAccountActivity. The manager
 * is itself in BusManager's list, so any successful login clears isLogining and tells the notice
 * that launcherLogin was handed.
 */
public class LoginManager implements LoginNotice {
    /**
     * Created on the first getInstance. Creating it adds it to BusManager's list, so it is entered
     * there once.
     */
    private static LoginManager loginManager;

    /**
     * Set by launcherLogin and cleared by this manager's LoginNotice, so only a login that tells
     * BusManager's list clears it here. A failed attempt leaves it set until the account page
     * runs.
     */
    public boolean isLogining;
    private LoginNotice notice;

    public static LoginManager getInstance() {
        if (loginManager == null) loginManager = new LoginManager();
        return loginManager;
    }

    private LoginManager() {
        BusManager.getInstance().getBus().add(this);
    }

    /**
     * Starts nothing while a login is in progress.
     */
    public void launcherLogin(LoginNotice notice) {
        // A second call during an attempt returns at once and keeps the first caller's notice.
        if (isLogining) return;
        isLogining = true;
        this.notice = notice;
        Context context = BaseApplication.getContext();
        QuickLogin.getInstance(context, ThirdConfig.YD_BUSSINESS_ID).onePass(new QuickLoginTokenListener() {
            @Override
            public void onGetTokenSuccess(String YDToken, String accessCode) {
                // Sends login_type yd with the Yidun token and the access code; params leaves a
                // null value out of the form.
                OkGo.<McResponse<LoginBean>>post(HttpCom.USER_THIRDLOGIN)
                        .params("login_type", "yd")
                        .params("token", YDToken)
                        .params("accessToken", accessCode)
                        .execute(new JsonCallback<McResponse<LoginBean>>() {
                            @Override
                            public void onSuccess(Response<McResponse<LoginBean>> response) {
                                // The server's user becomes the stored row, and addUser also
                                // remembers its account for the login page.
                                LoginBean data = response.body().data;
                                DBUser dbUser = new DBUser();
                                dbUser.token = data.getToken();
                                dbUser.id = data.getUser_id();
                                dbUser.account = data.getAccount();
                                SQLiteDbHelper.addUser(dbUser);
                                // The list holds this manager, so during this loop its LoginNotice
                                // clears isLogining and forwards to the caller's notice.
                                for (LoginNotice loginNotice : BusManager.getInstance().getBus()) {
                                    loginNotice.LoginNotice();
                                }
                            }

                            @Override
                            public void onError(Response<McResponse<LoginBean>> response) {
                                // The toast shows the exception's message: the server's msg when
                                // the status is not 1, otherwise the network or parse error's
                                // message.
                                MCUtils.TS(MCUtils.getErrorString(response));
                                openAccountLogin(context);
                            }
                        });
            }

            @Override
            public void onGetTokenError(String YDToken, String msg) {
                // A failed token request skips the server and goes straight to the account page.
                openAccountLogin(context);
            }
        });
    }

    /**
     * The account page's entry clears isLogining.
     */
    private static void openAccountLogin(Context context) {
        context.startActivity(new Intent(context, LoginAccountActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void LoginNotice() {
        // Clearing notice after use keeps a later login elsewhere from calling this caller again.
        isLogining = false;
        if (notice != null) notice.LoginNotice();
        notice = null;
    }
}
