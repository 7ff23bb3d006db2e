package com.talbeto.sdk.bean;

/**
 * A reply code with its value; code 0 is success.
 */
public class Response<T> {
    public final int code;
    public final T data;

    public Response(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
