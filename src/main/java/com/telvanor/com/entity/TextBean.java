/*
 * Holds a response envelope whose data is a single DataBean rather than a list. code, msg, an
 * untyped errorTips and a success flag sit beside one record of stream addresses, times, counters,
 * anchor details and announcement fields. Values are only stored and returned: getters hand back
 * the field as it is and setters overwrite it, with no checks. Unset fields read as 0, false or
 * null by Java's defaults, so a missing data object shows up as null from getData.
 */
package com.telvanor.com.entity;

import java.util.List;

public class TextBean {

    private int code;
    /**
     * A single object, not a List as in ShortVideoDetailBean. It is null until setData runs, so a
     * chained call such as getData().getTitle() needs a null check first.
     */
    private DataBean data;
    private String msg;
    private Object errorTips;
    /**
     * Held independently of code, and nothing here requires the two to agree.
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
     * A static nested class, usable without any outer TextBean instance.
     */
    public static class DataBean {

        private String id;
        private String cover;
        private String title;
        /**
         * notice, gps and flagGps are Object-typed, so each returns whatever was assigned. A
         * reader must check the runtime type before casting.
         */
        private Object notice;
        private String type;
        private String status;
        private Object gps;
        private Object flagGps;
        /**
         * The stream, hub, push, play and cover Strings are each set independently. No method here
         * combines them or checks them against each other.
         */
        private String qiniuStream;
        private String qiniuHub;
        private String qiniuPushUrl;
        private String qiniuPlayUrl;
        private String qiniuCoverUrl;
        /**
         * The config, people-list, advance-video and bags fields are all Object, so their
         * structure is not fixed by this class.
         */
        private Object configVivid;
        private Object configRecord;
        private Object peopleListBlack;
        private Object peopleListAdmin;
        private Object advanceVideoUrl;
        /**
         * planStartTime, createTime and actualEndTime are Object while actualStartTime is a
         * String, so these four time values need different handling by a reader.
         */
        private Object planStartTime;
        private Object createTime;
        private String actualStartTime;
        private Object actualEndTime;
        /**
         * Plain int counters with no bounds check in their setters. Negative values are stored as
         * given, and a caller adding past Integer.MAX_VALUE gets a wrapped negative number.
         */
        private int dataBrowserCount;
        private int dataGiveUpCount;
        private String imRoomId;
        /**
         * A primitive boolean that defaults to false, so an unset value reads the same as an
         * explicit false. announceTitle and announceCover are held apart from it and are not
         * cleared when it is false.
         */
        private boolean flagIsOpenAnnounce;
        private String anchorId;
        private String anchorName;
        private String anchorImUserId;
        /**
         * Stored as a String rather than a boolean, so any yes-or-no test on it has to compare
         * string values.
         */
        private String anyoneJoin;
        private String dumpingId;
        private String avatar;
        private Object bags;
        private Object announceCover;
        private String announceTitle;
        private Object mixGroupType;
        /**
         * Stays null until set, and an empty list is distinct from null. setRebotImUserIds keeps
         * the caller's list reference, so changes made through that reference show up here.
         */
        private List<String> rebotImUserIds;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getQiniuCoverUrl() {
            return qiniuCoverUrl;
        }

        public void setQiniuCoverUrl(String qiniuCoverUrl) {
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

        public Object getPlanStartTime() {
            return planStartTime;
        }

        public void setPlanStartTime(Object planStartTime) {
            this.planStartTime = planStartTime;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public String getActualStartTime() {
            return actualStartTime;
        }

        public void setActualStartTime(String actualStartTime) {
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

        public String getAnchorImUserId() {
            return anchorImUserId;
        }

        public void setAnchorImUserId(String anchorImUserId) {
            this.anchorImUserId = anchorImUserId;
        }

        public String getAnyoneJoin() {
            return anyoneJoin;
        }

        public void setAnyoneJoin(String anyoneJoin) {
            this.anyoneJoin = anyoneJoin;
        }

        public String getDumpingId() {
            return dumpingId;
        }

        public void setDumpingId(String dumpingId) {
            this.dumpingId = dumpingId;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public Object getBags() {
            return bags;
        }

        public void setBags(Object bags) {
            this.bags = bags;
        }

        public List<String> getRebotImUserIds() {
            return rebotImUserIds;
        }

        public void setRebotImUserIds(List<String> rebotImUserIds) {
            this.rebotImUserIds = rebotImUserIds;
        }

        /**
         * announceCover is Object while announceTitle below is a String, so the two announcement
         * values need different handling.
         */
        public Object getAnnounceCover() {
            return announceCover;
        }

        public void setAnnounceCover(Object announceCover) {
            this.announceCover = announceCover;
        }

        public String getAnnounceTitle() {
            return announceTitle;
        }

        public void setAnnounceTitle(String announceTitle) {
            this.announceTitle = announceTitle;
        }

        /**
         * Typed Object, like the other untyped fields. The getter returns the value uncast, and it
         * is null until set.
         */
        public Object getMixGroupType() {
            return mixGroupType;
        }

        public void setMixGroupType(Object mixGroupType) {
            this.mixGroupType = mixGroupType;
        }
    }
}
