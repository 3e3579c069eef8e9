/*
 * Holds one user's profile fields (id, nickname, avatar, phone, share code) together with the ids
 * of a current selection: goods, dumpling, mix group and an array of norm ids. It also holds a
 * history list whose entries repeat the goods, dumpling and mix group ids and add object and
 * source-object ids and types. All accessors only store and return references, with no checks or
 * copies.
 */
package com.telvanor.com.entity;

import java.util.ArrayList;

public class UserInfo {

    private String userId;
    private String nickName;
    private String avatar;
    private String phone;
    private String shareCode;
    /**
     * These three ids appear again in each history entry; the outer fields are separate and are
     * not kept in step with the list.
     */
    private String goodsId;
    private String dumplingId;
    private String mixGroupId;
    /**
     * The array is stored and returned as is, so a caller changing its elements changes this
     * object's state too; it is null until set.
     */
    private String[] normIds;
    /**
     * Declared as ArrayList rather than List, so setHistoryList accepts only that class; it is
     * null until set, not an empty list.
     */
    private ArrayList<DataBean> historyList;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getShareCode() {
        return shareCode;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getDumplingId() {
        return dumplingId;
    }

    public void setDumplingId(String dumplingId) {
        this.dumplingId = dumplingId;
    }

    public String getMixGroupId() {
        return mixGroupId;
    }

    public void setMixGroupId(String mixGroupId) {
        this.mixGroupId = mixGroupId;
    }

    public String[] getNormIds() {
        return normIds;
    }

    public void setNormIds(String[] normIds) {
        this.normIds = normIds;
    }

    public ArrayList<DataBean> getHistoryList() {
        return historyList;
    }

    public void setHistoryList(ArrayList<DataBean> historyList) {
        this.historyList = historyList;
    }

    /**
     * One history entry: besides the three ids shared with the outer class, it carries an object
     * id and type and a source object id and type, all Strings; nothing ties these values to the
     * outer fields.
     */
    public static class DataBean {

        private String goodsId;
        private String dumplingId;
        private String mixGroupId;
        private String objectId;
        private String objectType;
        private String sourceObjectId;
        private String sourceObjectType;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getDumplingId() {
            return dumplingId;
        }

        public void setDumplingId(String dumplingId) {
            this.dumplingId = dumplingId;
        }

        public String getMixGroupId() {
            return mixGroupId;
        }

        public void setMixGroupId(String mixGroupId) {
            this.mixGroupId = mixGroupId;
        }

        public String getObjectId() {
            return objectId;
        }

        public void setObjectId(String objectId) {
            this.objectId = objectId;
        }

        public String getObjectType() {
            return objectType;
        }

        public void setObjectType(String objectType) {
            this.objectType = objectType;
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
    }
}
