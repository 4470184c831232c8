package com.pribebex.intermodal.http.okgo;

/**
 * The server's answer: status 1 is success; otherwise msg says why.
 */
public class McResponse<T> {
    public static final int SUCCESS = 1;

    public int status;
    public String msg;
    public T data;
}
