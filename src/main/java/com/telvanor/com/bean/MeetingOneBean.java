/*
 * Holds a status code, message and a single DataBean with an int number, a password string and a
 * topic string.
 */
package com.telvanor.com.bean;

public class MeetingOneBean {

    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * An int, so a value that was never set reads as 0 and cannot be told apart from a real 0.
         */
        private int number;
        /**
         * Stored and returned as a plain String with no checks or transformation.
         */
        private String password;
        private String topic;

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getTopic() {
            return topic;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }
    }
}
