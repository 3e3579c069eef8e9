/*
 * Holds one user-record response as plain mutable values: an outer envelope (numeric code,
 * message, success flag, untyped errorTips) wraps a DataBean of account fields such as id,
 * nickname, phone, email and times. That DataBean in turn nests a GeneralUserExpandVOBean of
 * counts and amounts and a TerraceExperinceBean of level data. No method computes or checks
 * anything: each getter returns the field as stored and each setter overwrites it, so whoever
 * fills the object decides what is present. Reads go outer to inner, getData() then
 * getGeneralUserExpandVO() or getTerraceExperince(), and each step yields null if that part was
 * never set.
 */
package com.telvanor.com.entity;

/**
 * Envelope level. Nothing here checks that code and success agree. A fresh instance reads code 0,
 * success false, and msg, errorTips and data null, so an unset envelope looks the same as one
 * explicitly set to 0 and false.
 */
public class TokenBean {

    /**
     * Primitive int, so an absent value cannot be told apart from a real 0.
     */
    private int code;
    private DataBean data;
    private String msg;
    /**
     * Typed Object, so it holds whatever was assigned. A reader must check it with instanceof
     * before casting, or a wrong cast throws ClassCastException.
     */
    private Object errorTips;
    /**
     * Read through isSuccess(), which follows the JavaBeans boolean getter form, so the bean
     * property name is "success".
     */
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored DataBean itself, not a copy, so changes made through it are seen by this
     * envelope. It returns null until setData has been called.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getErrorTips() {
        return errorTips;
    }

    public void setErrorTips(Object errorTips) {
        this.errorTips = errorTips;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Static nested, so it holds no reference to an enclosing TokenBean and can be built alone
     * with new TokenBean.DataBean().
     */
    public static class DataBean {

        /**
         * The Object-typed fields (aliRealName, amount, balance, birthday and others) carry no
         * type. For example, this balance is an Object while GeneralUserExpandVOBean.balance is a
         * double defaulting to 0.0. They are separate fields and nothing keeps them in step.
         */
        private Object aliRealName;
        private Object aliRelaPhone;
        private Object amount;
        private Object authStatus;
        private String avatar;
        private Object balance;
        /**
         * beFocus, focus, flagWithFollow, isOnline and status are Strings rather than numbers or
         * booleans. Tests on them must be string comparisons such as "1".equals(getIsOnline()),
         * because == compares references.
         */
        private String beFocus;
        private Object birthday;
        /**
         * createTime and lastLoginTime stay as raw text. Nothing here parses or validates them, so
         * their format is whatever the setter was given.
         */
        private String createTime;
        private String email;
        private String flagWithFollow;
        private String focus;
        private GeneralUserExpandVOBean generalUserExpandVO;
        private Object generalUserExperince;
        private String id;
        private String imUserName;
        private Object introduction;
        /**
         * Primitive booleans default to false, so an unset flag reads the same as an explicit
         * false.
         */
        private boolean isAnchor;
        private boolean isDistribution;
        private String isOnline;
        private String lastLoginTime;
        private Object liveRoomVO;
        private String nickName;
        private String openid;
        private String phone;
        private Object publicOpenid;
        private Object referees;
        private String status;
        private TerraceExperinceBean terraceExperince;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public Object getPublicOpenid() {
            return publicOpenid;
        }

        public void setPublicOpenid(Object publicOpenid) {
            this.publicOpenid = publicOpenid;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public Object getBirthday() {
            return birthday;
        }

        public void setBirthday(Object birthday) {
            this.birthday = birthday;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public Object getIntroduction() {
            return introduction;
        }

        public void setIntroduction(Object introduction) {
            this.introduction = introduction;
        }

        public String getFlagWithFollow() {
            return flagWithFollow;
        }

        public void setFlagWithFollow(String flagWithFollow) {
            this.flagWithFollow = flagWithFollow;
        }

        /**
         * JavaBeans introspection strips "is" from isIsAnchor and "set" from setIsAnchor, so both
         * resolve to the property "isAnchor", matching the field name.
         */
        public boolean isIsAnchor() {
            return isAnchor;
        }

        public void setIsAnchor(boolean isAnchor) {
            this.isAnchor = isAnchor;
        }

        /**
         * Resolves to the property "isDistribution" in the same way as isIsAnchor; it reads false
         * unless set.
         */
        public boolean isIsDistribution() {
            return isDistribution;
        }

        public void setIsDistribution(boolean isDistribution) {
            this.isDistribution = isDistribution;
        }

        public String getIsOnline() {
            return isOnline;
        }

        public void setIsOnline(String isOnline) {
            this.isOnline = isOnline;
        }

        public String getImUserName() {
            return imUserName;
        }

        public void setImUserName(String imUserName) {
            this.imUserName = imUserName;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public Object getAuthStatus() {
            return authStatus;
        }

        public void setAuthStatus(Object authStatus) {
            this.authStatus = authStatus;
        }

        public Object getReferees() {
            return referees;
        }

        public void setReferees(Object referees) {
            this.referees = referees;
        }

        public Object getAmount() {
            return amount;
        }

        public void setAmount(Object amount) {
            this.amount = amount;
        }

        public Object getBalance() {
            return balance;
        }

        public void setBalance(Object balance) {
            this.balance = balance;
        }

        public String getFocus() {
            return focus;
        }

        public void setFocus(String focus) {
            this.focus = focus;
        }

        public String getBeFocus() {
            return beFocus;
        }

        public void setBeFocus(String beFocus) {
            this.beFocus = beFocus;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public Object getGeneralUserExperince() {
            return generalUserExperince;
        }

        public void setGeneralUserExperince(Object generalUserExperince) {
            this.generalUserExperince = generalUserExperince;
        }

        /**
         * Returns null when no TerraceExperinceBean was set, so callers must check before reading
         * level or value.
         */
        public TerraceExperinceBean getTerraceExperince() {
            return terraceExperince;
        }

        public void setTerraceExperince(TerraceExperinceBean terraceExperince) {
            this.terraceExperince = terraceExperince;
        }

        /**
         * Returns the stored nested object, or null if none was set. Counters read through it are
         * all 0 for a freshly constructed nested bean.
         */
        public GeneralUserExpandVOBean getGeneralUserExpandVO() {
            return generalUserExpandVO;
        }

        public void setGeneralUserExpandVO(GeneralUserExpandVOBean generalUserExpandVO) {
            this.generalUserExpandVO = generalUserExpandVO;
        }

        public Object getLiveRoomVO() {
            return liveRoomVO;
        }

        public void setLiveRoomVO(Object liveRoomVO) {
            this.liveRoomVO = liveRoomVO;
        }

        public String getLastLoginTime() {
            return lastLoginTime;
        }

        public void setLastLoginTime(String lastLoginTime) {
            this.lastLoginTime = lastLoginTime;
        }

        public Object getAliRealName() {
            return aliRealName;
        }

        public void setAliRealName(Object aliRealName) {
            this.aliRealName = aliRealName;
        }

        public Object getAliRelaPhone() {
            return aliRelaPhone;
        }

        public void setAliRelaPhone(Object aliRelaPhone) {
            this.aliRelaPhone = aliRelaPhone;
        }

        /**
         * Counts are int and amounts are double, defaulting to 0 and 0.0, so an unset instance
         * reads as all zeros. Sums of the double amounts carry binary rounding; for example, 0.1 +
         * 0.2 yields 0.30000000000000004.
         */
        public static class GeneralUserExpandVOBean {

            private int anchorCount;
            private String anchorFocus;
            /**
             * All money fields here are double, so exact decimal equality tests on them can fail
             * after any arithmetic.
             */
            private double anchorOrderCommisionMoney;
            private double anchorOrderMoney;
            private double balance;
            private int dataGiveup;
            private int favorites;
            private String focus;
            private int history;
            private int mixGroupCount;
            private double mixGroupMoney;
            private int mixGroupMyCount;
            private double mixGroupSavingMoney;
            private double shareOrderCommisionMoney;
            private int shareOrderCount;
            private double shareOrderMoney;
            private int shareRegister;

            public String getFocus() {
                return focus;
            }

            public void setFocus(String focus) {
                this.focus = focus;
            }

            public double getBalance() {
                return balance;
            }

            public void setBalance(double balance) {
                this.balance = balance;
            }

            public int getFavorites() {
                return favorites;
            }

            public void setFavorites(int favorites) {
                this.favorites = favorites;
            }

            public int getHistory() {
                return history;
            }

            public void setHistory(int history) {
                this.history = history;
            }

            public int getDataGiveup() {
                return dataGiveup;
            }

            public void setDataGiveup(int dataGiveup) {
                this.dataGiveup = dataGiveup;
            }

            public int getShareRegister() {
                return shareRegister;
            }

            public void setShareRegister(int shareRegister) {
                this.shareRegister = shareRegister;
            }

            public int getShareOrderCount() {
                return shareOrderCount;
            }

            public void setShareOrderCount(int shareOrderCount) {
                this.shareOrderCount = shareOrderCount;
            }

            public double getShareOrderMoney() {
                return shareOrderMoney;
            }

            public void setShareOrderMoney(double shareOrderMoney) {
                this.shareOrderMoney = shareOrderMoney;
            }

            public double getShareOrderCommisionMoney() {
                return shareOrderCommisionMoney;
            }

            public void setShareOrderCommisionMoney(double shareOrderCommisionMoney) {
                this.shareOrderCommisionMoney = shareOrderCommisionMoney;
            }

            public int getMixGroupMyCount() {
                return mixGroupMyCount;
            }

            public void setMixGroupMyCount(int mixGroupMyCount) {
                this.mixGroupMyCount = mixGroupMyCount;
            }

            public int getMixGroupCount() {
                return mixGroupCount;
            }

            public void setMixGroupCount(int mixGroupCount) {
                this.mixGroupCount = mixGroupCount;
            }

            public double getMixGroupMoney() {
                return mixGroupMoney;
            }

            public void setMixGroupMoney(double mixGroupMoney) {
                this.mixGroupMoney = mixGroupMoney;
            }

            public double getMixGroupSavingMoney() {
                return mixGroupSavingMoney;
            }

            public void setMixGroupSavingMoney(double mixGroupSavingMoney) {
                this.mixGroupSavingMoney = mixGroupSavingMoney;
            }

            public int getAnchorCount() {
                return anchorCount;
            }

            public void setAnchorCount(int anchorCount) {
                this.anchorCount = anchorCount;
            }

            public String getAnchorFocus() {
                return anchorFocus;
            }

            public void setAnchorFocus(String anchorFocus) {
                this.anchorFocus = anchorFocus;
            }

            public double getAnchorOrderMoney() {
                return anchorOrderMoney;
            }

            public void setAnchorOrderMoney(double anchorOrderMoney) {
                this.anchorOrderMoney = anchorOrderMoney;
            }

            public double getAnchorOrderCommisionMoney() {
                return anchorOrderCommisionMoney;
            }

            public void setAnchorOrderCommisionMoney(double anchorOrderCommisionMoney) {
                this.anchorOrderCommisionMoney = anchorOrderCommisionMoney;
            }
        }

        /**
         * level and value are Strings while max is an int. Numeric use of level or value first
         * needs parsing, and Integer.parseInt throws NumberFormatException on null or non-numeric
         * text, for example "" or "abc".
         */
        public static class TerraceExperinceBean {

            private String icon;
            /**
             * This id and userId are independent strings. Nothing here ties userId to the
             * enclosing DataBean's id.
             */
            private String id;
            private String level;
            private int max;
            private String objectType;
            private String userId;
            private String value;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getObjectType() {
                return objectType;
            }

            public void setObjectType(String objectType) {
                this.objectType = objectType;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public int getMax() {
                return max;
            }

            public void setMax(int max) {
                this.max = max;
            }
        }
    }
}
