/*
 * Holds one reply about a user as an int code, a msg and a DataBean with 39 fields plus a nested
 * SignatureDto. Getters return stored values and references unchanged and setters overwrite them,
 * with no validation or derived fields, so the bean only carries state between the code that fills
 * it and the code that reads it.
 */
package com.telvanor.com.bean;

public class GetUserDataNewBean {

    /**
     * getCode on this outer class returns this int, while getData().getCode() returns the String
     * code inside DataBean; the two differ in both type and level.
     */
    private int code;
    private String msg;
    /**
     * data is null until setData runs; chains like getData().getNick() need a null check first.
     */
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

    /**
     * A class of its own, separate from GetOtherUserDataBean.DataBean; it carries fields such as
     * diamonds, jinbi, invitationcode, loginname, messagealert, nearfunction and teenagers that
     * the other lacks, and its SignatureDto has only voiceUrl.
     */
    public static class DataBean {

        private String address;
        private String biaoqianname;
        private String birthday;
        private int charmvalue;
        /**
         * A String inside data, distinct from the outer int code of the reply.
         */
        private String code;
        private String createtime;
        /**
         * diamonds and jinbi are ints that read 0 when unset, so a stored 0 and a never-set field
         * look the same.
         */
        private int diamonds;
        private int dongtai;
        private int dongtaiall;
        /**
         * Only fansnumall exists here, not fansnum; code moving values between the two DataBean
         * types must map fields by hand.
         */
        private int fansnumall;
        private String guizutime;
        private int id;
        private String invitationcode;
        private int isguizu;
        private int jinbi;
        /**
         * loginname and invitationcode are raw Strings with no format or emptiness checks here.
         */
        private String loginname;
        private String medal;
        /**
         * messagealert, nearfunction and teenagers are ints rather than booleans, so any int can
         * be stored and readers decide which values they act on.
         */
        private int messagealert;
        private String mysign;
        private int nearfunction;
        private String nianshouru;
        private String nick;
        private int nobleid;
        private int onlinestatus;
        private String pic;
        private int sex;
        private String shengao;
        private int shipinstate;
        private int shipinzb;
        private SignatureDto signatureDto;
        /**
         * status and onlinestatus are separate ints; updating one leaves the other as it was.
         */
        private int status;
        private int teenagers;
        private String tizhong;
        private String toushi;
        private String usercode;
        /**
         * visitorCount is a String while fansnumall and dongtaiall are ints, so reading it as a
         * number needs Integer.parseInt, which throws NumberFormatException on non-numeric text.
         */
        private String visitorCount;
        private String xingxiang;
        private int yinpinzb;
        private String zhiyename;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getBiaoqianname() {
            return biaoqianname;
        }

        public void setBiaoqianname(String biaoqianname) {
            this.biaoqianname = biaoqianname;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public int getCharmvalue() {
            return charmvalue;
        }

        public void setCharmvalue(int charmvalue) {
            this.charmvalue = charmvalue;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public int getDiamonds() {
            return diamonds;
        }

        public void setDiamonds(int diamonds) {
            this.diamonds = diamonds;
        }

        public int getDongtai() {
            return dongtai;
        }

        public void setDongtai(int dongtai) {
            this.dongtai = dongtai;
        }

        public int getDongtaiall() {
            return dongtaiall;
        }

        public void setDongtaiall(int dongtaiall) {
            this.dongtaiall = dongtaiall;
        }

        public int getFansnumall() {
            return fansnumall;
        }

        public void setFansnumall(int fansnumall) {
            this.fansnumall = fansnumall;
        }

        public String getGuizutime() {
            return guizutime;
        }

        public void setGuizutime(String guizutime) {
            this.guizutime = guizutime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getInvitationcode() {
            return invitationcode;
        }

        public void setInvitationcode(String invitationcode) {
            this.invitationcode = invitationcode;
        }

        public int getIsguizu() {
            return isguizu;
        }

        public void setIsguizu(int isguizu) {
            this.isguizu = isguizu;
        }

        public int getJinbi() {
            return jinbi;
        }

        public void setJinbi(int jinbi) {
            this.jinbi = jinbi;
        }

        public String getLoginname() {
            return loginname;
        }

        public void setLoginname(String loginname) {
            this.loginname = loginname;
        }

        public String getMedal() {
            return medal;
        }

        public void setMedal(String medal) {
            this.medal = medal;
        }

        public int getMessagealert() {
            return messagealert;
        }

        public void setMessagealert(int messagealert) {
            this.messagealert = messagealert;
        }

        public String getMysign() {
            return mysign;
        }

        public void setMysign(String mysign) {
            this.mysign = mysign;
        }

        public int getNearfunction() {
            return nearfunction;
        }

        public void setNearfunction(int nearfunction) {
            this.nearfunction = nearfunction;
        }

        public String getNianshouru() {
            return nianshouru;
        }

        public void setNianshouru(String nianshouru) {
            this.nianshouru = nianshouru;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public int getNobleid() {
            return nobleid;
        }

        public void setNobleid(int nobleid) {
            this.nobleid = nobleid;
        }

        public int getOnlinestatus() {
            return onlinestatus;
        }

        public void setOnlinestatus(int onlinestatus) {
            this.onlinestatus = onlinestatus;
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

        public String getShengao() {
            return shengao;
        }

        public void setShengao(String shengao) {
            this.shengao = shengao;
        }

        public int getShipinstate() {
            return shipinstate;
        }

        public void setShipinstate(int shipinstate) {
            this.shipinstate = shipinstate;
        }

        public int getShipinzb() {
            return shipinzb;
        }

        public void setShipinzb(int shipinzb) {
            this.shipinzb = shipinzb;
        }

        /**
         * Returns the stored SignatureDto itself, so changing its voiceUrl through this getter
         * changes this DataBean.
         */
        public SignatureDto getSignatureDto() {
            return signatureDto;
        }

        public void setSignatureDto(SignatureDto signatureDto) {
            this.signatureDto = signatureDto;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getTeenagers() {
            return teenagers;
        }

        public void setTeenagers(int teenagers) {
            this.teenagers = teenagers;
        }

        public String getTizhong() {
            return tizhong;
        }

        public void setTizhong(String tizhong) {
            this.tizhong = tizhong;
        }

        public String getToushi() {
            return toushi;
        }

        public void setToushi(String toushi) {
            this.toushi = toushi;
        }

        public String getUsercode() {
            return usercode;
        }

        public void setUsercode(String usercode) {
            this.usercode = usercode;
        }

        public String getVisitorCount() {
            return visitorCount;
        }

        public void setVisitorCount(String visitorCount) {
            this.visitorCount = visitorCount;
        }

        public String getXingxiang() {
            return xingxiang;
        }

        public void setXingxiang(String xingxiang) {
            this.xingxiang = xingxiang;
        }

        public int getYinpinzb() {
            return yinpinzb;
        }

        public void setYinpinzb(int yinpinzb) {
            this.yinpinzb = yinpinzb;
        }

        public String getZhiyename() {
            return zhiyename;
        }

        public void setZhiyename(String zhiyename) {
            this.zhiyename = zhiyename;
        }

        /**
         * Holds only voiceUrl, which starts null; unlike the SignatureDto in GetOtherUserDataBean
         * there is no status field here.
         */
        public static class SignatureDto {

            private String voiceUrl;

            public String getVoiceUrl() {
                return voiceUrl;
            }

            public void setVoiceUrl(String voiceUrl) {
                this.voiceUrl = voiceUrl;
            }
        }
    }
}
