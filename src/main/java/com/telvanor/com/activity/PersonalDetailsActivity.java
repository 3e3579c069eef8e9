/*
 * Builds a user profile screen for either the signed-in user or another user, and offers follow,
 * chat, guard, ID-copy and invite-sharing actions. onResume picks the user id, from the inherited
 * userDataBean or from the intent, and starts separate asynchronous requests for profile info,
 * dynamic photos, guard status and the detail/tag data. The profile response fills data,
 * guanzhuState, userid and tengxuncode and copies fields into userDataBean. It then calls
 * initSetData, which draws the header, banner and follow button from that shared state. Guard
 * status is kept in isHaveGuard and payMoney for guardInfo. The share popup sends an invite link
 * built from userDataBean's code to WeChat, QQ or Weibo.
 */
package com.telvanor.com.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telvanor.com.R;
import com.telvanor.com.SqlitUtils.sqlitbean.DaoMaster;
import com.telvanor.com.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.telvanor.com.TXKit.chat.TUIC2CChatActivity;
import com.telvanor.com.activity.dongtai.FriendsSetingActivity;
import com.telvanor.com.activity.dongtai.MyDynamicListActivity;
import com.telvanor.com.activity.mine.GuardActivity;
import com.telvanor.com.adapter.TabFragmentPagerAdapter;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.base.BaseAppLication;
import com.telvanor.com.base.BaseRVAdapter;
import com.telvanor.com.base.BaseViewHolder;
import com.telvanor.com.bean.DyNamicListDataBean;
import com.telvanor.com.bean.GetOtherUserDataBean;
import com.telvanor.com.bean.GetUserDataNewBean;
import com.telvanor.com.bean.PersonalDataGiftBean;
import com.telvanor.com.bean.SendGiftEvent;
import com.telvanor.com.fragment.IM1V1GiftFragment;
import com.telvanor.com.lookimage.GPreviewBuilder;
import com.telvanor.com.lookimage.bean.ImageViewInfo;
import com.telvanor.com.utils.ActivityUiUtil;
import com.telvanor.com.utils.FileUtils;
import com.telvanor.com.utils.HelperGlide;
import com.telvanor.com.utils.StatusBarUtil;
import com.telvanor.com.utils.ToastshowUtils;
import com.telvanor.com.utils.Util;
import com.telvanor.com.view.GuardDialog;
import com.telvanor.com.view.Round10ImageView;
import com.telvanor.com.view.Round5ImageView;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloudnew.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.wanglu.photoviewerlibrary.PhotoViewer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements WbShareCallback so that Weibo share results arrive in onComplete, onError and
 * onCancel at the bottom of the class. They get there only after onActivityResult hands the
 * returned intent to mWBAPI.
 */
public class PersonalDetailsActivity extends BaseActivity implements WbShareCallback {

    @BindView(R.id.tvSignature) TextView            tvSignature;
    @BindView(R.id.scrollview) NestedScrollView     scrollview;
    @BindView(R.id.data_bank) TextView              data_bank;
    @BindView(R.id.iv_headFram) ImageView           iv_headFram;
    @BindView(R.id.tv_attention) TextView           tv_attention;
    @BindView(R.id.tv_beanvermicelli) TextView      tv_beanvermicelli;
    @BindView(R.id.tv_profession) TextView          tv_profession;
    @BindView(R.id.tv_height) TextView              tv_height;
    @BindView(R.id.tv_weight) TextView              tv_weight;
    @BindView(R.id.tv_image_sum) TextView           tv_image_sum;
    @BindView(R.id.iv_share) ImageView    iv_share;
    @BindView(R.id.ivAdd) ImageView                 ivAdd;
    @BindView(R.id.sex_image) ImageView             sex_image;
    @BindView(R.id.heard_text) TextView             heard_text;
    @BindView(R.id.tvAge) TextView                  tvAge;
    @BindView(R.id.person_xbnaer) XBanner person_xbnaer;
    /**
     * This id is taken from the tuiroom library's R class rather than this app's R, so the layout
     * must contain a view with that id for ButterKnife to bind it.
     */
    @BindView(com.tencent.liteav.tuiroom.R.id.tv_address) TextView         tv_address;
    @BindView(R.id.tv_dynamic) TextView             tv_dynamic;
    @BindView(R.id.tv_love) TextView                tv_love;
    @BindView(R.id.tv_identity) TextView            tv_identity;
    @BindView(R.id.recy_photo) RecyclerView         recy_photo;
    @BindView(R.id.recy_biaoqian) RecyclerView      recy_biaoqian;
    /**
     * Filled in initSetData from userDataBean's picture, which getOtherData has just overwritten
     * with the viewed user's picture.
     */
    @BindView(R.id.heard_imageview) Round10ImageView heard_imageview;
    @BindView(R.id.iv__other) ImageView             iv__other;
    /**
     * onResume hides this button in both branches, but initSetData and OnclickDZ still keep its
     * text, colour and background in step with guanzhuState.
     */
    @BindView(R.id.tv_guanzhuBtn) TextView          tv_guanzhuBtn;
    /**
     * Container for animation views: the animated head frame from playSvga2 and the gift animation
     * from the SendGiftEvent handler.
     */
    @BindView(R.id.rl_svgaLayout) RelativeLayout    rl_svgaLayout;
    @BindView(R.id.tvNobleNumber) TextView          tvNobleNumber;
    @BindView(R.id.rl_headLook) RelativeLayout      rl_headLook;
    @BindView(R.id.guardAvatar) RoundedImageView    guardAvatar;
    /**
     * Hidden when the viewed user's setting hiddenGuardMe is the string "1", and shown otherwise.
     * It keeps its layout default if the user has no settings object.
     */
    @BindView(R.id.rlGuard) RelativeLayout          rlGuard;
    @BindView(R.id.tvJuli) TextView                 tvJuli;
    @BindView(R.id.tvMeili) TextView                tvMeili;

    private TabFragmentPagerAdapter                            adapter;
    /**
     * Horizontal photo strip backed by list, which getPersonalDTData clears and refills before
     * calling notifyDataSetChanged.
     */
    private BaseRVAdapter                                      adapter1;
    private List<PersonalDataGiftBean.DataBean.GiftListBean> giftListBeans = new ArrayList<>();
    /**
     * Five-column tag grid backed by biaoqianList, which getOtherZLData replaces on each
     * successful response.
     */
    private BaseRVAdapter                                      baseRVAdapterBQ;
    private List<String>                                       biaoqianList = new ArrayList<>();
    /**
     * For another user, userid starts as the intent extra and is replaced by the server's id once
     * the profile loads. Follow, gift-wall, dynamics and guard actions then use that value.
     * tengxuncode comes only from the profile response and stays null until then.
     */
    private String                                             userid, tengxuncode;
    private ClipboardManager                                   cmb;
    /**
     * 0 until the profile response arrives. After that, 1 means followed and 2 means not followed.
     * llHeart and initSetData do nothing while it is 0, so the follow button stays untouched
     * before the first load.
     */
    private int guanzhuState = 0;
    /**
     * Created anew each time the guard dialog is confirmed, so that the gift panel opens for the
     * viewed user.
     */
    IM1V1GiftFragment       imGifDialog;
    private       PersonalDataGiftBean    giftBean;
    /**
     * Rebuilt on every initSetData call. The banner's image loader, click preview and page counter
     * all index into it by position.
     */
    private final List<String>            bannerImageList = new ArrayList<>();
    MediaPlayer             mediaPlayer;
    /**
     * Set true once the player has prepared and started, and false again in stopAudio or when
     * setting the data source fails.
     */
    private       boolean                 isPlay;
    /**
     * Starts empty, so startPlay returns at once until something assigns a URL.
     */
    private       String                  mp3UrL          = "";
    /**
     * Holds the signature voice URL. getOtherData only sets it when the signature's status is "2";
     * getNewestData sets it whenever the URL is non-empty.
     */
    private       String                  voiceUrl;
    /**
     * Stays null until the first successful profile response. guardInfo returns early while it is
     * null, and initSetData must only run once it is set.
     */
    private       GetOtherUserDataBean.DataBean data;
    private       GetOtherUserDataBean    getUserDataNewBean;
    /**
     * Image URLs from all dynamics on the first page, flattened into one list for the photo strip.
     */
    private       ArrayList<String>       list            = new ArrayList<>();
    /**
     * Copied from the profile response and passed to FriendsSetingActivity. It stays 0 until the
     * profile loads.
     */
    private       int                     notDongtaiState;
    private IWXAPI wxApi;
    /**
     * Receives QQ share results and shows each one as a toast. Warnings with any code other than
     * -19 are ignored.
     */
    IUiListener qqShareListener = new DefaultUiListener() {
        @Override
        public void onCancel() {
            Util.toastMessage(PersonalDetailsActivity.this, "onCancel: ");
        }

        @Override
        public void onComplete(Object response) {
            Util.toastMessage(PersonalDetailsActivity.this, "onComplete: " + response.toString());
        }

        @Override
        public void onError(UiError e) {
            Util.toastMessage(PersonalDetailsActivity.this, "onError: " + e.errorMessage, "e");
        }

        @Override
        public void onWarning(int code) {
            // -19：缺少文件读取权限
            if (code == -19) {
                Util.toastMessage(PersonalDetailsActivity.this, "onWarning: 请授权手Q访问分享的文件的读取权限!");
            }
        }
    };
    /**
     * A new instance is created on every qqShare call.
     */
    private Tencent      mTencent;
    /**
     * Stays null until weiboShare runs, so onActivityResult forwards results only after a Weibo
     * share has been started.
     */
    private IWBAPI       mWBAPI;
    /**
     * The popup and its inflated view are rebuilt on each showInviteDialog call, so the option
     * listeners always act on the current popup.
     */
    private PopupWindow  popupWindow;
    private View         inflate;
    /**
     * Id of the first dynamic in the most recent dynamics response.
     */
    private String       dynamicId;
    /**
     * Intent extra read in initData. On back press, "audience" or "master" reopens the matching
     * voice room activity before this screen finishes.
     */
    private String       identity;

    /**
     * "self" means the signed-in user's own profile, and any other non-null value means another
     * user. When it is null, onResume loads nothing and getOtherZLData sends no userid.
     */
    private String isSelfOrOther;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_self_personal;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus rejects registering the same subscriber twice, so the check keeps a repeated
        // onCreate on this instance from failing. Registration lets the SendGiftEvent handler
        // receive gift results on the main thread.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);

    }

    @OnClick(R.id.rl_headLook)
    public void rl_headLook(){
        // Opens a full-screen viewer of the current picture in userDataBean, anchored to the
        // tapped header. Glide loads it with an error placeholder while it fetches.
        PhotoViewer.INSTANCE.setClickSingleImg(""+userDataBean.getPic(),rl_headLook).setShowImageViewInterface((targetImageView, url) ->
                Glide.with(PersonalDetailsActivity.this).load(url).placeholder(R.mipmap.image_error).into(targetImageView)
        ).start(PersonalDetailsActivity.this);

    }



    @Override
    protected void initData() {
        // Both extras may be absent, leaving the fields null. onResume relies on isSelfOrOther
        // having been read here before it decides whose data to load.
        identity = getIntent().getStringExtra("identity");
        isSelfOrOther = getIntent().getStringExtra("isSelfOrOther");
    }

    /**
     * Lets code holding this activity ask whether the profile is the user's own.
     */
    public String toisSelfOrOtherValue() {
        return isSelfOrOther;
    }

    /**
     * Returns the current userid. Its value can change after the profile response replaces it with
     * the server's id.
     */
    public String toUseridValue() {
        return userid;
    }

    @Override
    protected void initView() {
        // The WeChat API is created and registered with its app id here, and wechatShare later
        // sends its request through this same wxApi instance.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        mediaPlayer = new MediaPlayer();
        // The horizontal layout makes the dynamic photos scroll sideways in one row.
        recy_photo.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        adapter1 = new BaseRVAdapter<String>(PersonalDetailsActivity.this,list){
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                Round5ImageView view = (Round5ImageView) holder.getView(R.id.circle_image);
                HelperGlide.loadImg(PersonalDetailsActivity.this,list.get(position),view);
                holder.getView(R.id.circle_image).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // A tap on any photo copies every URL in list into preview entries, so the
                        // preview can be swiped across all photos and opens at the tapped
                        // position.
                        List<ImageViewInfo> i = new ArrayList<>();
                        i.clear();
                        for(int index=0;index<list.size();index++){
                            ImageViewInfo imageInfo = new ImageViewInfo();
                            imageInfo.setUrl(list.get(index));
                            i.add(imageInfo);
                        }
                        // The number indicator shows the position as a count, for example 3/7 when
                        // the third of seven photos is open.
                        GPreviewBuilder.from(PersonalDetailsActivity.this)
                                .setData(i)
                                .setSingleFling(true)
                                .setSingleShowType(false)
                                .setCurrentIndex(position)
                                .setType(GPreviewBuilder.IndicatorType.Number)
                                .start();

                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_user_photo;
            }

        };
        recy_photo.setAdapter(adapter1);

        // Each tag cell only sets its text from biaoqianList at the bound position.
        baseRVAdapterBQ = new BaseRVAdapter<String>(PersonalDetailsActivity.this, biaoqianList) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                holder.getTextView(R.id.tv_biaoqian).setText(biaoqianList.get(position));

            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.layout_gexing_item_abel;
            }
        };
        // Five columns, so the tags wrap into rows: for example seven tags give a row of five and
        // a row of two.
        recy_biaoqian.setLayoutManager(new GridLayoutManager(this, 5));
        recy_biaoqian.setAdapter(baseRVAdapterBQ);
    }

    /**
     * Posts the viewed user's id as beiUserId. On code 0 it stores isHaveGuard and payMoney, which
     * guardInfo reads later. It runs from onResume for the own profile, from getOtherData after
     * each profile load and from each gift event marked for refresh, so the own profile queries it
     * twice per resume. Network errors leave the earlier values in place.
     */
    private void getPersonGuard(String useId) {

        Log.i("-----------","beiUserId:"+useId);
        Log.i("-----------","beiUserId:"+userDataBean.getUserId());
        EasyHttp.post(BaseNetWorkAllApi.APP_isGuardInfo)
                .params("beiUserId", useId)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String  response) {

                        Log.i("守护","守护人是:"+response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // optInt returns 0 when "code" is missing, so a reply without a code
                            // is treated as success here.
                            if (jsonObject.optInt("code") == 0) {
                                JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                                isHaveGuard = jsonObject1.optInt("isHaveGuard");
                                payMoney = jsonObject1.optString("payMoney");

                                // 1 means a guard exists: its avatar is loaded and the first guard
                                // icon is shown. 2 shows the second icon. Any other value leaves
                                // the icon as it was.
                                if (isHaveGuard == 1){
                                    String pic = jsonObject1.optString("pic");
                                    HelperGlide.loadImg(getApplicationContext(),pic,guardAvatar);
                                    ivAdd.setImageResource(R.drawable.guard_icon1);
                                }else if (isHaveGuard == 2){
                                    ivAdd.setImageResource(R.drawable.guard_icon2);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });

    }

    /**
     * 0 until the guard response arrives. guardInfo treats every value except 1 as having no
     * guard, so 0 and 2 both lead to the guard dialog.
     */
    private int isHaveGuard;
    /**
     * Price text shown in the guard dialog. It is null before the first guard response.
     */
    private String payMoney;

    /**
     * Draws the profile from data, plus userDataBean for the header image. Callers must run it
     * only after data is non-null, and guanzhuState must already hold the new value because the
     * follow button reads it.
     */
    private void initSetData() {

        if (data.getUserSetting() != null){
            if ("1".equals(data.getUserSetting().getHiddenGuardMe())){
                rlGuard.setVisibility(View.GONE);
            }else {
                rlGuard.setVisibility(View.VISIBLE);
            }
        }

        // The region text, when present, goes in tvJuli. An empty or null region hides the view
        // instead of leaving old text.
        if (TextUtils.isEmpty(data.getRegion())){
            tvJuli.setVisibility(View.GONE);
        }else {
            tvJuli.setVisibility(View.VISIBLE);
            tvJuli.setText(data.getRegion());
        }

        // A special id replaces the normal one when present. For example, a null goodusercode with
        // usercode 123 shows "ID:123" in tv_identity and hides tvNobleNumber. Each of the two
        // views copies its own id in onClick.
        if (data.getGoodusercode() == null) {
            tv_identity.setVisibility(View.VISIBLE);
            tvNobleNumber.setVisibility(View.GONE);
            tv_identity.setText("ID:" + data.getUsercode());
        } else {
            tv_identity.setVisibility(View.GONE);
            tvNobleNumber.setVisibility(View.VISIBLE);
            tvNobleNumber.setText("ID:" + data.getGoodusercode());
        }

        Glide.with(PersonalDetailsActivity.this).load(""+userDataBean.getPic()).into(heard_imageview);
        // The signature is only written when it is non-empty and is not the literal text "null".
        // Otherwise tvSignature keeps whatever text it already had.
        if (!TextUtils.isEmpty(data.getMysign()) && !"null".equals(data.getMysign()))
            tvSignature.setText(data.getMysign());

        heard_text.setText("" + data.getNick());

        // Lets the VIP state decide how the nickname is displayed.
        ActivityUiUtil.setVipName(data.getVipMap().getIsVip(),heard_text);
        tvAge.setText(data.getAge());
        // Sex 1 shows the boy icon and 2 the girl icon. Other values leave the existing icon.
        if (data.getSex() == 1) {
            sex_image.setImageResource(R.drawable.boy_sex_icon);
        } else if (data.getSex() == 2) {
            sex_image.setImageResource(R.drawable.girl_sex_icon);
        }
        // A missing visitor count shows as "0" rather than the text "null".
        if (data.getVisitorCount() == null) {
            tv_attention.setText("0");
        } else {
            tv_attention.setText(data.getVisitorCount() + "");
        }
        tv_beanvermicelli.setText(data.getFansnumall() + "");
        tvMeili.setText(data.getCharmvalue()+"");

        if (data.getMysign() != null && !data.equals("") && data.getMysign().contains("null")) {
        }

        // An animated head frame takes priority. The static frame is shown only when there is no
        // animation and toushi is non-empty. Otherwise the frame view is hidden. The animation
        // branch does not change iv_headFram's visibility.
        if (data.getToushiSvga() != null ){
            playSvga2(data.getToushiSvga(),rl_svgaLayout,"true");
        }else if (data.getToushi() != null && !data.getToushi().equals("")) {
            iv_headFram.setVisibility(View.VISIBLE);
            HelperGlide.loadNoErrorImage(getApplicationContext(), data.getToushi(), iv_headFram);
        } else {
            iv_headFram.setVisibility(View.GONE);
        }



        // With guanzhuState 0 neither branch runs and the button keeps its current look.
        if (guanzhuState == 1) {//已关注
            tv_guanzhuBtn.setText("已关注");
            tv_guanzhuBtn.setTextColor(getResources().getColor(R.color.main_text9));
            tv_guanzhuBtn.setBackground(getResources().getDrawable(R.drawable.yiguanzhu_bg_bt));
        } else if (guanzhuState == 2) {//未关注
            tv_guanzhuBtn.setText("关注TA");
            tv_guanzhuBtn.setTextColor(getResources().getColor(R.color.white));
            tv_guanzhuBtn.setBackground(getResources().getDrawable(R.drawable.bg_atten_20));
        }

        Log.i("xingxiang", "----xingxiang-----" + userDataBean.getXingxiang());
        // Clearing first keeps repeated resumes from stacking up duplicate banner images.
        bannerImageList.clear();
        if (data.getXingxiang() != null && !"null".equals(data.getXingxiang())) {
            // xingxiang holds comma-separated image URLs. For example "a.jpg,b.jpg,c.jpg" gives
            // three banner pages and the counter starts at "1/3".
            String[] split = data.getXingxiang().split(",");
            List<String> strings = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                bannerImageList.add(split[i]);
            }
            tv_image_sum.setText("1/" + bannerImageList.size());
            person_xbnaer.setData(bannerImageList, null);
            // Each banner page loads its URL from bannerImageList by position, centre-cropped to
            // fill the view.
            person_xbnaer.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    Glide.with(PersonalDetailsActivity.this)
                            .load(bannerImageList.get(position))
                            .apply(new RequestOptions().centerCrop())
                            .into((ImageView) view);
                }
            });
            // Tapping a banner page opens the preview over all banner images, starting at that
            // page.
            person_xbnaer.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {

                    List<ImageViewInfo> i = new ArrayList<>();
                    i.clear();
                    for(int index=0;index<bannerImageList.size();index++){
                        ImageViewInfo imageInfo = new ImageViewInfo();
                        imageInfo.setUrl(bannerImageList.get(index)+"");
                        i.add(imageInfo);
                    }
                    GPreviewBuilder.from(PersonalDetailsActivity.this)
                            .setData(i)
                            .setSingleFling(true)
                            .setSingleShowType(false)
                            .setCurrentIndex(position)
                            .setType(GPreviewBuilder.IndicatorType.Number)
                            .start();
                }
            });
            // The counter is 1-based: selecting page index 1 of three images shows "2/3".
            person_xbnaer.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    tv_image_sum.setText((position + 1) + "/" + bannerImageList.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Clips the banner's drawing to its view outline.
            person_xbnaer.setClipToOutline(true);
        } else {
            Log.i("xingxiang", "----xingxiang1-----" + data.getXingxiang());
            Log.i("xingxiang", "----xingxiang1--getPic---" + data.getPic());
            // With no xingxiang, the banner falls back to a single page showing the profile
            // picture, with the same loader, preview and counter listeners as above.
            bannerImageList.add(data.getPic());
            person_xbnaer.setData(bannerImageList, null);
            person_xbnaer.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {

                    Glide.with(PersonalDetailsActivity.this)
                            .load(bannerImageList.get(position))
                            .apply(new RequestOptions().centerCrop())
                            .into((ImageView) view);
                }
            });
            person_xbnaer.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {

                    List<ImageViewInfo> i = new ArrayList<>();
                    i.clear();
                    for(int index=0;index<bannerImageList.size();index++){
                        ImageViewInfo imageInfo = new ImageViewInfo();
                        imageInfo.setUrl(bannerImageList.get(index)+"");
                        i.add(imageInfo);
                    }
                    GPreviewBuilder.from(PersonalDetailsActivity.this)
                            .setData(i)
                            .setSingleFling(true)
                            .setSingleShowType(false)
                            .setCurrentIndex(position)
                            .setType(GPreviewBuilder.IndicatorType.Number)
                            .start();
                }
            });
            person_xbnaer.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    tv_image_sum.setText((position + 1) + "/" + bannerImageList.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            person_xbnaer.setClipToOutline(true);
        }
    }

    /**
     * Looks for the animation file in the gift cache under the name taken from its URL. If it is
     * missing, it starts a download and plays nothing this time. If it exists, it plays only while
     * the shared BaseAppLication.isSvgaShow flag is true, and clears the flag first so a second
     * request is skipped. Nothing in this class sets the flag back to true. Used by breakingGift
     * to play over the scroll view, with isBreakOff "false".
     */
    private void playSvga(String svgaaddress,NestedScrollView view,String isBreakOff) {
        boolean fileIsExists = FileUtils.fileIsExists(BaseConstants.Save_gift_path + FileUtils.getFileName(svgaaddress));
        Log.i("===下载地址==", "===" + fileIsExists + "==" + svgaaddress);
        Log.i("===下载地址1==", "===" + BaseConstants.Save_gift_path);
        if (!fileIsExists) {
            onDownloadGifsFile("" + svgaaddress);
        } else {
            if (BaseAppLication.isSvgaShow) {
                BaseAppLication.isSvgaShow=false;
                // Removing the shared animation view before adding it keeps this container from
                // being asked to add a child it already holds.
                view.removeView(getGiftTopViewNew());
                view.addView(getGiftTopViewNew());
                getGiftTopViewNew().starShowView(svgaaddress, BaseConstants.Save_gift_path + FileUtils.getFileName(svgaaddress),isBreakOff);
            }
        }
    }

    /**
     * Same cache check and shared-flag logic as playSvga, but the animation view is placed in a
     * RelativeLayout. initSetData uses it for the animated head frame with isBreakOff "true".
     */
    private void playSvga2(String svgaaddress, RelativeLayout layout, String isBreakOff) {
        boolean fileIsExists = FileUtils.fileIsExists(BaseConstants.Save_gift_path + FileUtils.getFileName(svgaaddress));
        Log.i("===下载地址==", "===" + fileIsExists + "==" + svgaaddress);
        Log.i("===下载地址1==", "===" + BaseConstants.Save_gift_path);
        if (!fileIsExists) {
            onDownloadGifsFile("" + svgaaddress);
        } else {
            if (BaseAppLication.isSvgaShow) {
                BaseAppLication.isSvgaShow=false;
                layout.removeView(getGiftTopViewNew());
                layout.addView(getGiftTopViewNew());
                getGiftTopViewNew().starShowView(svgaaddress, BaseConstants.Save_gift_path + FileUtils.getFileName(svgaaddress),isBreakOff);
            }
        }
    }

    /**
     * Back is consumed here and routed to finishExit, so a voice room can be reopened. Other keys
     * keep their default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * When the screen was opened from a voice room as "audience" or "master", that room activity
     * is started again before this one finishes. A null or other identity just finishes.
     */
    private void finishExit() {
        if (identity != null) {
            if (identity.equals("audience")) {

                startActivity(new Intent(PersonalDetailsActivity.this, VoiceRoomNewAudienceActivity.class));
            } else if (identity.equals("master")) {

                startActivity(new Intent(PersonalDetailsActivity.this, VoiceRoomMasterActivity.class));
            }
        }
        finish();
    }

    /**
     * Unlike the hardware back key, the on-screen close button finishes without reopening any
     * voice room.
     */
    @OnClick(R.id.back_close)
    public void back_close() {
        finish();
    }

    @OnClick(R.id.iv__other)
    public void iv__other() {
        // Before the profile loads, notDongtaiState is 0 and tengxuncode is null, so the settings
        // screen receives those defaults.
        startActivity(new Intent(this, FriendsSetingActivity.class)
                .putExtra("notDongtaiState",notDongtaiState)
                .putExtra("userid",userid)
                .putExtra("tengxuncode",tengxuncode));
    }

    //礼物
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SendGiftEvent event) {
        // Only events whose refreshGuard is "refresh" are acted on. The guard status is re-queried
        // first, then the gift's animation is played, using the same cache check and shared-flag
        // rule as playSvga2.
        Log.i("礼物", "送礼成功");
        if (event.getRefreshGuard().equals("refresh")) {
            getPersonGuard(userid);
            String svgaUrl = event.getGiftUrl();
            Log.i("礼物", "==gifteffects===" + event.getGifteffects());

            boolean fileIsExists = FileUtils.fileIsExists(BaseConstants.Save_gift_path + FileUtils.getFileName(svgaUrl));
            Log.i("===下载地址==", "===" + fileIsExists + "==" + svgaUrl);
            if (!fileIsExists) {
                onDownloadGifsFile("" + svgaUrl);
            } else {
                if (BaseAppLication.isSvgaShow) {
                    BaseAppLication.isSvgaShow = false;
                    rl_svgaLayout.removeView(getGiftTopViewNew());
                    rl_svgaLayout.addView(getGiftTopViewNew());
                    // Uses the two-argument starShowView, unlike playSvga and playSvga2, which
                    // also pass isBreakOff.
                    getGiftTopViewNew().starShowView(svgaUrl, BaseConstants.Save_gift_path + FileUtils.getFileName(svgaUrl));
                }
            }

        }
    }

    @OnClick(R.id.tv_chat)
    public void tv_chat() {
        // The chat target comes from userDataBean. For another user's profile, getOtherData has
        // already overwritten that object's tengxuncode and nick with the viewed user's values.
        ChatInfo chatInfo = new ChatInfo();

        // 1：单聊
        chatInfo.setType(1);
        chatInfo.setId(userDataBean.getTengxuncode()+"");
        chatInfo.setChatName(userDataBean.getNick()+"");
        Intent intent = new Intent(this, TUIC2CChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        // NEW_TASK lets the chat activity start in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @OnClick(R.id.llHeart)
    public void llHeart() {
        // leixing "2" is sent when the user is already followed and "1" when not. While
        // guanzhuState is 0, a tap sends no request.
        if (guanzhuState == 1) {//已关注
            OnclickDZ("2");
        } else if (guanzhuState == 2) {//未关注
            OnclickDZ("1");
        }
    }

    @OnClick(R.id.guardInfo)
    public void guardInfo(){

        if (data == null){
            return;
        }

        // With a guard present, the guard list screen opens for this user. Otherwise the own
        // profile only gets a toast, and another user's profile shows the guard dialog with
        // payMoney as the price.
        if (isHaveGuard == 1){

            startActivity(new Intent(this, GuardActivity.class)
                    .putExtra("userId", userid + "")
                    .putExtra("txCode", data.getTengxuncode() + "")
                    .putExtra("pic",data.getPic())
                    .putExtra("nick",data.getNick())
            );


        }else {

            if (isSelfOrOther.equals("self")){
                ToastshowUtils.showToastSafe("不能自己守护自己");
            }else {
                GuardDialog.createDialog(PersonalDetailsActivity.this, data.getPic(), data.getNick(), payMoney, new GuardDialog.GuardListener() {
                    @Override
                    public void clickSure() {

                        // Confirming opens the gift panel for the viewed user, with "Personal" as
                        // its source.
                        imGifDialog = new IM1V1GiftFragment();
                        imGifDialog.setUserid(null,userid,""+data.getTengxuncode(), "Personal");
                        imGifDialog.show(getSupportFragmentManager());

                    }
                });
            }

        }

    }

    /**
     * Reloads on every resume, so returning from settings, dynamics or chat shows fresh data. The
     * own profile is queried by the stored user id. Another user is queried by the intent's
     * userid, which resets the field each time before getOtherData replaces it with the server's
     * id. Both branches load the detail/tag data through getOtherZLData.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isSelfOrOther != null) {
            if (isSelfOrOther.equals("self")) {
                iv__other.setVisibility(View.GONE);
                tv_guanzhuBtn.setVisibility(View.GONE);
                getOtherData(userDataBean.getUserId() + "");
                getPersonalDTData(userDataBean.getUserId() + "");
                getPersonGuard(userDataBean.getUserId()+"");
                getOtherZLData();
            } else {
                userid = getIntent().getStringExtra("userid");
                iv__other.setVisibility(View.VISIBLE);
                tv_guanzhuBtn.setVisibility(View.GONE);
                getOtherData(userid);
                getPersonalDTData(userid);
                getOtherZLData();
            }

        }
    }

    /**
     * Sends the follow or unfollow request. On code 0 it flips guanzhuState between 1 and 2 and
     * restyles the button to match. The server's message is shown as a toast whatever the code.
     */
    private void OnclickDZ(String type) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userid", userid + "");
        httpParams.put("leixing", type + "");

        // The loading indicator is hidden on both the error and success paths before any parsing,
        // so a JSON failure cannot leave it showing.
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_appguanzhuandfensi)
                .params(httpParams)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("code") == 0) {
                                Gson gson = new Gson();
                                if (guanzhuState == 1) {
                                    guanzhuState = 2;

                                    tv_guanzhuBtn.setText("关注TA");
                                    tv_guanzhuBtn.setTextColor(getResources().getColor(R.color.white));
                                    tv_guanzhuBtn.setBackground(getResources().getDrawable(R.drawable.bg_atten_20));
                                } else if (guanzhuState == 2) {//未关注
                                    guanzhuState = 1;
                                    tv_guanzhuBtn.setText("已关注");
                                    tv_guanzhuBtn.setTextColor(getResources().getColor(R.color.main_text6));

                                    tv_guanzhuBtn.setBackground(getResources().getDrawable(R.drawable.yiguanzhu_bg_bt));

                                }

                            }
                            ToastshowUtils.showToastSafe(jsonObject.getString("msg"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });

    }

    /**
     * Loads the profile of the given user, sending the viewer's stored longitude and latitude
     * along with the id. On code 0 with data present, it mirrors the response into the inherited
     * userDataBean, captures follow and settings state, refreshes the guard status and renders
     * through initSetData. Code 1001 logs the user out, and every non-zero code shows the server's
     * message.
     */
    private void getOtherData(String userid) {

        EasyHttp.post(BaseNetWorkAllApi.APP_lookTinfo)
                .params("userid", userid)
                .params("lon", userDataBean.getLon())
                .params("lat", userDataBean.getLat())
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("=====别人信息=onError==", e.getMessage() + "==");
                    }

                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        Log.i("=====别人信息=onSuccess==", PersonalDetailsActivity.this.userid + "===" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                Gson gson = new Gson();

                                getUserDataNewBean = gson.fromJson(response, GetOtherUserDataBean.class);
                                data = getUserDataNewBean.getData();


                                if (data != null) {
                                    // From here on the server's id replaces whatever userid was
                                    // passed in, so later requests on this screen use it.
                                    PersonalDetailsActivity.this.userid = getUserDataNewBean.getData().getId() + "";
                                    // The voice URL is kept only when it is non-empty and the
                                    // signature's status is "2". Otherwise the earlier voiceUrl
                                    // stays.
                                    if (data.getSignatureDto().getVoiceUrl() != null && !data.getSignatureDto().getVoiceUrl().equals("") && data.getSignatureDto().getStatus().equals("2")){
                                        voiceUrl = data.getSignatureDto().getVoiceUrl();
                                    }
                                    // Most values are appended to "", so a null field is stored in
                                    // userDataBean as the text "null". These updates stay in
                                    // memory here; getNewestData is the method that persists the
                                    // bean.
                                    userDataBean.setStates(1);
                                    userDataBean.setCreatetime(getUserDataNewBean.getData().getCreatetime() + "");
                                    userDataBean.setDongtai(getUserDataNewBean.getData().getDongtai() + "");
                                    userDataBean.setDongtaiall(getUserDataNewBean.getData().getDongtaiall() + "");
                                    userDataBean.setFansnumall(getUserDataNewBean.getData().getFansnumall() + "");
                                    userDataBean.setGuanzhu(getUserDataNewBean.getData().getGuanzhu() + "");
                                    userDataBean.setOnlinestatus(getUserDataNewBean.getData().getOnlinestatus() + "");
                                    userDataBean.setPic(getUserDataNewBean.getData().getPic() + "");
                                    userDataBean.setSex(getUserDataNewBean.getData().getSex() + "");
                                    userDataBean.setShipinstate(getUserDataNewBean.getData().getShipinstate() + "");
                                    userDataBean.setShipinzb(getUserDataNewBean.getData().getShipinzb() + "");
                                    userDataBean.setStatus(getUserDataNewBean.getData().getStatus());
                                    userDataBean.setUsercode(getUserDataNewBean.getData().getUsercode() + "");
                                    userDataBean.setYinpinzb(getUserDataNewBean.getData().getYinpinzb() + "");
                                    userDataBean.setAddress(getUserDataNewBean.getData().getAddress() + "");
                                    userDataBean.setXingxiang(getUserDataNewBean.getData().getXingxiang() + "");
                                    userDataBean.setBirthday(getUserDataNewBean.getData().getBirthday() + "");
                                    userDataBean.setMysign(getUserDataNewBean.getData().getMysign() + "");
                                    userDataBean.setNick(getUserDataNewBean.getData().getNick() + "");
                                    userDataBean.setTengxuncode(getUserDataNewBean.getData().getTengxuncode());
                                    userDataBean.setBiaoqianname(getUserDataNewBean.getData().getBiaoqianname() + "");
                                    userDataBean.setNianshouru(getUserDataNewBean.getData().getNianshouru() + "");
                                    userDataBean.setShengao(getUserDataNewBean.getData().getShengao() + "");
                                    userDataBean.setZhiyename(getUserDataNewBean.getData().getZhiyename() + "");
                                    userDataBean.setTizhong(getUserDataNewBean.getData().getTizhong() + "");
                                    userDataBean.setIsguizu(getUserDataNewBean.getData().getIsguizu());//贵族
                                    userDataBean.setMedal(getUserDataNewBean.getData().getMedal() + "");
                                    userDataBean.setGuizutime(getUserDataNewBean.getData().getGuizutime()+"");
                                    userDataBean.setNobleid(getUserDataNewBean.getData().getNobleid());
                                    userDataBean.setHeadWear(getUserDataNewBean.getData().getToushi());

                                    userDataBean.setVisitorCount(getUserDataNewBean.getData().getVisitorCount());

                                    // These three values must be set before initSetData, which
                                    // reads guanzhuState to style the follow button.
                                    notDongtaiState = getUserDataNewBean.getData().getNotDongtaiState();
                                    tengxuncode = String.valueOf(getUserDataNewBean.getData().getTengxuncode());
                                    guanzhuState = getUserDataNewBean.getData().getGuanzhuState();

                                    getPersonGuard(data.getId()+"");
                                    initSetData();

                                }

                            } else {
                                if (code == 1001) {
                                    logout(PersonalDetailsActivity.this);
                                }

                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Fetches the gift-wall response, from which only the personal detail lines and tags are used.
     * The id is the signed-in user's for "self" and the current userid otherwise. A null
     * isSelfOrOther sends no userid at all.
     */
    private void getOtherZLData() {
        HttpParams params = new HttpParams();
        if (isSelfOrOther != null) {
            if (isSelfOrOther.equals("self")) {
                params.put("userid", userDataBean.getUserId() + "");
            } else {
                params.put("userid", userid + "");
            }

        }

        EasyHttp.post(BaseNetWorkAllApi.APP_getTgiftQiang)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();

                        Log.i("=====礼物墙=onError==", e.getMessage() + "==");
                    }

                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        Log.i("=====礼物墙=onSuccess==", "===" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {

                                Gson gson = new Gson();
                                giftBean = gson.fromJson(response, PersonalDataGiftBean.class);

                                List<String> biaoqian = giftBean.getData().getBiaoqian();
                                // Each detail line falls back to "--" when the field is empty. For
                                // example a weight of "55kg" shows "体重: 55kg", and an empty weight
                                // shows "体重: --".
                                if (!TextUtils.isEmpty(giftBean.getData().getTizhong())) {
                                    tv_weight.setText("体重: " + giftBean.getData().getTizhong());
                                } else {
                                    tv_weight.setText("体重: --");
                                }
                                if (!TextUtils.isEmpty(giftBean.getData().getAddress())) {
                                    tv_address.setText("现居: " + giftBean.getData().getAddress());
                                } else {
                                    tv_address.setText("现居: --");
                                }
                                if (!TextUtils.isEmpty(giftBean.getData().getZhiye())) {
                                    tv_profession.setText("职业: " + giftBean.getData().getZhiye());
                                } else {
                                    tv_profession.setText("职业: --");
                                }
                                if (!TextUtils.isEmpty(giftBean.getData().getShengao())) {
                                    tv_height.setText("身高：" + giftBean.getData().getShengao());
                                } else {
                                    tv_height.setText("身高: --");
                                }
                                if (!TextUtils.isEmpty(giftBean.getData().getXueli())) {
                                    tv_love.setText("学历：" + giftBean.getData().getXueli());
                                } else {
                                    tv_love.setText("学历: --");
                                }

                                // The tag list is cleared and refilled so the grid shows exactly
                                // the latest tags before the adapter is told to redraw.
                                biaoqianList.clear();
                                biaoqianList.addAll(biaoqian);
                                baseRVAdapterBQ.notifyDataSetChanged();
                            } else {
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Fetches the signed-in user's own info without a userid parameter. It copies every field into
     * userDataBean, sets userid and voiceUrl, re-renders and then saves the bean. initSetData
     * draws from data, which this method does not set, so a profile must already have loaded
     * before it runs.
     */
    private void getNewestData() {
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_getUinfo)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        Log.i("=====最新信息=onSuccess==", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                Gson gson = new Gson();
                                GetUserDataNewBean userDataNewBean = gson.fromJson(response, GetUserDataNewBean.class);
                                // Opens a greenDAO session on the "USER_DATA_BEAN" database for
                                // this response. insertOrReplace below either adds the bean or
                                // overwrites the row with the same key.
                                UserDataBeanDao userDataBeanDao = DaoMaster.newDevSession(PersonalDetailsActivity.this, "USER_DATA_BEAN").getUserDataBeanDao();
                                userDataBean.setStates(1);
                                userDataBean.setCharmvalue(userDataNewBean.getData().getCharmvalue() + "");
                                userDataBean.setCode(userDataNewBean.getData().getCode());
                                userDataBean.setCreatetime(userDataNewBean.getData().getCreatetime());
                                userDataBean.setDiamonds(userDataNewBean.getData().getDiamonds() + "");
                                userDataBean.setDongtai(userDataNewBean.getData().getDongtai() + "");
                                userDataBean.setDongtaiall(userDataNewBean.getData().getDongtaiall() + "");
                                userDataBean.setFansnumall(userDataNewBean.getData().getFansnumall() + "");
                                userDataBean.setInvitationcode(userDataNewBean.getData().getInvitationcode());
                                userDataBean.setJinbi(userDataNewBean.getData().getJinbi() + "");
                                userDataBean.setLoginname(userDataNewBean.getData().getLoginname());
                                userDataBean.setMessagealert(userDataNewBean.getData().getMessagealert() + "");
                                userDataBean.setNearfunction(userDataNewBean.getData().getNearfunction() + "");
                                userDataBean.setOnlinestatus(userDataNewBean.getData().getOnlinestatus() + "");
                                userDataBean.setPic(userDataNewBean.getData().getPic() + "");
                                userDataBean.setSex(userDataNewBean.getData().getSex() + "");
                                userDataBean.setShipinstate(userDataNewBean.getData().getShipinstate() + "");
                                userDataBean.setShipinzb(userDataNewBean.getData().getShipinzb() + "");
                                userDataBean.setStatus(userDataNewBean.getData().getStatus());
                                userDataBean.setTeenagers(userDataNewBean.getData().getTeenagers() + "");
                                userDataBean.setUsercode(userDataNewBean.getData().getUsercode() + "");
                                userDataBean.setYinpinzb(userDataNewBean.getData().getYinpinzb() + "");
                                userDataBean.setAddress(userDataNewBean.getData().getAddress());
                                userDataBean.setXingxiang(userDataNewBean.getData().getXingxiang());
                                userDataBean.setBirthday(userDataNewBean.getData().getBirthday());
                                userDataBean.setMysign(userDataNewBean.getData().getMysign());
                                userDataBean.setNick(userDataNewBean.getData().getNick());
                                userDataBean.setBiaoqianname(userDataNewBean.getData().getBiaoqianname());
                                userDataBean.setNianshouru(userDataNewBean.getData().getNianshouru());
                                userDataBean.setShengao(userDataNewBean.getData().getShengao());
                                userDataBean.setZhiyename(userDataNewBean.getData().getZhiyename());
                                userDataBean.setTizhong(userDataNewBean.getData().getTizhong());
                                userDataBean.setIsguizu(userDataNewBean.getData().getIsguizu());
                                userDataBean.setMedal(userDataNewBean.getData().getMedal());
                                userDataBean.setGuizutime(userDataNewBean.getData().getGuizutime());
                                userDataBean.setNobleid(userDataNewBean.getData().getNobleid());

                                userDataBean.setHeadWear(userDataNewBean.getData().getToushi());
                                userDataBean.setVisitorCount(userDataNewBean.getData().getVisitorCount());
                                userid = userDataNewBean.getData().getId() + "";

                                if (!TextUtils.isEmpty(userDataNewBean.getData().getSignatureDto().getVoiceUrl())){
                                    voiceUrl = userDataNewBean.getData().getSignatureDto().getVoiceUrl();
                                }

                                // The screen is re-rendered before the bean is saved, so it still
                                // updates even if the save step fails.
                                initSetData();
                                userDataBeanDao.insertOrReplace(userDataBean);
                            } else {
                                if (code == 1001) {
                                    logout(PersonalDetailsActivity.this);
                                }
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Requests only page 1 of the user's dynamics and flattens the image lists of every dynamic on
     * that page into list. For example, dynamics with 3 and 2 images give a five-photo strip. A
     * non-zero code leaves the strip unchanged.
     */
    private void getPersonalDTData(String userid) {
        HttpParams params = new HttpParams();
        params.put("userid", userid + "");
        params.put("pageno", "1");

        EasyHttp.post(BaseNetWorkAllApi.APP_getTdongtai)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        Log.i("=====动态列表=onSuccess==" + PersonalDetailsActivity.this.userid, "===" + isSelfOrOther + "===" + e.getMessage());
                    }

                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        Log.i("=====动态列表=onSuccess==" + PersonalDetailsActivity.this.userid, "===" + isSelfOrOther + "===" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                Gson gson = new Gson();
                                DyNamicListDataBean dyNamicListDataBean = gson.fromJson(response, DyNamicListDataBean.class);
                                List<DyNamicListDataBean.DataBean> data = dyNamicListDataBean.getData();
                                // Cleared even when the page is empty, so a user with no dynamics
                                // ends up with an empty strip rather than stale photos.
                                list.clear();
                                if (data.size() > 0) {
                                    dynamicId = data.get(0).getId() + "";
                                    for (int i = 0; i < data.size(); i++) {
                                        List<String> imageList = data.get(i).getImageList();
                                        list.addAll(imageList);
                                    }
                                }
                                adapter1.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    @OnClick({R.id.iv_share,R.id.tvNobleNumber,R.id.tv_identity, R.id.rr_dynamic})
    public void onClick(View view) {
        // rr_dynamic opens the dynamics list for the current userid, and iv_share opens the share
        // popup. The two id views copy the special id or the normal user code to the clipboard,
        // then confirm with a toast.
        switch (view.getId()) {
            //动态
            case R.id.rr_dynamic:
                startActivity(new Intent(this, MyDynamicListActivity.class)
                        .putExtra("userId",userid+""));
                break;
            //分享
            case R.id.iv_share:
                showInviteDialog();
                break;
            case R.id.tvNobleNumber:
                cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(data.getGoodusercode() + "");
                ToastshowUtils.showToastSafe("复制成功");
                break;
            case R.id.tv_identity:
                cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(data.getUsercode() + "");
                ToastshowUtils.showToastSafe("复制成功");
                break;
        }
    }

    /**
     * Asks the server for an animation address for this user and plays it over the scroll view
     * through playSvga. A non-zero code shows the server's message, and network errors are
     * ignored.
     */
    private void breakingGift() {
        EasyHttp.post(BaseNetWorkAllApi.APP_beckoningGift)
                .params("userid", userid + "")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        try {

                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.optInt("code") == 0){
                                JSONObject dataObject = jsonObject.optJSONObject("data");

                                String svgaaddress = dataObject.optString("svgaaddress");
                                playSvga(svgaaddress,scrollview,"false");
                            }else {

                                ToastshowUtils.showToastSafe(jsonObject.optString("msg"));

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    /**
     * Shows the share options at the bottom of the root layout and dims the window to 0.8 alpha
     * while the popup is open. The dismiss listener restores full opacity. Being focusable and
     * touchable outside lets a tap elsewhere close it.
     */
    private void showInviteDialog() {

        inflate = View.inflate(this, R.layout.wx_dialog_layout, null);
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.8f;
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        popupWindow.showAtLocation((View) findViewById(R.id.personal_all), Gravity.BOTTOM, 0, 0);

        // Each option dismisses the popup first, which restores the window alpha, and then starts
        // its share. WeChat chat uses flag 0 and timeline uses flag 1.
        inflate.findViewById(R.id.ll_wixinfriend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                wechatShare(0);
            }
        });
        inflate.findViewById(R.id.ll_wx_pyq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                wechatShare(1);
            }
        });
        inflate.findViewById(R.id.ll_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                qqShare();
            }
        });
        inflate.findViewById(R.id.ll_weibo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

                weiboShare();
            }
        });
    }

    /**
     * Shares the invite link to Weibo, but only when the Weibo client is installed. The SDK is
     * registered again with the app key, redirect URL and scope on every call. The link is the
     * invite-register address plus userDataBean's code. The result comes back through
     * onActivityResult into the WbShareCallback methods.
     */
    private void weiboShare() {
        if (!BaseActivity.isWeiboInstalled(this)) {
            ToastUtil.toastShortMessage("请先安装微博客户端");
            return;
        }
        AuthInfo authInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        mWBAPI = WBAPIFactory.createWBAPI(this);
        //通过微博授权appKey初始化sdk
        mWBAPI.registerApp(this, authInfo);
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        WebpageObject mediaObject = new WebpageObject();
        // A random UUID gives each shared web page object its own identifier.
        mediaObject.identify = UUID.randomUUID().toString();
        mediaObject.title = "想要真实恋爱，真诚交友就来咪呐~~";
        mediaObject.description = "在这里你可以遇到心动的那个人 快来邂逅你的那个TA吧!";
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon_logo);
        ByteArrayOutputStream out = null;
        try {
            out = new ByteArrayOutputStream();
            // The logo is compressed to JPEG at quality 85, and the bytes become the share
            // thumbnail. The stream is closed in the finally block whether or not compression
            // worked.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
            mediaObject.thumbData = out.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        mediaObject.actionUrl = BaseNetWorkAllApi.APP_YaoQingRegister + userDataBean.getCode();
        mediaObject.defaultText = "在这里你可以遇到心动的那个人 快来邂逅你的那个TA吧!";
        weiboMessage.mediaObject = mediaObject;
        //发送请求消息到微博，唤起微博分享界面
        mWBAPI.shareMessage(weiboMessage, true);
    }

    /**
     * Shares the invite link, with a title and summary, to QQ through the Tencent SDK. The
     * instance is created with this app's file provider authority. Results go to qqShareListener,
     * which reports them as toasts.
     */
    private void qqShare() {
        //官网申请的ID
        String APP_ID = "YOUR_QQ_APP_ID";
        mTencent = Tencent.createInstance(APP_ID, this, "com.telvanor.com.provider");
        Tencent.setIsPermissionGranted(true);//Tencent实例先调用这个方法，设置是否授予了应用读取手机权限

        Bundle params = new Bundle();


        params.putString("targetUrl", BaseNetWorkAllApi.APP_YaoQingRegister + userDataBean.getCode());
        params.putString("summary", "在这里你可以遇到心动的那个人 快来邂逅你的那个TA吧!");
        params.putString("imageUrl", "");

        params.putString("title", "想要真实恋爱，真诚交友就来咪呐~~");
        params.putString("appName", "咪呐");

        params.putInt("req_type", 1);


        mTencent.shareToQQ(this, params, qqShareListener);
    }

    /**
     * Flag 0 sends to a WeChat chat, and any other value to the timeline. The current time in
     * milliseconds serves as the request's transaction string. The thumbnail is the app logo.
     */
    private void wechatShare(int flag) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = BaseNetWorkAllApi.APP_YaoQingRegister + userDataBean.getCode();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "想要真实恋爱，真诚交友就来咪呐~~";
        msg.description = "在这里你可以遇到心动的那个人 快来邂逅你的那个TA吧!";
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_logo);
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;

        wxApi.sendReq(req);
    }


    /**
     * Overrides the base class's catch-all subscriber with an empty body. Under EventBus's default
     * event inheritance it receives every posted event, SendGiftEvent included, and does nothing
     * with them here.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object object) {

    }

    /**
     * Plays mp3UrL, but returns at once when the URL is empty or contains "caf". A new player is
     * created only while isComplete is true, so a second call during playback is ignored.
     * prepareAsync returns immediately, and playback starts in the prepared listener.
     */
    private void startPlay() {
        if (mp3UrL.isEmpty()) {
            return;
        }

        if (mp3UrL.equals("")) {
            return;
        }
        if (mp3UrL.contains("caf")) {
            return;
        }
        try {
            if (isComplete) {
                Log.e("语音播放", "mp3UrL===>" + mp3UrL);
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(mp3UrL);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.prepareAsync();
                isComplete = false;
            }

        } catch (IOException e) {
            // If setting the data source fails, the flags are reset so that a later call can try
            // again, and the player is released and nulled.
            e.printStackTrace();
            if (mediaPlayer != null) {
                isPlay = false;
                isComplete = true;
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }


        if (mediaPlayer != null) {
            // Listeners are attached to whatever player exists after the try block. On completion,
            // stopAudio resets the flags for the next play.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {//播放完成后停止
                @Override
                public void onCompletion(MediaPlayer player) {
                    if (mediaPlayer != null) {
                        stopAudio();
                    }

                }

            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                // Returning true marks the error as handled, so Android does not also call the
                // completion listener. The player is released and nulled here.
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                    return true;
                }
            });
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {

                    // Playback starts and is then sought to the beginning, so it plays from the
                    // start.
                    isPlay = true;
                    mediaPlayer.start();
                    mediaPlayer.seekTo(0);
                }
            });
        }

    }


    /**
     * Stops the player without releasing it and sets isComplete, so the next startPlay builds a
     * fresh player. Callers must ensure mediaPlayer is non-null.
     */
    private void stopAudio() {
        mediaPlayer.stop();
        isPlay = false;
        isComplete = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases whatever player still exists when the screen is destroyed.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the returned intent to the Weibo SDK, which then calls onComplete, onError or
        // onCancel below.
        if (mWBAPI != null) {
            mWBAPI.doResultIntent(data, this);
        }
    }

    /**
     * Weibo share outcomes are reported only as short toasts: complete, failed or cancelled.
     */
    @Override
    public void onComplete() {
        ToastUtil.toastShortMessage("分享完成");
    }

    @Override
    public void onError(com.sina.weibo.sdk.common.UiError uiError) {
        ToastUtil.toastShortMessage("分享失败");

    }

    @Override
    public void onCancel() {
        ToastUtil.toastShortMessage("分享取消");

    }

    /**
     * True while no playback is in progress. startPlay sets it false after starting preparation,
     * and stopAudio and the IOException path set it true again.
     */
    private boolean isComplete = true;

    @OnClick({R.id.ll_youzhao})
    public void ll_ziliao() {
    }
}
