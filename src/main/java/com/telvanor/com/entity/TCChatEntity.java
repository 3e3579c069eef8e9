/*
 * Holds one chat line: a sender name, the content, a user id, two level strings and an int type.
 * Unlike the reply beans beside it, it has no code or msg wrapper.
 */
package com.telvanor.com.entity;

public class TCChatEntity {

    private String senderName;
    private String content;
    private String userId;
    private String level;
    private String level2;
    /**
     * An int, so it reads 0 until set; what each value means is left to the code that reads it.
     */
    private int type;

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevel2() {
        return level2;
    }

    public void setLevel2(String level2) {
        this.level2 = level2;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
