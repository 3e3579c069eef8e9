package com.telvanor.com.activity.mine;

/** The real-person check as MyAuthenticationActivity opens it for men (sex "1"); the same flow. */
public class RealPersonManActivity extends RealPersonAuthActivity {
}
