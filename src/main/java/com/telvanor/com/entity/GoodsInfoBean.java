/*
 * Response holder whose data is one DataBean describing a single goods record. It holds a list of
 * class-name strings, text fields for name, image, price, sale count, stock and virtual sale
 * count, and an int transport price. Every member only stores or returns its value.
 */
package com.telvanor.com.entity;

import java.util.List;

public class GoodsInfoBean {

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
         * A list rather than one string. It may be null or empty, and the getter returns the
         * stored list itself.
         */
        private List<String> className;
        private String goodsName;
        private String img;
        private String priceOut;
        /**
         * The only numeric field here: priceOut is a String while this is an int, so combining
         * them means parsing priceOut first. An absent value reads as 0.
         */
        private int priceTransport;
        /**
         * Counts kept as text, as is stock below; compare them numerically only after parsing.
         */
        private String saleCount;
        private String stock;
        private String virtualSaleCount;

        public List<String> getClassName() {
            return className;
        }

        public void setClassName(List<String> className) {
            this.className = className;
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

        public String getPriceOut() {
            return priceOut;
        }

        public void setPriceOut(String priceOut) {
            this.priceOut = priceOut;
        }

        public int getPriceTransport() {
            return priceTransport;
        }

        public void setPriceTransport(int priceTransport) {
            this.priceTransport = priceTransport;
        }

        public String getSaleCount() {
            return saleCount;
        }

        public void setSaleCount(String saleCount) {
            this.saleCount = saleCount;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public String getVirtualSaleCount() {
            return virtualSaleCount;
        }

        public void setVirtualSaleCount(String virtualSaleCount) {
            this.virtualSaleCount = virtualSaleCount;
        }
    }
}
