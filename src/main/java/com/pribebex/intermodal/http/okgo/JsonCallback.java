package com.pribebex.intermodal.http.okgo;

import com.google.gson.Gson;
import com.pribebex.intermodal.http.okgo.model.Response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Both callbacks run on the main thread. The body is read as the type argument of the subclass.
 */
public abstract class JsonCallback<T> {
    private static final Gson gson = new Gson();

    public abstract void onSuccess(Response<T> response);

    public abstract void onError(Response<T> response);

    /**
     * A McResponse whose status is not success throws, with the server's message.
     */
    public T convertResponse(String json) {
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        T body = gson.fromJson(json, type);
        if (body instanceof McResponse && ((McResponse<?>) body).status != McResponse.SUCCESS) {
            throw new IllegalStateException(((McResponse<?>) body).msg);
        }
        return body;
    }
}
