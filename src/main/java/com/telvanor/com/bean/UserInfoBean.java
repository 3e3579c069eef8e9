/*
 * Mirrors a code/msg reply whose data holds a type string, several profile strings, an int age and
 * a list of Auth entries. Only type has accessors.
 */
package com.telvanor.com.bean;

public class UserInfoBean {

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

        private String type;
        // what the chat's header card shows (the chat re-sends this bean to it as JSON)
        private String xingxiang, address, zhiyename, shengao;
        private int age;
        /**
         * This list and the fields above it have no getters or setters, so code outside this class
         * can fill or read them only through reflection.
         */
        private java.util.List<Auth> userAuthDtoList;

        /**
         * Auth and its fields are package-private, so only code in com.telvanor.com.bean can name
         * Auth or touch authNameEn and status directly.
         */
        static class Auth {
            String authNameEn;
            int status;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
