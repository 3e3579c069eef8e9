/*
 * Response holder whose data is a list of DataBean entries, one per person record, each with
 * avatar, id, imUserId and nickName strings plus two small wrapper objects.
 * GeneralUserExperinceBean carries one value string and TerraceExperinceBean one level string.
 * Every member only stores and returns values.
 */
package com.telvanor.com.entity;

import java.util.List;

public class HeadInfoBean {

    private int code;
    private String msg;
    /**
     * A list here, unlike the single-object data of several sibling responses; null until set and
     * returned as the same reference.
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

        private String avatar;
        /**
         * A wrapper object rather than a plain string, so reading the value takes two null checks:
         * this field, then its value.
         */
        private GeneralUserExperinceBean generalUserExperince;
        private String id;
        private String imUserId;
        private String nickName;
        private TerraceExperinceBean terraceExperince;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public GeneralUserExperinceBean getGeneralUserExperince() {
            return generalUserExperince;
        }

        public void setGeneralUserExperince(GeneralUserExperinceBean generalUserExperince) {
            this.generalUserExperince = generalUserExperince;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImUserId() {
            return imUserId;
        }

        public void setImUserId(String imUserId) {
            this.imUserId = imUserId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public TerraceExperinceBean getTerraceExperince() {
            return terraceExperince;
        }

        public void setTerraceExperince(TerraceExperinceBean terraceExperince) {
            this.terraceExperince = terraceExperince;
        }

        public static class GeneralUserExperinceBean {

            /**
             * A single string; no numeric parsing or range check is done here.
             */
            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        public static class TerraceExperinceBean {

            /**
             * Level kept as text; a numeric comparison needs parsing, which fails on null or
             * non-digit text.
             */
            private String level;

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }
        }
    }
}
