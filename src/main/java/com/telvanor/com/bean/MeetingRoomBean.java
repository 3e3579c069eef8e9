/*
 * Wraps a status code and message around a list of room entries, each with an int number, a pic,
 * an int tencentCode and a topic.
 */
package com.telvanor.com.bean;

import java.util.List;

public class MeetingRoomBean {

    private int code;
    private String msg;
    /**
     * Null until setData is called; an empty list and a missing one are different states, and
     * callers must handle both.
     */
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

    public static class DataBean {

        private int number;
        private String pic;
        /**
         * Both int fields default to 0, so an entry built without them reports 0 for number and
         * tencentCode alike.
         */
        private int tencentCode;
        private String topic;

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public int getTencentCode() {
            return tencentCode;
        }

        public void setTencentCode(int tencentCode) {
            this.tencentCode = tencentCode;
        }

        public String getTopic() {
            return topic;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }
    }
}
