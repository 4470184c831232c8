package com.pribebex.intermodal.interfaces;

/**
 * Told after a successful login, once the user is stored.
 */
public interface LoginNotice {
    void LoginNotice();
}
