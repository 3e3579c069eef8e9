/*
 * Declares the app's HTTP API as a Retrofit service interface covering login and tokens, goods and
 * mix groups, live rooms and their activities, short videos, addresses, orders, refunds and the
 * wallet. Retrofit builds the implementation, and each method returns an unsent Call that the
 * caller must execute or enqueue, with the response converted into the declared bean type.
 * Relative paths resolve against the base URL set on the Retrofit instance. The one method with a
 * full URL ignores that base. Request bodies arrive as ready-made RequestBody objects, so their
 * content format is set by the caller.
 */
package com.telvanor.com.net;

import com.telvanor.com.entity.AddressBean;
import com.telvanor.com.entity.AllGoodsBean;
import com.telvanor.com.entity.AttentionAnchorBean;
import com.telvanor.com.entity.BannerBean;
import com.telvanor.com.entity.BlancePayStatusBean;
import com.telvanor.com.entity.BoolenBean;
import com.telvanor.com.entity.CodeBean;
import com.telvanor.com.entity.CurrentBean;
import com.telvanor.com.entity.EditImageBean;
import com.telvanor.com.entity.FocusLiveingBean;
import com.telvanor.com.entity.GoodAllNormsBean;
import com.telvanor.com.entity.GoodCollectBean;
import com.telvanor.com.entity.GoodSpickBean;
import com.telvanor.com.entity.GoodsInfoBean;
import com.telvanor.com.entity.GoodsLongInfoBean;
import com.telvanor.com.entity.HeadInfoBean;
import com.telvanor.com.entity.HotSaleBean;
import com.telvanor.com.entity.IdAddressBean;
import com.telvanor.com.entity.KillPriceBean;
import com.telvanor.com.entity.LIveGoodsAddBean;
import com.telvanor.com.entity.LiveActivityBean;
import com.telvanor.com.entity.LiveAdminBean;
import com.telvanor.com.entity.LiveGoodsBagBean;
import com.telvanor.com.entity.LiveListBean;
import com.telvanor.com.entity.LiveNoticeBean;
import com.telvanor.com.entity.LiveOftenBean;
import com.telvanor.com.entity.LiveOrderBean;
import com.telvanor.com.entity.LiveOrderConutBean;
import com.telvanor.com.entity.LiveOverBean;
import com.telvanor.com.entity.LoginBean;
import com.telvanor.com.entity.LogisticsBean;
import com.telvanor.com.entity.LuckyBagBean;
import com.telvanor.com.entity.MeBean;
import com.telvanor.com.entity.MeOrderBean;
import com.telvanor.com.entity.MixDumpBean;
import com.telvanor.com.entity.MixFirstGroupBean;
import com.telvanor.com.entity.MixGoodBean;
import com.telvanor.com.entity.MixGoodsClassBean;
import com.telvanor.com.entity.MixGoodsDetailBean;
import com.telvanor.com.entity.MixGoodsTypeBean;
import com.telvanor.com.entity.MixGroupBean;
import com.telvanor.com.entity.MixGroupListBean;
import com.telvanor.com.entity.MixSaveBean;
import com.telvanor.com.entity.NowLiveGoodBean;
import com.telvanor.com.entity.OrderDetailBean;
import com.telvanor.com.entity.OrderItenDetailBean;
import com.telvanor.com.entity.PersonInfoBean;
import com.telvanor.com.entity.PhoneEmailBean;
import com.telvanor.com.entity.PreSowingBean;
import com.telvanor.com.entity.PrizeJoinBean;
import com.telvanor.com.entity.PrizeLevelBean;
import com.telvanor.com.entity.PrizeRecordBean;
import com.telvanor.com.entity.RebotBean;
import com.telvanor.com.entity.RedPackgeJoinBean;
import com.telvanor.com.entity.RedRecordBean;
import com.telvanor.com.entity.RefundDetailBean;
import com.telvanor.com.entity.RefundListBean;
import com.telvanor.com.entity.RoomInfoBean;
import com.telvanor.com.entity.SelectMixBean;
import com.telvanor.com.entity.ShareBean;
import com.telvanor.com.entity.ShortVideoBean;
import com.telvanor.com.entity.ShortVideoDetailBean;
import com.telvanor.com.entity.SignInBean;
import com.telvanor.com.entity.SpikeClassBean;
import com.telvanor.com.entity.SystemTxtBean;
import com.telvanor.com.entity.TokenBean;
import com.telvanor.com.entity.UpdateBean;
import com.telvanor.com.entity.UserInfoBean;
import com.telvanor.com.entity.VIdeoBean;
import com.telvanor.com.entity.VersionBean;
import com.telvanor.com.entity.VideoListBean;
import com.telvanor.com.entity.WalletHistoryBean;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

public interface RequestApi {
    /***登录*/
    @POST("server-user/v2/generalUser/login")
    Call<LoginBean> getLogin(@Body RequestBody body);

    /***更新用户微信信息*/
    @POST("server-user/general@c/generalUser/updateGeneralUserWxByCode/{code}")
    Call<UpdateBean> getUpdateGeneralUserWxByCode(@Path("code") String code);

    /***上传图片*/
    @Multipart
    @POST("server-basedata/oss/upload")
    Call<EditImageBean> uploadPhoto(@Part List<MultipartBody.Part> files);

    /***查询用户首页*/
    @GET("server-user/general@c/generalUser/userData")
    Call<MeBean> getLogisticsInfo();

    /***余额支付申请*/
    @POST("server-serve/paymentBalanceApply@c/add")
    Call<CodeBean> getPaymentBalanceApply(@Body RequestBody body);

    /***查询混搭商品列表*/
    @POST("server-basedata/general@c/queryMixGroupGoodsList")
    Call<MixGoodBean> getMixGroupGoodsList(@Body RequestBody body);

    /***推荐秒杀商品*/
    @POST("server-basedata/general@c/recommend/queryAllSpikeGoods")
    Call<HotSaleBean> getQueryAllSpikeGroupGoods();


    /***推荐混搭商品*/
    @POST("server-basedata/general@c/recommend/queryAllMixGroupGoods")
    Call<HotSaleBean> getQueryAllMixGroupGoods();

    /***查询秒杀价格*/
    @POST("server-basedata/general@c/goodsSpike/queryGoodsSpikePriceById/{id}")
    Call<KillPriceBean> getQueryGoodsSpikePriceById(@Path("id") String id);

    /***秒杀商品列表*/
    @POST("server-basedata/general@c/goodsSpike/list")
    Call<GoodSpickBean> getgoodsSpikeList(@Body RequestBody body);

    /***秒杀分类*/
    @POST("server-basedata/general@c/goodsSpike/class/list")
    Call<SpikeClassBean> getgoodsSpikeClassList();


    /***获取某个商品混搭组合*/
    @POST("server-basedata/general@c/showAllMixGroupByGoodsId/{goodsId}")
    Call<SelectMixBean> getShowAllMixGroupByGoodsId(@Path("goodsId") String goodsId);

    /*直播状态查询*/
    @GET("server-activity/general@c/liveRoom/getRoomInfo/{liveId}")
    Call<RoomInfoBean> getRoomInfo(@Path("liveId") String liveId);

/*    直播间基本信息(头像等)*/
    @GET("server-user/general@c/generalUserInfo/otherLook/{userId}")
    Call<PersonInfoBean> getOtherLook(@Path("userId") String userId);

    /*    直播间基本信息(头像等)*/
    @GET("server-user/general@c/generalUserInfo/otherLook/{userId}/{anchordId}")
    Call<PersonInfoBean> getOtherLook(@Path("userId") String userId, @Path("anchordId") String anchordId);

    /***  直播间下单*/
    @PUT("server-activity/general@c/liveRoom/queryLiveOrder/{liveId}")
    Call<LiveOrderBean> getQueryLiveOrder(@Path("liveId") String liveId, @Body RequestBody body);

    /*    加入直播间*/
    @POST("server-activity/general@c/joinliveRoom/{id}")
    Call<UpdateBean> getJoinliveRoom(@Path("id") String id);

    /*    查询用户信息*/
    @GET("server-user/general@c/generalUserInfo")
    Call<PersonInfoBean> getGeneralUserInfo();

    /*    查询用户信息*/
    @GET("server-user/general@c/generalUserInfo")
    Call<PersonInfoBean> getGeneralUserInfo(@Query("anchordId") String anchordId);

    /***  查询订单状态*/
    @GET("server-serve/general@c/order/{code}/order.codestatus")
    Call<CodeBean> getCodestatus(@Path("code") String code);

    /*发送登录验证码*/
    @POST("server-user/generalUser/sendLoginMsg/{phone}")
    Call<CodeBean> getSendLoginMsg(@Path("phone") String phone);

    /*用户注册*/
    @POST("server-user/generalUser/register")
    Call<SignInBean> getRegister(@Body RequestBody body);

    /***查询物流信息*/
    @GET("server-serve/general@c/order/{code}/logistics.info")
    Call<LogisticsBean> getLogisticsInfo(@Path("code") String code);

    /***版本控制*/
    @GET("server-basedata/setting/settingVersion/getVersion")
    Call<VersionBean> getVersion();

    /***查询公司信息*/
    @GET("server-basedata/setting/settingVersion/getComapnyInfo")
    Call<PhoneEmailBean> getComapnyInfo();

    /***商品列表*/
    @POST("server-basedata/general@c/goods/list")
    Call<AllGoodsBean> getList(@Body RequestBody body);

    /***查询商品详情*/
    @GET("server-basedata/general@c/goods/{goodsId}")
    Call<GoodsInfoBean> getGoods(@Path("goodsId") String goodsId);

    /***查询商品全部规格*/
    @GET("server-basedata/general@c/goodAllNorms/{goodsId}")
    Call<GoodAllNormsBean> getGoodAllNorms(@Path("goodsId") String goodsId);

    /***查询商品长图文信息*/
    @GET("server-basedata/general@c/goodsEntityLongInfo/{goodsId}")
    Call<GoodsLongInfoBean> getGoodsLongInfo(@Path("goodsId") String goodsId);

    /***我的高频用语*/
    @POST("server-user/anchor@c/queryAnchorUsefulExpressionsByType")
    Call<LiveOftenBean> getQueryAnchorUsefulExpressionsByType(@Body RequestBody body);

    /***添加高频用语*/
    @POST("server-user/anchor@c/addAnchorUsefulExpressions")
    Call<CodeBean> getAddAnchorUsefulExpressions(@Body RequestBody body);

    /***删除高频用语*/
    @DELETE("server-user/anchor@c/deleteAnchorUsefulExpressionsById/{id}")
    Call<UpdateBean> getDeleteAnchorUsefulExpressionsById(@Path("id") String id);

    /***获取token*/
    @POST("server-user/generalUser/session/refreshToken")
    Call<TokenBean> getRefreshToken();

    /***预告直播*/
    @POST("server-activity/general@c/liveRoom/createLive")
    Call<CodeBean> getCreateLive(@Body RequestBody body);

    /***统计直播数据*/
    @POST("server-activity/general@c/liveRoom/statisticsLiveData/{liveId}")
    Call<LiveOverBean> getStatisticsLiveData(@Path("liveId") String liveId);

    /***查询直播统计数据*/
    @POST("server-activity/general@c/liveRoom/showStatisticsLiveData")
    Call<LiveOverBean> getShowStatisticsLiveData(@Body RequestBody body);

    /***没直播待直播*/
    @POST("server-activity/general@c/liveRoom/qureyLiveRoomAllWaitByAnchorId")
    Call<PreSowingBean> getQureyLiveRoomAllWaitByAnchorId();

    /***开始直播*/
    @POST("server-activity/general@c/liveRoom/startLive/{id}")
    Call<UpdateBean> getStartLive(@Path("id") String id);

    /***关闭直播间*/
    @POST("server-activity/general@c/liveRoom/closureliveroom/{id}")
    Call<CodeBean> getClosureliveroom(@Path("id") String id);

    /***直播列表*/
    @POST("server-activity/general@c/liveRoom/queryliveRoomlist")
    Call<LiveListBean> getQueryliveRoomlist();

    /*本地上传*/
    @POST("server-activity/general@c/uploadVideoShort")
    Call<CodeBean> uploadVideo(@Body RequestBody body);

    /***申请成为主播*/
    @POST("server-user/anchor@c/applyBecomeAnchor")
    Call<UpdateBean> getApplyBecomeAnchor(@Body RequestBody body);

    /***查询存在待直播*/
    @POST("server-activity/general@c/liveRoom/qureyliveroombyanchorid")
    Call<RoomInfoBean> getQureyliveroombyanchorid();

    /***停止本地视频*/
    @PUT("server-activity/general@c/liveRoom/t/{roomId}/{userId}")
    Call<BoolenBean> getStopLocalVideo(@Path("roomId") String liveId, @Path("userId") String userId);

    /*获取二维码*/
    @GET("server-system/fegin/oss/upload/disqrcode")
    Call<String> getDisqrcode();

    /*查询关注的直播*/
    @GET("server-activity/general@c/liveRoom/queryMyFocusLivingRoom")
    Call<FocusLiveingBean> getQueryMyFocusLivingRoom();

    /***查询收货地址详情*/
    @GET("server-user/general@c/generalUserAddress/{id}")
    Call<IdAddressBean> getGeneralUserAddress(@Path("id") String id);

    /***绑定分销码*/
    @POST("server-user/general@c/distributionUser/applyBecomeDistribution")
    Call<UpdateBean> getApplyBecomeDistribution(@Body RequestBody body);

    /***生成分销分享链接*/
    @POST("server-user/general@c/distributionUser/createDistributionUserShareUrl")
    Call<CodeBean> getCreateDistributionUserShareUrl();

    /***添加奖品*/
    @POST("server-activity/general@c/anchorprize/addAnchorPrize")
    Call<UpdateBean> getAddAnchorPrize(@Body RequestBody body);

    /*修改奖品*/
    @PUT("server-activity/general@c/anchorprize/update/{id}")
    Call<UpdateBean> getUpdateAnchorPrize(@Path("id") String id, @Body RequestBody body);

    /***删除短视频*/
    @DELETE("server-activity/general@c/videoShort/{id}")
    Call<UpdateBean> getVideoShort(@Path("id") String id);

    /***短视频取消点赞*/
    @POST("server-activity/general@c/videoShort/giveLikeCancle/{liveId}")
    Call<UpdateBean> getGiveLikeCancleVideo(@Path("liveId") String liveId);

    /***短视频点赞*/
    @POST("server-activity/general@c/videoShort/givelike/{liveId}")
    Call<UpdateBean> getGivelikeVideo(@Path("liveId") String liveId);


    /***批量查询短视频*/
    @POST("server-activity/general@c/batchQueryVideoShort")
    Call<ShortVideoDetailBean> getBatchQueryVideoShort(@Body RequestBody body);

    /***随机短视频*/
    @POST("server-activity/general@c/videoShort/randomOpenVideo")
    Call<ShortVideoBean> getRandomOpenVideo();

    /***我的短视频*/
    @POST("server-activity/general@c/showMyVideoShort/list")
    Call<VIdeoBean> getShowMyVideoShort(@Body RequestBody body);

    /***直播流点赞*/
    @POST("server-activity/general@c/liveRoom/givelike/{liveId}")
    Call<UpdateBean> getGivelike(@Path("liveId") String liveId);

    /***直播流取消点赞*/
    @POST("server-activity/general@c/liveRoom/giveLikeCancle/{liveId}")
    Call<UpdateBean> getGiveLikeCancle(@Path("liveId") String liveId);

    /***查询是否已点赞*/
    @POST("server-activity/general@c/liveRoom/givelike/exist/{liveId}")
    Call<BoolenBean> getGivelikeExist(@Path("liveId") String liveId);

    /***查询商品阶梯价格*/
    @POST("server-basedata/general@c/goods/getGoodsCurrentLadderMap")
    Call<CurrentBean> getGoodsCurrentLadderMap(@Body RequestBody body);

    /***加入黑名单*/
    @POST("server-activity/general@c/liveRoomAnchorSetting/addBlack/{imUserId}")
    Call<UpdateBean> getAddBlack(@Path("imUserId") String imUserId);

    /***查询黑名单*/
    @GET("server-activity/general@c/liveRoomAnchorSetting/selectByidLiveRoomAnchorSetting/{anchorId}")
    Call<LiveAdminBean> getSelectLiveRoomAnchorSetting(@Path("anchorId") String anchorId);

    /***添加或修改直播间设置*/
    @POST("server-activity/general@c/liveRoomAnchorSetting/addOrUpdateLiveRoomAnchorSetting")
    Call<UpdateBean> getAddOrUpdateLiveRoomAnchorSetting(@Body RequestBody body);

    /***创建体验任务*/
    @POST("server-user/general@c/createExperienceJob")
    Call<CodeBean> getCreateExperienceJob(@Body RequestBody body);

    /***校验体验任务*/
    @POST("server-user/general@c/checkExperienceJob")
    Call<UpdateBean> getCheckExperienceJob(@Body RequestBody body);

    /***查询分销用户信息*/
    @POST("server-user/general@c/distributionUser/queryDistributionUserByUserId")
    Call<ShareBean> getQueryDistributionUserByUserId();

    /***获取分享码*/
    @GET("server-user/c@auth/getYourShareCode")
    @Streaming
    Call<CodeBean> getYourShareCode();


    /***添加收货地址*/
    @POST("server-user/general@c/addGeneralUserAddress")
    Call<CodeBean> getAddGeneralUserAddress(@Body RequestBody body);

    /***获取收货地地址*/
    @POST("server-user/general@c/generalUserAddress/list")
    Call<AddressBean> getAddressList(@Body RequestBody body);

    /***删除收货地址*/
    @DELETE("server-user/general@c/deleteGeneralUserAddress/{id}")
    Call<UpdateBean> getDeleteGeneralUserAddress(@Path("id") String id);

    /***保存收货地址*/
    @PUT("server-user/general@c/saveGeneralUserAddress")
    Call<UpdateBean> getSaveGeneralUserAddress(@Body RequestBody body);

    /***添加关注*/
    @POST("server-user/general@c/general/focus/focusUser")
    Call<CodeBean> getFocusUser(@Body RequestBody body);

    /***删除关注*/
    @POST("server-user/general@c/general/focus/deletefocus")
    Call<UpdateBean> getDeletefocus(@Body RequestBody body);

    /***是否已关注*/
    @POST("server-user/general@c/general/focus/whetherfocus/{targetUserId}")
    Call<BoolenBean> getWhetherfocus(@Path("targetUserId") String targetUserId);

    /***获取首页banner*/
    @POST("server-basedata/swiper/list")
    Call<BannerBean> getBannerList(@Body RequestBody body);

    /***根据主播查关注的人*/
    @POST("server-user/general@c/general/focus/focusUserByuserId")
    Call<AttentionAnchorBean> getFocusUserAnchorByuserId(@Body RequestBody body);

    /***根据用户id查关注的人*/
    @POST("server-user/general@c/general/focus/focusUserByuserId/{userId}")
    Call<HeadInfoBean> getFocusUserByuserId(@Path("userId") String userId);

    /***添加商品收藏*/
    @POST("server-user/general@c/GeneralUserGoodsCollect/addGeneralUserGoodsCollect")
    Call<CodeBean> getAddGeneralUserGoodsCollect(@Body RequestBody body);

    /***删除商品收藏*/
    @POST("server-user/general@c/GeneralUserGoodsCollect/deleteGeneralUserGoodsCollect")
    Call<UpdateBean> getDeleteGeneralUserGoodsCollect(@Body RequestBody body);

    /***查询最佳匹配组合*/
    @POST("server-basedata/general@c/queryBestMatchDumping")
    Call<MixFirstGroupBean> getQueryBestMatchDumping(@Body RequestBody body);

    /***查询直播活动*/
    @POST("server-activity/general@c/liveActivity/selectLiveActivityliveNumber/{liveId}")
    Call<LiveActivityBean> getSelectLiveActivity(@Path("liveId") String liveId);

    /***查询用户收藏列表*/
    @POST("server-user/general@c/GeneralUserGoodsCollect/queryGeneralUserGoodsCollect")
    Call<GoodCollectBean> getQueryGeneralUserGoodsCollect(@Body RequestBody body);

    /***查询用户是否收藏*/
    @POST("server-user/general@c/GeneralUserGoodsCollect/checkGeneralUserGoodsCollect")
    Call<BoolenBean> getCheckGeneralUserGoodsCollect(@Body RequestBody body);

    /***开启直播抽奖*/
    @POST("server-activity/general@c/liveActivity/startLuckDraw/{activityId}")
    Call<BoolenBean> getStartLuckDraw(@Path("activityId") String activityId);

    /***直播实时订单*/
    @PUT("server-activity/general@c/liveRoom/statisticsLiveOrderMain")
    Call<LiveOrderConutBean> getStatisticsLiveOrderMain(@Body RequestBody body);

    /***查询直播间当前商品*/
    @POST("server-activity/general@c/liveRoomGoodsBag/findAllLiveRoomInStatusGoods")
    Call<NowLiveGoodBean> getFindAllLiveRoomInStatusGoods(@Body RequestBody body);

    /***查询直播间全部商品*/
    @GET("server-activity/general@c/liveRoomGoodsBag/findAllLiveRoomGoodsBagByliveid/{liveId}")
    Call<LiveGoodsBagBean> getFindAllLiveRoomGoodsBag(@Path("liveId") String liveId);

    /***查询用户头像*/
    @POST("server-user/general@c/generalUser/queryGeneralUserAvatarByUserIds")
    Call<HeadInfoBean> getQueryGeneralUserAvatarByUserIds(@Body RequestBody body);

    /***根据IM用户id查询用户信息*/
    @POST("server-user/general@c/generalUser/selectGeneralUserByImUserIds")
    Call<HeadInfoBean> getSelectGeneralUserByImUserIds(@Body RequestBody body);

    /***查询用户头像*/
    @POST("server-user/general@c/generalUser/queryGeneralUserAvatarByUserIds")
    Call<HeadInfoBean> getSelectGeneralUserByImUserIdsAndAnchorId(@Body RequestBody body);

    /***添加直播间商品*/
    @POST("server-activity/general@c/liveRoomGoodsBag/addLiveRoomGoodsBagWithNewGoods/{liveId}")
    Call<LIveGoodsAddBean> getAddLiveRoomGoodsBag(@Path("liveId") String liveId, @Body RequestBody body);

    /***删除直播间商品*/
    @DELETE("server-activity/general@c/liveRoomGoodsBag/deleteLiveRoomGoodsBag/{goodsBagId}")
    Call<UpdateBean> getDeleteLiveRoomGoodsBag(@Path("goodsBagId") String goodsBagId);

    /***设置商品是否显示*/
    @PUT("server-activity/general@c/liveRoomGoodsBag/updatestatusShowLiveRoomGoodsBagEntity/{goodsBagId}")
    Call<UpdateBean> getUpdatestatusShow(@Path("goodsBagId") String goodsBagId, @Body RequestBody body);

    /***修改个人信息*/
    @PUT("server-user/general@c/saveGeneralUserInfo")
    Call<UpdateBean> getSaveGeneralUserInfo(@Body RequestBody body);

    /***查询抽奖排行*/
    @GET("server-activity/general@c/liveActivity/queryLiveRoomAllLuckyDrawDetail/{liveId}")
    Call<PrizeRecordBean> getQueryLiveRoomAllLuckyDrawDetail(@Path("liveId") String liveId);

    /***查询红包排行*/
    @GET("server-activity/general@c/liveActivity/queryLiveRoomAllRedPackageDetail/{liveId}")
    Call<RedRecordBean> getQueryLiveRoomAllRedPackageDetail(@Path("liveId") String liveId);

    /***查询排行用户信息*/
    @POST("server-user/general@c/generalUser/queryGeneralUserAvatarByUserIds")
    Call<UserInfoBean> getQueryGeneralUserAvatarByUserId(@Body RequestBody body);

    /***开启直播红包*/
    @POST("server-activity/general@c/liveActivity/startRedPack/{activityId}")
    Call<BoolenBean> getStartRedPack(@Path("activityId") String activityId);

    /***修改直播活动*/
    @POST("server-activity/general@c/liveActivity/updateActivitylive/{activityId}")
    Call<UpdateBean> getUpdateActivitylive(@Path("activityId") String activityId, @Body RequestBody body);

    /***添加直播活动*/
    @POST("server-activity/general@c/liveActivity/addLiveActivity")
    Call<CodeBean> getAddLiveActivity(@Body RequestBody body);

    /***获取幸运红包支付参数*/
    @POST("server-activity/general@c/liveActivity/getLuckyRedPackagePayParams/{activityId}")
    Call<CodeBean> getLuckyRedPackagePayParams(@Path("activityId") String activityId, @Body RequestBody body);

    /***获取红包支付参数*/
    @POST("server-activity/general@c/liveActivity/getRedPackagePayParams/{activityId}")
    Call<CodeBean> getAddLiveActivity(@Path("activityId") String activityId, @Body RequestBody body);

    /***领取直播红包*/
    @POST("server-activity/general@c/liveActivity/handleRedPackage/{activityId}/{anchorId}")
    Call<CodeBean> getHandleRedPackage(@Path("activityId") String activityId, @Path("anchorId") String anchorId);

    /***参与直播抽奖*/
    @POST("server-activity/general@c/liveActivity/handleLuckydraw/{activityId}/{anchorId}")
    Call<CodeBean> getHandleLuckydraw(@Path("activityId") String activityId, @Path("anchorId") String anchorId);

    /***查询是否已参与抽奖*/
    @GET("server-activity/general@c/liveActivity/existLiveActivityLuckdrawHandleUserIsHandleByActivityId/isHandler/{activityId}")
    Call<BoolenBean> getIsHandlerPrize(@Path("activityId") String activityId);

    /***查询是否已领取红包*/
    @GET("server-activity/general@c/liveActivity/existLiveActivityRedPackageHandleUserIsHandleByActivityId/isHandler/{activityId}")
    Call<BoolenBean> getIsHandlerRed(@Path("activityId") String activityId);

    /***取消直播间禁言*/
    @PUT("server-activity/general@c/liveRoom/cancleStopChat/{liveId}/{userId}")
    Call<UpdateBean> getCancleStopChat(@Path("liveId") String liveId, @Path("userId") String userId);

    /***设置直播间禁言*/
    @PUT("server-activity/general@c/liveRoom/stopChat/{liveId}/{userId}")
    Call<UpdateBean> getStopChat(@Path("liveId") String liveId, @Path("userId") String userId);

    /***暂不提现*/
    @GET("server-activity/general@c/liveActivity/complteBag/{activityId}/{liveId}")
    Call<CodeBean> getComplteBag(@Path("activityId") String liveId, @Path("liveId") String liveId2);

    /***提现*/
    @GET("server-activity/general@c/liveActivity/handleDrawActivity/{activityId}")
    Call<CodeBean> getHandleDrawActivity(@Path("activityId") String liveId);

    /***查询直播是否领取红包*/
    @GET("server-activity/general@c/liveActivity/downBag/{activityId}")
    Call<BlancePayStatusBean> getDownBag(@Path("activityId") String liveId);

    /***查询用户福袋*/
    @GET("server-activity/general@c/liveActivity/queryUserBag/{activityId}")
    Call<LuckyBagBean> getQueryUserBag(@Path("activityId") String liveId);

    /***添加直播间机器人*/
    @POST("server-activity/general@c/liveRoom/addLiveRoomRebotPeople/{liveId}/{num}")
    Call<RebotBean> getAddLiveRoomRebotPeople(@Path("liveId") String liveId, @Path("num") String num);

    /***添加管理员*/
    @POST("server-activity/general@c/liveRoomAnchorSetting/addAdmin/{imUserId}")
    Call<UpdateBean> getAddAdmin(@Path("imUserId") String num);

    /***查询我的订单列表*/
    @POST("server-serve/general@c/order/myorder.scroll.list")
    Call<MeOrderBean> getMyOrderList(@Body RequestBody body);

    /***查询订单详情*/
    @GET("server-serve/general@c/order/myorder.info/{code}")
    Call<OrderItenDetailBean> getOrderDetail(@Path("code") String code);

    /***查询订单详情*/
    @GET("server-serve/general@c/order/myorder.info/{code}")
    Call<OrderDetailBean> getMyOrderInfo(@Path("code") String code);

    /***删除订单*/
    @DELETE("server-serve/general@c/deleteOrderByCode/{code}")
    Call<UpdateBean> getDeleteOrderByCode(@Path("code") String code);

    /***记录浏览*/
    @POST("server-activity/general@c/liveRoom/recordBrowse/{liveId}")
    Call<UpdateBean> getRecordBrowse(@Path("liveId") String liveId);

    /***查询红包领取用户*/
    @GET("server-activity/general@c/liveActivity/selectLiveActivityRedPackageHandleUserByActivityId/{activityId}")
    Call<RedPackgeJoinBean> getSelectRedPackgeHandlePrice(@Path("activityId") String liveId);

    /***查询抽奖参与用户*/
    @GET("server-activity/general@c/liveActivity/selectLiveActivityLuckdrawHandleUserByActivityId/{activityId}")
    Call<PrizeJoinBean> getSelectLiveActivityLuck(@Path("activityId") String liveId);

    /***创建订单*/
    @POST("server-serve/general@c/order/createSimpleInfo")
    Call<CodeBean> getCreateSimpleInfo(@Body RequestBody body);

    /***修改订单*/
    @POST("server-serve/general@c/order/updateSimpleInfo")
    Call<CodeBean> getUpdateSimpleInfo(@Body RequestBody body);

    /***查询余额支付状态*/
    @GET("server-serve/balancePaymentIsSuccess")
    Call<BlancePayStatusBean> getPaymentIsSuccess(@Query("outTradeNo") String liveId);

    /***退款列表*/
    @GET("server-serve/orderRefund@c/list")
    Call<RefundListBean> getRefundList();

    /***删除退款记录*/
    @DELETE("server-serve/orderRefund@c/remove/{id}")
    Call<BoolenBean> getRemove(@Path("id") String id);

    /***退款详情*/
    @GET("server-serve/orderRefund@c/detail/{id}")
    Call<RefundDetailBean> getRefundDetail(@Path("id") String id);

    /***创建直播间设置*/
    @POST("server-activity/general@c/liveRoomAnchorSetting/createLiveRoomAnchorSetting")
    Call<CodeBean> getCreateLiveRoomAnchorSetting(@Body RequestBody body);

    /***查询组合详情*/
    @POST("server-basedata/general@c/dumpingInfo/{dumpingId}")
    Call<MixFirstGroupBean> getDumpingInfo(@Path("dumpingId") String liveId, @Body RequestBody body);

    /***创建回访*/
    @POST("server-activity/general@c/liveRoom/createRpc")
    Call<CodeBean> getCreateRpc(@Query("imuserId") String imuserId);

    /***申请退款*/
    @POST("server-serve/orderRefund@c/add")
    Call<CodeBean> getOrderRefund(@Body RequestBody body);

    /***查询我的金额*/
    @GET("server-user/general@c/wallet/selectBalance")
    Call<CodeBean> getSelectBalance();

    /***充值*/
    @PUT("server-user/general@c/wallethistory/deposit")
    Call<CodeBean> getDeposit(@Body RequestBody body);

    /***查询钱包记录*/
    @POST("server-user/general@c/wallethistory/querywallethistory")
    Call<WalletHistoryBean> getQuerywallethistory(@Body RequestBody body);

    /***是否已设置支付密码*/
    @GET("server-user/general@c/wallet/existPayPassword")
    Call<BoolenBean> getExistPayPassword();

    /***校验支付密码*/
    @POST("server-user/general@c/wallet/checkPayPassword")
    Call<BoolenBean> getCheckPassword(@Body RequestBody body);

    /***修改支付密码*/
    @PUT("server-user/general@c/wallet/updatePayPassword")
    Call<UpdateBean> getUpdatePassword(@Body RequestBody body);

    /***修改直播秒杀状态*/
    @POST("server-activity/general@c/liveRoomGoodsBag/goodsSpike/operGoodsLiveSpikeStatus")
    Call<UpdateBean> getOperGoodsLiveSpikeStatus(@Body RequestBody body);

    /***申请秒杀上架*/
    @POST("server-activity/general@c/liveRoomGoodsBag/applySpike/{goodsId}")
    Call<BoolenBean> getApplySpike(@Path("goodsId") String liveId, @Body RequestBody body);

    /***按类型查询奖品*/
    @POST("server-activity/general@c/anchorprize/selectAnchorPrizeByType")
    Call<PrizeLevelBean> getSelectAnchorPrizeByType(@Body RequestBody body);

    /***修改订单状态*/
    @GET("server-serve/general@c/updateOrderMainStatus/{code}")
    Call<UpdateBean> getUpdateOrderMainStatus(@Path("code") String code);

    /***查询直播预告*/
    @POST("server-activity/general@c/liveRoom/queryLiveRoomPageC")
    Call<LiveNoticeBean> getQueryLiveRoomPageC(@Body RequestBody body);

    /***支付*/
    @POST("server-serve/general@c/order/pay")
    Call<CodeBean> getPay(@Body RequestBody body);

    /***查询系统文本*/
    @POST("server-basedata/general@c/systemtxt/querySystemTxtByUserAndPrivacy")
    Call<SystemTxtBean> getQuerySystemTxtByUserAndPrivacy(@Query("documentKey") String documentKey);

    /***查询商品分类*/
    @GET("server-basedata/general@c/goods/class")
    Call<MixGoodsClassBean> getMixGroupGoodsClass();

    /***查询混合组*/
    @POST("server-basedata/general@c/goods/getGoodsCurrentExampleInfoInDumpingOrMixGroup")
    Call<MixGoodsTypeBean> getGoodsCurrentExampleInfoInDumpingOrMixGroup(@Body RequestBody body);

    /***查询用户混搭组*/
    @POST("server-basedata/general@c/goods/selectFixMixGroupByUserId")
    Call<MixGroupBean> getSelectFixMixGroupByUserId();

    /***查询自己的混搭组*/
    @POST("server-basedata/general@c/goods/selectFixMixGroupBySelf")
    Call<MixGroupBean> getSelectFixMixGroupBySelf();

    /***删除混合组商品*/
    @POST("server-basedata/general@c/goods/mixgroup/deleteFixGoodsGroupsGoods")
    Call<UpdateBean> getDeleteFixGoodsGroupsGoods(@Body RequestBody body);

    /***开启直播获取seesionId*/
    @POST("https://live-gateway.example/release/trtc-session")
    Call<ResponseBody> getLocalVideo(@Body RequestBody body);

    /***删除组*/
    @POST("server-basedata/general@c/goods/mixgroup/deleteMixGroup/{id}")
    Call<UpdateBean> getDeleteMixGroup(@Path("id") String id);

    /***修改组内商品*/
    @PUT("server-basedata/general@c/goods/mixgroup/updateGoodsMixGroup")
    Call<UpdateBean> getUpdateGoodsMixGroup(@Body RequestBody body);

    /***添加组内商品*/
    @POST("server-basedata/general@c/goods/mixgroup/addGoodsMixGroup")
    Call<CodeBean> getAddGoodsMixGroup(@Body RequestBody body);

    /***我的混搭拼单*/
    @GET("server-serve/general@c/orderMixDumpling/me")
    Call<MixDumpBean> getQrderMixDumplingMe();

    /***关注的混搭拼单*/
    @GET("server-serve/general@c/orderMixDumpling/focus")
    Call<MixDumpBean> getQrderMixDumplingFocus();

    /***查询节省金额列表*/
    @POST("server-serve/general@c/orderMixDumpling/querySaveMoneyList")
    Call<MixSaveBean> getQuerySaveMoneyList(@Body RequestBody body);


    /***查询用户短视频列表*/
    @POST("server-activity/general@c/showMyVideoShort/list/userShow")
    Call<VideoListBean> getUserShow(@Body RequestBody body);

    /***修改手机号*/
    @POST("server-user/general@c/generalUser/updateGeneralUserPhone")
    Call<UpdateBean> getUpdateGeneralUserPhone(@Body RequestBody body);

    /***查询直播间设置*/
    @GET("server-activity/general@c/liveRoomAnchorSetting/selectByidLiveRoomAnchorSetting/{anchorId}")
    Call<LiveAdminBean> getSelectByidLiveRoomAnchorSetting(@Path("anchorId") String anchorId);

    /***绑定微信及手机号*/
    @POST("server-user/v2/general@c/generalUser/updateGeneralUserWxByCode/{code}/{phone}/{captche}")
    Call<UpdateBean> getUpdateGeneralUserWxByCode(@Path("code") String code, @Path("phone") String phone, @Path("captche")String captche);


    /*删除奖品*/
    @POST("server-activity/general@c/anchorprize/delete/{id}")
    Call<UpdateBean> getdDeleteAnchorPrize(@Path("id") String id);


    /***获取混合商品分组*/
    @POST("server-basedata/general@c/queryMatchingGroupList")
    Call<MixGroupListBean> getQueryMixGroupGoodsList(@Body RequestBody body);


    /***查询主播主页混搭商品*/
    @POST("server-basedata/general@c/goods/qureyAnchorIndexMixGroupGoods")
    Call<MixGoodBean> getQureyAnchorIndexMixGroupGoods(@Body RequestBody body);


   /*****查询混搭组商品列表*/
    @POST("server-basedata/general@c/goods/queryMixGroupGoodsListAnchor/{mixGroupId}")
    Call<MixGoodsDetailBean> queryMixGroupGoodsListAnchor(@Path("mixGroupId") String id);

}
