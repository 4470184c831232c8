/*
 * Builds a request from a URL, an optional tag and form fields, and execute enqueues it on OkGo's
 * shared client. The body is parsed by the callback's convertResponse on OkHttp's thread. Each
 * outcome reaches the caller once, as onError or onSuccess: a network failure, a parse error, a
 * status error or a body.
 */
package com.pribebex.intermodal.http.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.pribebex.intermodal.http.okgo.JsonCallback;
import com.pribebex.intermodal.http.okgo.OkGo;
import com.pribebex.intermodal.http.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;

/**
 * A form POST. execute sends it off the main thread and calls back on the main thread.
 */
public class PostRequest<T> {
    private final Request.Builder request;
    private final FormBody.Builder form = new FormBody.Builder();

    public PostRequest(String url) {
        request = new Request.Builder().url(url);
    }

    public PostRequest<T> tag(Object tag) {
        request.tag(tag);
        return this;
    }

    /**
     * A null value is left out of the form.
     */
    public PostRequest<T> params(String key, String value) {
        if (value != null) form.add(key, value);
        return this;
    }

    public void execute(JsonCallback<T> callback) {
        // Created before the call is enqueued, so that deliver can post from OkHttp's thread to
        // the main looper.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        OkGo.client.newCall(request.post(form.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(new Response<>(null, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response httpResponse) {
                // The try-with-resources closes the response whether parsing succeeds or throws.
                try (okhttp3.Response closed = httpResponse) {
                    deliver(new Response<>(callback.convertResponse(closed.body().string()), null));
                } catch (Exception e) {
                    // Any exception from reading the body or from convertResponse becomes an
                    // onError, including the IllegalStateException for a status other than 1.
                    deliver(new Response<>(null, e));
                }
            }

            private void deliver(Response<T> response) {
                mainHandler.post(() -> {
                    // Only a null exception marks success, so a body that parses to null still
                    // goes to onSuccess.
                    if (response.getException() == null) callback.onSuccess(response);
                    else callback.onError(response);
                });
            }
        });
    }
}
