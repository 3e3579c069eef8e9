/*
 * Mirrors a login reply: an int code and a msg around a DataBean that pairs a token string with a
 * UserBean profile. A caller reaches profile values through getData().getUser().getX(). Because
 * data and user both start null, each level must be set, or checked, before the next getter is
 * chained. Every accessor is a plain read or write of one field, with no validation or conversion
 * and no defaults beyond Java's own: 0 for ints, 0.0 for mi, and null for strings and objects.
 */
package com.telvanor.com.bean.login;

public class LoginUserBean {

    /**
     * This outer code is an int and is a separate field from UserBean's String code. Nothing here
     * links the two.
     */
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
         * token is stored verbatim and is null until setToken is called. The bean neither checks
         * its format nor tracks any expiry.
         */
        private String token;
        /**
         * user is null until setUser is called. getUser() returns the held instance, so setters
         * called on it change this bean's data in place.
         */
        private UserBean user;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * Holds the profile inside the login reply as 35 flat fields. Most numbers are ints, but
         * mi is a double and age is a String, so check each field's declared type before use.
         */
        public static class UserBean {

            /**
             * age is a String here, although VisitorBean's UserBean holds age as an int. Code that
             * moves a value between the two must parse it and handle null or non-numeric text.
             */
            private String age;
            private int charmvalue;
            private String code;
            /**
             * createtime and endonlinetime are kept as text. No date parsing or time-zone handling
             * happens in this bean.
             */
            private String createtime;
            /**
             * diamonds, jinbi and charmvalue are ints. Their setters accept any value, negatives
             * included, and an unset field reads 0.
             */
            private int diamonds;
            /**
             * dongtai and dongtaiall are independent fields. Nothing here keeps one bounded by the
             * other or updates both together.
             */
            private int dongtai;
            private int dongtaiall;
            private String endonlinetime;
            /**
             * fansnum and fansnumall are likewise independent, and each is changed only through
             * its own setter.
             */
            private int fansnum;
            private int fansnumall;
            private int friendmessage;
            private int giftfunction;
            private int guanzhu;
            /**
             * id is an int defaulting to 0, so a profile with no id set reports 0 rather than
             * failing.
             */
            private int id;
            private String invitationcode;
            private int iswanshan;
            private int jinbi;
            /**
             * lat and lon are Strings while mi is a double. Converting the coordinates to numbers
             * is left to the caller, and an unset lat or lon is null.
             */
            private String lat;
            private String loginname;
            private String lon;
            private int messagealert;
            /**
             * mi is the only floating-point field. It reads 0.0 when never set, so zero and absent
             * look the same.
             */
            private double mi;
            private String minacode;
            private int nearfunction;
            private String nick;
            /**
             * onlinestatus, states, teenagers, iswanshan and the other int fields accept any int.
             * No allowed set of values is enforced here, and unset ones read 0.
             */
            private int onlinestatus;
            private String pic;
            private int sex;
            private int shipinstate;
            private int shipinzb;
            private int states;
            private int teenagers;
            /**
             * tengxuncode is an int here, matching VideoLiveRoomDataBean and VisitorBean's
             * UserBean but not UserListBean, where userFriendTengxuncode is a String.
             */
            private int tengxuncode;
            /**
             * usercode, invitationcode, minacode and code are separate String fields. The bean
             * neither relates them to one another nor validates any of them.
             */
            private String usercode;
            private int yinpinzb;

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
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

            public String getEndonlinetime() {
                return endonlinetime;
            }

            public void setEndonlinetime(String endonlinetime) {
                this.endonlinetime = endonlinetime;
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

            public int getFriendmessage() {
                return friendmessage;
            }

            public void setFriendmessage(int friendmessage) {
                this.friendmessage = friendmessage;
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

            public int getIswanshan() {
                return iswanshan;
            }

            public void setIswanshan(int iswanshan) {
                this.iswanshan = iswanshan;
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

            public String getMinacode() {
                return minacode;
            }

            public void setMinacode(String minacode) {
                this.minacode = minacode;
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

            public int getTeenagers() {
                return teenagers;
            }

            public void setTeenagers(int teenagers) {
                this.teenagers = teenagers;
            }

            public int getTengxuncode() {
                return tengxuncode;
            }

            public void setTengxuncode(int tengxuncode) {
                this.tengxuncode = tengxuncode;
            }

            public String getUsercode() {
                return usercode;
            }

            public void setUsercode(String usercode) {
                this.usercode = usercode;
            }

            public int getYinpinzb() {
                return yinpinzb;
            }

            public void setYinpinzb(int yinpinzb) {
                this.yinpinzb = yinpinzb;
            }
        }
    }
}
