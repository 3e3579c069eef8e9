/*
 * Holds a response whose data is one flat record of order details: code, type, create and pack
 * time text, payment description, consignee, phone, address, amount, count, goods fields,
 * logistics fields and source object fields. Every field of DataBean is a String and null until
 * set, and no method parses or checks any of them.
 */
package com.telvanor.com.entity;

public class OrderItenDetailBean {

    /**
     * This outer code is an int, while the code inside DataBean is a String; they are separate
     * fields, and each type's getCode returns only its own.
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

        private String code;
        private String type;
        /**
         * Both times are kept as text, so ordering them needs parsing with a matching format;
         * string order matches time order only for fixed-width layouts written from largest unit
         * to smallest.
         */
        private String createTime;
        private String packTime;
        private String payTypeDesc;
        private String consignee;
        private String phone;
        private String address;
        /**
         * ammout and num are text, so computing anything from them needs Double.parseDouble and
         * Integer.parseInt first, and null or non-numeric text throws.
         */
        private String ammout;
        private String num;
        private String goodsId;
        private String goodsImg;
        private String goodsMixGroupId;
        private String goodsName;
        private String goodsPriceOut;
        /**
         * logisticsCode and logisticsType are stored separately, and setting one leaves the other
         * unchanged.
         */
        private String logisticsCode;
        private String logisticsType;
        /**
         * This is the same pair of names as in MixGoodBean.ResultBean but in a separate type, so
         * moving values between them means copying field by field.
         */
        private String sourceObjectId;
        private String sourceObjectType;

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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getPackTime() {
            return packTime;
        }

        public void setPackTime(String packTime) {
            this.packTime = packTime;
        }

        public String getPayTypeDesc() {
            return payTypeDesc;
        }

        public void setPayTypeDesc(String payTypeDesc) {
            this.payTypeDesc = payTypeDesc;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAmmout() {
            return ammout;
        }

        public void setAmmout(String ammout) {
            this.ammout = ammout;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public void setGoodsImg(String goodsImg) {
            this.goodsImg = goodsImg;
        }

        public String getGoodsMixGroupId() {
            return goodsMixGroupId;
        }

        public void setGoodsMixGroupId(String goodsMixGroupId) {
            this.goodsMixGroupId = goodsMixGroupId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsPriceOut() {
            return goodsPriceOut;
        }

        public void setGoodsPriceOut(String goodsPriceOut) {
            this.goodsPriceOut = goodsPriceOut;
        }

        public String getLogisticsCode() {
            return logisticsCode;
        }

        public void setLogisticsCode(String logisticsCode) {
            this.logisticsCode = logisticsCode;
        }

        public String getLogisticsType() {
            return logisticsType;
        }

        public void setLogisticsType(String logisticsType) {
            this.logisticsType = logisticsType;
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
    }
}
