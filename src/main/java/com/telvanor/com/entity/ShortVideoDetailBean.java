/*
 * Holds one response envelope for a list of short videos: an integer code, a message, a success
 * flag, an untyped errorTips value and a list of video entries, and each entry carries its own
 * nested author record. The three levels are linked only through fields: the outer object owns a
 * List of DataBean, and each DataBean holds at most one GeneralUserVOBean. No method computes
 * anything. Every getter returns the stored field and every setter overwrites it, so a field that
 * was never set reads as Java's default: 0 for int, false for boolean and null for references.
 */
package com.telvanor.com.entity;

import java.util.List;

public class ShortVideoDetailBean {

    /**
     * Held as a primitive int, so a value that was never set cannot be told apart from a real 0. A
     * reader that needs that distinction has to look at success or msg as well.
     */
    private int code;
    private String msg;
    /**
     * Typed as Object, so it holds whatever was assigned. A reader must check the runtime type
     * with instanceof before casting, or a ClassCastException follows.
     */
    private Object errorTips;
    /**
     * Kept separately from code, and nothing in this class ties the two together, so success can
     * be true whatever number code holds.
     */
    private boolean success;
    /**
     * Stays null until setData is called. Iterating getData() without a null check throws
     * NullPointerException when no list was set, while an empty list simply yields no entries.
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

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list reference itself rather than a copy made here. Later adds or
     * removes through either reference are therefore visible through the other.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A static nested class, so an instance needs no enclosing ShortVideoDetailBean and can be
     * created and passed around on its own.
     */
    public static class DataBean {

        private String id;
        private String titile;
        /**
         * tag and gps are typed Object while most neighbouring fields are String. Whatever was
         * assigned comes back unchanged and uncast from the getter, so callers must check its type
         * before use.
         */
        private Object tag;
        private Object gps;
        private String createUserId;
        /**
         * A plain int counter whose setter does no bounds check, so a negative value is stored as
         * given. A caller that adds to it past Integer.MAX_VALUE gets a wrapped negative number;
         * for example, MAX_VALUE plus 1 reads back as Integer.MIN_VALUE.
         */
        private int dataGiveUpCount;
        private int dataBroswerUpCount;
        /**
         * Times are kept as raw Strings with no parsing or format check here. Any ordering a
         * caller derives from them is string ordering unless it parses them first.
         */
        private String createTime;
        private String updateTime;
        private String videoPlayUrl;
        /**
         * Unlike videoPlayUrl, this is typed Object: a String value stored here has to be cast
         * before use, and a null here says nothing about whether videoPlayUrl is set.
         */
        private Object videoPreviewUrl;
        private String status;
        /**
         * The relation fields are independent of isRelation. Nothing here clears them when
         * isRelation is false or requires them when it is true.
         */
        private String relationGoodsId;
        private String relationObjectId;
        private String relationObjectType;
        private String relationTitle;
        private String relationDesc;
        private boolean isRelation;
        private boolean isGiveUp;
        /**
         * A single author record per video entry, null until setGeneralUserVO is called.
         */
        private GeneralUserVOBean generalUserVO;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitile() {
            return titile;
        }

        public void setTitile(String titile) {
            this.titile = titile;
        }

        public Object getTag() {
            return tag;
        }

        public void setTag(Object tag) {
            this.tag = tag;
        }

        public Object getGps() {
            return gps;
        }

        public void setGps(Object gps) {
            this.gps = gps;
        }

        public String getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(String createUserId) {
            this.createUserId = createUserId;
        }

        public int getDataGiveUpCount() {
            return dataGiveUpCount;
        }

        public void setDataGiveUpCount(int dataGiveUpCount) {
            this.dataGiveUpCount = dataGiveUpCount;
        }

        public int getDataBroswerUpCount() {
            return dataBroswerUpCount;
        }

        public void setDataBroswerUpCount(int dataBroswerUpCount) {
            this.dataBroswerUpCount = dataBroswerUpCount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getVideoPlayUrl() {
            return videoPlayUrl;
        }

        public void setVideoPlayUrl(String videoPlayUrl) {
            this.videoPlayUrl = videoPlayUrl;
        }

        public Object getVideoPreviewUrl() {
            return videoPreviewUrl;
        }

        public void setVideoPreviewUrl(Object videoPreviewUrl) {
            this.videoPreviewUrl = videoPreviewUrl;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getRelationGoodsId() {
            return relationGoodsId;
        }

        public void setRelationGoodsId(String relationGoodsId) {
            this.relationGoodsId = relationGoodsId;
        }

        public String getRelationObjectId() {
            return relationObjectId;
        }

        public void setRelationObjectId(String relationObjectId) {
            this.relationObjectId = relationObjectId;
        }

        public String getRelationObjectType() {
            return relationObjectType;
        }

        public void setRelationObjectType(String relationObjectType) {
            this.relationObjectType = relationObjectType;
        }

        public String getRelationTitle() {
            return relationTitle;
        }

        public void setRelationTitle(String relationTitle) {
            this.relationTitle = relationTitle;
        }

        public String getRelationDesc() {
            return relationDesc;
        }

        public void setRelationDesc(String relationDesc) {
            this.relationDesc = relationDesc;
        }

        /**
         * The boolean field isRelation is read through an accessor named isIsRelation. By
         * JavaBeans naming, the property this exposes is called isRelation, which matters to any
         * code that finds properties by accessor name.
         */
        public boolean isIsRelation() {
            return isRelation;
        }

        public void setIsRelation(boolean isRelation) {
            this.isRelation = isRelation;
        }

        /**
         * Follows the same doubled-prefix pattern for isGiveUp. The flag is separate from
         * dataGiveUpCount, and nothing keeps the two consistent.
         */
        public boolean isIsGiveUp() {
            return isGiveUp;
        }

        public void setIsGiveUp(boolean isGiveUp) {
            this.isGiveUp = isGiveUp;
        }

        /**
         * Returns the stored author reference, not a copy, so changes made through it are seen by
         * every holder of this DataBean.
         */
        public GeneralUserVOBean getGeneralUserVO() {
            return generalUserVO;
        }

        public void setGeneralUserVO(GeneralUserVOBean generalUserVO) {
            this.generalUserVO = generalUserVO;
        }

        /**
         * A static nested class inside DataBean, so from outside it is named
         * ShortVideoDetailBean.DataBean.GeneralUserVOBean. It holds no link back to the video
         * entry that owns it.
         */
        public static class GeneralUserVOBean {

            private String id;
            private String imUserId;
            private String openid;
            private String phone;
            /**
             * publicOpenid, like birthday, authStatus, referees, amount, balance, focus, beFocus
             * and the Object fields further down, holds whatever was assigned. Each needs a type
             * check before a reader casts it.
             */
            private Object publicOpenid;
            private String avatar;
            private String nickName;
            private Object birthday;
            private String email;
            private String introduction;
            private String flagWithFollow;
            private boolean isAnchor;
            private boolean isDistribution;
            /**
             * isOnline is a String, although isAnchor and isDistribution beside it are booleans.
             * It therefore has a plain getIsOnline getter, and any online test has to compare
             * string values.
             */
            private String isOnline;
            private String imUserName;
            private String status;
            private Object authStatus;
            private Object referees;
            /**
             * amount and balance are Object, not a numeric type, so arithmetic on them first
             * requires a cast to the runtime type actually stored.
             */
            private Object amount;
            private Object balance;
            private Object focus;
            private Object beFocus;
            /**
             * Like the times in DataBean, createTime here and lastLoginTime below are raw Strings
             * with no parsing or validation.
             */
            private String createTime;
            private Object generalUserExperince;
            private Object terraceExperince;
            private Object generalUserExpandVO;
            private Object liveRoomVO;
            private String lastLoginTime;
            private String aliRealName;
            private String aliRelaPhone;
            /**
             * isRobot and isTest are primitive booleans that default to false, whereas
             * isPayPassword between them is Object and defaults to null.
             */
            private boolean isRobot;
            private Object isPayPassword;
            private boolean isTest;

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

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public String getFlagWithFollow() {
                return flagWithFollow;
            }

            public void setFlagWithFollow(String flagWithFollow) {
                this.flagWithFollow = flagWithFollow;
            }

            /**
             * isIsAnchor and isIsDistribution below follow the doubled-prefix accessor pattern,
             * and the bean property names they expose are isAnchor and isDistribution.
             */
            public boolean isIsAnchor() {
                return isAnchor;
            }

            public void setIsAnchor(boolean isAnchor) {
                this.isAnchor = isAnchor;
            }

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

            public Object getFocus() {
                return focus;
            }

            public void setFocus(Object focus) {
                this.focus = focus;
            }

            public Object getBeFocus() {
                return beFocus;
            }

            public void setBeFocus(Object beFocus) {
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

            public Object getTerraceExperince() {
                return terraceExperince;
            }

            public void setTerraceExperince(Object terraceExperince) {
                this.terraceExperince = terraceExperince;
            }

            public Object getGeneralUserExpandVO() {
                return generalUserExpandVO;
            }

            public void setGeneralUserExpandVO(Object generalUserExpandVO) {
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

            public String getAliRealName() {
                return aliRealName;
            }

            public void setAliRealName(String aliRealName) {
                this.aliRealName = aliRealName;
            }

            public String getAliRelaPhone() {
                return aliRelaPhone;
            }

            public void setAliRelaPhone(String aliRelaPhone) {
                this.aliRelaPhone = aliRelaPhone;
            }

            /**
             * Reads isRobot through the same doubled-prefix accessor pattern used for isIsAnchor.
             */
            public boolean isIsRobot() {
                return isRobot;
            }

            public void setIsRobot(boolean isRobot) {
                this.isRobot = isRobot;
            }

            public Object getIsPayPassword() {
                return isPayPassword;
            }

            public void setIsPayPassword(Object isPayPassword) {
                this.isPayPassword = isPayPassword;
            }

            /**
             * The last accessor of the innermost record. Like the others, it returns the field
             * with no side effects.
             */
            public boolean isIsTest() {
                return isTest;
            }

            public void setIsTest(boolean isTest) {
                this.isTest = isTest;
            }
        }
    }
}
