package com.pribebex.intermodal.http.okgo.model;

/**
 * What a request ends in: the read body, or the exception that stopped it.
 */
public class Response<T> {
    private final T body;
    private final Throwable exception;

    public Response(T body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }
}
