/*
 * Plain holder for a list of red-packet records: a code, a message and entries that each carry an
 * id, a creation time, a status and a nested detail with a single String count field. Getters and
 * setters do no checking, so unset fields read null, or 0 for code.
 */
package com.telvanor.com.entity;

import java.util.List;

public class RedRecordBean {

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

    public static class DataBean {

        private String id;
        private String createTime;
        private String status;
        /**
         * May be null even when the entry itself is present; check it before calling
         * getReamingCount.
         */
        private LiveActivityRedPackageDetailVOBean liveActivityRedPackageDetailVO;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public LiveActivityRedPackageDetailVOBean getLiveActivityRedPackageDetailVO() {
            return liveActivityRedPackageDetailVO;
        }

        public void setLiveActivityRedPackageDetailVO(LiveActivityRedPackageDetailVOBean liveActivityRedPackageDetailVO) {
            this.liveActivityRedPackageDetailVO = liveActivityRedPackageDetailVO;
        }

        public static class LiveActivityRedPackageDetailVOBean {

            /**
             * Stored as a String; parse it before any numeric comparison or decrement.
             */
            private String reamingCount;

            public String getReamingCount() {
                return reamingCount;
            }

            public void setReamingCount(String reamingCount) {
                this.reamingCount = reamingCount;
            }
        }
    }
}
