/*
 * Holds a result made of three int fields and one nested DataBean, which carries several dozen
 * String, int and double values, three nested record types and a list of one of them. Each method
 * only reads or writes a single field, with no checks, conversion or copying. Nothing is computed
 * from anything else, so no call order matters. An int field that is never set reads 0 and a
 * String, object or list field reads null, so a caller cannot tell a missing value from a real 0
 * or null. The nested records can be reached only through the DataBean that holds them.
 */
package com.telvanor.com.bean;

import java.util.List;

public class MinePersonalBean {

    /**
     * code, count and error are primitive ints, so each holds 0 until its setter runs, and a test
     * such as getCode() == 0 is also true for an instance that was never filled.
     */
    private int code;
    private int count;
    /**
     * data stays null until setData is called, so calling any nested getter through getData()
     * without a null check throws NullPointerException.
     */
    private DataBean data;
    private int error;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    /**
     * Static nested, so it can be created without a MinePersonalBean instance. Its fields come in
     * several groups, some declared after the accessors that use them, which Java allows because
     * field order inside a class does not affect access.
     */
    public static class DataBean {

        /**
         * Positions are split across types: lat and lon are Strings while mi is a double. Any
         * numeric use of lat or lon needs parsing first, and Double.parseDouble on a null lat
         * throws NullPointerException.
         */
        private String address;
        private String birthday;
        private int charmvalue;
        /**
         * This code is a String, unlike the int code of the outer class, so the two getCode
         * methods return different types and cannot stand in for each other.
         */
        private String code;
        private String createtime;
        private int diamonds;
        private int dongtai;
        private String endonlinetime;
        private int fansnumall;
        private int giftfunction;
        private int guanzhu;
        private int id;
        private String invitationcode;
        private int jinbi;
        private String lat;
        private String loginname;
        private String lon;
        private int messagealert;
        /**
         * mi is the only double here and reads 0.0 when never set.
         */
        private double mi;
        private String mysign;
        private int nearfunction;
        private String nick;
        private int onlinestatus;
        private String password;
        private String pic;
        private int sex;
        private int shipinstate;
        private int shipinzb;
        private int states;
        private int status;
        private int teenagers;
        /**
         * usercode is a String here, while the same-named field in NearbyPeopleBean.DataBean is an
         * int. Moving a value between the two needs a conversion such as Integer.parseInt, which
         * throws NumberFormatException on text that is not a number.
         */
        private String usercode;
        private String xingxiang;
        private int yinpinzb;
        /**
         * dongtaiall is independent of dongtai, and neither setter updates the other.
         */
        private int dongtaiall;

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

        public String getGuizutime() {
            return guizutime;
        }

        public void setGuizutime(String guizutime) {
            this.guizutime = guizutime;
        }

        public int getNobleid() {
            return nobleid;
        }

        public void setNobleid(int nobleid) {
            this.nobleid = nobleid;
        }

        public String getBiaoqianname() {
            return biaoqianname;
        }

        public void setBiaoqianname(String biaoqianname) {
            this.biaoqianname = biaoqianname;
        }

        /**
         * isguizu is an int while medal and guizutime are Strings, and no getter here interprets
         * them, so comparing or parsing guizutime is left to callers.
         */
        private int isguizu;//是否显示贵族等级
        private String medal;//贵族等级
        private String guizutime;//贵族过期时间
        private int nobleid;//贵族勋章ID
        private String biaoqianname;//标签名称
        /**
         * These four values are all Strings, so any number among them arrives as text and must be
         * parsed before it is sorted or compared numerically.
         */
        private String nianshouru;//年收入
        private String shengao;//身高
        private String tizhong;//体重
        private String zhiyename;//职业

        public String getNianshouru() {
            return nianshouru;
        }

        public void setNianshouru(String nianshouru) {
            this.nianshouru = nianshouru;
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

        /**
         * fansnum sits beside fansnumall, but no code links them, so setting one leaves the other
         * unchanged.
         */
        private int fansnum;

        public int getFansnum() {
            return fansnum;
        }

        public void setFansnum(int fansnum) {
            this.fansnum = fansnum;
        }

        public int getTengxuncode() {
            return tengxuncode;
        }

        public void setTengxuncode(int tengxuncode) {
            this.tengxuncode = tengxuncode;
        }

        private int tengxuncode;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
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

        public String getEndonlinetime() {
            return endonlinetime;
        }

        public void setEndonlinetime(String endonlinetime) {
            this.endonlinetime = endonlinetime;
        }

        public int getFansnumall() {
            return fansnumall;
        }

        public void setFansnumall(int fansnumall) {
            this.fansnumall = fansnumall;
        }

        public int getGiftfunction() {
            return giftfunction;
        }

        public void setGiftfunction(int giftfunction) {
            this.giftfunction = giftfunction;
        }

        public int getGuanzhu() {
            return guanzhu;
        }

        public void setGuanzhu(int guanzhu) {
            this.guanzhu = guanzhu;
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

        public int getJinbi() {
            return jinbi;
        }

        public void setJinbi(int jinbi) {
            this.jinbi = jinbi;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLoginname() {
            return loginname;
        }

        public void setLoginname(String loginname) {
            this.loginname = loginname;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public int getMessagealert() {
            return messagealert;
        }

        public void setMessagealert(int messagealert) {
            this.messagealert = messagealert;
        }

        public double getMi() {
            return mi;
        }

        public void setMi(double mi) {
            this.mi = mi;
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

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public int getOnlinestatus() {
            return onlinestatus;
        }

        public void setOnlinestatus(int onlinestatus) {
            this.onlinestatus = onlinestatus;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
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

        public int getStates() {
            return states;
        }

        public void setStates(int states) {
            this.states = states;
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

        public String getUsercode() {
            return usercode;
        }

        public void setUsercode(String usercode) {
            this.usercode = usercode;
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

        public int getDongtaiall() {
            return dongtaiall;
        }

        public void setDongtaiall(int dongtaiall) {
            this.dongtaiall = dongtaiall;
        }

        /**
         * goodusercode is a String separate from usercode, and setting either leaves the other as
         * it was.
         */
        private String goodusercode;

        public String getGoodusercode() {
            return goodusercode;
        }

        public void setGoodusercode(String goodusercode) {
            this.goodusercode = goodusercode;
        }

        private String toushiSvga;


        public String getToushiSvga() {
            return toushiSvga;
        }

        public void setToushiSvga(String toushiSvga) {
            this.toushiSvga = toushiSvga;
        }
        /**
         * VipMap is an inner, non-static class, so creating one directly needs an enclosing
         * DataBean, as in dataBean.new VipMap(). It is a different type from
         * NearbyPeopleBean.DataBean.VipMap even though the fields match, so one cannot be assigned
         * to the other.
         */
        public class VipMap {
            /**
             * isVip is a String, not a boolean, so a test must compare text, and its result
             * depends on exactly which text was stored.
             */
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
        /**
         * vipMap is null until setVipMap runs, so getVipMap().getIsVip() throws
         * NullPointerException on a DataBean that never received one.
         */
        private VipMap vipMap;

        public VipMap getVipMap() {
            return vipMap;
        }

        public void setVipMap(VipMap vipMap) {
            this.vipMap = vipMap;
        }
        /**
         * Unlike VipMap and SignatureDto this nested class is static, so a list element can be
         * built with new UserAuthDtoListBean() without any DataBean.
         */
        public static class UserAuthDtoListBean {

            private String authName;
            private String authNameEn;
            private String blackLogo;
            private String logo;
            /**
             * status is a boxed Integer, so unlike the int fields it can be null. Assigning
             * getStatus() to an int unboxes it and throws NullPointerException when it is null.
             */
            private Integer status;

            public String getAuthName() {
                return authName;
            }

            public void setAuthName(String authName) {
                this.authName = authName;
            }

            public String getAuthNameEn() {
                return authNameEn;
            }

            public void setAuthNameEn(String authNameEn) {
                this.authNameEn = authNameEn;
            }

            public String getBlackLogo() {
                return blackLogo;
            }

            public void setBlackLogo(String blackLogo) {
                this.blackLogo = blackLogo;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public Integer getStatus() {
                return status;
            }

            public void setStatus(Integer status) {
                this.status = status;
            }
        }
        /**
         * The setter stores the list reference it is given and the getter returns that same
         * reference, so adding to or clearing the list through either side changes what this bean
         * holds. The field is null, not empty, until it is set.
         */
        private List<UserAuthDtoListBean> userAuthDtoList;

        public List<UserAuthDtoListBean> getUserAuthDtoList() {
            return userAuthDtoList;
        }

        public void setUserAuthDtoList(List<UserAuthDtoListBean> userAuthDtoList) {
            this.userAuthDtoList = userAuthDtoList;
        }

        /**
         * SignatureDto is another inner, non-static class that needs an enclosing DataBean to
         * construct. seconds is a String, so a duration must be parsed before arithmetic, for
         * example "15" becomes 15 through Integer.parseInt.
         */
        public class SignatureDto{
            private String voiceUrl;
            private String seconds;

            public String getVoiceUrl() {
                return voiceUrl;
            }

            public void setVoiceUrl(String voiceUrl) {
                this.voiceUrl = voiceUrl;
            }

            public String getSeconds() {
                return seconds;
            }

            public void setSeconds(String seconds) {
                this.seconds = seconds;
            }
        }
        private SignatureDto signatureDto;

        public SignatureDto getSignatureDto() {
            return signatureDto;
        }

        public void setSignatureDto(SignatureDto signatureDto) {
            this.signatureDto = signatureDto;
        }

        /**
         * The field is spelled firends while its accessors say Friends. A tool that binds by field
         * name and one that binds by accessor name would therefore look for different keys, and
         * renaming either side changes which one matches.
         */
        private String firends;

        public String getFriends() {
            return firends;
        }

        public void setFriends(String firends) {
            this.firends = firends;
        }
        private int isReal;

        public int getIsReal() {
            return isReal;
        }

        public void setIsReal(int isReal) {
            this.isReal = isReal;
        }

        /**
         * visitorCount is a String although the other counts here are ints, so numeric use needs
         * parsing, and Integer.parseInt on a null value throws NumberFormatException.
         */
        private String visitorCount;

        public String getVisitorCount() {
            return visitorCount;
        }

        public void setVisitorCount(String visitorCount) {
            this.visitorCount = visitorCount;
        }

        /**
         * minimgmoney is a String, while issendimg and iswanshan are ints that read 0 until set.
         * No code here ties the three together.
         */
        private String minimgmoney;
        private int issendimg;
        private int iswanshan;

        public String getMinimgmoney() {
            return minimgmoney;
        }

        public void setMinimgmoney(String minimgmoney) {
            this.minimgmoney = minimgmoney;
        }

        public int getIssendimg() {
            return issendimg;
        }

        public void setIssendimg(int issendimg) {
            this.issendimg = issendimg;
        }

        public int getIswanshan() {
            return iswanshan;
        }

        public void setIswanshan(int iswanshan) {
            this.iswanshan = iswanshan;
        }

        private int roomcollectnum;

        public int getRoomcollectnum() {
            return roomcollectnum;
        }

        public void setRoomcollectnum(int roomcollectnum) {
            this.roomcollectnum = roomcollectnum;
        }
        /**
         * headWear stays null until setHeadWear runs, like the other String fields.
         */
        private String headWear;

        public String getHeadWear() {
            return headWear;
        }

        public void setHeadWear(String headWear) {
            this.headWear = headWear;
        }
    }
}
