package com.telvanor.com.bean;

import java.util.List;

/** Reply of APP_GIFT_LIST: the gifts of one tab of the gift panel. */
public class GiftListDataBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String giftname;
        private String picture;
        /** Price in diamonds. */
        private String price;
        /** The gift's SVGA effect. */
        private String texiao;

        public String getId() {
            return id;
        }

        public String getGiftname() {
            return giftname;
        }

        public String getPicture() {
            return picture;
        }

        public String getPrice() {
            return price;
        }

        public String getTexiao() {
            return texiao;
        }
    }
}
