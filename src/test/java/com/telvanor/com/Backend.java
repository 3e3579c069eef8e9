package com.telvanor.com;

import stubserver.StubServer;

/**
 * The backend stand-in for tests and the start command: started once per test class loader on a
 * free loopback port before the Application starts (call it from @BeforeClass); the app finds it
 * through the system property telvanor.api.base.
 */
public final class Backend {

    private static String base;

    private Backend() {
    }

    public static synchronized String start() {
        if (base == null) {
            base = "http://127.0.0.1:" + StubServer.start(0).port() + "/";
        }
        System.setProperty("telvanor.api.base", base);
        return base;
    }
}
