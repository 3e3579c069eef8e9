/*
 * Holds a reply for an exchange screen: a code and message, then a data object with diamonds and
 * goldCoin balances as strings and a list of offers. Each offer carries describe, an int diamonds
 * with a diamondsStr and goldCoinStr beside it, an int id and an image. Every member only stores
 * or returns one value.
 */
package com.telvanor.com.bean;

import java.util.List;

public class Exchange {

    private int code;
    private String msg;
    private DataDTO data;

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

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        /**
         * diamonds is a String in this data object but an int in ListDTO, so comparing a balance
         * with an offer needs the String parsed first.
         */
        private String diamonds;
        private String goldCoin;
        /**
         * Null until set; the getter returns this same list object, not a copy.
         */
        private List<ListDTO> list;

        public String getDiamonds() {
            return diamonds;
        }

        public void setDiamonds(String diamonds) {
            this.diamonds = diamonds;
        }

        public String getGoldCoin() {
            return goldCoin;
        }

        public void setGoldCoin(String goldCoin) {
            this.goldCoin = goldCoin;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public static class ListDTO {

            private String describe;
            /**
             * The int diamonds and the String diamondsStr are separate fields; nothing here keeps
             * them in step, so changing one leaves the other as it was.
             */
            private int diamonds;
            private String diamondsStr;
            private String goldCoinStr;
            /**
             * id is an int and reads 0 when never set.
             */
            private int id;
            private String image;

            public String getDescribe() {
                return describe;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            public int getDiamonds() {
                return diamonds;
            }

            public void setDiamonds(int diamonds) {
                this.diamonds = diamonds;
            }

            public String getDiamondsStr() {
                return diamondsStr;
            }

            public void setDiamondsStr(String diamondsStr) {
                this.diamondsStr = diamondsStr;
            }

            public String getGoldCoinStr() {
                return goldCoinStr;
            }

            public void setGoldCoinStr(String goldCoinStr) {
                this.goldCoinStr = goldCoinStr;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }
    }
}
