/*
 * Wraps a single message string that is set in the constructor and can be replaced later.
 */
package com.telvanor.com.bean;

public class SignOutBean {

    private String eventMsg;

    /**
     * TAG is shared by every instance and is separate from each instance's eventMsg.
     */
    public static final String TAG = "signOut";

    public SignOutBean(String eventMsg) {
        this.eventMsg = eventMsg;
    }

    public String getEventMsg() {
        return eventMsg;
    }

    public void setEventMsg(String eventMsg) {
        this.eventMsg = eventMsg;
    }
}
