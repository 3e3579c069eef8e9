/*
 * Carries a status code, message and one DataBean of profile values: address, a biaoqian list of
 * strings, shengao, tizhong, xueli, zhiye and a giftList. All values pass through setters and
 * getters unchanged, so null stands for any value that was never set.
 */
package com.telvanor.com.bean;

import java.util.List;

public class PersonalDataGiftBean {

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

        private String address;
        /**
         * A list of plain Strings returned by reference; callers that add to it change the bean's
         * own list.
         */
        private List<String> biaoqian;
        /**
         * shengao and tizhong are Strings, so numeric comparison needs parsing first and fails on
         * null.
         */
        private String shengao;
        private String tizhong;
        private String xueli;
        private String zhiye;
        private List<GiftListBean> giftList;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public List<String> getBiaoqian() {
            return biaoqian;
        }

        public void setBiaoqian(List<String> biaoqian) {
            this.biaoqian = biaoqian;
        }

        public String getShengao() {
            return shengao;
        }

        public void setShengao(String shengao) {
            this.shengao = shengao;
        }

        public String getTizhong() {
            return tizhong;
        }

        public void setTizhong(String tizhong) {
            this.tizhong = tizhong;
        }

        public String getXueli() {
            return xueli;
        }

        public void setXueli(String xueli) {
            this.xueli = xueli;
        }

        public String getZhiye() {
            return zhiye;
        }

        public void setZhiye(String zhiye) {
            this.zhiye = zhiye;
        }

        public List<GiftListBean> getGiftList() {
            return giftList;
        }

        public void setGiftList(List<GiftListBean> giftList) {
            this.giftList = giftList;
        }

        /**
         * Declares no fields, so each element of giftList carries no values of its own and only
         * the list's size and order can be read.
         */
        public static class GiftListBean {
        }
    }
}
