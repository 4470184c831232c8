package com.pribebex.intermodal.db;

/**
 * A logged-in user as stored in the user table.
 */
public class DBUser {
    public String token;
    public String id;
    public String account;
}
