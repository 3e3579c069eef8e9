/*
 * Holds a status code, message and one DataBean of six wallet values: duihuan, freetime, jinbi,
 * meili, xianjin and zuanshi. Each is kept as a String exactly as set.
 */
package com.telvanor.com.bean;

public class MineWalletBean {

    private int code;
    private String msg;
    /**
     * Null unless setData was called, so getData().getJinbi() would throw a NullPointerException
     * on an unset bean.
     */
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
         * All six values are text, and nothing here formats or rounds them, so arithmetic needs
         * parsing first. For example, Double.parseDouble on "12.50" gives 12.5, while a null value
         * throws NullPointerException and "abc" throws NumberFormatException.
         */
        private String duihuan;
        private String freetime;
        private String jinbi;
        private String meili;
        private String xianjin;
        private String zuanshi;

        public String getDuihuan() {
            return duihuan;
        }

        public void setDuihuan(String duihuan) {
            this.duihuan = duihuan;
        }

        public String getFreetime() {
            return freetime;
        }

        public void setFreetime(String freetime) {
            this.freetime = freetime;
        }

        public String getJinbi() {
            return jinbi;
        }

        public void setJinbi(String jinbi) {
            this.jinbi = jinbi;
        }

        public String getMeili() {
            return meili;
        }

        public void setMeili(String meili) {
            this.meili = meili;
        }

        public String getXianjin() {
            return xianjin;
        }

        public void setXianjin(String xianjin) {
            this.xianjin = xianjin;
        }

        public String getZuanshi() {
            return zuanshi;
        }

        public void setZuanshi(String zuanshi) {
            this.zuanshi = zuanshi;
        }
    }
}
