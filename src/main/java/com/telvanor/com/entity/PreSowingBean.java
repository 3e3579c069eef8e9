/*
 * Holds a response envelope made of a numeric code, a message, an error-tips value, a success flag
 * and a list of records. Each record carries strings, counts, untyped Object values, a list of ids
 * and a list of item entries. Every type here is a plain mutable holder: each getter hands back
 * the field as stored and each setter overwrites it, with no validation, conversion or copying. A
 * caller reaches an item price by taking an element of getData(), calling getBags() on it, taking
 * an element of that list and calling getGoodsOutPrice(). No call order is enforced, and fields
 * never set keep Java defaults.
 */
package com.telvanor.com.entity;

import java.util.List;

/**
 * No constructor is declared, so only the implicit no-argument constructor exists and every value
 * has to be filled through its setter; until then fields read 0, false or null by type.
 */
public class PreSowingBean {

    /**
     * Primitive int, so it reads 0 until setCode runs and cannot express a missing code; an unset
     * code and a real 0 look the same.
     */
    private int code;
    /**
     * Typed Object, so any value can be stored here; a reader must test the runtime type with
     * instanceof before casting, or a ClassCastException follows.
     */
    private Object errorTips;
    private String msg;
    /**
     * success and code are set separately, and nothing in this class keeps them consistent, so
     * success can be true while code holds any number.
     */
    private boolean success;
    /**
     * Null until setData is called; a null list and an empty list are distinct states, and
     * iterating the null one throws NullPointerException.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored list itself, so adding or removing elements through the result changes
     * what this object holds.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the reference passed in, so later changes the caller makes to that list show up here;
     * passing null clears the records.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getErrorTips() {
        return errorTips;
    }

    public void setErrorTips(Object errorTips) {
        this.errorTips = errorTips;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Static nested, so it can be created as new PreSowingBean.DataBean() without an outer
     * instance. It mixes String, int, boolean, Object and List fields; the Object-typed ones
     * accept any value, so code reading them has to inspect the runtime type before use.
     */
    public static class DataBean {

        private String id;
        private String mixGroupId;
        private String rtcId;
        private String cover;
        /**
         * From rtcStreamName through advanceVideoUrl most fields are typed Object rather than
         * String, so passing one where a String is expected needs a cast or String.valueOf, and
         * String.valueOf on a field holding null returns the four-letter text null rather than a
         * null reference.
         */
        private Object rtcStreamName;
        private Object qiniuHdlUrl;
        private Object qiniuHlsUrl;
        private String title;
        private Object notice;
        /**
         * type and status are free-form strings; no set of allowed values is checked, so
         * comparisons against expected values need equals rather than ==.
         */
        private String type;
        private String status;
        private Object gps;
        private Object flagGps;
        private Object qiniuStream;
        private Object qiniuHub;
        private Object qiniuPushUrl;
        private Object qiniuPlayUrl;
        private Object qiniuCoverUrl;
        private Object configVivid;
        private Object configRecord;
        private Object peopleListBlack;
        private Object peopleListAdmin;
        private Object advanceVideoUrl;
        /**
         * planStartTime is a String while createTime, actualStartTime and actualEndTime are
         * Object; none is parsed, so ordering or comparing times needs explicit parsing by the
         * caller.
         */
        private String planStartTime;
        private Object createTime;
        private Object actualStartTime;
        private Object actualEndTime;
        /**
         * Counts are int, so they read 0 when never set, cannot be null, and top out at 2147483647
         * before wrapping to a negative number on overflow.
         */
        private int dataBrowserCount;
        private int dataGiveUpCount;
        private String imRoomId;
        /**
         * Defaults to false; the getter uses the boolean is-prefix, giving isFlagIsOpenAnnounce()
         * rather than a get-prefixed name.
         */
        private boolean flagIsOpenAnnounce;
        private String anchorId;
        private String anchorName;
        private Object anchorImUserId;
        private Object anyoneJoin;
        private Object dumpingId;
        private String avatar;
        /**
         * rebotNum is a String while rebotImUserIds is a list, and nothing here ties the number in
         * the string to the list size; turning it into a number with Integer.parseInt throws
         * NumberFormatException on null or non-digit text.
         */
        private String rebotNum;
        private String announceCover;
        private String announceTitle;
        private Object mixGroupType;
        /**
         * The tx fields mix types: txAppName and txPushUrlWebrtc are Object while txPushUrlRtmp,
         * txPlayUrlRtmp, txPlayUrlHlv, txPlayUrlWebrtc and txStream are String, so each must be
         * read with its own declared type.
         */
        private Object txAppName;
        private String txPushUrlRtmp;
        private Object txPushUrlWebrtc;
        private String txPlayUrlRtmp;
        private String txPlayUrlHlv;
        private String txPlayUrlWebrtc;
        private String txStream;
        /**
         * Null until setBags is called; each element is a BagsBean, and getBags returns the stored
         * list itself rather than a copy.
         */
        private List<BagsBean> bags;
        private List<String> rebotImUserIds;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMixGroupId() {
            return mixGroupId;
        }

        public void setMixGroupId(String mixGroupId) {
            this.mixGroupId = mixGroupId;
        }

        public String getRtcId() {
            return rtcId;
        }

        public void setRtcId(String rtcId) {
            this.rtcId = rtcId;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public Object getRtcStreamName() {
            return rtcStreamName;
        }

        public void setRtcStreamName(Object rtcStreamName) {
            this.rtcStreamName = rtcStreamName;
        }

        public Object getQiniuHdlUrl() {
            return qiniuHdlUrl;
        }

        public void setQiniuHdlUrl(Object qiniuHdlUrl) {
            this.qiniuHdlUrl = qiniuHdlUrl;
        }

        public Object getQiniuHlsUrl() {
            return qiniuHlsUrl;
        }

        public void setQiniuHlsUrl(Object qiniuHlsUrl) {
            this.qiniuHlsUrl = qiniuHlsUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Object getNotice() {
            return notice;
        }

        public void setNotice(Object notice) {
            this.notice = notice;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public Object getGps() {
            return gps;
        }

        public void setGps(Object gps) {
            this.gps = gps;
        }

        public Object getFlagGps() {
            return flagGps;
        }

        public void setFlagGps(Object flagGps) {
            this.flagGps = flagGps;
        }

        public Object getQiniuStream() {
            return qiniuStream;
        }

        public void setQiniuStream(Object qiniuStream) {
            this.qiniuStream = qiniuStream;
        }

        public Object getQiniuHub() {
            return qiniuHub;
        }

        public void setQiniuHub(Object qiniuHub) {
            this.qiniuHub = qiniuHub;
        }

        public Object getQiniuPushUrl() {
            return qiniuPushUrl;
        }

        public void setQiniuPushUrl(Object qiniuPushUrl) {
            this.qiniuPushUrl = qiniuPushUrl;
        }

        public Object getQiniuPlayUrl() {
            return qiniuPlayUrl;
        }

        public void setQiniuPlayUrl(Object qiniuPlayUrl) {
            this.qiniuPlayUrl = qiniuPlayUrl;
        }

        public Object getQiniuCoverUrl() {
            return qiniuCoverUrl;
        }

        public void setQiniuCoverUrl(Object qiniuCoverUrl) {
            this.qiniuCoverUrl = qiniuCoverUrl;
        }

        public Object getConfigVivid() {
            return configVivid;
        }

        public void setConfigVivid(Object configVivid) {
            this.configVivid = configVivid;
        }

        public Object getConfigRecord() {
            return configRecord;
        }

        public void setConfigRecord(Object configRecord) {
            this.configRecord = configRecord;
        }

        public Object getPeopleListBlack() {
            return peopleListBlack;
        }

        public void setPeopleListBlack(Object peopleListBlack) {
            this.peopleListBlack = peopleListBlack;
        }

        public Object getPeopleListAdmin() {
            return peopleListAdmin;
        }

        public void setPeopleListAdmin(Object peopleListAdmin) {
            this.peopleListAdmin = peopleListAdmin;
        }

        public Object getAdvanceVideoUrl() {
            return advanceVideoUrl;
        }

        public void setAdvanceVideoUrl(Object advanceVideoUrl) {
            this.advanceVideoUrl = advanceVideoUrl;
        }

        public String getPlanStartTime() {
            return planStartTime;
        }

        public void setPlanStartTime(String planStartTime) {
            this.planStartTime = planStartTime;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public Object getActualStartTime() {
            return actualStartTime;
        }

        public void setActualStartTime(Object actualStartTime) {
            this.actualStartTime = actualStartTime;
        }

        public Object getActualEndTime() {
            return actualEndTime;
        }

        public void setActualEndTime(Object actualEndTime) {
            this.actualEndTime = actualEndTime;
        }

        public int getDataBrowserCount() {
            return dataBrowserCount;
        }

        public void setDataBrowserCount(int dataBrowserCount) {
            this.dataBrowserCount = dataBrowserCount;
        }

        public int getDataGiveUpCount() {
            return dataGiveUpCount;
        }

        public void setDataGiveUpCount(int dataGiveUpCount) {
            this.dataGiveUpCount = dataGiveUpCount;
        }

        public String getImRoomId() {
            return imRoomId;
        }

        public void setImRoomId(String imRoomId) {
            this.imRoomId = imRoomId;
        }

        public boolean isFlagIsOpenAnnounce() {
            return flagIsOpenAnnounce;
        }

        public void setFlagIsOpenAnnounce(boolean flagIsOpenAnnounce) {
            this.flagIsOpenAnnounce = flagIsOpenAnnounce;
        }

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

        public Object getAnchorImUserId() {
            return anchorImUserId;
        }

        public void setAnchorImUserId(Object anchorImUserId) {
            this.anchorImUserId = anchorImUserId;
        }

        public Object getAnyoneJoin() {
            return anyoneJoin;
        }

        public void setAnyoneJoin(Object anyoneJoin) {
            this.anyoneJoin = anyoneJoin;
        }

        public Object getDumpingId() {
            return dumpingId;
        }

        public void setDumpingId(Object dumpingId) {
            this.dumpingId = dumpingId;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public List<BagsBean> getBags() {
            return bags;
        }

        public void setBags(List<BagsBean> bags) {
            this.bags = bags;
        }

        public List<String> getRebotImUserIds() {
            return rebotImUserIds;
        }

        public void setRebotImUserIds(List<String> rebotImUserIds) {
            this.rebotImUserIds = rebotImUserIds;
        }

        public String getRebotNum() {
            return rebotNum;
        }

        public void setRebotNum(String rebotNum) {
            this.rebotNum = rebotNum;
        }

        public String getAnnounceCover() {
            return announceCover;
        }

        public void setAnnounceCover(String announceCover) {
            this.announceCover = announceCover;
        }

        public String getAnnounceTitle() {
            return announceTitle;
        }

        public void setAnnounceTitle(String announceTitle) {
            this.announceTitle = announceTitle;
        }

        public Object getMixGroupType() {
            return mixGroupType;
        }

        public void setMixGroupType(Object mixGroupType) {
            this.mixGroupType = mixGroupType;
        }

        public Object getTxAppName() {
            return txAppName;
        }

        public void setTxAppName(Object txAppName) {
            this.txAppName = txAppName;
        }

        public String getTxPushUrlRtmp() {
            return txPushUrlRtmp;
        }

        public void setTxPushUrlRtmp(String txPushUrlRtmp) {
            this.txPushUrlRtmp = txPushUrlRtmp;
        }

        public Object getTxPushUrlWebrtc() {
            return txPushUrlWebrtc;
        }

        public void setTxPushUrlWebrtc(Object txPushUrlWebrtc) {
            this.txPushUrlWebrtc = txPushUrlWebrtc;
        }

        public String getTxPlayUrlRtmp() {
            return txPlayUrlRtmp;
        }

        public void setTxPlayUrlRtmp(String txPlayUrlRtmp) {
            this.txPlayUrlRtmp = txPlayUrlRtmp;
        }

        public String getTxPlayUrlHlv() {
            return txPlayUrlHlv;
        }

        public void setTxPlayUrlHlv(String txPlayUrlHlv) {
            this.txPlayUrlHlv = txPlayUrlHlv;
        }

        public String getTxPlayUrlWebrtc() {
            return txPlayUrlWebrtc;
        }

        public void setTxPlayUrlWebrtc(String txPlayUrlWebrtc) {
            this.txPlayUrlWebrtc = txPlayUrlWebrtc;
        }

        public String getTxStream() {
            return txStream;
        }

        public void setTxStream(String txStream) {
            this.txStream = txStream;
        }

        /**
         * Static nested inside DataBean, so it is named PreSowingBean.DataBean.BagsBean and needs
         * no enclosing instance. It pairs identifiers and text with two double prices, while
         * goodsDesc, sourceObjectId and goodsSpikeVO are Object and hold whatever was stored.
         */
        public static class BagsBean {

            private String id;
            /**
             * liveId is stored independently; nothing here compares it to the id of the DataBean
             * whose bags list holds this entry.
             */
            private String liveId;
            private String objectType;
            private String objectId;
            private String goodsId;
            private String goodsName;
            /**
             * Prices are double, so decimal amounts are kept as the nearest binary fraction:
             * adding 0.1 and 0.2 gives 0.30000000000000004, and a total shown to users needs
             * rounding. An unset price reads 0.0, indistinguishable from a real zero.
             */
            private double goodsOutPrice;
            private double goodsMetaPrice;
            private String goodsCover;
            /**
             * statusShow and statusExplain are plain Strings; no allowed set of values is
             * enforced.
             */
            private String statusShow;
            private String statusExplain;
            private Object goodsDesc;
            private Object sourceObjectId;
            private String sourceObjectType;
            /**
             * goodsSpikeVO is typed Object, so its structure is not described by this class; a
             * reader must test its runtime type before casting.
             */
            private Object goodsSpikeVO;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLiveId() {
                return liveId;
            }

            public void setLiveId(String liveId) {
                this.liveId = liveId;
            }

            public String getObjectType() {
                return objectType;
            }

            public void setObjectType(String objectType) {
                this.objectType = objectType;
            }

            public String getObjectId() {
                return objectId;
            }

            public void setObjectId(String objectId) {
                this.objectId = objectId;
            }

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

            public double getGoodsOutPrice() {
                return goodsOutPrice;
            }

            /**
             * Accepts any double, including negative values, infinity and NaN; no range check is
             * made.
             */
            public void setGoodsOutPrice(double goodsOutPrice) {
                this.goodsOutPrice = goodsOutPrice;
            }

            public double getGoodsMetaPrice() {
                return goodsMetaPrice;
            }

            public void setGoodsMetaPrice(double goodsMetaPrice) {
                this.goodsMetaPrice = goodsMetaPrice;
            }

            public String getGoodsCover() {
                return goodsCover;
            }

            public void setGoodsCover(String goodsCover) {
                this.goodsCover = goodsCover;
            }

            public String getStatusShow() {
                return statusShow;
            }

            public void setStatusShow(String statusShow) {
                this.statusShow = statusShow;
            }

            public String getStatusExplain() {
                return statusExplain;
            }

            public void setStatusExplain(String statusExplain) {
                this.statusExplain = statusExplain;
            }

            public Object getGoodsDesc() {
                return goodsDesc;
            }

            public void setGoodsDesc(Object goodsDesc) {
                this.goodsDesc = goodsDesc;
            }

            public Object getSourceObjectId() {
                return sourceObjectId;
            }

            public void setSourceObjectId(Object sourceObjectId) {
                this.sourceObjectId = sourceObjectId;
            }

            public String getSourceObjectType() {
                return sourceObjectType;
            }

            public void setSourceObjectType(String sourceObjectType) {
                this.sourceObjectType = sourceObjectType;
            }

            public Object getGoodsSpikeVO() {
                return goodsSpikeVO;
            }

            public void setGoodsSpikeVO(Object goodsSpikeVO) {
                this.goodsSpikeVO = goodsSpikeVO;
            }
        }
    }
}
