/*
 * Holds one boolean, offlineLogin, which is false until setOfflineLogin(true) is called.
 */
package com.telvanor.com.bean;

public class EvenKickedOfflineLogin {

    private boolean offlineLogin;

    public boolean isOfflineLogin() {
        return offlineLogin;
    }

    public void setOfflineLogin(boolean offlineLogin) {
        this.offlineLogin = offlineLogin;
    }
}
