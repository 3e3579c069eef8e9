/*
 * Response holder whose payload wraps a list of ResultBean entries; every type only stores values
 * through getter/setter pairs.
 */
package com.telvanor.com.entity;

import java.util.List;

public class BannerBean {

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

        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * Declares no fields, so each list element carries no data; only the number of elements
         * reflects the response.
         */
        public static class ResultBean {
        }
    }
}
