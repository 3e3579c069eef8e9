/*
 * Holds a status code, a message and a list of entries, each an id plus a content string. Setters
 * store references as given, so the list returned is the one passed in, not a copy.
 */
package com.telvanor.com.entity;

import java.util.List;

public class LiveOftenBean {

    private int code;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so entries can be created directly and added to the list before
     * setData.
     */
    public static class DataBean {

        private String content;
        private String id;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
