/*
 * One picture's URL, Serializable so lists of it can travel as intent extras.
 */
package com.telvanor.com.lookimage.bean;

import java.io.Serializable;

public class ImageViewInfo implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
