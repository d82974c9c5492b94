/*
 * Holds the code, message and data of one server reply, where T is the type of data, and the three
 * setters fill those fields in.
 */
package com.dorrabex.newtrunk.util;

/**
 * code、msg、data 形式的响应（见 StringResponseDeserializer）
 */
public class ApiResponse<T> {
    private int code;
    private String message;
    private T data;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(T data) {
        this.data = data;
    }
}
