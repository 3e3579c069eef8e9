/*
 * Carries a room image string, an int roomType and two flags, anchor and closeRoomFloat, with no
 * status code or message around them. A new instance has a null image, roomType 0 and both flags
 * false until the setters run.
 */
package com.telvanor.com.bean;

public class RoomMinimalityEvent {

    private String roomImageFM;
    private int roomType;
    private boolean anchor;
    private boolean closeRoomFloat;

    public String getRoomImageFM() {
        return roomImageFM;
    }

    public void setRoomImageFM(String roomImageFM) {
        this.roomImageFM = roomImageFM;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public boolean isAnchor() {
        return anchor;
    }

    public void setAnchor(boolean anchor) {
        this.anchor = anchor;
    }

    public boolean isCloseRoomFloat() {
        return closeRoomFloat;
    }

    public void setCloseRoomFloat(boolean closeRoomFloat) {
        this.closeRoomFloat = closeRoomFloat;
    }
}
