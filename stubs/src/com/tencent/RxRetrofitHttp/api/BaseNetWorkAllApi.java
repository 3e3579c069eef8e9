// Stands in for the EasyHttp library copy (com.tencent.RxRetrofitHttp, not served): the backend's addresses.
// Every endpoint is a path relative to baseUrlIP, served by the backend stand-in (stubs/server) as app/<NAME>.
package com.tencent.RxRetrofitHttp.api;

/**
 * Holds the backend address and the relative path of each endpoint. baseUrlIP and
 * APP_YaoQingRegister are computed once, when the class initializes, so telvanor.api.base must be
 * set before the class is first used; setting it later changes nothing. The APP_ paths are
 * compile-time constants, so Java copies their values into every class that reads them. A changed
 * path therefore reaches those classes only after they are recompiled. baseUrlIP comes from a
 * method call, so it is not copied this way and is read at run time.
 */
public class BaseNetWorkAllApi {
    /** The backend, from the system property telvanor.api.base (trailing slash). */
    public static final String baseUrlIP = System.getProperty("telvanor.api.base", "http://127.0.0.1:18080/");
    /** Web page of the invite link; the inviter's code is appended. */
    public static final String APP_YaoQingRegister = baseUrlIP + "h5/register?code=";

    public static final String APP_ACCEPT_APPLY = "app/APP_ACCEPT_APPLY";
    public static final String APP_APPLY_LIST = "app/APP_APPLY_LIST";
    public static final String APP_AREA_UPDATE = "app/APP_AREA_UPDATE";
    public static final String APP_AUTH_LIST = "app/APP_AUTH_LIST";
    public static final String APP_CHARMGREEMENT = "app/APP_CHARMGREEMENT";
    public static final String APP_COLLECTION_GET = "app/APP_COLLECTION_GET";
    public static final String APP_COLLECTION_UPDATE = "app/APP_COLLECTION_UPDATE";
    public static final String APP_DIAMONDENOUGH = "app/APP_DIAMONDENOUGH";
    public static final String APP_DYNAMICALERT = "app/APP_DYNAMICALERT";
    public static final String APP_DYNAMIC_FOCUS_LIST = "app/APP_DYNAMIC_FOCUS_LIST";
    public static final String APP_EXCHANGE = "app/APP_EXCHANGE";
    public static final String APP_EXCHANGELIST = "app/APP_EXCHANGELIST";
    public static final String APP_EXCHANGELOG = "app/APP_EXCHANGELOG";
    /** The family whose IM group this is: familyid → FamilyBean's fields and idZuzhang (the user leads it). */
    public static final String APP_FAMILY_INFO = "app/APP_FAMILY_INFO";
    public static final String APP_FRIENDS_GETLIST = "app/APP_FRIENDS_GETLIST";
    public static final String APP_FRIENDS_LIST = "app/APP_FRIENDS_LIST";
    public static final String APP_GETSAMECITYSETTING = "app/APP_GETSAMECITYSETTING";
    public static final String APP_GET_USER_APPLY = "app/APP_GET_USER_APPLY";
    /** The gifts one can send: type 1, 2, 3 = the gift panel's three tabs. */
    public static final String APP_GIFT_LIST = "app/APP_GIFT_LIST";
    /** Who guards me / whom I guard: type 1 = mine, 2 = guarding me; rows {userid, nick, pic, payMoney}. */
    public static final String APP_GUARD_LIST = "app/APP_GUARD_LIST";
    public static final String APP_GetCode = "app/APP_GetCode";
    public static final String APP_INVITE1 = "app/APP_INVITE1";
    public static final String APP_INVITE2 = "app/APP_INVITE2";
    public static final String APP_INVITE3 = "app/APP_INVITE3";
    public static final String APP_INVITEGREEMENT = "app/APP_INVITEGREEMENT";
    public static final String APP_ISBLACK = "app/APP_ISBLACK";
    public static final String APP_LIVEMANAGEMENTSTANDARD = "app/APP_LIVEMANAGEMENTSTANDARD";
    public static final String APP_LIVESERVICEAGREEMENT = "app/APP_LIVESERVICEAGREEMENT";
    public static final String APP_PLATFORMCONDUCTSTANDARD = "app/APP_PLATFORMCONDUCTSTANDARD";
    public static final String APP_QRCODE = "app/APP_QRCODE";
    public static final String APP_RAKING_LIST = "app/APP_RAKING_LIST";
    public static final String APP_RECEIVE = "app/APP_RECEIVE";
    public static final String APP_RECHARGE = "app/APP_RECHARGE";
    public static final String APP_RECHARGE_CALLBACK = "app/APP_RECHARGE_CALLBACK";
    public static final String APP_RECOMMENTLIST = "app/APP_RECOMMENTLIST";
    public static final String APP_RED = "app/APP_RED";
    public static final String APP_REFUSE_APPLY = "app/APP_REFUSE_APPLY";
    public static final String APP_REMOVE_APPLY = "app/APP_REMOVE_APPLY";
    public static final String APP_ROOM_CREATE = "app/APP_ROOM_CREATE";
    public static final String APP_ROOM_LIST = "app/APP_ROOM_LIST";
    public static final String APP_ROOM_ONE = "app/APP_ROOM_ONE";
    public static final String APP_ROOM_REMOVE = "app/APP_ROOM_REMOVE";
    public static final String APP_SAMECITYMATCH = "app/APP_SAMECITYMATCH";
    public static final String APP_SAVE_FAMILYPIC = "app/APP_SAVE_FAMILYPIC";
    public static final String APP_SEND_LOGIN_CODE = "app/APP_SEND_LOGIN_CODE";
    public static final String APP_SIGN_RECORD = "app/APP_SIGN_RECORD";
    public static final String APP_SONGLINUM = "app/APP_SONGLINUM";
    public static final String APP_THIRDTOKENREGISTER = "app/APP_THIRDTOKENREGISTER";
    public static final String APP_TOPIC_LIST = "app/APP_TOPIC_LIST";
    public static final String APP_UPLOAD = "app/APP_UPLOAD";
    public static final String APP_USERSETTING = "app/APP_USERSETTING";
    public static final String APP_USERSETTING_GET = "app/APP_USERSETTING_GET";
    /** My visitors, by page (pageno): VisitorBean. */
    public static final String APP_VISITOR_LIST = "app/APP_VISITOR_LIST";
    public static final String APP_WMAGREEMENT = "app/APP_WMAGREEMENT";
    public static final String APP_YOUTH_MODE_STATUS = "app/APP_YOUTH_MODE_STATUS";
    public static final String APP_addDongtai = "app/APP_addDongtai";
    public static final String APP_appfujinren_list = "app/APP_appfujinren_list";
    public static final String APP_appguanzhuandfensi = "app/APP_appguanzhuandfensi";
    public static final String APP_applaheit_userlahei = "app/APP_applaheit_userlahei";
    public static final String APP_applaheit_userlist = "app/APP_applaheit_userlist";
    public static final String APP_appointMemberIdentity = "app/APP_appointMemberIdentity";
    public static final String APP_appshezhi_fujin = "app/APP_appshezhi_fujin";
    public static final String APP_appshezhi_liwu = "app/APP_appshezhi_liwu";
    public static final String APP_appsystem = "app/APP_appsystem";
    public static final String APP_appversion = "app/APP_appversion";
    public static final String APP_beckoningGift = "app/APP_beckoningGift";
    public static final String APP_changeAlertStatus = "app/APP_changeAlertStatus";
    /** Certificate checks as APP_houseAuth: uploaded names image, image2. */
    public static final String APP_carAuth = "app/APP_carAuth";
    public static final String APP_chongzhi_caifulist = "app/APP_chongzhi_caifulist";
    public static final String APP_completeMaterial = "app/APP_completeMaterial";
    public static final String APP_delDongtai = "app/APP_delDongtai";
    public static final String APP_dynamic_list = "app/APP_dynamic_list";
    public static final String APP_dynamicallyComment = "app/APP_dynamicallyComment";
    public static final String APP_eduAuth = "app/APP_eduAuth";
    public static final String APP_fensilist = "app/APP_fensilist";
    public static final String APP_getBanner = "app/APP_getBanner";
    public static final String APP_getDongtaiDetail = "app/APP_getDongtaiDetail";
    public static final String APP_getDpinglunList = "app/APP_getDpinglunList";
    public static final String APP_getFamilyMembers = "app/APP_getFamilyMembers";
    public static final String APP_getIdentityList = "app/APP_getIdentityList";
    public static final String APP_getMeKnapsack = "app/APP_getMeKnapsack";
    public static final String APP_getMessage = "app/APP_getMessage";
    public static final String APP_getRechargeAmountList = "app/APP_getRechargeAmountList";
    public static final String APP_getRoomByCat = "app/APP_getRoomByCat";
    public static final String APP_getTdongtai = "app/APP_getTdongtai";
    public static final String APP_getTgiftQiang = "app/APP_getTgiftQiang";
    public static final String APP_getUinfo = "app/APP_getUinfo";
    public static final String APP_getUserSig = "app/APP_getUserSig";
    public static final String APP_guanzhulist = "app/APP_guanzhulist";
    public static final String APP_houseAuth = "app/APP_houseAuth";
    public static final String APP_isGuardInfo = "app/APP_isGuardInfo";
    public static final String APP_jinbilist = "app/APP_jinbilist";
    public static final String APP_jubao = "app/APP_jubao";
    public static final String APP_kickOutMember = "app/APP_kickOutMember";
    public static final String APP_login = "app/APP_login";
    public static final String APP_lookTinfo = "app/APP_lookTinfo";
    public static final String APP_message_list = "app/APP_message_list";
    public static final String APP_noLookUdongtai = "app/APP_noLookUdongtai";
    public static final String APP_priceSetting = "app/APP_priceSetting";
    public static final String APP_qiandao = "app/APP_qiandao";
    public static final String APP_quxiaoNoLookUdongtai = "app/APP_quxiaoNoLookUdongtai";
    public static final String APP_qxuserlahei = "app/APP_qxuserlahei";
    /** Real-name check (two ID photos, as APP_houseAuth) and real-person check (one photo, image). */
    public static final String APP_realNameAuth = "app/APP_realNameAuth";
    public static final String APP_realPersonAuth = "app/APP_realPersonAuth";
    public static final String APP_replyToComments = "app/APP_replyToComments";
    public static final String APP_saveFamilyName = "app/APP_saveFamilyName";
    public static final String APP_saveFamilyNotice = "app/APP_saveFamilyNotice";
    public static final String APP_saveMessagePrice = "app/APP_saveMessagePrice";
    public static final String APP_savezhifu = "app/APP_savezhifu";
    public static final String APP_searchUser = "app/APP_searchUser";
    public static final String APP_tencentCreateRoom = "app/APP_tencentCreateRoom";
    public static final String APP_updateDongtaiLike = "app/APP_updateDongtaiLike";
    public static final String APP_updatePinglunLike = "app/APP_updatePinglunLike";
    public static final String APP_updateWeiZhi = "app/APP_updateWeiZhi";
    public static final String APP_user_xiugai = "app/APP_user_xiugai";
    /** Voice check: the uploaded recording's name (voiceUrl) and its length in seconds. */
    public static final String APP_voiceAuth = "app/APP_voiceAuth";
    public static final String APP_wallet_list = "app/APP_wallet_list";
    public static final String APP_yaoqing = "app/APP_yaoqing";
    public static final String APP_yinsixieyi = "app/APP_yinsixieyi";
    public static final String APP_yonghuxieyi = "app/APP_yonghuxieyi";
    public static final String APP_zhaohui_pass = "app/APP_zhaohui_pass";
    public static final String App_updateMessageStatus = "app/App_updateMessageStatus";
}
