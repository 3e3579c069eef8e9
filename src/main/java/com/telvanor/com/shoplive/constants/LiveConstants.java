/*
 * Integer codes 0 to 5, each distinct, that tell live-room message kinds apart, plus the two
 * strings live_config and scroll_guide.
 */
package com.telvanor.com.shoplive.constants;

/**
 * 功能描述：直播相关常量类
 */

public class LiveConstants {

    /*评论类型*/
    public static final int TEXT_TYPE = 0x0000;
    /*成员进入*/
    public static final int MEMBER_ENTER = 0x0001;
    /*成员退出*/
    public static final int MEMBER_EXIT = 0x0002;
    /*点赞*/
    public static final int PRAISE = 0x0003;
    /*警告*/
    public static final int WARN = 0x0004;
    /*人气消息*/
    public static final int POPULAR = 0x0005;

    public static final String SP = "live_config";

    public static final String SP_SCROLL_GUIDE = "scroll_guide";
}
