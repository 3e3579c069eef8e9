/*
 * Response holder carrying a boolean payload. Unlike BoolenBean it reads that flag through
 * getData, and a missing value reads as false.
 */
package com.telvanor.com.entity;

public class BlancePayStatusBean {

    private int code;
    private String msg;
    private boolean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean getData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
