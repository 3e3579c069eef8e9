/*
 * Holds a status code, a message and one DataBean describing a group. The DataBean has ids and a
 * name, several counts, price strings, a list of region tiers and a list of members. Each accessor
 * only stores or returns its own field, so no value is derived here and no invariant links the
 * counts to the lists. Object fields stay null, ints read 0 and floats read 0.0 until set, and
 * every list is kept as the same reference passed to its setter.
 */
package com.telvanor.com.entity;

import java.util.List;

public class MixFirstGroupBean {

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
         * id and mixGroupId are two separate strings; nothing here keeps them equal or related.
         */
        private String id;
        private String mixGroupId;
        private String name;
        /**
         * The price fields are Strings, unlike the int counts below, so using them numerically
         * needs parsing first.
         */
        private String yourHandlePrice;
        /**
         * actualNum and actualNumStretch are stored independently. Setting actualNum to 8 leaves
         * actualNumStretch at its previous value, which is 0 by default.
         */
        private int actualNum;
        private int actualNumStretch;
        /**
         * maxRightValue and its Stretch counterpart are plain ints with no bound enforced here, so
         * a negative value is stored as given.
         */
        private int maxRightValue;
        private int maxRightValueStretch;
        /**
         * Both next-region values are text. Comparing "9" with "10" as strings puts "10" first, so
         * parse them before ordering.
         */
        private String nextReginDiffer;
        private String nextReginDownPrice;
        /**
         * Null until set. Each element pairs a price string with a people-count string and a float
         * range.
         */
        private List<AllDumplingRegionDetailBean> allDumplingRegionDetail;
        /**
         * Null until set; its length is not tied to actualNum.
         */
        private List<MemberListBean> memberList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMixGroupId() {
            return mixGroupId;
        }

        public void setMixGroupId(String mixGroupId) {
            this.mixGroupId = mixGroupId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getYourHandlePrice() {
            return yourHandlePrice;
        }

        public void setYourHandlePrice(String yourHandlePrice) {
            this.yourHandlePrice = yourHandlePrice;
        }

        public int getActualNum() {
            return actualNum;
        }

        public void setActualNum(int actualNum) {
            this.actualNum = actualNum;
        }

        public int getActualNumStretch() {
            return actualNumStretch;
        }

        public void setActualNumStretch(int actualNumStretch) {
            this.actualNumStretch = actualNumStretch;
        }

        public int getMaxRightValue() {
            return maxRightValue;
        }

        public void setMaxRightValue(int maxRightValue) {
            this.maxRightValue = maxRightValue;
        }

        public int getMaxRightValueStretch() {
            return maxRightValueStretch;
        }

        public void setMaxRightValueStretch(int maxRightValueStretch) {
            this.maxRightValueStretch = maxRightValueStretch;
        }

        public String getNextReginDiffer() {
            return nextReginDiffer;
        }

        public void setNextReginDiffer(String nextReginDiffer) {
            this.nextReginDiffer = nextReginDiffer;
        }

        public String getNextReginDownPrice() {
            return nextReginDownPrice;
        }

        public void setNextReginDownPrice(String nextReginDownPrice) {
            this.nextReginDownPrice = nextReginDownPrice;
        }

        public List<AllDumplingRegionDetailBean> getAllDumplingRegionDetail() {
            return allDumplingRegionDetail;
        }

        public void setAllDumplingRegionDetail(List<AllDumplingRegionDetailBean> allDumplingRegionDetail) {
            this.allDumplingRegionDetail = allDumplingRegionDetail;
        }

        public List<MemberListBean> getMemberList() {
            return memberList;
        }

        public void setMemberList(List<MemberListBean> memberList) {
            this.memberList = memberList;
        }

        /**
         * Static nested class, built separately and added to the tier list.
         */
        public static class AllDumplingRegionDetailBean {

            private String price;
            private String regionPeopleNum;
            /**
             * A float keeps about seven significant digits. A value such as 0.1f is stored as an
             * approximation, so exact equality checks against it can fail; compare with a small
             * tolerance.
             */
            private float regionPeopleRange;

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getRegionPeopleNum() {
                return regionPeopleNum;
            }

            public void setRegionPeopleNum(String regionPeopleNum) {
                this.regionPeopleNum = regionPeopleNum;
            }

            public float getRegionPeopleRange() {
                return regionPeopleRange;
            }

            public void setRegionPeopleRange(float regionPeopleRange) {
                this.regionPeopleRange = regionPeopleRange;
            }
        }

        /**
         * Static nested class holding one member's goods and payment strings plus a leader flag.
         */
        public static class MemberListBean {

            private String goodsImg;
            private String goodsName;
            private String goodsNum;
            private String orderPaymentAmount;
            private String userAvatar;
            private String userNickName;
            /**
             * Reads false when never set. The getter is named isIsLeader and the setter
             * setIsLeader, so code calling them must use these exact names.
             */
            private boolean isLeader;

            public String getGoodsImg() {
                return goodsImg;
            }

            public void setGoodsImg(String goodsImg) {
                this.goodsImg = goodsImg;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsNum() {
                return goodsNum;
            }

            public void setGoodsNum(String goodsNum) {
                this.goodsNum = goodsNum;
            }

            public String getOrderPaymentAmount() {
                return orderPaymentAmount;
            }

            public void setOrderPaymentAmount(String orderPaymentAmount) {
                this.orderPaymentAmount = orderPaymentAmount;
            }

            public String getUserAvatar() {
                return userAvatar;
            }

            public void setUserAvatar(String userAvatar) {
                this.userAvatar = userAvatar;
            }

            public String getUserNickName() {
                return userNickName;
            }

            public void setUserNickName(String userNickName) {
                this.userNickName = userNickName;
            }

            public boolean isIsLeader() {
                return isLeader;
            }

            public void setIsLeader(boolean isLeader) {
                this.isLeader = isLeader;
            }
        }
    }
}
