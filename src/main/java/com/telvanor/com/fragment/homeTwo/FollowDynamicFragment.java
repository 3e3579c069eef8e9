/*
 * Shows a paged list of posts from followed users in a pull-to-refresh RecyclerView, and lets the
 * user like posts, open a poster's profile, play an animation by URL and share an invite link.
 * getFollowDynamicData is the single loader: it posts the current pageNum, replaces the list on
 * page 1 and appends on later pages. Becoming visible, resuming, initial view setup,
 * pull-to-refresh and load-more all go through it. pageNum is the state shared between these
 * triggers and the network callbacks, and each request remembers the page it asked for so that
 * replies for a page no longer current are dropped. Like toggles, profile navigation, playback and
 * the share popup are driven by callbacks from DynamicAdapter.
 */
package com.telvanor.com.fragment.homeTwo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.telvanor.com.R;
import com.telvanor.com.activity.PersonalDetailsActivity;
import com.telvanor.com.adapter.DynamicAdapter;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.base.BaseAppLication;
import com.telvanor.com.base.BaseFragment;
import com.telvanor.com.bean.HotDynamicBean;
import com.telvanor.com.utils.FileUtils;
import com.telvanor.com.utils.StateLayout;
import com.telvanor.com.utils.ToastshowUtils;
import com.telvanor.com.utils.Util;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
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

public class FollowDynamicFragment extends BaseFragment {

    @BindView(R.id.recy_hotView)
    RecyclerView recy_hotView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Page to request next: reset to 1 by every full reload, advanced by load-more, and read back
     * by the response callbacks to tell current replies from stale ones.
     */
    private int pageNum = 1;
    private int PAGE_SIZE = 20;
    @BindView(R.id.stateLayout)
    StateLayout stateLayout;
    @BindView(R.id.rl_svgaLayout)
    RelativeLayout rlSvgaLayout;
    private DynamicAdapter dynamicAdapter;
    /**
     * Rows shown by the adapter, changed in place and followed by notifyDataSetChanged: cleared on
     * a page-1 reply, extended on later pages, and indexed by adapter positions in the click
     * callbacks.
     */
    private List<HotDynamicBean.DataBean> dataBeanList = new ArrayList<>();
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Built in initView and passed to every QQ share, so qqShare relies on initView having run
     * first.
     */
    IUiListener qqShareListener;
    private View inflate;
    private PopupWindow popupWindow;
    private IWXAPI wxApi;
    private Tencent mTencent;
    private IWBAPI mWBAPI;
    /**
     * Last page returned by the server; it stays null until the first reply with code 0.
     */
    private List<HotDynamicBean.DataBean> dataBeans;

    /**
     * Stores both strings in the argument bundle so they survive recreation; onCreate reads them
     * back.
     */
    public static NearDynamicFragment newInstance(String param1, String param2) {
        NearDynamicFragment fragment = new NearDynamicFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.i("refresh", "====setUserVisibleHint=======" + isVisibleToUser);
        // Every time the fragment becomes visible the list restarts from page 1; together with
        // onResume and initView one showing can send several page-1 requests, and each accepted
        // reply clears and refills the list.
        if (isVisibleToUser) {
            pageNum = 1;
            getFollowDynamicData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("refresh", "====onResume=======");

        // Reset before loading so a resumed screen shows the first page again instead of appending
        // to older rows.
        pageNum = 1;
        getFollowDynamicData();
    }


    @Override
    protected void initView() {
        // Load-more then runs only from the explicit pull-up gesture, not on its own when the list
        // end is reached.
        mRefreshLayout.setEnableAutoLoadMore(false);


        // The WeChat API is created and registered once here; wechatShare reuses wxApi, so sharing
        // depends on initView having run.
        wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID");
        wxApi.registerApp("YOUR_WX_APP_ID");

        recy_hotView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        dynamicAdapter = new DynamicAdapter(getActivity());

        recy_hotView.setAdapter(dynamicAdapter);
        dynamicAdapter.refreshData(dataBeanList);
        dynamicAdapter.setOnclickDZ(new DynamicAdapter.OnclickDTDianZan() {
            @Override
            public void OnclickAttention(int pos, String type) {

            }

            @Override
            public void OnclickDianZan(int pos) {
                // Sends the opposite of the current state: a liked row (dzstate 1) asks for type
                // "2", any other state for type "1".
                if (dataBeanList.get(pos).getDzstate() == 1) {
                    OnclickDZ(pos, "2");
                } else {
                    OnclickDZ(pos, "1");
                }
            }

            @Override
            public void OnclickIntentPetsonl(int pos) {

                // Own posts open the profile screen in self mode without a user id; other posts
                // pass the poster's id as a string extra.
                if (dataBeanList.get(pos).getUserid() == userDataBean.getUserId()) {
                    startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                } else {
                    startActivity(new Intent(getActivity(), PersonalDetailsActivity.class)
                            .putExtra("userid", "" + dataBeanList.get(pos).getUserid())
                            .putExtra("isSelfOrOther", "other"));
                }
            }

            @Override
            public void OnclickShareWx(int pos) {
                // pos is not used: every share option sends the same invite link built from the
                // current user's code.
                GoYaoqingDialog();
            }

            @Override
            public void heartbeat(String url) {
                playSvga(url);
            }
        });

        qqShareListener = new DefaultUiListener() {
            @Override
            public void onCancel() {

                Util.toastMessage(getActivity(), "onCancel: ");
            }

            @Override
            public void onComplete(Object response) {

                Util.toastMessage(getActivity(), "onComplete: " + response.toString());
            }

            @Override
            public void onError(UiError e) {

                Util.toastMessage(getActivity(), "onError: " + e.errorMessage, "e");
            }

            @Override
            public void onWarning(int i) {
                // Only warning code -19 produces a toast; other warnings are ignored.
                if (i == -19)
                    Util.toastMessage(getActivity(), "onWarning: 请授权手Q访问分享的文件的读取权限!");
            }

        };

        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {

            }

            @Override
            public void loginClick() {

            }
        });
        //刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Pull-to-refresh restarts from page 1, so the reply clears the list before adding
                // rows.
                pageNum = 1;

                getFollowDynamicData();

            }

        });
        //加载更多
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {


                // The page number is advanced before the request is sent. onError steps it back
                // so the same page is requested again.
                pageNum = pageNum + 1;

                getFollowDynamicData();

            }
        });


        // First load on view creation, using pageNum as it stands, which is 1 on a fresh fragment.
        getFollowDynamicData();
    }


    private void playSvga(String url) {
        // Animations are cached under Save_gift_path by the URL's file name; a missing file only
        // starts a download, and nothing plays on this call.
        boolean fileIsExists = FileUtils.fileIsExists(BaseConstants.Save_gift_path + FileUtils.getFileName(url));

        Log.i("===下载地址==", "===" + fileIsExists + "==" + url);
        if (!fileIsExists) {
            onDownloadGifsFile("" + url);
        } else {
            // The shared isSvgaShow flag gates playback: it is cleared here, so later calls skip
            // playing until other code sets it true again. The view from getGiftTopViewNew is
            // detached and re-added to rlSvgaLayout before the cached file is started.
            if (BaseAppLication.isSvgaShow) {
                BaseAppLication.isSvgaShow = false;
                rlSvgaLayout.removeView(getGiftTopViewNew());
                rlSvgaLayout.addView(getGiftTopViewNew());
                getGiftTopViewNew().starShowView(url, BaseConstants.Save_gift_path + FileUtils.getFileName(url));
            }
        }
    }

    /*****弹出框分享*/
    private void GoYaoqingDialog() {
        // A new layout and popup are built on each call; the fields keep only the latest ones.
        inflate = View.inflate(getActivity(), R.layout.wx_dialog_layout, null);

        popupWindow = new PopupWindow(inflate,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setFocusable(true);// 取得焦点
        popupWindow.setOutsideTouchable(true);

        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);

        // Dims the host window to 0.8 alpha while the popup is open; the dismiss listener restores
        // 1.0, and each option dismisses before sharing, so the dim is lifted first.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.8f;
        getActivity().getWindow().setAttributes(lp);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
        // Anchored to rl_alllayout looked up in the host activity, so that ID must exist in the
        // activity's layout.
        popupWindow.showAtLocation((View) getActivity().findViewById(R.id.rl_alllayout),
                Gravity.BOTTOM, 0, 0);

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


    /*****微博的分享*/
    private void weiboShare() {
        boolean weiboInstalle = BaseActivity.isWeiboInstalled(getActivity());

        if (weiboInstalle) {
            // The Weibo API is created and registered again on each share.
            AuthInfo mAuthInfo = new AuthInfo(getActivity(), "YOUR_WEIBO_APP_KEY",
                    "https://api.weibo.com/oauth2/default.html",
                    "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
            mWBAPI = WBAPIFactory.createWBAPI(getActivity());
            mWBAPI.registerApp(getActivity(), mAuthInfo);

            WeiboMultiMessage weiboMessage = new WeiboMultiMessage();//初始化微博的分享消息
            WebpageObject mediaObject = new WebpageObject();
            mediaObject.identify = UUID.randomUUID().toString();
            mediaObject.title = "想要真实恋爱，真诚交友就来咪呐~~";
            mediaObject.description = "在这里你可以遇到心动的那个人 快来邂逅你的那个TA吧!";
            // The app logo is JPEG-compressed at quality 85 into thumbData; if compression throws,
            // the message is still sent with no thumbnail.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_logo);
            ByteArrayOutputStream output = null;
            try {
                output = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 85, output);
                mediaObject.thumbData = output.toByteArray();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (output != null) {
                        output.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Link is the invite-register URL followed by the current user's invite code, the same
            // link the QQ and WeChat shares use.
            mediaObject.actionUrl = BaseNetWorkAllApi.APP_YaoQingRegister + userDataBean.getCode();
            mediaObject.defaultText = "在这里你可以遇到心动的那个人 快来邂逅你的那个TA吧!";
            weiboMessage.mediaObject = mediaObject;
            mWBAPI.shareMessage(weiboMessage, true);
        } else {
            ToastUtil.toastShortMessage("请先安装微博客户端");
        }
    }


    private void qqShare() {

        // A Tencent instance is created for each share with the app ID and the file provider
        // authority, and permission is marked as granted before sharing.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity(), "com.telvanor.com.provider");
        Tencent.setIsPermissionGranted(true);
        final Bundle params = new Bundle();
        params.putString("targetUrl", BaseNetWorkAllApi.APP_YaoQingRegister + userDataBean.getCode());
        params.putString("summary", "在这里你可以遇到心动的那个人 快来邂逅你的那个TA吧!");
        params.putString("imageUrl", "");
        params.putString("title", "想要真实恋爱，真诚交友就来咪呐~~");
        params.putString("appName", "咪呐");
        params.putInt("req_type", 1);

        // The outcome comes back through qqShareListener, which only shows toasts.
        mTencent.shareToQQ(getActivity(), params, qqShareListener);
    }

    /**
     * wechatShare
     *
     * @param flag (0: 分享到微信好友，1：分享到微信朋友圈)
     */
    private void wechatShare(int flag) {
        // Builds a web-page card for the invite link, with the app logo as its thumbnail.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = BaseNetWorkAllApi.APP_YaoQingRegister + userDataBean.getCode();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "想要真实恋爱，真诚交友就来咪呐~~";
        msg.description = "在这里你可以遇到心动的那个人 快来邂逅你的那个TA吧!";
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_logo);
        msg.setThumbImage(bmp);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction tag.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // flag 0 sends to a single chat; any other value, such as 1, posts to the timeline.
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);
    }

    /****
     * 点赞
     */
    private void OnclickDZ(int pos, String type) {

        // Sends a like or unlike for the row at pos; a loading indicator stays up until either
        // callback hides it.
        HttpParams params = new HttpParams();
        final HotDynamicBean.DataBean item = dataBeanList.get(pos);
        // Both values are sent as strings; type is "1" to like and "2" to unlike, as chosen by
        // OnclickDianZan.
        params.put("dongtaiId", item.getId() + "");
        params.put("type", type + "");
        showLoading();

        ((PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_updateDongtaiLike).params(params)
                .accessToken(true).timeStamp(true)//开启在header中添加token和时间戳
        ).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("====动态点赞onError==", "==" + e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i("====附近动态onSuccess==", "==" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);

                    // Only code 0 changes local state; the server message is toasted for every
                    // reply that parses, success or not.
                    if (jsonObject.getInt("code") == 0) {
                        Gson gson = new Gson();

                        // The item is the one taken when the request was sent, so a reload in
                        // between does not change which item is toggled.
                        if (item.getDzstate() == 1) {

                            // Example: dzstate 1 with givenum 5 becomes dzstate 2 with givenum 4;
                            // the else branch goes the other way and adds one.
                            item.setDzstate(2);
                            item.setGivenum(item.getGivenum() - 1);

                        } else {

                            item.setDzstate(1);
                            item.setGivenum(item.getGivenum() + 1);
                        }

                        // Refreshes every row rather than one position, since only the item, not
                        // its current index, is known.
                        dynamicAdapter.notifyDataSetChanged();

                    }

                    ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        });


    }

    /*******
     * 画面数据
     */
    private void getFollowDynamicData() {

        HttpParams params = new HttpParams();
        // The page is captured for this request; both callbacks compare it with pageNum to tell
        // whether the reply is still the one the screen is waiting for.
        final int requestPage = pageNum;
        params.put("pageno", requestPage + "");
        // Asks for ten rows per page.
        params.put("pagesize", "10");

        ((PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_DYNAMIC_FOCUS_LIST).params(params)
                .accessToken(true).timeStamp(true)//开启在header中添加token和时间戳
        ).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("====热门动态onError==", "==" + e.getMessage());
                // Rolls back a failed load-more only if pageNum has not moved since; for example,
                // a failed page 3 request with pageNum still 3 sets it to 2, so the next load-more
                // asks for 3 again. Page 1 failures leave pageNum unchanged.
                if (requestPage > 1 && requestPage == pageNum) {
                    pageNum = requestPage - 1;
                }
                // Both indicators are stopped, whichever gesture started the request.
                mRefreshLayout.finishRefresh();//完成刷新
                mRefreshLayout.finishLoadMore();

                // Any failure, on page 1 or later, shows the no-network view.
                if (stateLayout != null) {
                    stateLayout.showNoNetworkView();
                }
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i("====关注动态onSuccess==", pageNum + "==" + s);
                // Replies for a page other than the current pageNum are dropped; for example, a
                // page 3 reply arriving after pull-to-refresh has set pageNum to 1 would otherwise
                // add old rows to the fresh list.
                if (requestPage != pageNum) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {//请求成功

                        Gson gson = new Gson();
                        HotDynamicBean hotDynamicBean = gson.fromJson(s, HotDynamicBean.class);

                        // An empty page marks the end of the data.
                        dataBeans = hotDynamicBean.getData();
                        if (dataBeans.size() == 0) {

                            // The footer is marked as having no more data.
                            mRefreshLayout.finishLoadMoreWithNoMoreData();//完成加载并标记没有更多数据

                            // On page 1 the empty view is shown; on later pages the rows already
                            // loaded stay visible.
                            if (pageNum == 1) {
                                stateLayout.setVisibility(View.VISIBLE);
                                stateLayout.showEmptyView();
                            } else {
                                stateLayout.setVisibility(View.GONE);
                            }
                        } else {
                            stateLayout.setVisibility(View.GONE);
                        }
                        // Page 1 replaces the list and later pages append: page 1 with 10 rows
                        // followed by page 2 with 4 rows gives 14.
                        if (pageNum == 1) {
                            dataBeanList.clear();
                        }

                        dataBeanList.addAll(dataBeans);
                        dynamicAdapter.notifyDataSetChanged();

                    } else {
                        // Code 1001 logs the user out; other nonzero codes only show the server
                        // message.
                        if (code == 1001) {
                            BaseActivity.logout(getActivity());
                        }
                        ToastshowUtils.showToastSafe(jsonObject.getString("msg"));

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Reached after success, server error or a caught parse failure alike, so the
                // indicators stop for any reply that was not dropped.
                mRefreshLayout.finishRefresh();//完成刷新
                mRefreshLayout.finishLoadMore();
            }

        });

    }

    /****画面数据check*/
    private void check() {
        // Switches between the list and the empty view by the size of the last fetched page,
        // hiding the refresh layout when it is empty; dataBeans must have been set by a successful
        // load first.
        if (dataBeans.size() == 0) {
            mRefreshLayout.setVisibility(View.GONE);
            if (stateLayout != null) {
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();
            }
        } else {
            if (stateLayout != null) {
                stateLayout.setVisibility(View.GONE);
            }
            if (mRefreshLayout != null) {
                mRefreshLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain the four IDs bound in FollowDynamicFragment_ViewBinding.
        return R.layout.fragment_near_dynamic;
    }
}
