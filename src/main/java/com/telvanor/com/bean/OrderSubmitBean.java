/*
 * Collects the values of an order as Strings, plus an ArrayList of ShopDataBean items that each
 * pair a quantity with a goods id. Plain getters and setters move the values in and out with no
 * checks, and the list is stored by reference.
 */
package com.telvanor.com.bean;

import java.util.ArrayList;

public class OrderSubmitBean {

    private String userId;
    private String addressId;
    /**
     * isFromCart is a String rather than a boolean, so what counts as true depends on the text
     * stored.
     */
    private String isFromCart;
    private String remark;

    public String getBuyTo() {
        return buyTo;
    }

    public void setBuyTo(String buyTo) {
        this.buyTo = buyTo;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    private String buyTo;
    private String toUserId;
    private ArrayList<ShopDataBean> shopData;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getIsFromCart() {
        return isFromCart;
    }

    public void setIsFromCart(String isFromCart) {
        this.isFromCart = isFromCart;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public ArrayList<ShopDataBean> getShopData() {
        return shopData;
    }

    public void setShopData(ArrayList<ShopDataBean> shopData) {
        this.shopData = shopData;
    }

    /**
     * Declaring this two-argument constructor means Java supplies no no-arg one, so each item must
     * be built with both values. Both are Strings in the order buyNum then goodsId, so swapping
     * them still compiles; new ShopDataBean("2", "1001") sets buyNum to "2" and goodsId to "1001".
     */
    public static class ShopDataBean {
        public ShopDataBean(String buyNum, String goodsId) {
            super();
            this.buyNum = buyNum;
            this.goodsId = goodsId;
        }
        private String buyNum;
        private String goodsId;

        public String getBuyNum() {
            return buyNum;
        }

        public void setBuyNum(String buyNum) {
            this.buyNum = buyNum;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }
    }
}
