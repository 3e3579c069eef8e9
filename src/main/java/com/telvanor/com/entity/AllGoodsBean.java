/*
 * Mutable holder for a goods-list response: an int status code, a message string and a payload
 * whose result list carries one ResultBean per item. Each ResultBean has lists of NormsLogosBean
 * and TitleLogoBean and a single RoomvoBean. Every type here only stores and returns values
 * through getter/setter pairs, with no validation, copying or derived values, so unset references
 * stay null, code stays 0 and selector stays false. Only ResultBean and the three classes nested
 * in it implement Serializable; AllGoodsBean and DataBean do not.
 */
package com.telvanor.com.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Not Serializable itself, so passing a whole response to ObjectOutputStream throws
 * NotSerializableException. Single ResultBean items can still go through Java serialization.
 */
public class AllGoodsBean {

    /**
     * Primitive int, so a response with no code reads as 0 and cannot be told apart from an
     * explicit 0.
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

        /**
         * The getter hands back the same list the setter received, so callers that add or remove
         * items change this bean's contents. It is null until set, so check it before iterating.
         */
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding,
         * removing or retyping a field here or in a nested Serializable class makes previously
         * serialized instances fail to deserialize. Every stored value must also be serializable:
         * the nested beans and String are, but the lists depend on which List implementation was
         * stored.
         */
        public static class ResultBean implements Serializable {

            private String id;
            private String goodsName;
            private String goodsNameLess;
            private String img;
            private String mixGroupNames;
            private List<NormsLogosBean> normsLogos;
            /**
             * Price kept as text; any comparison or arithmetic needs parsing by the caller, which
             * throws on null or non-numeric text.
             */
            private String priceOut;
            private RoomvoBean roomvo;
            /**
             * Defaults to false. Its accessor is getSelector rather than isSelector, which
             * JavaBeans introspection also accepts for a boolean property.
             */
            private boolean selector;
            private String sourceObjectId;
            private String sourceObjectType;
            /**
             * Plain string lists, like tagsSpecail below, with no element checks; either may be
             * null, empty or hold duplicates.
             */
            private List<String> tagsEnsure;
            private List<String> tagsSpecail;
            private List<TitleLogoBean> titleLogo;
            /**
             * A count held as a String, like priceOut, not as a number.
             */
            private String virtualSaleCount;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsNameLess() {
                return goodsNameLess;
            }

            public void setGoodsNameLess(String goodsNameLess) {
                this.goodsNameLess = goodsNameLess;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getMixGroupNames() {
                return mixGroupNames;
            }

            public void setMixGroupNames(String mixGroupNames) {
                this.mixGroupNames = mixGroupNames;
            }

            public List<NormsLogosBean> getNormsLogos() {
                return normsLogos;
            }

            public void setNormsLogos(List<NormsLogosBean> normsLogos) {
                this.normsLogos = normsLogos;
            }

            public String getPriceOut() {
                return priceOut;
            }

            public void setPriceOut(String priceOut) {
                this.priceOut = priceOut;
            }

            public RoomvoBean getRoomvo() {
                return roomvo;
            }

            public void setRoomvo(RoomvoBean roomvo) {
                this.roomvo = roomvo;
            }

            public boolean getSelector() {
                return selector;
            }

            public void setSelector(boolean selector) {
                this.selector = selector;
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

            public List<String> getTagsEnsure() {
                return tagsEnsure;
            }

            public void setTagsEnsure(List<String> tagsEnsure) {
                this.tagsEnsure = tagsEnsure;
            }

            public List<String> getTagsSpecail() {
                return tagsSpecail;
            }

            public void setTagsSpecail(List<String> tagsSpecail) {
                this.tagsSpecail = tagsSpecail;
            }

            public List<TitleLogoBean> getTitleLogo() {
                return titleLogo;
            }

            public void setTitleLogo(List<TitleLogoBean> titleLogo) {
                this.titleLogo = titleLogo;
            }

            public String getVirtualSaleCount() {
                return virtualSaleCount;
            }

            public void setVirtualSaleCount(String virtualSaleCount) {
                this.virtualSaleCount = virtualSaleCount;
            }

            /**
             * Element type of normsLogos: three independent strings, with no format check on
             * color.
             */
            public static class NormsLogosBean implements Serializable {

                private String color;
                private String desc;
                private String title;

                public String getColor() {
                    return color;
                }

                public void setColor(String color) {
                    this.color = color;
                }

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }

            /**
             * A single nested object rather than a list; null when the item has none set.
             */
            public static class RoomvoBean implements Serializable {

                private String anchorId;
                private String anchorName;
                private String avatar;
                private String dumpingId;

                public String getAnchorId() {
                    return anchorId;
                }

                public void setAnchorId(String anchorId) {
                    this.anchorId = anchorId;
                }

                public String getAnchorName() {
                    return anchorName;
                }

                public void setAnchorName(String anchorName) {
                    this.anchorName = anchorName;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public String getDumpingId() {
                    return dumpingId;
                }

                public void setDumpingId(String dumpingId) {
                    this.dumpingId = dumpingId;
                }
            }

            /**
             * Same color and title fields as NormsLogosBean without desc, but a separate type, so
             * the two are not interchangeable.
             */
            public static class TitleLogoBean implements Serializable {

                private String color;
                private String title;

                public String getColor() {
                    return color;
                }

                public void setColor(String color) {
                    this.color = color;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }
    }
}
