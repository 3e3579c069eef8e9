/*
 * Pairs an int and a String that are set through the only constructor, which takes both; either
 * setter may change them later.
 */
package com.telvanor.com.entity;

public class Orderbean {

    private int mipurl;
    private String mipname;

    public Orderbean(int mipurl, String mipname) {
        this.mipurl = mipurl;
        this.mipname = mipname;
    }

    public int getMipurl() {
        return mipurl;
    }

    public void setMipurl(int mipurl) {
        this.mipurl = mipurl;
    }

    public String getMipname() {
        return mipname;
    }

    public void setMipname(String mipname) {
        this.mipname = mipname;
    }
}
