package com.pribebex.intermodal.bean;

/**
 * The user that a login answers with.
 */
public class LoginBean {
    private String token;
    private String user_id;
    private String account;

    public String getToken() {
        return token;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getAccount() {
        return account;
    }
}
