/*
 * Holds a status code, a message and a DataBean wrapping a list of AgoLiveInfoBean records. Each
 * record stores a start time, an end time and several counts, every one of them as a String.
 * Nothing computes a duration or a total from these values; a caller that wants numbers must parse
 * them. All reference fields are null until set.
 */
package com.telvanor.com.entity;

import java.util.List;

public class LiveOverBean {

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
         * Null until setAgoLiveInfo runs; the list passed in is stored by reference.
         */
        private List<AgoLiveInfoBean> agoLiveInfo;

        public List<AgoLiveInfoBean> getAgoLiveInfo() {
            return agoLiveInfo;
        }

        public void setAgoLiveInfo(List<AgoLiveInfoBean> agoLiveInfo) {
            this.agoLiveInfo = agoLiveInfo;
        }

        public static class AgoLiveInfoBean {

            /**
             * Both time values are plain Strings in no enforced format, so ordering them or
             * measuring between them depends on how the caller parses them.
             */
            private String startTime;
            private String endTime;
            /**
             * The count and amount fields are Strings too. Adding orderCount "4" to another
             * record's "6" as strings would concatenate to "46", so each must be parsed before
             * arithmetic to get 10.
             */
            private String newFoucsCount;
            private String orderAmount;
            private String orderCount;
            private String totalPeopleCount;

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getNewFoucsCount() {
                return newFoucsCount;
            }

            public void setNewFoucsCount(String newFoucsCount) {
                this.newFoucsCount = newFoucsCount;
            }

            public String getOrderAmount() {
                return orderAmount;
            }

            public void setOrderAmount(String orderAmount) {
                this.orderAmount = orderAmount;
            }

            public String getOrderCount() {
                return orderCount;
            }

            public void setOrderCount(String orderCount) {
                this.orderCount = orderCount;
            }

            public String getTotalPeopleCount() {
                return totalPeopleCount;
            }

            public void setTotalPeopleCount(String totalPeopleCount) {
                this.totalPeopleCount = totalPeopleCount;
            }
        }
    }
}
