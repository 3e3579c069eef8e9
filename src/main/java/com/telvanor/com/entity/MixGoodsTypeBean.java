/*
 * Holds a response whose data carries a price text, an example-info part and a ladder-info part.
 * ExampleInfoBean pairs a GoodsExampleVOBean holding a count with a GoodsVOBean holding a goods
 * name. LadderInfoBean holds two Integer values, two text values and a list of
 * AllDumplingRegionDetailBean rows, each with a price, a people-number text and a float range.
 * Every level is a plain holder reached only through the level above it, so a read such as
 * getData().getLadderInfo().getAllDumplingRegionDetail() needs a null check at each step.
 */
package com.telvanor.com.entity;

import java.util.List;

public class MixGoodsTypeBean {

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
         * price is text, so arithmetic needs a parse first, and null or non-numeric text makes
         * Double.parseDouble throw.
         */
        private String price;
        private ExampleInfoBean exampleInfo;
        private LadderInfoBean ladderInfo;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public ExampleInfoBean getExampleInfo() {
            return exampleInfo;
        }

        public void setExampleInfo(ExampleInfoBean exampleInfo) {
            this.exampleInfo = exampleInfo;
        }

        public LadderInfoBean getLadderInfo() {
            return ladderInfo;
        }

        public void setLadderInfo(LadderInfoBean ladderInfo) {
            this.ladderInfo = ladderInfo;
        }

        public static class ExampleInfoBean {

            private GoodsExampleVOBean goodsExampleVO;
            private GoodsVOBean goodsVO;

            public GoodsExampleVOBean getGoodsExampleVO() {
                return goodsExampleVO;
            }

            public void setGoodsExampleVO(GoodsExampleVOBean goodsExampleVO) {
                this.goodsExampleVO = goodsExampleVO;
            }

            public GoodsVOBean getGoodsVO() {
                return goodsVO;
            }

            public void setGoodsVO(GoodsVOBean goodsVO) {
                this.goodsVO = goodsVO;
            }

            public static class GoodsExampleVOBean {

                /**
                 * count is text, not a number: Integer.parseInt("3") gives 3, while a null or
                 * non-numeric count throws NumberFormatException.
                 */
                private String count;

                public String getCount() {
                    return count;
                }

                public void setCount(String count) {
                    this.count = count;
                }
            }

            public static class GoodsVOBean {

                private String goodsName;

                public String getGoodsName() {
                    return goodsName;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }
            }
        }

        public static class LadderInfoBean {

            /**
             * These two use the Integer wrapper rather than int, so they read null when unset;
             * unboxing a null, as in int n = getActualNumStretch(), throws NullPointerException.
             */
            private Integer actualNumStretch;
            private Integer maxRightValueStretch;
            /**
             * Both are plain text, null until set, and nothing here links them to the Integer
             * fields above.
             */
            private String nextReginDiffer;
            private String nextReginDownPrice;
            /**
             * The list is stored by reference and is null when unset, distinct from an empty list.
             */
            private List<AllDumplingRegionDetailBean> allDumplingRegionDetail;

            public Integer getActualNumStretch() {
                return actualNumStretch;
            }

            public void setActualNumStretch(Integer actualNumStretch) {
                this.actualNumStretch = actualNumStretch;
            }

            public Integer getMaxRightValueStretch() {
                return maxRightValueStretch;
            }

            public void setMaxRightValueStretch(Integer maxRightValueStretch) {
                this.maxRightValueStretch = maxRightValueStretch;
            }

            public String getNextReginDiffer() {
                return nextReginDiffer;
            }

            public void setNextReginDiffer(String nextReginDiffer) {
                this.nextReginDiffer = nextReginDiffer;
            }

            public String getNextReginDownPrice() {
                return nextReginDownPrice;
            }

            public void setNextReginDownPrice(String nextReginDownPrice) {
                this.nextReginDownPrice = nextReginDownPrice;
            }

            public List<AllDumplingRegionDetailBean> getAllDumplingRegionDetail() {
                return allDumplingRegionDetail;
            }

            public void setAllDumplingRegionDetail(List<AllDumplingRegionDetailBean> allDumplingRegionDetail) {
                this.allDumplingRegionDetail = allDumplingRegionDetail;
            }

            public static class AllDumplingRegionDetailBean {

                private String price;
                private String regionPeopleNum;
                /**
                 * regionPeopleRange is a primitive float that defaults to 0.0f; a float keeps
                 * about seven significant digits, so 0.1f is held as roughly 0.100000001.
                 */
                private float regionPeopleRange;

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getRegionPeopleNum() {
                    return regionPeopleNum;
                }

                public void setRegionPeopleNum(String regionPeopleNum) {
                    this.regionPeopleNum = regionPeopleNum;
                }

                public float getRegionPeopleRange() {
                    return regionPeopleRange;
                }

                public void setRegionPeopleRange(float regionPeopleRange) {
                    this.regionPeopleRange = regionPeopleRange;
                }
            }
        }
    }
}
