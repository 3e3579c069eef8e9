/*
 * Holds a status code, a message and a DataBean wrapping a list of ResultBean entries, each made
 * of four strings. Reaching an entry takes three steps: getData, getResult, then an index. Either
 * of the first two can return null when never set, so each step needs a null check.
 */
package com.telvanor.com.entity;

import java.util.List;

public class LiveNoticeBean {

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
         * Null until setResult runs; an empty list and a null list are distinct states here.
         */
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * All four fields are Strings, including status, so no numeric range or set of allowed
         * values is enforced.
         */
        public static class ResultBean {

            private String anchorName;
            private String cover;
            private String id;
            private String status;

            public String getAnchorName() {
                return anchorName;
            }

            public void setAnchorName(String anchorName) {
                this.anchorName = anchorName;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
