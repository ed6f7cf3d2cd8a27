/*
 * Generic response wrapper filled from the response JSON; the getters return code, msg and data
 * unchanged.
 */
package com.common.http.domain;

/**
 * Response envelope of the backend: code 1 is success, msg the message, data the payload.
 */
public class ResultInfo<T> {
    /**
     * Stays 0 when the response has no code, and TaskPresenter treats that as not successful.
     */
    public int code;
    public String msg;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
