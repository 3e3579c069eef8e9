/*
 * Shows the invite screen. It loads the user's invite code and reward rates, lists income,
 * invitees or a reward ranking in three tabs, and shares an invite link through WeChat, QQ or
 * Weibo. The income and invitee tabs share dataBeanList, one adapter and one recycler, and
 * listRequestId lets only the newest of those two requests write to them. The ranking has its own
 * list, adapter and recycler, and the tab buttons switch which recycler is visible. All three tabs
 * share one stateLayout for the empty view. A Weibo share stores its SDK instance, so
 * onActivityResult can hand the result back, and the SDK then calls this activity's
 * WbShareCallback methods.
 */
package com.telvanor.com.activity.mine;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.base.BaseRVAdapter;
import com.telvanor.com.base.BaseViewHolder;
import com.telvanor.com.bean.InviteFriendDataBean;
import com.telvanor.com.bean.InviteIncomeBean;
import com.telvanor.com.bean.InviteRank;
import com.telvanor.com.dialog.ShareGirlDialog;
import com.telvanor.com.utils.HelperGlide;
import com.telvanor.com.utils.NumUtils;
import com.telvanor.com.utils.StateLayout;
import com.telvanor.com.utils.ToastshowUtils;
import com.telvanor.com.utils.Util;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class InviteActivity extends BaseActivity implements WbShareCallback {


    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tvAmount1)
    TextView tvAmount1;
    @BindView(R.id.tvAmount11)
    TextView tvAmount11;    @BindView(R.id.tvInviteCode)
    TextView tvInviteCode;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tvAmount2)
    TextView tvAmount2;
    @BindView(R.id.tvAmount22)
    TextView tvAmount22;
    @BindView(R.id.tvAmount3)
    TextView tvAmount3;
    @BindView(R.id.tvAmount33)
    TextView tvAmount33;
    @BindView(R.id.llTab)
    LinearLayout llTab;
    @BindView(R.id.tvIncome)
    TextView tvIncome;
    @BindView(R.id.tvInvitePeople)
    TextView tvInvitePeople;
    @BindView(R.id.tvRewardRank)
    TextView tvRewardRank;
    @BindView(R.id.recyclerRank)
    RecyclerView recyclerRank;
    @BindView(R.id.tvInvite)
    TextView tvInvite;
    @BindView(R.id.llRecycler)
    LinearLayout llRecycler;
    @BindView(R.id.tvRule)
    TextView tvRule;
    private PopupWindow popupWindow;
    @BindView(R.id.tilt_left_img)
    ImageView tiltLeftImg;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.stateLayout)
    StateLayout stateLayout;

    private BaseRVAdapter adapter;
    /**
     * Backs both the income tab and the invitee tab. Each reply clears it before adding rows, so
     * it only ever holds one tab's rows.
     */
    List<InviteIncomeBean.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Counts income and invitee requests, so that only the latest one may fill dataBeanList.
     */
    private int listRequestId;
    /**
     * Filled by getYaoQingData from the invite-info reply.
     */
    private String inviteCode, rule;
    private BaseRVAdapter adapterRank;
    /**
     * Backs the ranking tab only; adapterRank draws it into recyclerRank.
     */
    List<InviteRank.DataBean> inviteDataList = new ArrayList<>();
    private View inflate;
    /**
     * Created and registered in initData. wechatShare sends through it, so initData must run
     * before any WeChat share.
     */
    private IWXAPI wxApi;


    @Override
    protected void initData() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    protected void initView() {
        columnTitle();
        tvTitle.setText("邀请好友");
        // Loading stays on screen until getYaoQingData answers, with success or error; the income
        // request below never ends it.
        showLoading();
        getYaoQingData();
        // The income tab is the one shown first. This first call takes request id 1.
        getInviteIncome();
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseRVAdapter(this, dataBeanList) {

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                InviteIncomeBean.DataBean dataBean = dataBeanList.get(position);
                HelperGlide.loadImg(InviteActivity.this, dataBean.getPic(), holder.getImageView(R.id.avatar));
                // Rows are numbered position + 1, so the first row shows 1.
                holder.getTextView(R.id.tvNumber).setText((position + 1) + "");
                holder.getTextView(R.id.tvName).setText(dataBean.getNick());
                // Income and invitee replies both parse as InviteIncomeBean, so supermoney is the
                // amount in either tab.
                holder.getTextView(R.id.tvAmount).setText("共奖励" + NumUtils.remorePointUnuseZero(dataBean.getSupermoney()) + "个咪呐币");
            }

            @Override
            public int getLayoutId(int position) {
                return R.layout.item_invite;
            }
        };
        recycler.setAdapter(adapter);

        recyclerRank.setLayoutManager(new LinearLayoutManager(this));
        adapterRank = new BaseRVAdapter(this, inviteDataList) {

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                InviteRank.DataBean dataBean = inviteDataList.get(position);
                // Rank rows read the picture and nick from the nested app user, unlike the income
                // rows.
                HelperGlide.loadImg(InviteActivity.this, dataBean.getAppUser().getPic(), holder.getImageView(R.id.avatar));

                // Positions 0 to 2 show a medal image and hide the number. From position 3 on the
                // image is hidden and position + 1 is shown, so the fourth row shows 4. Every
                // branch sets both views, because holders are reused for other positions.
                if (position == 0) {
                    holder.getImageView(R.id.ivRank).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.tvNumber).setVisibility(View.GONE);
                    holder.getImageView(R.id.ivRank).setImageResource(R.drawable.invite_rank1);
                } else if (position == 1) {
                    holder.getImageView(R.id.ivRank).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.tvNumber).setVisibility(View.GONE);
                    holder.getImageView(R.id.ivRank).setImageResource(R.drawable.invite_rank2);
                } else if (position == 2) {
                    holder.getImageView(R.id.ivRank).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.tvNumber).setVisibility(View.GONE);
                    holder.getImageView(R.id.ivRank).setImageResource(R.drawable.invite_rank3);
                } else {
                    holder.getImageView(R.id.ivRank).setVisibility(View.GONE);
                    holder.getTextView(R.id.tvNumber).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.tvNumber).setText((position + 1) + "");
                }
                holder.getTextView(R.id.tvName).setText(dataBean.getAppUser().getNick());
                holder.getTextView(R.id.tvAmount).setText("共奖励" + NumUtils.remorePointUnuseZero(dataBean.getMoney()) + "个咪呐币");
            }

            @Override
            public int getLayoutId(int position) {
                return R.layout.item_invite;
            }
        };
        recyclerRank.setAdapter(adapterRank);


    }

    private void getInviteIncome() {
        // Taking a new id makes any income or invitee reply still in flight stale. For example, if
        // income starts as 2 and the invitee tab then starts as 3, the income reply compares 2
        // with 3 and is dropped.
        final int requestId = ++listRequestId;
        EasyHttp.post(BaseNetWorkAllApi.APP_INVITE1)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Only the newest request may empty the list and show the error.
                        if (requestId == listRequestId) {
                            showListError(e);
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (requestId != listRequestId) {
                            return;
                        }

                        try {
                            JSONObject jsonObjectJudeOk = new JSONObject(s);
                            // optInt gives 0 when code is absent, so such a reply is treated as
                            // success. A nonzero code leaves the list and the state view unchanged
                            // and shows no message.
                            if (jsonObjectJudeOk.optInt("code") == 0) {

                                Gson gson = new Gson();
                                InviteIncomeBean bean = gson.fromJson(s, InviteIncomeBean.class);
                                List<InviteIncomeBean.DataBean> lists = bean.getData();

                                // Clearing before the size check means an empty reply still
                                // removes the other tab's rows.
                                dataBeanList.clear();
                                if (lists.size() > 0) {

                                    stateLayout.setVisibility(View.GONE);
                                    dataBeanList.addAll(lists);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    adapter.notifyDataSetChanged();
                                    stateLayout.setVisibility(View.VISIBLE);
                                    stateLayout.showEmptyView();
                                }

                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void getYaoQingData() {
        // Unlike the list requests, this one has EasyHttp add the access token and a timestamp.
        EasyHttp.post(BaseNetWorkAllApi.APP_yaoqing)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Both outcomes end the loading state started in initView.
                        hideLoading();
                        Log.i("=====邀请信息=onError==", "==" + e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("=====邀请信息=onSuccess==", "===" + s);

                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // getInt throws JSONException if code is missing. The catch below only
                            // prints it, and loading is already hidden by then.
                            if (jsonObject.getInt("code") == 0) {
                                Gson gson = new Gson();
                                InviteFriendDataBean bean = gson.fromJson(s, InviteFriendDataBean.class);
                                // The copy button reads the code back from tvInviteCode rather
                                // than from this field.
                                inviteCode = bean.getData().getYaoqingma();
                                rule = bean.getData().getHuodongguize();
                                tvInviteCode.setText(bean.getData().getYaoqingma());
                                double rechargeInvite = bean.getData().getRechargeInvite(); //充值提成
                                String subordinatereward = bean.getData().getSubordinatereward(); //直推奖励
                                double giftInvite = bean.getData().getGiftInvite();
                                tvAmount1.setText(subordinatereward);
                                // Rates arrive as fractions and are shown as percentages: a
                                // giftInvite of 0.1 becomes the text 10.0 before
                                // NumUtils.remorePointUnuseZero gets it.
                                tvAmount2.setText(NumUtils.remorePointUnuseZero(giftInvite * 100 + ""));
                                tvAmount3.setText(NumUtils.remorePointUnuseZero(rechargeInvite * 100 + ""));

                                // The second row of labels repeats the same numbers, adding a coin
                                // suffix or a percent suffix.
                                tvAmount11.setText("可获" + subordinatereward + "咪呐币");
                                tvAmount22.setText(NumUtils.remorePointUnuseZero(giftInvite * 100 + "") + "%提成");
                                tvAmount33.setText(NumUtils.remorePointUnuseZero(rechargeInvite * 100 + "") + "%提成");

                            } else {
                                // A nonzero code shows the server's msg as a toast; getString
                                // throws if msg is absent.
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields marked with BindView stay null until ButterKnife.bind has run on this activity.
        ButterKnife.bind(this);
    }

    /**
     * One handler serves the back button, the three tab buttons, sharing, copying the code and the
     * rule page.
     */
    @OnClick({R.id.rl_back, R.id.tvIncome, R.id.tvInvitePeople, R.id.tvRewardRank, R.id.tvInvite, R.id.tvInviteCode, R.id.tv_rule})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            // Each tab branch gives its own button the invite_shape3 background and the
            // color_F64B14 text, resets the other two to invite_shape2 and white, shows the
            // matching recycler and reloads its data.
            case R.id.tvIncome:
                tvIncome.setBackgroundResource(R.drawable.invite_shape3);
                tvInvitePeople.setBackgroundResource(R.drawable.invite_shape2);
                tvRewardRank.setBackgroundResource(R.drawable.invite_shape2);
                tvIncome.setTextColor(getResources().getColor(R.color.color_F64B14));
                tvInvitePeople.setTextColor(getResources().getColor(R.color.white));
                tvRewardRank.setTextColor(getResources().getColor(R.color.white));
                recycler.setVisibility(View.VISIBLE);
                recyclerRank.setVisibility(View.GONE);
                getInviteIncome();
                break;
            case R.id.tvInvitePeople:
                tvIncome.setBackgroundResource(R.drawable.invite_shape2);
                tvInvitePeople.setBackgroundResource(R.drawable.invite_shape3);
                tvRewardRank.setBackgroundResource(R.drawable.invite_shape2);
                tvIncome.setTextColor(getResources().getColor(R.color.white));
                tvInvitePeople.setTextColor(getResources().getColor(R.color.color_F64B14));
                tvRewardRank.setTextColor(getResources().getColor(R.color.white));
                recycler.setVisibility(View.VISIBLE);
                recyclerRank.setVisibility(View.GONE);
                // Invitees reuse recycler and dataBeanList, so this reply replaces whatever income
                // rows were shown.
                getInvitePeople();
                break;
            case R.id.tvRewardRank:

                tvIncome.setBackgroundResource(R.drawable.invite_shape2);
                tvInvitePeople.setBackgroundResource(R.drawable.invite_shape2);
                tvRewardRank.setBackgroundResource(R.drawable.invite_shape3);
                tvIncome.setTextColor(getResources().getColor(R.color.white));
                tvInvitePeople.setTextColor(getResources().getColor(R.color.white));
                tvRewardRank.setTextColor(getResources().getColor(R.color.color_F64B14));

                recycler.setVisibility(View.GONE);
                recyclerRank.setVisibility(View.VISIBLE);
                // The ranking keeps its own list, so this request does not touch listRequestId.
                getInviteRank();
                break;
            case R.id.tvInvite:
            // The dialog hands back a title and a description, and the chosen callback picks the
            // target: 0 for a WeChat chat, 1 for Moments, then QQ or Weibo.
            ShareGirlDialog.createDialog(this, new ShareGirlDialog.OnItemListener() {
                @Override
                public void shareWxFriends(String title, String descripiton) {
                    wechatShare(0, title, descripiton);
                }

                @Override
                public void shareWxMoment(String title, String descripiton) {
                    wechatShare(1, title, descripiton);
                }

                @Override
                public void shareQq(String title, String descripiton) {
                    qqShare(title, descripiton);
                }

                @Override
                public void shareWeibo(String title, String descripiton) {
                    weiboShare(title, descripiton);
                }
            });
            break;
            case R.id.tvInviteCode:
                // 获取剪贴板管理器
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the code as displayed, trimmed. It holds the invite code only once
                // getYaoQingData has succeeded.
                cm.setText(tvInviteCode.getText().toString().trim());
                ToastshowUtils.showToastSafe("邀请码已复制");
                break;
            case R.id.tv_rule:

                startActivity(new Intent(this, InviteRuleActivity.class).putExtra("tag", "invite"));

                break;
        }
    }

    /** An error empties the list, so no rows of the other tab stay under this one. */
    private void showListError(ApiException e) {
        dataBeanList.clear();
        adapter.notifyDataSetChanged();
        stateLayout.setVisibility(View.VISIBLE);
        // The empty view serves as the error view here, and the toast carries the error message.
        stateLayout.showEmptyView();
        ToastshowUtils.showToastSafe(e.getMessage());
    }

    private void getInvitePeople() {
        // Same scheme as getInviteIncome: the new id makes any earlier income or invitee reply
        // stale.
        final int requestId = ++listRequestId;
        EasyHttp.post(BaseNetWorkAllApi.APP_INVITE2)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (requestId == listRequestId) {
                            showListError(e);
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (requestId != listRequestId) {
                            return;
                        }
                        try {
                            JSONObject jsonObjectJudeOk = new JSONObject(s);
                            if (jsonObjectJudeOk.optInt("code") == 0) {
                                Gson gson = new Gson();
                                InviteIncomeBean bean = gson.fromJson(s, InviteIncomeBean.class);
                                List<InviteIncomeBean.DataBean> lists = bean.getData();
                                dataBeanList.clear();
                                if (lists.size() > 0) {
                                    stateLayout.setVisibility(View.GONE);
                                    dataBeanList.addAll(lists);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    adapter.notifyDataSetChanged();
                                    stateLayout.setVisibility(View.VISIBLE);
                                    stateLayout.showEmptyView();
                                }


                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    private void getInviteRank() {
        // Replies are not checked against the current tab. An error leaves the ranking as it was
        // and shows nothing.
        EasyHttp.post(BaseNetWorkAllApi.APP_INVITE3)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObjectJudeOk = new JSONObject(s);
                            if (jsonObjectJudeOk.optInt("code") == 0) {
                                Gson gson = new Gson();
                                InviteRank rankRichBean = gson.fromJson(s, InviteRank.class);
                                List<InviteRank.DataBean> lists = rankRichBean.getData();
                                // Clearing first means an empty ranking drops the old rows and
                                // shows the shared empty view.
                                inviteDataList.clear();
                                if (lists.size() > 0) {
                                    stateLayout.setVisibility(View.GONE);
                                    inviteDataList.addAll(lists);
                                    adapterRank.notifyDataSetChanged();
                                } else {
                                    adapterRank.notifyDataSetChanged();
                                    stateLayout.setVisibility(View.VISIBLE);
                                    stateLayout.showEmptyView();
                                }


                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Kept so that onActivityResult can pass the Weibo client's result back to the SDK. It stays
     * null until the first Weibo share.
     */
    private IWBAPI mWBAPI;

    private void weiboShare(final String title, final String descripiton) {
        // Returns before any SDK setup when the client is not installed.
        if (!isWeiboInstalled(this)) {
            ToastUtil.toastShortMessage("请先安装微博客户端");
            return;
        }
        // A new AuthInfo and IWBAPI are built on every share, and the new instance replaces the
        // previous mWBAPI.
        AuthInfo authInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        /**
         * 通过WBAPIFactory创建微博 SDK 实例。
         */
        mWBAPI = WBAPIFactory.createWBAPI(this);
        /**
         * 注册第三方应用。
         */
        mWBAPI.registerApp(this, authInfo);

        WeiboMultiMessage message = new WeiboMultiMessage();
        WebpageObject webpage = new WebpageObject();
        // A random UUID gives each shared page its own identify value.
        webpage.identify = UUID.randomUUID().toString();
        webpage.title = title;
        webpage.description = descripiton;
        // 设置 Bitmap 类型的缩略图到网页对象里
        Bitmap thumbBmp = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_logo);
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            thumbBmp.compress(Bitmap.CompressFormat.JPEG, 85, baos);
            webpage.thumbData = baos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The link is APP_YaoQingRegister plus the code from the inherited userDataBean, the same
        // link qqShare uses.
        webpage.actionUrl = BaseNetWorkAllApi.APP_YaoQingRegister + userDataBean.getCode();
        webpage.defaultText = "分享给好友";
        message.mediaObject = webpage;
        mWBAPI.shareMessage(message, true);
    }

    /**
     * Used only by qqShare. Each outcome shows a toast with the SDK's response or error text.
     */
    IUiListener qqShareListener = new DefaultUiListener() {
        @Override
        public void onCancel() {
            Util.toastMessage(InviteActivity.this, "onCancel: ");
        }

        @Override
        public void onComplete(Object response) {
            Util.toastMessage(InviteActivity.this, "onComplete: " + response.toString());
        }

        @Override
        public void onError(UiError e) {
            Util.toastMessage(InviteActivity.this, "onError: " + e.errorMessage, "e");
        }

        @Override
        public void onWarning(int i) {
            // Warning codes other than -19 show nothing.
            if (i == -19) {
                Util.toastMessage(InviteActivity.this, "onWarning: 请授权手Q访问分享的文件的读取权限!");
            }
        }
    };
    private Tencent mTencent;

    private void qqShare(String title, String descripiton) {
        // A new Tencent instance is created on every share and kept in mTencent.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", InviteActivity.this, "com.telvanor.com.provider");
        Tencent.setIsPermissionGranted(true);
        String imageUrl = "";
        Bundle bundle = new Bundle();
        bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, BaseNetWorkAllApi.APP_YaoQingRegister + userDataBean.getCode());
        bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, title);
        bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imageUrl);
        bundle.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        bundle.putString(QQShare.SHARE_TO_QQ_APP_NAME, "咪呐");
        // QQShare.SHARE_TO_QQ_TYPE_DEFAULT 图文
        // QQShare.SHARE_TO_QQ_TYPE_IMAGE 纯图
        bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        mTencent.shareToQQ(InviteActivity.this, bundle, qqShareListener);
    }


    private void wechatShare(int flag, String title, String descripiton) {
        WXWebpageObject webpage = new WXWebpageObject();
        // WeChat links use a fixed register page followed by the user's code, not
        // APP_YaoQingRegister as the Weibo and QQ links do.
        webpage.webpageUrl = "http://invite.example/share/#/register?code=" + userDataBean.getCode();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = descripiton;
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_logo);
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as this request's transaction tag.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // flag 0 sends to a chat session; any other value posts to the Moments timeline.
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);
    }

    /**
     * 将微博客户端返回的结果交给 mWBAPI 处理。
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Once a Weibo share has created mWBAPI, every later activity result goes to it, whatever
        // the request code; before that nothing is passed on. doResultIntent then reports to the
        // WbShareCallback methods below.
        if (mWBAPI != null) {
            mWBAPI.doResultIntent(data, this);
        }
    }

    /**
     * 微博分享的回调。
     */
    @Override
    public void onComplete() {
        // Fixed toast texts; none of the three Weibo callbacks shows detail from the SDK.
        ToastUtil.toastShortMessage("分享完成");
    }

    @Override
    public void onError(com.sina.weibo.sdk.common.UiError uiError) {
        // The uiError passed in is not read; the toast text is fixed.
        ToastUtil.toastShortMessage("分享失败");
    }

    @Override
    public void onCancel() {
        ToastUtil.toastShortMessage("分享取消");
    }
}
