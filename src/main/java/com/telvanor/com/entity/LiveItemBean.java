/*
 * Pairs an id string with a cover string. Both stay null until their setters run and are returned
 * exactly as stored.
 */
package com.telvanor.com.entity;

public class LiveItemBean {

    private String id;
    private String cover;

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
}
