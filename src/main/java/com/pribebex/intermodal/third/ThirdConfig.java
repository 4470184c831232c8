/*
 * Holds app ids and client keys for third-party SDKs; DouYinLogin reads DY_CLIENT_KEY during
 * initialization.
 */
package com.pribebex.intermodal.third;

public class ThirdConfig {

    //抖音
    public static String DY_CLIENT_KEY = "YOUR_DY_CLIENT_KEY";
    // 易盾appid
    public static String YD_BUSSINESS_ID = "YOUR_YD_BUSINESS_ID";
    public static String WX_APP_ID = "YOUR_WX_APP_ID";
    public static String QQ_APP_ID = "YOUR_QQ_APP_ID";
}
