/*
 * Response holder whose data is a list of DataBean activities, each with an id, an activityType
 * string and three detail slots of different nested types. Nothing here links activityType to
 * which detail slot is filled. The setters are independent, so any combination of the three may be
 * set or null, and readers must decide which to use. All classes only store and return values.
 */
package com.telvanor.com.entity;

import java.util.List;

public class LiveActivityBean {

    private int code;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Activity id as a string; nothing here checks it against activityId inside
         * LiveActivityLuckyBagDetailVOBean.
         */
        private String id;
        private String activityType;
        /**
         * Three separate slots instead of one shared field. A reader switching on activityType
         * must still null-check the chosen slot, since nothing here guarantees it was set.
         */
        private LiveActivityLuckyBagDetailVOBean liveActivityLuckyBagDetailVO;
        private LiveActivityLuckyDrawDetailVOBean liveActivityLuckyDrawDetailVO;
        private LiveActivityRedPackageDetailVOBean liveActivityRedPackageDetailVO;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getActivityType() {
            return activityType;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public LiveActivityLuckyBagDetailVOBean getLiveActivityLuckyBagDetailVO() {
            return liveActivityLuckyBagDetailVO;
        }

        public void setLiveActivityLuckyBagDetailVO(LiveActivityLuckyBagDetailVOBean liveActivityLuckyBagDetailVO) {
            this.liveActivityLuckyBagDetailVO = liveActivityLuckyBagDetailVO;
        }

        public LiveActivityLuckyDrawDetailVOBean getLiveActivityLuckyDrawDetailVO() {
            return liveActivityLuckyDrawDetailVO;
        }

        public void setLiveActivityLuckyDrawDetailVO(LiveActivityLuckyDrawDetailVOBean liveActivityLuckyDrawDetailVO) {
            this.liveActivityLuckyDrawDetailVO = liveActivityLuckyDrawDetailVO;
        }

        public LiveActivityRedPackageDetailVOBean getLiveActivityRedPackageDetailVO() {
            return liveActivityRedPackageDetailVO;
        }

        public void setLiveActivityRedPackageDetailVO(LiveActivityRedPackageDetailVOBean liveActivityRedPackageDetailVO) {
            this.liveActivityRedPackageDetailVO = liveActivityRedPackageDetailVO;
        }

        /**
         * Four strings, activityId, ammout, count and time, all held as text, so any countdown or
         * arithmetic needs parsing by the caller.
         */
        public static class LiveActivityLuckyBagDetailVOBean {

            private String activityId;
            /**
             * Stored verbatim, with no numeric conversion or rounding.
             */
            private String ammout;
            private String count;
            private String time;

            public String getActivityId() {
                return activityId;
            }

            public void setActivityId(String activityId) {
                this.activityId = activityId;
            }

            public String getAmmout() {
                return ammout;
            }

            public void setAmmout(String ammout) {
                this.ammout = ammout;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }

        /**
         * Shares only the count field name with LiveActivityLuckyBagDetailVOBean; the two are
         * separate types with no common parent here.
         */
        public static class LiveActivityLuckyDrawDetailVOBean {

            private String count;
            /**
             * prizeAmount and prizeImg are plain strings; nothing here checks that the image
             * string is well formed or that the amount is numeric.
             */
            private String prizeAmount;
            private String prizeImg;
            private String prizeName;

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getPrizeAmount() {
                return prizeAmount;
            }

            public void setPrizeAmount(String prizeAmount) {
                this.prizeAmount = prizeAmount;
            }

            public String getPrizeImg() {
                return prizeImg;
            }

            public void setPrizeImg(String prizeImg) {
                this.prizeImg = prizeImg;
            }

            public String getPrizeName() {
                return prizeName;
            }

            public void setPrizeName(String prizeName) {
                this.prizeName = prizeName;
            }
        }

        /**
         * Declares no fields, so a value in this slot carries no data of its own; only whether it
         * is present or null differs between activities.
         */
        public static class LiveActivityRedPackageDetailVOBean {
        }
    }
}
