/*
 * Holds a response made of an int code, a text msg and a data part that wraps a list of result
 * entries, each carrying goods fields, group fields, a price, tag strings and one nested
 * RoomvoBean. The types nest strictly: MixGoodBean owns one DataBean, DataBean owns a list of
 * ResultBean, and each ResultBean owns at most one RoomvoBean. No type does any work beyond
 * storing and returning values, so every getter hands back exactly what its setter last received,
 * or the field's default when nothing was set.
 */
package com.telvanor.com.entity;

import java.util.List;

public class MixGoodBean {

    /**
     * code is a primitive int, so an instance whose code was never set reports 0, and that cannot
     * be told apart from a code of 0 that was set on purpose.
     */
    private int code;
    private String msg;
    /**
     * data starts as null, so a read such as getData().getResult() needs a null check on data
     * first and on the returned list second.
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
         * The list is stored by reference, not copied, so adding to or removing from the list
         * returned by getResult changes what this DataBean holds.
         */
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public static class ResultBean {

            private String goodsId;
            private String goodsName;
            private String img;
            private String mixGroupId;
            private String mixGroupName;
            /**
             * priceOut is kept as text, so arithmetic needs a parse first:
             * Double.parseDouble("19.90") yields 19.9, while null or non-numeric text throws.
             */
            private String priceOut;
            private RoomvoBean roomvo;
            private String sourceObjectId;
            private String sourceObjectType;
            /**
             * tagsEnsure is null when never set, which is distinct from an empty list, so iterate
             * it only after a null check.
             */
            private List<String> tagsEnsure;
            /**
             * virtualSaleCount is text like priceOut, so compare it only after parsing: as strings
             * "900" sorts after "1200", but as numbers it is smaller.
             */
            private String virtualSaleCount;

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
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

            public String getMixGroupId() {
                return mixGroupId;
            }

            public void setMixGroupId(String mixGroupId) {
                this.mixGroupId = mixGroupId;
            }

            public String getMixGroupName() {
                return mixGroupName;
            }

            public void setMixGroupName(String mixGroupName) {
                this.mixGroupName = mixGroupName;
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

            public String getVirtualSaleCount() {
                return virtualSaleCount;
            }

            public void setVirtualSaleCount(String virtualSaleCount) {
                this.virtualSaleCount = virtualSaleCount;
            }

            /**
             * Four independent string fields, each null until its setter is called; no field is
             * derived from another.
             */
            public static class RoomvoBean {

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
        }
    }
}
