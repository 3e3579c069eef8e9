package com.telvanor.com.activity;

/** Voice room as a listener: the owner's screen without the owner's rights (its binding is the owner's). */
public class VoiceRoomNewAudienceActivity extends VoiceRoomMasterActivity {

    @Override
    protected String roomKey() {
        return "VoiceAudienceRoom";
    }

    @Override
    protected boolean isAnchor() {
        return false;
    }

    @Override
    protected String identity() {
        return "audience";
    }
}
