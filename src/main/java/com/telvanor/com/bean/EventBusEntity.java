/*
 * Pairs an int code with a String; the only constructor takes both, so each instance starts with
 * them set.
 */
package com.telvanor.com.bean;

public class EventBusEntity {

    private int code;
    private String data;

    public EventBusEntity(int code, String data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
