/*
 * Holds one OkHttpClient that every request shares, and starts form POSTs whose body type the
 * caller names.
 */
package com.pribebex.intermodal.http.okgo;

import com.pribebex.intermodal.http.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

public class OkGo {
    public static final OkHttpClient client = new OkHttpClient();

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }
}
