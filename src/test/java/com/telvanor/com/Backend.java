package com.telvanor.com;

import stubserver.StubServer;

/**
 * The backend stand-in for tests and the start command: started once per test class loader before
 * the Application starts (call it from @BeforeClass); the app finds it through the system
 * property telvanor.api.base, set again on each call because every Robolectric sandbox holds its
 * own server.
 */
public final class Backend {

    private Backend() {
    }

    public static StubServer start() {
        try {
            StubServer server = StubServer.startOnce();
            System.setProperty(StubServer.BASE_PROPERTY, server.baseUrl());
            return server;
        } catch (java.io.IOException e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }
}
