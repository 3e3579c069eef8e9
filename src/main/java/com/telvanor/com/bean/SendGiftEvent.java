/*
 * Holds three text values (giftUrl, gifteffects and refreshGuard) behind plain getters and
 * setters. Nothing is checked or converted, so any string, null included, comes back exactly as it
 * was stored.
 */
package com.telvanor.com.bean;

public class SendGiftEvent {

    private String giftUrl;
    private String gifteffects;
    private String refreshGuard;

    public String getGiftUrl() {
        return giftUrl;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public String getGifteffects() {
        return gifteffects;
    }

    public void setGifteffects(String gifteffects) {
        this.gifteffects = gifteffects;
    }

    public String getRefreshGuard() {
        return refreshGuard;
    }

    public void setRefreshGuard(String refreshGuard) {
        this.refreshGuard = refreshGuard;
    }
}
