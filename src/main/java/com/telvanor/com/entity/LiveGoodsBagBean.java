/*
 * Holds a status code, a message and a list of goods entries. Each entry may nest one
 * GoodsSpikeVOBean with counts, a time value and a status text. Every accessor only reads or
 * writes its own field, so nothing here fills, checks or converts values; whatever builds an
 * instance decides which fields are set. Unset object fields stay null, int fields read 0 and the
 * double field reads 0.0.
 */
package com.telvanor.com.entity;

import java.util.List;

public class LiveGoodsBagBean {

    private int code;
    private String msg;
    /**
     * Null until setData is called. The list is kept as the same reference passed in, so a caller
     * that later adds to it changes what getData returns.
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
     * Static nested class, so an entry can be built with new LiveGoodsBagBean.DataBean() without
     * an outer LiveGoodsBagBean instance.
     */
    public static class DataBean {

        private String id;
        private String goodsId;
        private String goodsName;
        private String goodsCover;
        private String goodsDesc;
        /**
         * The two price fields differ in type. goodsMetaPrice is a double that defaults to 0.0,
         * while goodsOutPrice is a String that defaults to null. Comparing them means converting
         * the string first, and Double.parseDouble throws on null or on text that is not a number.
         */
        private double goodsMetaPrice;
        private String goodsOutPrice;
        /**
         * Null when no nested object was set, so check it before calling its getters.
         */
        private GoodsSpikeVOBean goodsSpikeVO;
        private String objectId;
        /**
         * objectType is an int but sourceObjectType is a String, so the two cannot be compared
         * directly. objectType reads 0 when never set.
         */
        private int objectType;
        private String sourceObjectId;
        private String sourceObjectType;
        /**
         * Both status fields are ints that read 0 until set, so a stored 0 cannot be told apart
         * from a missing value.
         */
        private int statusExplain;
        private int statusShow;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsCover() {
            return goodsCover;
        }

        public void setGoodsCover(String goodsCover) {
            this.goodsCover = goodsCover;
        }

        public String getGoodsDesc() {
            return goodsDesc;
        }

        public void setGoodsDesc(String goodsDesc) {
            this.goodsDesc = goodsDesc;
        }

        public double getGoodsMetaPrice() {
            return goodsMetaPrice;
        }

        public void setGoodsMetaPrice(double goodsMetaPrice) {
            this.goodsMetaPrice = goodsMetaPrice;
        }

        public String getGoodsOutPrice() {
            return goodsOutPrice;
        }

        public void setGoodsOutPrice(String goodsOutPrice) {
            this.goodsOutPrice = goodsOutPrice;
        }

        public GoodsSpikeVOBean getGoodsSpikeVO() {
            return goodsSpikeVO;
        }

        public void setGoodsSpikeVO(GoodsSpikeVOBean goodsSpikeVO) {
            this.goodsSpikeVO = goodsSpikeVO;
        }

        public String getObjectId() {
            return objectId;
        }

        public void setObjectId(String objectId) {
            this.objectId = objectId;
        }

        public int getObjectType() {
            return objectType;
        }

        public void setObjectType(int objectType) {
            this.objectType = objectType;
        }

        public String getSourceObjectId() {
            return sourceObjectId;
        }

        public void setSourceObjectId(String sourceObjectId) {
            this.sourceObjectId = sourceObjectId;
        }

        public String getSourceObjectType() {
            return sourceObjectType;
        }

        public void setSourceObjectType(String sourceObjectType) {
            this.sourceObjectType = sourceObjectType;
        }

        public int getStatusExplain() {
            return statusExplain;
        }

        public void setStatusExplain(int statusExplain) {
            this.statusExplain = statusExplain;
        }

        public int getStatusShow() {
            return statusShow;
        }

        public void setStatusShow(int statusShow) {
            this.statusShow = statusShow;
        }

        /**
         * Also static, so it is built on its own and then attached through setGoodsSpikeVO.
         */
        public static class GoodsSpikeVOBean {

            /**
             * num and remainingNum are independent fields with no link kept between them. Setting
             * num to 10 leaves remainingNum at whatever it held, which is 0 by default.
             */
            private int num;
            private int reamingTime;
            private int remainingNum;
            /**
             * status is free text here, unlike the int status fields of DataBean, so no range
             * applies to it.
             */
            private String status;

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public int getReamingTime() {
                return reamingTime;
            }

            public void setReamingTime(int reamingTime) {
                this.reamingTime = reamingTime;
            }

            public int getRemainingNum() {
                return remainingNum;
            }

            public void setRemainingNum(int remainingNum) {
                this.remainingNum = remainingNum;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
