/*
 * Holds a paged result of five scalar fields and a list of DataBean records, each a flat set of
 * person values with one nested VipMap. Each method is a getter or setter for a single field, with
 * no checks or copying, so nothing is computed and no call order matters. Lists, Strings and
 * objects read null until set, and ints read 0.
 */
package com.telvanor.com.bean;

import java.util.List;

public class NearbyPeopleBean {

    private int code;
    private int count;
    private int error;
    private String msg;
    /**
     * page is stored as given, and nothing here checks it against count or the size of the list.
     */
    private int page;
    /**
     * data is a List, not a single record, and it is null rather than empty until setData runs, so
     * iterating getData() without a null check throws NullPointerException. The setter keeps the
     * reference it is given.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String address;
        private int age;
        private int isBeckoning;
        private int isReal;
        /**
         * juli is a String, so ordering records by it as a number needs parsing first, because
         * plain String comparison puts "10" before "9".
         */
        private String juli;
        private String medal;
        private int status;
        private int texcode;
        /**
         * usercode and userid are ints here, unlike the String usercode in
         * MinePersonalBean.DataBean, so values copied between the two beans need conversion.
         */
        private int usercode;
        private String usericon;
        private int userid;
        private String usernick;
        private int usersex;
        private int onlinestatus;
        // 语音签名
        private String voiceSignature;
        /**
         * voiceSignatureSeconds is text kept apart from voiceSignature, and setting one does not
         * touch the other.
         */
        private String voiceSignatureSeconds;

        public VipMap getVipMap() {
            return vipMap;
        }

        public void setVipMap(VipMap vipMap) {
            this.vipMap = vipMap;
        }

        private String nianshouru;
        private String qianming;
        private String shengao;
        private String tizhong;
        private String zhiyename;
        /**
         * vipMap stays null until setVipMap runs, so check getVipMap() for null before reading
         * isVip.
         */
        private VipMap vipMap;


        /**
         * This is another inner, non-static VipMap. It needs an enclosing
         * NearbyPeopleBean.DataBean to construct and is a distinct type from the VipMap in
         * MinePersonalBean, even though the fields are identical.
         */
        public class VipMap {
            private String isVip;
            private String vipEndDate;

            public String getIsVip() {
                return isVip;
            }

            public void setIsVip(String isVip) {
                this.isVip = isVip;
            }

            public String getVipEndDate() {
                return vipEndDate;
            }

            public void setVipEndDate(String vipEndDate) {
                this.vipEndDate = vipEndDate;
            }
        }

        public int getIsReal() {
            return isReal;
        }

        public void setIsReal(int isReal) {
            this.isReal = isReal;
        }

        public int getIsBeckoning() {
            return isBeckoning;
        }

        public void setIsBeckoning(int isBeckoning) {
            this.isBeckoning = isBeckoning;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getOnlinestatus() {
            return onlinestatus;
        }

        public void setOnlinestatus(int onlinestatus) {
            this.onlinestatus = onlinestatus;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getJuli() {
            return juli;
        }

        public void setJuli(String juli) {
            this.juli = juli;
        }

        public String getMedal() {
            return medal;
        }

        public void setMedal(String medal) {
            this.medal = medal;
        }

        public int getTexcode() {
            return texcode;
        }

        public void setTexcode(int texcode) {
            this.texcode = texcode;
        }

        public int getUsercode() {
            return usercode;
        }

        public void setUsercode(int usercode) {
            this.usercode = usercode;
        }

        public String getUsericon() {
            return usericon;
        }

        public void setUsericon(String usericon) {
            this.usericon = usericon;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public String getUsernick() {
            return usernick;
        }

        public void setUsernick(String usernick) {
            this.usernick = usernick;
        }

        public int getUsersex() {
            return usersex;
        }

        public void setUsersex(int usersex) {
            this.usersex = usersex;
        }

        public String getNianshouru() {
            return nianshouru;
        }

        public void setNianshouru(String nianshouru) {
            this.nianshouru = nianshouru;
        }

        public String getQianming() {
            return qianming;
        }

        public void setQianming(String qianming) {
            this.qianming = qianming;
        }

        public String getShengao() {
            return shengao;
        }

        public void setShengao(String shengao) {
            this.shengao = shengao;
        }

        public String getTizhong() {
            return tizhong;
        }

        public void setTizhong(String tizhong) {
            this.tizhong = tizhong;
        }

        public String getZhiyename() {
            return zhiyename;
        }

        public void setZhiyename(String zhiyename) {
            this.zhiyename = zhiyename;
        }
    }
}
