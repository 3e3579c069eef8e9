/*
 * Wraps a status code and message around a list of ranked user entries. Each DataBean holds
 * profile values for one user, mostly as Strings, with sex and userId as ints. Nothing is computed
 * or checked, so getters return exactly what setters stored.
 */
package com.telvanor.com.bean;

import java.util.List;

public class RankBean {

    private int code;
    private String msg;
    /**
     * Null until setData is called and returned by reference, so sorting it through the getter
     * reorders the bean's own list.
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

        /**
         * isVip is a String, not a boolean, so a test must compare text. Calling equals on the
         * field throws when it is null, while calling equals on a literal with the field as
         * argument returns false.
         */
        private String isVip;
        private String medal;
        private String mySign;
        private String nick;
        private String pic;
        /**
         * sex and userId default to 0, so an entry missing either reports 0 rather than null.
         */
        private int sex;
        /**
         * totalMeiLi is text, so ranking by it needs parsing; compared as text, "900" would sort
         * after "1000".
         */
        private String totalMeiLi;
        private int userId;
        private String voiceSignature;
        /**
         * A String, so a duration needs Integer.parseInt first, which throws NumberFormatException
         * on null or non-digit text.
         */
        private String voiceSignatureSeconds;
        private String yearOld;

        public String getIsVip() {
            return isVip;
        }

        public void setIsVip(String isVip) {
            this.isVip = isVip;
        }

        public String getMedal() {
            return medal;
        }

        public void setMedal(String medal) {
            this.medal = medal;
        }

        public String getMySign() {
            return mySign;
        }

        public void setMySign(String mySign) {
            this.mySign = mySign;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getTotalMeiLi() {
            return totalMeiLi;
        }

        public void setTotalMeiLi(String totalMeiLi) {
            this.totalMeiLi = totalMeiLi;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getVoiceSignature() {
            return voiceSignature;
        }

        public void setVoiceSignature(String voiceSignature) {
            this.voiceSignature = voiceSignature;
        }

        public String getVoiceSignatureSeconds() {
            return voiceSignatureSeconds;
        }

        public void setVoiceSignatureSeconds(String voiceSignatureSeconds) {
            this.voiceSignatureSeconds = voiceSignatureSeconds;
        }

        public String getYearOld() {
            return yearOld;
        }

        public void setYearOld(String yearOld) {
            this.yearOld = yearOld;
        }
    }
}
