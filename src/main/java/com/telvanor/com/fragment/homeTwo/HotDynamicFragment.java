/*
 * Shows a paged, filterable feed of posts with a horizontal strip of followed users, and lets the
 * user like posts, follow or unfollow authors, open profiles, play a heartbeat animation and share
 * an invite link. initView wires the views and starts three requests: the topic tags, the
 * followed-user list and page one of the feed. Every feed load goes through getHotDTData, which
 * reads the shared pageNum, topicId and keyword fields. Search edits, tag taps, pull-to-refresh,
 * resume, becoming visible and a successful follow change all reset pageNum to 1 before calling
 * it, while load-more increments it. Responses append to dataBeanList, which is cleared only when
 * page 1 arrives, and the adapters are told to redraw after each change.
 */
package com.telvanor.com.fragment.homeTwo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.telvanor.com.R;
import com.telvanor.com.activity.PersonalDetailsActivity;
import com.telvanor.com.adapter.BaseAdapter;
import com.telvanor.com.adapter.DynamicAdapter;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.base.BaseAppLication;
import com.telvanor.com.base.BaseFragment;
import com.telvanor.com.bean.AttentionDataBean;
import com.telvanor.com.bean.HotDynamicBean;
import com.telvanor.com.utils.DialogUtils;
import com.telvanor.com.utils.FileUtils;
import com.telvanor.com.utils.StateLayout;
import com.telvanor.com.utils.ToastshowUtils;
import com.telvanor.com.utils.Util;
import com.telvanor.com.view.Round10ImageView;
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
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloudnew.tim.uikit.bean.TopicListBean;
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

public class HotDynamicFragment extends BaseFragment {
    @BindView(R.id.edt_search)
    EditText edt_search;
    @BindView(R.id.iv_filter)
    ImageView iv_filter;
    @BindView(com.telvanor.com.R.id.stateLayout)
    StateLayout stateLayout;
    @BindView(com.telvanor.com.R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recy_hotView)
    RecyclerView recy_hotView;
    /**
     * 1-based page that the next getHotDTData call requests. Every load path shares it: it is
     * reset to 1 for a fresh list, incremented for load-more, and stepped back by getHotDTData
     * when a later page fails.
     */
    private int pageNum = 1;
    private int PAGE_SIZE = 20;
    private IWXAPI wxApi;
    /**
     * Items from the most recent successful feed page, held only until they are appended to
     * dataBeanList.
     */
    private List<HotDynamicBean.DataBean> dataBeans;
    /**
     * Accumulated feed shown by dynamicAdapter. Positions passed to the adapter callbacks index
     * into this list, so every change to it is followed by notifyDataSetChanged.
     */
    private List<HotDynamicBean.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Followed users shown in the horizontal strip; each successful follow-list response replaces
     * the whole list.
     */
    private List<AttentionDataBean.DataBean> dataAttenBeanList = new ArrayList<>();
    private DynamicAdapter dynamicAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_svgaLayout)
    RelativeLayout rlSvgaLayout;
    private PopupWindow popupWindow;
    private View inflate;
    /**
     * Topic tags from getTopicList, which also carry each tag's selected flag for the filter
     * dialog; the filter button does nothing while this is empty.
     */
    private List<TopicListBean.DataBean> data = new ArrayList<>();
    private BaseAdapter tagAdapter;
    /**
     * Topic and search filters, sent with each feed request only when non-empty, so null or an
     * empty value means no filter.
     */
    private String topicId;
    private String keyword;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot_dynamic;
    }

    /**
     * The three requests started at the top are asynchronous. initTag therefore still assigns
     * attenAdapter before the follow-list response uses it, and the feed adapter exists before the
     * final getHotDTData, whose response notifies it.
     */
    @Override
    protected void initView() {
        showLoading();
        //获取标签列表
        getTopicList();
        getFollowDynamicData();
        initTag();
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, so each keystroke starts a new page-1 request; clearing
                // the box leaves keyword empty, which drops the keyword parameter.
                keyword = edt_search.getText().toString();
                pageNum = 1;
                getHotDTData();
            }
        });
        // With automatic load-more off, the next page is requested only when the user pulls up,
        // through the load-more listener below.
        mRefreshLayout.setEnableAutoLoadMore(false);
        // The WeChat API is created and registered once here and reused by every wechatShare call.
        wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        recy_hotView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        dynamicAdapter = new DynamicAdapter(getActivity());
        recy_hotView.setAdapter(dynamicAdapter);
        // Later loads change dataBeanList and call notifyDataSetChanged rather than calling
        // refreshData again.
        dynamicAdapter.refreshData(dataBeanList);
        dynamicAdapter.setOnclickDZ(new DynamicAdapter.OnclickDTDianZan() {
            @Override
            public void OnclickDianZan(int position) {
                // A dzstate of 1 means the post is currently liked, so the request type is "2" to
                // remove the like; any other state sends "1" to add one.
                if (dataBeanList.get(position).getDzstate() == 1) {
                    OnclickDZ(position, "2");
                } else {
                    OnclickDZ(position, "1");
                }
            }

            @Override
            public void OnclickIntentPetsonl(int position) {
                // Compares the author with the signed-in user to open either the own-profile or
                // the other-user view of the same activity; the other case passes the id as a
                // string.
                if (dataBeanList.get(position).getUserid() == userDataBean.getUserId()) {
                    startActivity(new Intent(getActivity(), PersonalDetailsActivity.class)
                            .putExtra("isSelfOrOther", "self"));
                } else {
                    startActivity(new Intent(getActivity(), PersonalDetailsActivity.class)
                            .putExtra("userid", dataBeanList.get(position).getUserid() + "")
                            .putExtra("isSelfOrOther", "other"));
                }
            }

            @Override
            public void OnclickAttention(int position, String type) {
                getAttention(position, type);
            }

            @Override
            public void OnclickShareWx(int position) {
                // The position is not used, so every post opens the same invite-share popup with
                // the same link.
                GoYaoqingDialog();
            }

            @Override
            public void heartbeat(String photo) {//心跳svga
                playSvga(photo);

            }
        });

        iv_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Topics arrive asynchronously from getTopicList, so until they do, tapping the
                // filter opens nothing.
                if (data.isEmpty()) {
                    return;
                }
                View dialog = LayoutInflater.from(getContext()).inflate(R.layout.tag_list_layout, null);
                RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView);
                recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                // Each time the dialog opens, the first topic is marked selected as the default
                // tag.
                data.get(0).setSelector(true);
                tagAdapter = new BaseAdapter<TopicListBean.DataBean>(data) {
                    @Override
                    public int getLayoutId() {
                        return R.layout.item_tag_list;
                    }
                    @Override
                    public void createHolder(ViewHolder holder, TopicListBean.DataBean item, final int position) {
                        holder.setText(R.id.tv_tag, item.getName());
                        final View root = holder.get(R.id.root);
                        root.setSelected(item.getSelector());
                        root.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping the already selected tag deselects it and falls back to
                                // the first topic's id. For example, with tags A, B, C and B
                                // selected, tapping B selects A and reloads page 1 filtered by A.
                                if (data.get(position).getSelector()) {
                                    data.get(position).setSelector(false);
                                    String topicId = data.get(0).getId();
                                    data.get(0).setSelector(true);
                                    root.setSelected(false);
                                    tagAdapter.notifyDataSetChanged();
                                    HotDynamicFragment.this.topicId = topicId;
                                    pageNum = 1;
                                    getHotDTData();
                                    return;
                                }
                                // Tapping any other tag clears every selected flag, selects only
                                // this one and reloads page 1 filtered by its id.
                                for (int i = 0; i < data.size(); i++) {
                                    data.get(i).setSelector(false);
                                    root.setSelected(false);
                                }
                                data.get(position).setSelector(true);
                                root.setSelected(true);
                                tagAdapter.notifyDataSetChanged();
                                HotDynamicFragment.this.topicId = item.getId();
                                pageNum = 1;
                                getHotDTData();
                            }
                        });
                    }
                };
                recyclerView.setAdapter(tagAdapter);
                DialogUtils.showDialog((Activity) getContext(), dialog);
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1, which makes getHotDTData replace the list
                // instead of appending to it.
                pageNum = 1;
                getHotDTData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances before loading so getHotDTData requests the next page. If that request
                // fails, pageNum is stepped back, so the next pull retries the same page.
                pageNum++;
                getHotDTData();
            }
        });
        getHotDTData();
    }


    //关注、取消关注
    private void getAttention(int position, String type) {
        ((PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_appguanzhuandfensi)
                .params("userid", "" + dataBeanList.get(position).getUserid())
                .params("leixing", type))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtil.toastShortMessage(e.getMessage());
                    }
                    @Override
                    public void onSuccess(String s) {
                        // On success the whole feed reloads from page 1 instead of patching one
                        // item, so the follow state shown comes from the server; a non-zero code
                        // only shows the server message.
                        try {
                            JSONObject object = new JSONObject(s);
                            if (object.getInt("code") == 0) {
                                pageNum = 1;
                                getHotDTData();
                            } else {
                                ToastUtil.toastShortMessage(object.optString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sets up the followed-users strip and assigns attenAdapter, which the success handler in
     * getFollowDynamicData notifies. Each avatar opens the same profile screen as a feed item,
     * choosing self or other by comparing ids.
     */
    private void initTag() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        attenAdapter = new BaseAdapter<AttentionDataBean.DataBean>(dataAttenBeanList) {
            @Override
            public int getLayoutId() {
                return R.layout.atten_list_layout;
            }

            @Override
            public void createHolder(ViewHolder holder, final AttentionDataBean.DataBean item, int position) {
                Round10ImageView image_heard = (Round10ImageView) holder.get(R.id.image_heard);
                holder.setText(R.id.tv_name, item.getUsernick());
                Glide.with(getContext()).load(item.getUsericon()).into(image_heard);
                image_heard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (item.getUserid() == userDataBean.getUserId()) {
                            startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).
                                    putExtra("isSelfOrOther", "self"));
                        } else {
                            startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).
                                    putExtra("userid", item.getUserid() + "")
                                    .putExtra("isSelfOrOther", "other"));
                        }
                    }
                });
            }
        };
        recyclerView.setAdapter(attenAdapter);
    }

    /**
     * Adapter for the followed-users strip; it is null until initTag runs.
     */
    private BaseAdapter attenAdapter;

    //获取关注列表
    private void getFollowDynamicData() {
        // Sends the current pageNum, which is 1 when called from initView; the response replaces
        // the whole strip rather than appending to it.
        HttpParams params = new HttpParams();
        params.put("pageno", "" + pageNum);
        ((PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_guanzhulist)
                .params(params)
                .accessToken(true)
                .timeStamp(true))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("====热门动态onError==", "==" + e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("====关注动态onSuccess==", pageNum + "==" + s);
                        try {
                            JSONObject object = new JSONObject(s);
                            int code = object.getInt("code");
                            if (code == 0) {
                                AttentionDataBean attentionDataBean = new Gson().fromJson(s, AttentionDataBean.class);
                                dataAttenBeanList.clear();
                                dataAttenBeanList.addAll(attentionDataBean.getData());
                                attenAdapter.notifyDataSetChanged();
                            } else {
                                // Code 1001 logs the user out before the message is shown; any
                                // other non-zero code only shows the message.
                                if (code == 1001) {
                                    BaseActivity.logout(getActivity());
                                }
                                ToastshowUtils.showToastSafe(object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    //获取标签列表
    private void getTopicList() {
        ((PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_TOPIC_LIST)
                .accessToken(true).timeStamp(true))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String s) {
                        Log.i("unread", "------动态-------" + s);
                        try {
                            JSONObject object = new JSONObject(s);
                            // org.json's getString turns a numeric code into its text, so both 0
                            // and "0" count as success, and the tag list is then replaced.
                            if ("0".equals(object.getString("code"))) {
                                TopicListBean bean = new Gson().fromJson(s, TopicListBean.class);
                                data.clear();
                                data.addAll(bean.getData());
                            } else {
                                ToastUtil.toastShortMessage(object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //播放svga
    private void playSvga(final String imgUrl) {
        // The cached animation lives at Save_gift_path plus the file name taken from the URL. If
        // it is absent, it is downloaded and not played on this call.
        boolean b = FileUtils.fileIsExists(BaseConstants.Save_gift_path + FileUtils.getFileName(imgUrl));
        Log.i("===下载地址==", "===" + b + "==" + imgUrl);
        if (!b) {//第一次下载
            onDownloadGifsFile("" + imgUrl);
        } else {
            // The global isSvgaShow flag gates playback and is cleared here, so later calls skip
            // playing until other code sets it back to true.
            if (BaseAppLication.isSvgaShow) {
                BaseAppLication.isSvgaShow = false;
                // When getGiftTopViewNew returns the same view, removing it first avoids adding a
                // view that is still a child of this layout, which ViewGroup.addView rejects with
                // an exception.
                rlSvgaLayout.removeView(getGiftTopViewNew());
                rlSvgaLayout.addView(getGiftTopViewNew());
                //播放动画
                getGiftTopViewNew().starShowView(imgUrl, BaseConstants.Save_gift_path + FileUtils.getFileName(imgUrl));
            }
        }
    }
    /**
     * Becoming visible reloads page 1 with the current topic and keyword filters.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.i("refresh", "====setUserVisibleHint=======" + isVisibleToUser);
        if (isVisibleToUser) {
            pageNum = 1;
            getHotDTData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("refresh", "====onResume=======");
        // Resuming resets the page number and reloads page 1, so the list matches the page
        // number.
        pageNum = 1;
        getHotDTData();
    }

    /**
     * Builds a new bottom popup on each call, anchored to the activity's rl_alllayout view, and
     * dims the activity window to alpha 0.8 while it shows. Each option dismisses the popup first,
     * which restores alpha 1 through the dismiss listener, and then starts its share.
     */
    private void GoYaoqingDialog() {
        inflate = View.inflate(getActivity(), R.layout.wx_dialog_layout, null);
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置点击popupwindow外屏幕其它地方消失
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar); //设置加载动画
        //设置屏幕透明度
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.8f;
        getActivity().getWindow().setAttributes(lp);
        //popupWindow消失屏幕变为不透明
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
        popupWindow.showAtLocation((View) getActivity().findViewById(R.id.rl_alllayout), Gravity.BOTTOM,
                0, 0);
        inflate.findViewById(R.id.ll_wixinfriend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // Flag 0 shares to a WeChat chat, and 1 shares to the timeline.
                wechatShare(0);
            }
        });
        inflate.findViewById(R.id.ll_wx_pyq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                wechatShare(1);
            }
        });
        inflate.findViewById(R.id.ll_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                qqShare();

            }
        });
        inflate.findViewById(R.id.ll_weibo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                weiboShare();
            }
        });
    }

    /**
     * Shares the invite link to Weibo only when the client app is installed, otherwise it shows a
     * toast; the API is created and registered again on every call.
     */
    private void weiboShare() {
        if (BaseActivity.isWeiboInstalled(getActivity())) {//证明已经安装
            AuthInfo authInfo = new AuthInfo(getActivity(),
                    "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                    "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
            IWBAPI mWBAPI = WBAPIFactory.createWBAPI(getActivity());
            mWBAPI.registerApp(getActivity(), authInfo);
            WeiboMultiMessage message = new WeiboMultiMessage();
            WebpageObject mediaObject = new WebpageObject();
            // Each shared web-page object gets a fresh random identify value.
            mediaObject.identify = UUID.randomUUID().toString();
            mediaObject.title = "想要真实恋爱，真诚交友就来咪呐~~";
            mediaObject.description = "在这里你可以遇到心动的那个人 快来邂逅你的那个TA吧!";
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_logo);
            ByteArrayOutputStream stream = null;
            try {
                stream = new ByteArrayOutputStream();
                // The logo is compressed to JPEG at quality 85 for the thumbnail. If this throws,
                // the share still goes out without thumbData, and the stream is closed either way.
                bmp.compress(Bitmap.CompressFormat.JPEG, 85, stream);
                mediaObject.thumbData = stream.toByteArray();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (stream != null) {
                        stream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The link is the invite-registration URL with the user's code appended directly, the
            // same link the QQ and WeChat shares use.
            mediaObject.actionUrl = BaseNetWorkAllApi.APP_YaoQingRegister + "" + userDataBean.getCode();
            mediaObject.defaultText = "想要真实恋爱，真诚交友就来咪呐~~";
            message.mediaObject = mediaObject;
            mWBAPI.shareMessage(message, true);
        } else {
            ToastUtil.toastShortMessage("请先安装微博客户端");
        }
    }

    /**
     * Replaced with a new instance on every qqShare call.
     */
    private Tencent mTencent;

    private void qqShare() {
        /**需要分享的应用的appid*/
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity(), "com.telvanor.com.provider");
        Tencent.setIsPermissionGranted(true);
        final Bundle bundle = new Bundle();
        // The target URL is the same invite link as the other shares: the registration URL
        // followed by the user's code.
        bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, BaseNetWorkAllApi.APP_YaoQingRegister + "" + userDataBean.getCode());
        bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, "在这里你可以遇到心动的那个人 快来邂逅你的那个TA吧!");
        bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, "");
        bundle.putString(QQShare.SHARE_TO_QQ_TITLE, "想要真实恋爱，真诚交友就来咪呐~~");
        bundle.putString(QQShare.SHARE_TO_QQ_APP_NAME, "咪呐");
        bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        mTencent.shareToQQ(getActivity(), bundle, qqShareListener);
    }
    /**
     * Reports each QQ share outcome as a toast: onComplete shows the raw response, and among
     * warnings only code -19 produces a message.
     */
    IUiListener qqShareListener = new DefaultUiListener() {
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
            if (i == -19) {
                Util.toastMessage(getActivity(), "onWarning: 请授权手Q访问分享的文件的读取权限!");
            }
        }
    };

    /**
     * Sends a web-page card with the invite link, title, description and logo thumbnail through
     * the API registered in initView. Flag 0 targets a chat session and any other value targets
     * the timeline.
     */
    private void wechatShare(int flag) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = BaseNetWorkAllApi.APP_YaoQingRegister + "" + userDataBean.getCode();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "想要真实恋爱，真诚交友就来咪呐~~";
        msg.description = "在这里你可以遇到心动的那个人 快来邂逅你的那个TA吧!";
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_logo);
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as this request's transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);
    }

    //点赞
    private void OnclickDZ(final int position, String type) {
        // Captures the item now, so the state change on success is applied to this same object.
        HttpParams params = new HttpParams();
        final HotDynamicBean.DataBean item = dataBeanList.get(position);
        params.put("dongtaiId", "" + item.getId());
        params.put("type", "" + type);
        showLoading();
        ((PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_updateDongtaiLike)
                .params(params)
                .accessToken(true)
                .timeStamp(true))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("====动态点赞onError==", "==" + e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("====动态点赞onSuccess==", "==" + s);

                        try {
                            JSONObject object = new JSONObject(s);
                            // On success the state flips locally instead of reloading. A liked
                            // item (1) becomes 2 with givenum one lower, and any other becomes 1
                            // with givenum one higher; for example, state 2 with 5 likes becomes
                            // state 1 with 6.
                            if (object.getInt("code") == 0) {
                                Gson gson = new Gson();
                                if (item.getDzstate() == 1) {
                                    item.setDzstate(2);
                                    int givenum = item.getGivenum() - 1;
                                    item.setGivenum(givenum);
                                } else {
                                    item.setDzstate(1);
                                    int givenum = item.getGivenum() + 1;
                                    item.setGivenum(givenum);

                                }
                                dynamicAdapter.notifyDataSetChanged();

                            }
                            // The server message is shown whether or not the code was 0.
                            ToastshowUtils.showToastSafe(object.getString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    //获取热门动态列表
    private void getHotDTData() {
        // Builds the feed request from the shared fields. The page size sent is 10, and topicId
        // and keyword are added only when non-empty.
        HttpParams params = new HttpParams();
        // Remembers which page this request was for, so the callbacks can tell whether pageNum has
        // moved on while it was in flight.
        final int requestPage = pageNum;
        params.put("pageno", "" + requestPage);
        params.put("pagesize", "10");
        if (!TextUtils.isEmpty(topicId)) {
            params.put("topicId", topicId);
        }
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        ((PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_dynamic_list)
                .params(params)
                .accessToken(true)
                .timeStamp(true))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("====热门动态onError==", "==" + e.getMessage());
                        // A failed later page steps pageNum back so the next load-more asks for it
                        // again: for example, pageNum 3 fails and becomes 2, then the next pull
                        // requests 3. Page 1 and requests already superseded are left alone.
                        if (requestPage > 1 && requestPage == pageNum) {
                            pageNum = requestPage - 1;
                        }
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // Shows the no-network state only while stateLayout is bound.
                        if (stateLayout != null)
                            stateLayout.showNoNetworkView();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("====热门动态onSuccess==", "====" + s);
                        // A response for a page that is no longer current is dropped. For example,
                        // pulling to refresh and then loading more before page 1 returns makes
                        // pageNum 2, so the page-1 response is ignored. This return also skips
                        // stopping the refresh and load-more indicators.
                        if (requestPage != pageNum) {
                            return;
                        }
                        try {
                            JSONObject object = new JSONObject(s);
                            int code = object.getInt("code");
                            if (code == 0) {
                                HotDynamicBean gsonBean = new Gson().fromJson(s, HotDynamicBean.class);
                                dataBeans = gsonBean.getData();
                                // An empty page ends load-more with no more data; on page 1 it
                                // means the filtered feed is empty, so the empty view is shown.
                                if (dataBeans.size() == 0) {
                                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                                    if (pageNum == 1) {
                                        stateLayout.setVisibility(View.VISIBLE);
                                        stateLayout.showEmptyView();
                                    } else {
                                        stateLayout.setVisibility(View.GONE);
                                    }
                                } else {
                                    stateLayout.setVisibility(View.GONE);
                                }
                                // Page 1 replaces the list and later pages append to it, so
                                // repeated page-1 loads from resume, visibility and refresh never
                                // duplicate items.
                                if (pageNum == 1) {
                                    dataBeanList.clear();
                                }
                                dataBeanList.addAll(dataBeans);
                                dynamicAdapter.notifyDataSetChanged();
                            } else {
                                // Code 1001 logs the user out; any non-zero code shows the server
                                // message and leaves the list unchanged.
                                if (code == 1001) {
                                    BaseActivity.logout(getActivity());
                                }
                                ToastshowUtils.showToastSafe(object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Reached after success, after a failure code or after a JSON parse error,
                        // so both indicators stop in each of those cases.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                });

    }
}
