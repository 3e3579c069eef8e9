/*
 * Holds one reply made of an int code, a msg text and a list whose items are the MemberInfoBean
 * type nested in FamilyBean, so reshaping that nested type reshapes this list too.
 */
package com.telvanor.com.bean;

import java.util.List;

public class FamilyMemberBean {

    private int code;
    private String msg;
    private List<FamilyBean.MemberInfoBean> data;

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

    public List<FamilyBean.MemberInfoBean> getData() {
        return data;
    }

    public void setData(List<FamilyBean.MemberInfoBean> data) {
        this.data = data;
    }
}
