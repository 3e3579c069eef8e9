/*
 * Wraps a status code and message around one DataBean of five Strings: giftName, giftNum,
 * shouliUserNiCheng, songliUserNiCheng and songliUserPic.
 */
package com.telvanor.com.bean;

public class RoomRecePtionServerGifsBean {

    private int code;
    private String msg;
    /**
     * Null until setData is called, so every read through getData() needs a null check first.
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

        private String giftName;
        /**
         * giftNum is a String, so summing or multiplying counts needs Integer.parseInt; "3" gives
         * 3, while null or "x3" throws NumberFormatException.
         */
        private String giftNum;
        private String shouliUserNiCheng;
        private String songliUserNiCheng;
        /**
         * Only one picture field is present, songliUserPic; there is no picture field paired with
         * shouliUserNiCheng.
         */
        private String songliUserPic;

        public String getGiftName() {
            return giftName;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public String getGiftNum() {
            return giftNum;
        }

        public void setGiftNum(String giftNum) {
            this.giftNum = giftNum;
        }

        public String getShouliUserNiCheng() {
            return shouliUserNiCheng;
        }

        public void setShouliUserNiCheng(String shouliUserNiCheng) {
            this.shouliUserNiCheng = shouliUserNiCheng;
        }

        public String getSongliUserNiCheng() {
            return songliUserNiCheng;
        }

        public void setSongliUserNiCheng(String songliUserNiCheng) {
            this.songliUserNiCheng = songliUserNiCheng;
        }

        public String getSongliUserPic() {
            return songliUserPic;
        }

        public void setSongliUserPic(String songliUserPic) {
            this.songliUserPic = songliUserPic;
        }
    }
}
