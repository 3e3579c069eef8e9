/*
 * Holds a video-list response as plain mutable values: the envelope (code, msg, success, untyped
 * errorTips) wraps a DataBean with an int total and a List of ResultBean entries. Each ResultBean
 * carries one video entry's ids, counts, text and play URL, plus a nested GeneralUserVOBean of
 * account fields. No method computes or checks anything; getters return stored references and
 * setters replace them. Reading goes getData(), then getResult(), then each entry's
 * getGeneralUserVO(), and any of these can be null if it was never set, so each step needs its own
 * check.
 */
package com.telvanor.com.entity;

import java.util.List;

/**
 * The envelope fields match TokenBean's, but VideoListBean.DataBean and TokenBean.DataBean are
 * unrelated nested types and cannot be assigned to each other.
 */
public class VideoListBean {

    private int code;
    private DataBean data;
    private String msg;
    private Object errorTips;
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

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
     * total is a separate int and nothing keeps it equal to result.size(). A total of 57 alongside
     * a result of 10 entries is representable, so loops must bound on result.size(), after
     * checking result for null.
     */
    public static class DataBean {

        private int total;
        private List<ResultBean> result;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the stored list itself, so adding or removing through it changes this bean.
         * setResult keeps the caller's list rather than a copy, so later changes by the caller
         * show here too.
         */
        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * One list entry. Its int counts default to 0, its boolean to false, and every reference
         * field to null until set.
         */
        public static class ResultBean {

            private String createTime;
            private String createUserId;
            /**
             * Primitive ints, so a missing count and a count of 0 read the same.
             */
            private int dataBroswerUpCount;
            private int dataGiveUpCount;
            private GeneralUserVOBean generalUserVO;
            private Object gps;
            private String id;
            /**
             * isGiveUp is an untyped Object, unlike the boolean isRelation. A reader must check
             * its runtime type before treating it as a flag or number.
             */
            private Object isGiveUp;
            /**
             * isRelation is not linked to the relation* strings. Those can be null even when the
             * flag is true, and set while it is false, so each must be checked on its own.
             */
            private boolean isRelation;
            private String relationDesc;
            private String relationGoodsId;
            private String relationObjectId;
            private String relationObjectType;
            private String relationTitle;
            private String status;
            private Object tag;
            /**
             * The getter and setter are getTitile and setTitile, so the bean property name is
             * "titile". Anything that maps by property name must use that exact spelling.
             */
            private String titile;
            private String updateTime;
            /**
             * videoPlayUrl is a String but videoPreviewUrl is an Object. The preview needs a type
             * check before use as text, and calling toString() on it throws NullPointerException
             * when it is unset.
             */
            private String videoPlayUrl;
            private Object videoPreviewUrl;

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
             * Introspection maps isIsRelation and setIsRelation to the property "isRelation", the
             * same as the field.
             */
            public boolean isIsRelation() {
                return isRelation;
            }

            public void setIsRelation(boolean isRelation) {
                this.isRelation = isRelation;
            }

            public Object getIsGiveUp() {
                return isGiveUp;
            }

            public void setIsGiveUp(Object isGiveUp) {
                this.isGiveUp = isGiveUp;
            }

            public GeneralUserVOBean getGeneralUserVO() {
                return generalUserVO;
            }

            public void setGeneralUserVO(GeneralUserVOBean generalUserVO) {
                this.generalUserVO = generalUserVO;
            }

            /**
             * Overlaps TokenBean.DataBean but with different types. aliRealName, aliRelaPhone and
             * introduction are Strings here but Objects there; focus and beFocus are Objects here
             * but Strings there; generalUserExpandVO and terraceExperince are untyped here but
             * nested beans there. It also adds imUserId, isPayPassword, isRobot and isTest, so
             * copying between the two needs per-field conversion.
             */
            public static class GeneralUserVOBean {

                private String aliRealName;
                private String aliRelaPhone;
                private Object amount;
                private Object authStatus;
                private String avatar;
                private Object balance;
                private Object beFocus;
                private Object birthday;
                private String createTime;
                private String email;
                private String flagWithFollow;
                private Object focus;
                /**
                 * Untyped, unlike TokenBean's GeneralUserExpandVOBean field. A reader must check
                 * instanceof before casting to any concrete type.
                 */
                private Object generalUserExpandVO;
                private Object generalUserExperince;
                private String id;
                private String imUserId;
                private String imUserName;
                private String introduction;
                /**
                 * isAnchor, isDistribution, isRobot and isTest are primitive booleans, each false
                 * until set.
                 */
                private boolean isAnchor;
                private boolean isDistribution;
                private String isOnline;
                /**
                 * Typed Object, not boolean, so its getter is getIsPayPassword rather than
                 * isIsPayPassword. The bean property name is still "isPayPassword".
                 */
                private Object isPayPassword;
                private boolean isRobot;
                private boolean isTest;
                private String lastLoginTime;
                private Object liveRoomVO;
                private String nickName;
                private String openid;
                private String phone;
                private Object publicOpenid;
                private Object referees;
                private String status;
                private Object terraceExperince;

                /**
                 * Introspection maps isIsTest and setIsTest to the property "isTest".
                 */
                public boolean isIsTest() {
                    return isTest;
                }

                public void setIsTest(boolean isTest) {
                    this.isTest = isTest;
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
                 * Introspection maps isIsRobot and setIsRobot to the property "isRobot", matching
                 * the field.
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
            }
        }
    }
}
