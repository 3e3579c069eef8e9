package com.telvanor.com.bean;

import com.tencent.qcloudnew.tim.uikit.bean.FriendApplicationBean;

import java.util.List;

public class ApplyListBean {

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

    /**
     * One application from the server's list (nickName and faceUrl are read by the parent). It is
     * listed beside the IM's applications, so it answers the parent's userId, addType and addTime
     * from its own keys userID, type and applyTime (seconds).
     */
    public static class DataBean extends FriendApplicationBean {

        private long applyTime;
        private int type;
        private String userID;

        public long getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(long applyTime) {
            this.applyTime = applyTime;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUserID() {
            return userID;
        }

        public void setUserID(String userID) {
            this.userID = userID;
        }

        @Override
        public String getUserId() {
            return userID;
        }

        @Override
        public int getAddType() {
            return type;
        }

        @Override
        public long getAddTime() {
            return applyTime;
        }
    }
}
