/*
 * Holds an order response whose data carries amount text, a list of DownPriceDetailBean rows that
 * each pair an amount text with a description, several goods and group identifiers, an array of
 * norms ids, a transport price, and count and type text. Values are stored and returned as given,
 * with no checks between them.
 */
package com.telvanor.com.entity;

import java.util.List;

public class OrderDetailBean {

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
         * ammout is text, so it must be parsed before arithmetic; the outer ammout and each row's
         * ammout are independent fields, and nothing here sums the rows or keeps them consistent.
         */
        private String ammout;
        private List<DownPriceDetailBean> downPriceDetail;
        private String dumplingId;
        private String goodsId;
        private String goodsImg;
        private String goodsMixGroupId;
        private String goodsName;
        /**
         * The array is held by reference: the getter returns the same array that setGoodsNormsIds
         * received, so writing into it changes this bean. It is null when unset, which is distinct
         * from a zero-length array.
         */
        private String[] goodsNormsIds;
        private String goodsPriceOut;
        /**
         * Unlike goodsPriceOut, which is a String, this is a primitive int that reads 0 when never
         * set, so an unset value equals an explicit zero.
         */
        private int goodsPriceTransport;
        /**
         * num and type are text and null until set.
         */
        private String num;
        private String type;

        public String getAmmout() {
            return ammout;
        }

        public void setAmmout(String ammout) {
            this.ammout = ammout;
        }

        public List<DownPriceDetailBean> getDownPriceDetail() {
            return downPriceDetail;
        }

        public void setDownPriceDetail(List<DownPriceDetailBean> downPriceDetail) {
            this.downPriceDetail = downPriceDetail;
        }

        public String getDumplingId() {
            return dumplingId;
        }

        public void setDumplingId(String dumplingId) {
            this.dumplingId = dumplingId;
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

        public String[] getGoodsNormsIds() {
            return goodsNormsIds;
        }

        public void setGoodsNormsIds(String[] goodsNormsIds) {
            this.goodsNormsIds = goodsNormsIds;
        }

        public String getGoodsPriceOut() {
            return goodsPriceOut;
        }

        public void setGoodsPriceOut(String goodsPriceOut) {
            this.goodsPriceOut = goodsPriceOut;
        }

        public int getGoodsPriceTransport() {
            return goodsPriceTransport;
        }

        public void setGoodsPriceTransport(int goodsPriceTransport) {
            this.goodsPriceTransport = goodsPriceTransport;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Two independent strings, each null until set.
         */
        public static class DownPriceDetailBean {

            private String ammout;
            private String desc;

            public String getAmmout() {
                return ammout;
            }

            public void setAmmout(String ammout) {
                this.ammout = ammout;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }
    }
}
