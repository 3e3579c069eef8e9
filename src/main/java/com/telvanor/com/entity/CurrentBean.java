/*
 * Response holder that nests a single LadderInfoBean under data. That bean carries two int
 * counters, two string values and a list of AllDumplingRegionDetailBean rows. Every member only
 * stores and returns values: nothing orders the rows, relates the counters to the list or derives
 * the next-region strings from the rows. Any such consistency depends on whoever fills the object.
 */
package com.telvanor.com.entity;

import java.util.List;

public class CurrentBean {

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

        private LadderInfoBean ladderInfo;

        public LadderInfoBean getLadderInfo() {
            return ladderInfo;
        }

        public void setLadderInfo(LadderInfoBean ladderInfo) {
            this.ladderInfo = ladderInfo;
        }

        public static class LadderInfoBean {

            /**
             * Primitive ints, so an absent value reads as 0, indistinguishable from an explicit 0.
             */
            private int actualNumStretch;
            private int maxRightValueStretch;
            /**
             * Kept as text rather than numbers, so callers must parse before comparing with the
             * int counters above; parsing null throws.
             */
            private String nextReginDiffer;
            private String nextReginDownPrice;
            /**
             * Rows stay in exactly the order stored, with no sorting by price or people count. The
             * getter returns the stored reference, so a caller's edits show up in the bean.
             */
            private List<AllDumplingRegionDetailBean> allDumplingRegionDetail;

            public int getActualNumStretch() {
                return actualNumStretch;
            }

            public void setActualNumStretch(int actualNumStretch) {
                this.actualNumStretch = actualNumStretch;
            }

            public int getMaxRightValueStretch() {
                return maxRightValueStretch;
            }

            public void setMaxRightValueStretch(int maxRightValueStretch) {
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
                 * A float, unlike the string fields beside it, so it reads 0.0 when unset and
                 * keeps only single precision, roughly seven significant decimal digits.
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
