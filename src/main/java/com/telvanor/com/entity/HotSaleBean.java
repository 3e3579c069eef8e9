/*
 * Response holder whose data is a list of DataBean entries, each a goods record. A record has ids,
 * names, an image, three price-like strings and an ArgsMapBean holding a source object id and
 * type. Nothing computes discount from originalPrice and priceOut; the three are stored
 * independently, so they agree only if whoever fills them made them agree. All methods are plain
 * getters and setters.
 */
package com.telvanor.com.entity;

import java.util.List;

public class HotSaleBean {

    private int code;
    private String msg;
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

    public static class DataBean {

        /**
         * A nested object that is null when not set, so reading sourceObjectId needs a null check
         * on argsMap first.
         */
        private ArgsMapBean argsMap;
        /**
         * Stored as text, not computed. For example, originalPrice "100" and priceOut "80" leave
         * discount as whatever string was set, not "20" or "0.8".
         */
        private String discount;
        private String goodsId;
        private String goodsLessName;
        private String goodsName;
        private String img;
        /**
         * objectId and objectType sit at this level while ArgsMapBean holds separate
         * sourceObjectId and sourceObjectType; the code keeps both pairs without linking them.
         */
        private String objectId;
        private String objectType;
        private String originalPrice;
        private String priceOut;

        public ArgsMapBean getArgsMap() {
            return argsMap;
        }

        public void setArgsMap(ArgsMapBean argsMap) {
            this.argsMap = argsMap;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsLessName() {
            return goodsLessName;
        }

        public void setGoodsLessName(String goodsLessName) {
            this.goodsLessName = goodsLessName;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getObjectId() {
            return objectId;
        }

        public void setObjectId(String objectId) {
            this.objectId = objectId;
        }

        public String getObjectType() {
            return objectType;
        }

        public void setObjectType(String objectType) {
            this.objectType = objectType;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getPriceOut() {
            return priceOut;
        }

        public void setPriceOut(String priceOut) {
            this.priceOut = priceOut;
        }

        /**
         * Uses the same two field names as the source fields in AllGoodsBean's ResultBean, but is
         * a separate type that does not implement Serializable.
         */
        public static class ArgsMapBean {

            private String sourceObjectId;
            private String sourceObjectType;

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
        }
    }
}
