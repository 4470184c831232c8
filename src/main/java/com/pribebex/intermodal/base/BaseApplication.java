package com.pribebex.intermodal.base;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.BusUtils;
import com.pribebex.intermodal.db.SQLiteDbHelper;
import com.pribebex.intermodal.model.DouYinLogin;
import com.pribebex.intermodal.model.KuaiShouLogin;
import com.pribebex.intermodal.third.ThirdLoginBean;
import com.pribebex.intermodal.tools.MCBus;
import com.pribebex.intermodal.ui.activity.LoginAccountActivity;

import java.lang.reflect.Method;

/**
 * The manifest's Application. Its context serves the toasts, the database and the quick login.
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;

    static {
        registerBus();
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DouYinLogin.instance().initApplication();
        KuaiShouLogin.instance().initApplication(this);
        SQLiteDbHelper.init(this);
    }

    /**
     * BusUtils delivers only to handlers that its Gradle plugin registered at build time. No plugin
     * runs in this build, so the @Bus handlers of LoginAccountActivity are registered through
     * BusUtils' own registerBus, once a process, as the plugin would.
     */
    private static void registerBus() {
        String[][] buses = {{MCBus.Login_qq_ok_for_ACCOUNT, "QQLoginOk"}, {MCBus.Login_wx_ok_for_ACCOUNT, "WXLoginOk"},
                {MCBus.Login_dy_ok_for_ACCOUNT, "DYLoginOk"}, {MCBus.Login_ks_ok_for_ACCOUNT, "KSLoginOk"}};
        try {
            Method getInstance = BusUtils.class.getDeclaredMethod("getInstance");
            Method registerBus = BusUtils.class.getDeclaredMethod("registerBus", String.class, String.class, String.class,
                    String.class, String.class, boolean.class, String.class, int.class);
            getInstance.setAccessible(true);
            registerBus.setAccessible(true);
            Object busUtils = getInstance.invoke(null);
            for (String[] bus : buses) {
                registerBus.invoke(busUtils, bus[0], LoginAccountActivity.class.getName(), bus[1],
                        ThirdLoginBean.class.getName(), "thirdLoginBean", false, "POSTING", 0);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
