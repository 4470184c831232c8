/*
 * Carries one provider's login result over the bus; KuaiShouLogin and DouYinEntryActivity each
 * fill only their own code field.
 */
package com.pribebex.intermodal.third;

public class ThirdLoginBean {
    public String ksCode;//快手的授权码
    public String wxCode;//微信的授权码
    public String dyAuthCode;//dy授权码

    //易盾返回来的数据
    public String id;
    public String nickname;
    public String icon;
    public String token;
}
