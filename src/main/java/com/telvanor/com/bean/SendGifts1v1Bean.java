/*
 * Carries one gift record as nine String fields with matching getters and setters. Nothing is
 * validated, parsed or defaulted, so every field that was never set reads back null.
 */
package com.telvanor.com.bean;

public class SendGifts1v1Bean {

    private String giftsId;
    private String giftsName;
    /**
     * giftsNum and giftsPrice are held as text, not numbers. Any counting or totalling is left to
     * callers, which must parse the values and handle null or non-numeric text.
     */
    private String giftsNum;
    private String giftsPrice;
    private String img;
    private String svgaUrl;
    private String text;
    private String type;
    /**
     * uuid is stored as given. The bean neither generates one nor checks that it is unique, so two
     * instances may carry the same value.
     */
    private String uuid;

    public String getGiftsId() {
        return giftsId;
    }

    public void setGiftsId(String giftsId) {
        this.giftsId = giftsId;
    }

    public String getGiftsName() {
        return giftsName;
    }

    public void setGiftsName(String giftsName) {
        this.giftsName = giftsName;
    }

    public String getGiftsNum() {
        return giftsNum;
    }

    public void setGiftsNum(String giftsNum) {
        this.giftsNum = giftsNum;
    }

    public String getGiftsPrice() {
        return giftsPrice;
    }

    public void setGiftsPrice(String giftsPrice) {
        this.giftsPrice = giftsPrice;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getSvgaUrl() {
        return svgaUrl;
    }

    public void setSvgaUrl(String svgaUrl) {
        this.svgaUrl = svgaUrl;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
