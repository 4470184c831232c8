/*
 * Defines the string tags that BusUtils uses to match posted events to their subscribers; each
 * constant's value equals its own name. KuaiShouLogin and DouYinEntryActivity post
 * Login_ks_ok_for_ACCOUNT and Login_dy_ok_for_ACCOUNT with a ThirdLoginBean. Since subscribers are
 * matched by tag string, every value must stay unique, or two constants would deliver each other's
 * events.
 */
package com.pribebex.intermodal.tools;

public class MCBus {
    public static final String MY_COLLECT_MANGER  = "MY_COLLECT_MANGER";
    public static final String MY_COLLECT_CANCEL = "MY_COLLECT_CANCEL";
    /**
     * These data-state tags come in a HAVE_DATA and a NO_DATA form, here for collect and below for
     * down.
     */
    public static final String MY_COLLECT_HAVE_DATA = "MY_COLLECT_HAVE_DATA";
    public static final String MY_COLLECT_NO_DATA = "MY_COLLECT_NO_DATA";

    public static final String MY_GAME_MANGER  = "MY_GAME_MANGER";
    public static final String MY_GAME_CANCEL  = "MY_GAME_CANCEL";

    public static final String MY_DOWN_HAVE_DATA = "MY_DOWN_HAVE_DATA";
    public static final String MY_DOWN_NO_DATA = "MY_DOWN_NO_DATA";

    public static final String BTN_DELETE = "BTN_DELETE";

                                           // 播放视频喜欢操作
    public static final String REFRESH_VIEDOS_DZ = "REFRESH_VIEDOS_DZ";
    public static final String VIDEO_TJ_S = "VIDEO_TJ_S";//视频推荐喜欢
    public static final String VIDEO_S = "VIDEO_S";//播放页视频喜欢
    public static final String VIDEO_TJ_N = "VIDEO_TJ_N";//视频推荐取消喜欢

    /**
     * Login tags come in _for_PHONE and _for_ACCOUNT variants; only the ACCOUNT side has dy and ks
     * tags.
     */
    public static final String Login_wx_ok_for_PHONE = "Login_wx_ok_for_PHONE";
    public static final String Login_qq_ok_for_PHONE = "Login_qq_ok_for_PHONE";

    public static final String Login_wx_ok_for_ACCOUNT = "Login_wx_ok_for_ACCOUNT";
    public static final String Login_qq_ok_for_ACCOUNT = "Login_qq_ok_for_ACCOUNT";
    /**
     * DouYinEntryActivity posts this with a ThirdLoginBean whose dyAuthCode holds the code from a
     * successful auth response.
     */
    public static final String Login_dy_ok_for_ACCOUNT = "Login_dy_ok_for_ACCOUNT";
    /**
     * KuaiShouLogin posts this with a ThirdLoginBean holding ksCode after a successful
     * authorization.
     */
    public static final String Login_ks_ok_for_ACCOUNT = "Login_ks_ok_for_ACCOUNT";

    public static final String PAY_WX_SUCCESS = "PAY_WX_SUCCESS";//微信支付结果
    /**
     * Together with PAY_WX_SUCCESS these give one tag per payment outcome: success, cancel or
     * fail.
     */
    public static final String PAY_WX_CANCEL = "PAY_WX_CANCEL";
    public static final String PAY_WX_FAIL = "PAY_WX_FAIL";

    public static final String FINISH_H5_GAME = "FINISH_H5_GAME";

    public static final String DANMU_ON = "DANMU_ON";//弹幕可见
    public static final String DANMU_OFF = "DANMU_OFF";//弹幕不可见


    /**
     * From here on each TOP tag comes as an _SY and _H5 pair sharing the same middle part, e.g.
     * TOP_GIFT_SY and TOP_GIFT_H5.
     */
    public static final String TOP_SY = "TOP_SY";
    public static final String TOP_H5 = "TOP_H5";

    public static final String TOP_FL_SY = "TOP_FL_SY";
    public static final String TOP_FL_H5 = "TOP_FL_H5";

    public static final String TOP_TJ_SY = "TOP_TJ_SY";
    public static final String TOP_TJ_H5 = "TOP_TJ_H5";

    public static final String TOP_ZK_SY = "TOP_ZK_SY";
    public static final String TOP_ZK_H5 = "TOP_ZK_H5";


    public static final String TOP_TOP_SY = "TOP_TOP_SY";
    public static final String TOP_TOP_H5 = "TOP_TOP_H5";

    public static final String TOP_PH_SY = "TOP_PH_SY";
    public static final String TOP_PH_H5 = "TOP_PH_H5";

    public static final String TOP_PH_GROUP_SY = "TOP_PH_GROUP_SY";
    public static final String TOP_PH_GROUP_H5 = "TOP_PH_GROUP_H5";

    public static final String TOP_GIFT_SY = "TOP_GIFT_SY";
    public static final String TOP_GIFT_H5 = "TOP_GIFT_H5";

    public static final String TOP_KF_JJ_SY  = "TOP_KF_JJ_SY";
    public static final String TOP_KF_JJ_H5 = "TOP_KF_JJ_H5";


    public static final String TOP_KF_JR_SY  = "TOP_KF_JR_SY";
    public static final String TOP_KF_JR_H5 = "TOP_KF_JR_H5";

    public static final String TOP_KF_YK_SY  = "TOP_KF_YK_SY";
    public static final String TOP_KF_YK_H5 = "TOP_KF_YK_H5";
}
