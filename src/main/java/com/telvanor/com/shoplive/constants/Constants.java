/*
 * Holds values shared across the app: a base request code with fixed offsets, event names whose
 * string values equal their identifiers, WeChat open-SDK settings, and one static IWXAPI handle
 * that callers assign and read.
 */
package com.telvanor.com.shoplive.constants;

import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * 功能描述：常量类
 */

public class Constants {

    /**
     * Like the event names below, this value repeats its identifier, so code that compares against
     * the literal text must be changed together with any change to the value.
     */
    public static final String ACTIVITY_RED_PACKAGE_TARGET_CODE = "ACTIVITY_RED_PACKAGE_TARGET_CODE";

    public static final String APP_ID = "YOUR_WX_APP_ID"; //开放平台（移动应用）应用ID
    public static final String AUTH_SECRET = "YOUR_AUTH_SECRET";
    //IWXAPI是第三方app和微信通信的openapi接口
    public static IWXAPI wx_api;

    /**
     * Base for the request and result codes below; each adds a distinct offset from 1 to 9, for
     * example REQUEST_CODE_ADD is 7711 and REQUEST_CODE_APPLY is 7719, so no two of them collide.
     */
    public static final int REQUEST_CODE = 7710;
    public static final int REQUEST_CODE_ADD = REQUEST_CODE + 1;
    public static final int REQUEST_CODE_EDIT = REQUEST_CODE + 2;
    public static final int RESPONS_CODE = REQUEST_CODE + 3;
    /**
     * The offsets are not declared in order: MIX uses 5 while ADD_GOOD just below uses 4, so check
     * the offsets already taken rather than the position when adding a new code.
     */
    public static final int REQUEST_CODE_MIX = REQUEST_CODE + 5;
    public static final int REQUEST_CODE_ADD_GOOD = REQUEST_CODE + 4;
    public static final int REQUEST_CODE_APPLY = REQUEST_CODE + 9;
    public static final int REQUEST_CODE_SELECT_RED = REQUEST_CODE + 6;
    public static final int REQUEST_CODE_MORE = REQUEST_CODE + 7;
    public static final int REQUEST_CODE_VIDEO = REQUEST_CODE + 8;


    /**
     * Event keys; each string equals its constant name, including the EVNET spelling, so senders
     * and receivers that match on the text stay in step only while both use these constants.
     */
    public static final String EVNET_JOIN = "EVNET_JOIN";
    public static final String EVNET_JOIN_AUDIO = "EVNET_JOIN_AUDIO";
    public static final String EVNET_CHAT = "EVNET_CHAT";
    public static final String INVOLVE_SENSITIVITY = "INVOLVE_SENSITIVITY";
    public static final String GOODS_SPIKE_PASS = "GOODS_SPIKE_PASS";
    public static final String EVNET_RED_PACK_ACTIVITY_CREATE = "EVNET_RED_PACK_ACTIVITY_CREATE";
    public static final String EVNET_RED_PACK_ACTIVITY_START = "EVNET_RED_PACK_ACTIVITY_START";
    public static final String EVNET_RED_PACK_ACTIVITY_OVER = "EVNET_RED_PACK_ACTIVITY_OVER";
    public static final String EVNET_LUCKY_ACTIVITY_CREATE = "EVNET_LUCKY_ACTIVITY_CREATE";
    public static final String EVNET_LUCKY_ACTIVITY_RESULT = "EVNET_LUCKY_ACTIVITY_RESULT";
    public static final String EVNET_GOODS_BAG_EXPALING = "EVNET_GOODS_BAG_EXPALING";

    public static final String EVNET_PRIZE_CLOSE = "EVNET_PRIZE_CLOSE";
    public static final String EVNET_RED_PACK_ACTIVITY_NEW_USER = "EVNET_RED_PACK_ACTIVITY_NEW_USER";
    public static final String EVNET_RED_PACK_CLOSE = "EVNET_RED_PACK_CLOSE";
    public static final String EVNET_LUCKY_CLOSE = "EVNET_LUCKY_CLOSE";
    public static final String EVNET_LUCKY_BAG_ACTIVITY_CREATE = "EVNET_LUCKY_BAG_ACTIVITY_CREATE";


    public static final String EVENT_BECOME_ANCHOR = "EVENT_BECOME_ANCHOR";
    public static final String EVENT_BECOME_DISTRBUTION = "EVENT_BECOME_DISTRBUTION";


    public static final String EVENT_BLANCE_SUCCESS = "EVENT_BLANCE_SUCCESS";
    public static final String EVENT_BLANCE_FAIL = "EVENT_BLANCE_FAIL";

    public static final String EVENT_INVENTORY_SUCCESS = "EVENT_INVENTORY_SUCCESS";
    public static final String EVENT_INVENTORY_FAIL = "EVENT_INVENTORY_FAIL";

    public static final String EVENT_PAY_SUCCESS = "EVENT_PAY_SUCCESS";

    public static final String EVENT_JOIN_REBOT_NUM = "EVENT_JOIN_REBOT_NUM";


    public static final String EVENT_LIVE_ROOM_COME = "EVENT_LIVE_ROOM_COME";
    public static final String EVENT_LIVE_ROOM_LEAVE = "EVENT_LIVE_ROOM_LEAVE";
    public static final String EVENT_LIVE_ROOM_CLOSE = "EVENT_LIVE_ROOM_CLOSE";

    public static final String EVENT_JOIN_REBOT = "EVENT_JOIN_REBOT";

    public static final String EVENT_DUMPLING_HANDLER = "EVENT_DUMPLING_HANDLER";

    public static final String EVENT_SPIKE_HANDLER = "EVENT_SPIKE_HANDLER";

    public static final String EVENT_SPIKE_END = "EVENT_SPIKE_END";

    public static final String EVENT_SPIKE_START = "EVENT_SPIKE_START";

    public static final String TO_ZAN ="TO_ZAN";
    public static final String CANCEL_ZAN ="CANCEL_ZAN";
    /**
     * A plain int that is not derived from REQUEST_CODE, so it lies outside the 7711 to 7719
     * range.
     */
    public static final int CUSTOM_XML = 6;
}
