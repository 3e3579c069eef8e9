/*
 * Holds a response envelope of code, message, error tips and success flag around a single data
 * record rather than a list. The record carries strings, untyped Object values, a list of ids and
 * three links, current, pre and next, each of type LiveItemBean. Every accessor reads or
 * overwrites one field directly, with no validation or copying, and unset fields keep Java
 * defaults. Many field names match those in PreSowingBean.DataBean, but several differ in type, so
 * values cannot be moved between the two without conversion.
 */
package com.telvanor.com.entity;

import java.util.List;

/**
 * Declares no constructor, equals or hashCode, so instances come from the implicit no-argument
 * constructor and two instances with identical contents still compare unequal under equals.
 */
public class RoomInfoBean {

    private int code;
    /**
     * A single DataBean, null until setData runs; calling getData().getTitle() on an unfilled
     * envelope throws NullPointerException.
     */
    private DataBean data;
    private String msg;
    private Object errorTips;
    /**
     * Primitive boolean, false when unset, and not kept consistent with code by this class.
     */
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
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
     * Static nested, created as new RoomInfoBean.DataBean(). Compared with the PreSowingBean
     * record, type is Object here but String there, createTime and dumpingId are String here but
     * Object there, and the five qiniu-prefixed stream, hub and URL fields are String here but
     * Object there.
     */
    public static class DataBean {

        private String id;
        /**
         * Typed Object, so any value can be stored; a reader tests the runtime type before
         * casting.
         */
        private Object liveNummber;
        private String cover;
        private String title;
        private Object notice;
        private Object type;
        private Object configVivid;
        private Object configRecord;
        private Object peopleListBlack;
        private Object peopleListAdmin;
        private Object advanceVideoUrl;
        private String createTime;
        private Object actualStartTime;
        private Object actualEndTime;
        /**
         * Counts are Strings here, while PreSowingBean.DataBean stores them as int; turning one
         * into a number needs Integer.parseInt, which throws NumberFormatException for null, empty
         * or non-digit text such as 1.5.
         */
        private String dataBrowserCount;
        private String dataGiveUpCount;
        private String status;
        private String imRoomId;
        private String anchorId;
        private String anchorName;
        private Object anchorImUserId;
        private String dumpingId;
        private String avatar;
        private String rebotNum;
        /**
         * current, pre and next share the LiveItemBean type, which has no import and so resolves
         * from this package; each is null until its own setter runs, so any of the three can be
         * null independently of the others.
         */
        private LiveItemBean current;
        private LiveItemBean pre;
        private LiveItemBean next;
        private String qiniuStream;
        private String qiniuHub;
        private String qiniuPushUrl;
        private String qiniuPlayUrl;
        private String qiniuCoverUrl;
        private String txStream;
        private Object flagGps;
        private Object gps;
        private String rtcId;
        /**
         * Null until set; nothing links its size to rebotNum, which is kept as a String.
         */
        private List<String> rebotImUserIds;

        public String getRtcId() {
            return rtcId;
        }

        public void setRtcId(String rtcId) {
            this.rtcId = rtcId;
        }

        public String getTxStream() {
            return txStream;
        }

        public void setTxStream(String txStream) {
            this.txStream = txStream;
        }

        public String getRebotNum() {
            return rebotNum;
        }

        public void setRebotNum(String rebotNum) {
            this.rebotNum = rebotNum;
        }

        public List<String> getRebotImUserIds() {
            return rebotImUserIds;
        }

        public void setRebotImUserIds(List<String> rebotImUserIds) {
            this.rebotImUserIds = rebotImUserIds;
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

        public String getAnchorName() {
            return anchorName;
        }

        public void setAnchorName(String anchorName) {
            this.anchorName = anchorName;
        }

        /**
         * Returns the stored LiveItemBean reference, not a copy, so changes made through it are
         * seen by every holder of this record.
         */
        public LiveItemBean getCurrent() {
            return current;
        }

        public void setCurrent(LiveItemBean current) {
            this.current = current;
        }

        public LiveItemBean getPre() {
            return pre;
        }

        public void setPre(LiveItemBean pre) {
            this.pre = pre;
        }

        public LiveItemBean getNext() {
            return next;
        }

        public void setNext(LiveItemBean next) {
            this.next = next;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Object getLiveNummber() {
            return liveNummber;
        }

        public void setLiveNummber(Object liveNummber) {
            this.liveNummber = liveNummber;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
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

        public Object getType() {
            return type;
        }

        public void setType(Object type) {
            this.type = type;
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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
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

        /**
         * Returns the text as stored; an unset count reads null here, not 0 as in the int-typed
         * counterpart.
         */
        public String getDataBrowserCount() {
            return dataBrowserCount;
        }

        public void setDataBrowserCount(String dataBrowserCount) {
            this.dataBrowserCount = dataBrowserCount;
        }

        public String getDataGiveUpCount() {
            return dataGiveUpCount;
        }

        public void setDataGiveUpCount(String dataGiveUpCount) {
            this.dataGiveUpCount = dataGiveUpCount;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getImRoomId() {
            return imRoomId;
        }

        public void setImRoomId(String imRoomId) {
            this.imRoomId = imRoomId;
        }

        public String getAnchorId() {
            return anchorId;
        }

        public void setAnchorId(String anchorId) {
            this.anchorId = anchorId;
        }


        public Object getAnchorImUserId() {
            return anchorImUserId;
        }

        public void setAnchorImUserId(Object anchorImUserId) {
            this.anchorImUserId = anchorImUserId;
        }


        public Object getGps() {
            return gps;
        }

        public void setGps(Object gps) {
            this.gps = gps;
        }

        /**
         * flagGps and gps are Object in both this class and PreSowingBean.DataBean; a reader must
         * check the runtime type before casting.
         */
        public Object getFlagGps() {
            return flagGps;
        }

        public void setFlagGps(Object flagGps) {
            this.flagGps = flagGps;
        }

        public String getQiniuStream() {
            return qiniuStream;
        }

        public void setQiniuStream(String qiniuStream) {
            this.qiniuStream = qiniuStream;
        }

        public String getQiniuHub() {
            return qiniuHub;
        }

        public void setQiniuHub(String qiniuHub) {
            this.qiniuHub = qiniuHub;
        }

        public String getQiniuPushUrl() {
            return qiniuPushUrl;
        }

        public void setQiniuPushUrl(String qiniuPushUrl) {
            this.qiniuPushUrl = qiniuPushUrl;
        }

        public String getQiniuPlayUrl() {
            return qiniuPlayUrl;
        }

        public void setQiniuPlayUrl(String qiniuPlayUrl) {
            this.qiniuPlayUrl = qiniuPlayUrl;
        }


        /**
         * The five qiniu-prefixed accessors take and return String in this class, so code written
         * against the Object-typed versions in PreSowingBean.DataBean needs its types adjusted
         * before it can use this class instead.
         */
        public String getQiniuCoverUrl() {
            return qiniuCoverUrl;
        }

        public void setQiniuCoverUrl(String qiniuCoverUrl) {
            this.qiniuCoverUrl = qiniuCoverUrl;
        }

    }
}
