/*
 * Holds a status code, a message and a list of order entries. Each entry carries order details as
 * strings plus a nested MemberMixInfoBean that wraps a list of InfosBean avatars. Reading an
 * avatar goes getData, index, getMemberMixInfo, getInfos, index, getAvatar; any list or object
 * along that path may be null if never set. No accessor computes or checks a value.
 */
package com.telvanor.com.entity;

import java.util.List;

public class MeOrderBean {

    private int code;
    private String msg;
    /**
     * Null until setData is called; the same list reference is returned.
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

    /**
     * Static nested class, so entries are created without an outer MeOrderBean instance.
     */
    public static class DataBean {

        /**
         * This code is a String, separate from the outer int code. Reading
         * getData().get(0).getCode() gives the entry's text value, not the response status.
         */
        private String code;
        private String type;
        private String status;
        /**
         * The amount and num fields are Strings, so any arithmetic on them needs parsing, which
         * throws on null.
         */
        private String ammout;
        private String createTime;
        private String goodsImg;
        private String goodsName;
        private String goodsNameLess;
        private String goodsSupplyBussinessAvatar;
        private String goodsSupplyBussinessName;
        private String goodsSupplyBussinessPhone;
        /**
         * Null when no member info was set; check it before calling getInfos.
         */
        private MemberMixInfoBean memberMixInfo;
        private String num;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getAmmout() {
            return ammout;
        }

        public void setAmmout(String ammout) {
            this.ammout = ammout;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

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

        public String getGoodsNameLess() {
            return goodsNameLess;
        }

        public void setGoodsNameLess(String goodsNameLess) {
            this.goodsNameLess = goodsNameLess;
        }

        public String getGoodsSupplyBussinessAvatar() {
            return goodsSupplyBussinessAvatar;
        }

        public void setGoodsSupplyBussinessAvatar(String goodsSupplyBussinessAvatar) {
            this.goodsSupplyBussinessAvatar = goodsSupplyBussinessAvatar;
        }

        public String getGoodsSupplyBussinessName() {
            return goodsSupplyBussinessName;
        }

        public void setGoodsSupplyBussinessName(String goodsSupplyBussinessName) {
            this.goodsSupplyBussinessName = goodsSupplyBussinessName;
        }

        public String getGoodsSupplyBussinessPhone() {
            return goodsSupplyBussinessPhone;
        }

        public void setGoodsSupplyBussinessPhone(String goodsSupplyBussinessPhone) {
            this.goodsSupplyBussinessPhone = goodsSupplyBussinessPhone;
        }

        public MemberMixInfoBean getMemberMixInfo() {
            return memberMixInfo;
        }

        public void setMemberMixInfo(MemberMixInfoBean memberMixInfo) {
            this.memberMixInfo = memberMixInfo;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public static class MemberMixInfoBean {

            /**
             * Null until setInfos runs; an empty list means no avatars, while null means the list
             * was never set.
             */
            private List<InfosBean> infos;

            public List<InfosBean> getInfos() {
                return infos;
            }

            public void setInfos(List<InfosBean> infos) {
                this.infos = infos;
            }

            /**
             * Holds only one avatar string per element.
             */
            public static class InfosBean {

                private String avatar;

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }
            }
        }
    }
}
