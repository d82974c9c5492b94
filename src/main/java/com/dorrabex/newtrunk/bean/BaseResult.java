/*
 * Generic response wrapper parsed from JSON. msg and status have setters, so callers can fill or
 * change them after parsing, while code, message and data are read-only.
 */
package com.dorrabex.newtrunk.bean;

/**
 * 通用响应体：400 等业务错误的 message，以及新接口的 code、msg、status、data 外壳
 */
public class BaseResult<T> {
    private int code;
    private String msg;
    private String message;
    private int status;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public T getData() {
        return data;
    }
}
