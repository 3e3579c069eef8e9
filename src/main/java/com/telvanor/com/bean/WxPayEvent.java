/*
 * Carries one boolean outcome, which reads false until setResult(true) is called.
 */
package com.telvanor.com.bean;

public class WxPayEvent {

    private boolean result;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
