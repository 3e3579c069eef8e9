/*
 * Holds one reply about a single user: an int code, a msg and a DataBean with 42 fields plus three
 * small nested holders, SignatureDto, UserSettingBean and VipMap. Each getter returns the field as
 * stored and each setter overwrites it, so the object is plain mutable state with no validation,
 * defaults or cross-field rules. Callers reach nested values through chains such as
 * getData().getVipMap().getIsVip(), and every step of such a chain can be null when that part was
 * never set.
 */
package com.telvanor.com.bean;

public class GetOtherUserDataBean {

    /**
     * code is an int, so an unset code reads as 0; getCode alone can't tell a missing code from a
     * literal 0.
     */
    private int code;
    private String msg;
    /**
     * data stays null until setData runs, so a chained call on getData() throws
     * NullPointerException unless the caller checks it first.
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
     * Shares many field names with GetUserDataNewBean.DataBean but is a separate class: it adds
     * age, fansnum, guanzhu, guanzhuState, notDongtaiState, region, tengxuncode, toushiSvga,
     * userSetting, goodusercode and vipMap, and its SignatureDto also has status, so one cannot be
     * passed where the other is expected.
     */
    public static class DataBean {

        private String address;
        /**
         * age and birthday are both Strings and nothing here links them, so setting one never
         * updates the other.
         */
        private String age;
        private String biaoqianname;
        private String birthday;
        /**
         * Like the other int fields, charmvalue starts at 0 and has no bounds check; any int the
         * setter receives is stored.
         */
        private int charmvalue;
        /**
         * createtime and guizutime are raw Strings; nothing here parses or checks their format.
         */
        private String createtime;
        /**
         * dongtai and dongtaiall are two independent ints; no code here keeps one at or below the
         * other, and the same holds for fansnum and fansnumall.
         */
        private int dongtai;
        private int dongtaiall;
        private int fansnum;
        private int fansnumall;
        /**
         * goodusercode and usercode are separate Strings beside the int id and int tengxuncode;
         * nothing here keeps them consistent with each other.
         */
        private String goodusercode;
        private int guanzhu;
        /**
         * guanzhuState sits beside the int guanzhu with no link between them; writing one leaves
         * the other unchanged.
         */
        private int guanzhuState;
        private String guizutime;
        private int id;
        /**
         * isguizu is an int, not a boolean, so any int may be stored and callers decide which
         * values count as set.
         */
        private int isguizu;
        private String medal;
        private String mysign;
        private String nianshouru;
        private String nick;
        private int nobleid;
        private int notDongtaiState;
        /**
         * onlinestatus, shipinstate and status are plain ints with no named constants here, so the
         * meaning of each value lives in the code that reads them.
         */
        private int onlinestatus;
        private String pic;
        private String region;
        private int sex;
        private String shengao;
        private int shipinstate;
        private int shipinzb;
        /**
         * signatureDto, userSetting and vipMap each stay null until their setters run, even when
         * data itself is set.
         */
        private SignatureDto signatureDto;
        /**
         * status here is an int, while SignatureDto.status is a String; they are separate fields.
         */
        private int status;
        private int tengxuncode;
        private String tizhong;
        private String toushi;
        private String toushiSvga;
        private UserSettingBean userSetting;
        private String usercode;
        private VipMap vipMap;
        /**
         * visitorCount is a String although fansnum and fansnumall are ints, so numeric use needs
         * Integer.parseInt, which throws NumberFormatException on text that isn't a number.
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

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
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

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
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

        public int getFansnum() {
            return fansnum;
        }

        public void setFansnum(int fansnum) {
            this.fansnum = fansnum;
        }

        public int getFansnumall() {
            return fansnumall;
        }

        public void setFansnumall(int fansnumall) {
            this.fansnumall = fansnumall;
        }

        public String getGoodusercode() {
            return goodusercode;
        }

        public void setGoodusercode(String goodusercode) {
            this.goodusercode = goodusercode;
        }

        public int getGuanzhu() {
            return guanzhu;
        }

        public void setGuanzhu(int guanzhu) {
            this.guanzhu = guanzhu;
        }

        public int getGuanzhuState() {
            return guanzhuState;
        }

        public void setGuanzhuState(int guanzhuState) {
            this.guanzhuState = guanzhuState;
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

        public int getIsguizu() {
            return isguizu;
        }

        public void setIsguizu(int isguizu) {
            this.isguizu = isguizu;
        }

        public String getMedal() {
            return medal;
        }

        public void setMedal(String medal) {
            this.medal = medal;
        }

        public String getMysign() {
            return mysign;
        }

        public void setMysign(String mysign) {
            this.mysign = mysign;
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

        public int getNotDongtaiState() {
            return notDongtaiState;
        }

        public void setNotDongtaiState(int notDongtaiState) {
            this.notDongtaiState = notDongtaiState;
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

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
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
         * Returns the stored instance itself, so setVoiceUrl on the result changes this DataBean's
         * signature too.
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

        public int getTengxuncode() {
            return tengxuncode;
        }

        public void setTengxuncode(int tengxuncode) {
            this.tengxuncode = tengxuncode;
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

        public String getToushiSvga() {
            return toushiSvga;
        }

        public void setToushiSvga(String toushiSvga) {
            this.toushiSvga = toushiSvga;
        }

        /**
         * Hands out the stored object, not a copy; edits to it are seen by every holder of this
         * DataBean.
         */
        public UserSettingBean getUserSetting() {
            return userSetting;
        }

        public void setUserSetting(UserSettingBean userSetting) {
            this.userSetting = userSetting;
        }

        public String getUsercode() {
            return usercode;
        }

        public void setUsercode(String usercode) {
            this.usercode = usercode;
        }

        /**
         * Returns the live VipMap, which may be null; callers must check it before reading isVip.
         */
        public VipMap getVipMap() {
            return vipMap;
        }

        public void setVipMap(VipMap vipMap) {
            this.vipMap = vipMap;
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
         * Pairs a String status with a voiceUrl; both start null and are set independently.
         */
        public static class SignatureDto {

            private String status;
            private String voiceUrl;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getVoiceUrl() {
                return voiceUrl;
            }

            public void setVoiceUrl(String voiceUrl) {
                this.voiceUrl = voiceUrl;
            }
        }

        /**
         * Wraps a single String, hiddenGuardMe, kept as text rather than a boolean, so callers
         * compare its string value.
         */
        public static class UserSettingBean {

            private String hiddenGuardMe;

            public String getHiddenGuardMe() {
                return hiddenGuardMe;
            }

            public void setHiddenGuardMe(String hiddenGuardMe) {
                this.hiddenGuardMe = hiddenGuardMe;
            }
        }

        /**
         * Wraps one String isVip; it is a different holder from the isVip Strings kept directly in
         * FriendsBean.DataDTO and HotDynamicBean.DataBean.
         */
        public static class VipMap {

            private String isVip;

            public String getIsVip() {
                return isVip;
            }

            public void setIsVip(String isVip) {
                this.isVip = isVip;
            }
        }
    }
}
