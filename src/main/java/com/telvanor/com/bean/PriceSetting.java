/*
 * Models a price-settings response: a status code and message wrap one DataBean holding an explain
 * string, a PriceListBean of selectable prices and a UserBean of the user's current choices.
 * PriceListBean keeps three lists, for message, video and voice, whose element classes are
 * separate but identical, each a price string plus a surfaceName. UserBean holds one chosen price
 * per channel, with Integer status fields for video and voice. Reading a chosen video price goes
 * data, then user, then videoPrice, and each step is null until its setter runs.
 */
package com.telvanor.com.bean;

import java.util.List;

public class PriceSetting {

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

        private String explain;
        private PriceListBean priceList;
        private UserBean user;

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public PriceListBean getPriceList() {
            return priceList;
        }

        public void setPriceList(PriceListBean priceList) {
            this.priceList = priceList;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * The element classes do not follow the field order: message uses _$1Bean, video uses
         * _$3Bean and voice uses _$2Bean. A new list must use the matching class or it will not
         * compile.
         */
        public static class PriceListBean {

            /**
             * Each list is null until set and is returned by reference, so adding an option
             * through the getter changes this object.
             */
            private List<_$1Bean> message;
            private List<_$3Bean> video;
            private List<_$2Bean> voice;

            public List<_$1Bean> getMessage() {
                return message;
            }

            public void setMessage(List<_$1Bean> message) {
                this.message = message;
            }

            public List<_$3Bean> getVideo() {
                return video;
            }

            public void setVideo(List<_$3Bean> video) {
                this.video = video;
            }

            public List<_$2Bean> getVoice() {
                return voice;
            }

            public void setVoice(List<_$2Bean> voice) {
                this.voice = voice;
            }

            /**
             * Has the same two fields as _$2Bean and _$3Bean, yet the three types are not
             * interchangeable, so converting an option between channels means copying price and
             * surfaceName by hand.
             */
            public static class _$1Bean {

                /**
                 * price is text, so sorting options numerically needs parsing; as text, "100"
                 * sorts before "20".
                 */
                private String price;
                private String surfaceName;

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getSurfaceName() {
                    return surfaceName;
                }

                public void setSurfaceName(String surfaceName) {
                    this.surfaceName = surfaceName;
                }
            }

            public static class _$2Bean {

                private String price;
                private String surfaceName;

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getSurfaceName() {
                    return surfaceName;
                }

                public void setSurfaceName(String surfaceName) {
                    this.surfaceName = surfaceName;
                }
            }

            public static class _$3Bean {

                private String price;
                private String surfaceName;

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getSurfaceName() {
                    return surfaceName;
                }

                public void setSurfaceName(String surfaceName) {
                    this.surfaceName = surfaceName;
                }
            }
        }

        public static class UserBean {

            /**
             * Stored as Strings, so equals treats "5" and "5.0" as different even though they
             * parse to the same number.
             */
            private String messagePrice;
            private String videoPrice;
            /**
             * Boxed Integer rather than int, so an unset status is null, and unboxing it, for
             * example in getVideoStatus() == 1, throws NullPointerException.
             */
            private Integer videoStatus;
            private String voicePrice;
            private Integer voiceStatus;

            public String getMessagePrice() {
                return messagePrice;
            }

            public void setMessagePrice(String messagePrice) {
                this.messagePrice = messagePrice;
            }

            public String getVideoPrice() {
                return videoPrice;
            }

            public void setVideoPrice(String videoPrice) {
                this.videoPrice = videoPrice;
            }

            public Integer getVideoStatus() {
                return videoStatus;
            }

            public void setVideoStatus(Integer videoStatus) {
                this.videoStatus = videoStatus;
            }

            public String getVoicePrice() {
                return voicePrice;
            }

            public void setVoicePrice(String voicePrice) {
                this.voicePrice = voicePrice;
            }

            public Integer getVoiceStatus() {
                return voiceStatus;
            }

            public void setVoiceStatus(Integer voiceStatus) {
                this.voiceStatus = voiceStatus;
            }
        }
    }
}
