/*
 * Plain holder for a list of prize records: a numeric code, a message and a list of entries. Each
 * entry carries an id, a creation time, a status and a nested detail with a count, an image and a
 * name. Getters and setters only read and write fields, with no checks, so anything never set
 * reads null, and an unset code reads 0.
 */
package com.telvanor.com.entity;

import java.util.List;

public class PrizeRecordBean {

    private int code;
    private String msg;
    /**
     * Stays null until setData is called; the getter hands back the stored list itself, so changes
     * made through it show up here.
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

        private String id;
        /**
         * Kept as text; no date parsing or format check happens in this class.
         */
        private String createTime;
        private String status;
        private LiveActivityLuckyDrawDetailVOBean liveActivityLuckyDrawDetailVO;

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

        public LiveActivityLuckyDrawDetailVOBean getLiveActivityLuckyDrawDetailVO() {
            return liveActivityLuckyDrawDetailVO;
        }

        public void setLiveActivityLuckyDrawDetailVO(LiveActivityLuckyDrawDetailVOBean liveActivityLuckyDrawDetailVO) {
            this.liveActivityLuckyDrawDetailVO = liveActivityLuckyDrawDetailVO;
        }

        public static class LiveActivityLuckyDrawDetailVOBean {

            /**
             * A count held as a String, so callers must parse it themselves before any arithmetic
             * or comparison.
             */
            private String haveCount;
            private String prizeImg;
            private String prizeName;

            public String getHaveCount() {
                return haveCount;
            }

            public void setHaveCount(String haveCount) {
                this.haveCount = haveCount;
            }

            public String getPrizeImg() {
                return prizeImg;
            }

            public void setPrizeImg(String prizeImg) {
                this.prizeImg = prizeImg;
            }

            public String getPrizeName() {
                return prizeName;
            }

            public void setPrizeName(String prizeName) {
                this.prizeName = prizeName;
            }
        }
    }
}
