package com.pribebex.intermodal.bean;

/**
 * The server's third-party login switches: 1 offers that login.
 */
public class ThirdLoginTypeBean {
    private int qq;
    private int wx;
    private int dy;
    private int ks;

    public int getQq() {
        return qq;
    }

    public int getWx() {
        return wx;
    }

    public int getDy() {
        return dy;
    }

    public int getKs() {
        return ks;
    }
}
