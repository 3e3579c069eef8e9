/*
 * Shows a two-column grid of live rooms for one room category, loaded from the server one page at
 * a time, and opens a room as host or as audience when a cell is tapped. The category id arrives
 * in the arguments set by getFragment and is read in initData. initView wires the grid, the
 * load-more listener and the adapter, then fetches page 1; the page also reloads from page 1 each
 * time it becomes visible. getVideoLiveData is the single fetch path: listeners change the shared
 * pageno before calling it, and its callbacks roll pageno back on failure. listBeansVideoRoom is
 * the list the adapter draws, and check() switches between the grid and the empty view.
 */
package com.telvanor.com.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.telvanor.com.R;
import com.telvanor.com.activity.VideoLiveRoomAudienceActivity;
import com.telvanor.com.activity.VideoLiveRoomMasterActivity;
import com.telvanor.com.activity.VoiceRoomMasterActivity;
import com.telvanor.com.activity.VoiceRoomNewAudienceActivity;
import com.telvanor.com.base.BaseAppLication;
import com.telvanor.com.base.BaseFragment;
import com.telvanor.com.base.BaseRVAdapter;
import com.telvanor.com.base.BaseViewHolder;
import com.telvanor.com.bean.RoomMinimalityEvent;
import com.telvanor.com.bean.VideoLiveRoomDataBean;
import com.telvanor.com.utils.HelperGlide;
import com.telvanor.com.utils.StateLayout;
import com.telvanor.com.utils.ToastshowUtils;
import com.telvanor.com.view.Round10ImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoRoomLiveFragment extends BaseFragment {

    /**
     * Category id read from the arguments; the value "0" leaves the "value" parameter out of the
     * request, so no category filter is sent.
     */
    String RoomType;
    @BindView(R.id.stateLayout)
    StateLayout stateLayout;

    @BindView(R.id.recy_videolive_view)
    RecyclerView recy_videolive_view;
    /**
     * Adapter over listBeansVideoRoom; it has to be notified after every change to that list.
     */
    private BaseRVAdapter baseRVAdapter;

    /**
     * Stores the category id under "RoomType", the key initData reads back, so the fragment should
     * be created here rather than with the bare constructor, which leaves getArguments() null.
     */
    public static VideoRoomLiveFragment getFragment(String typeId) {
        Bundle args = new Bundle();
        VideoRoomLiveFragment fragment = new VideoRoomLiveFragment();
        args.putString("RoomType",typeId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initData() {
        RoomType = getArguments().getString("RoomType");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible it restarts at page 1, so when the reply arrives the
        // list is replaced rather than appended to.
        if (isVisibleToUser) {
            pageno =1;
            getVideoLiveData();
        }
    }


    @Override
    protected void initView() {
        recy_videolive_view.setLayoutManager(new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false));
        // The pull-to-refresh gesture is turned off here, so page 1 reloads come from initView and
        // from visibility changes; the refresh listener below resets pageno to 1 and fetches
        // again.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageno = 1;
                getVideoLiveData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageno is advanced before the call so getVideoLiveData captures the new page
                // number; the failure paths step it back, so the next load-more asks for the same
                // page. check() here sees the list as it was before the new page arrives.
                pageno++;
                getVideoLiveData();
                check();
            }
        });

        // Each cell reads the room at its position from listBeansVideoRoom, the same list object
        // handed to the adapter, so the list must be changed in place and never reassigned.
        baseRVAdapter = new BaseRVAdapter(getActivity(), listBeansVideoRoom) {

            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                Round10ImageView ivVideoImage = (Round10ImageView) holder.getView(R.id.iv_videoImage);
                TextView tvPeoNum = holder.getTextView(R.id.tv_PeoNum);
                TextView tvVideoRoomName = holder.getTextView(R.id.tv_VideoRoomName);
                TextView tvCityName = holder.getTextView(R.id.tv_CityName);
                // Concatenating with "" turns a null image field into the text "null" instead of
                // passing null to the loader.
                HelperGlide.loadImg(getActivity(),listBeansVideoRoom.get(position).getRoomimg()+"",ivVideoImage);
                HelperGlide.loadImg(getActivity(),listBeansVideoRoom.get(position).getPic()+"", holder.getImageView(R.id.avatar));

                TextView nickName = holder.getTextView(R.id.tvNickName);
                TextView textView = holder.getTextView(R.id.tvLiveLabel);
                textView.setText(listBeansVideoRoom.get(position).getRoomtypename());
                nickName.setText(listBeansVideoRoom.get(position).getNick());
                tvPeoNum.setText(listBeansVideoRoom.get(position).getOnlinenum() + "");
                ImageView liveType = holder.getImageView(R.id.ivLiveType);
                // A xingzhi value of 1 gets the first live-type badge; any other value gets the
                // second.
                if (listBeansVideoRoom.get(position).getXingzhi() == 1) {
                    liveType.setImageResource(R.drawable.live_type1);
                } else {
                    liveType.setImageResource(R.drawable.live_type2);
                }
                // The city text is set only when the field is non-null.
                if (listBeansVideoRoom.get(position).getShi() != null) {
                    tvCityName.setText(listBeansVideoRoom.get(position).getShi()+"");
                }
                tvVideoRoomName.setText(listBeansVideoRoom.get(position).getRoomname() + "");
                holder.getView(R.id.rl_videoItem).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 关闭已打开的房间页面
                        BaseAppLication.destoryActivity("VoiceAudienceRoom");
                        BaseAppLication.destoryActivity("VoiceMasterRoom");
                        BaseAppLication.destoryActivity("VideoAudienceRoom");
                        BaseAppLication.destoryActivity("VideoMasterRoom");
                        // When the stored login code equals the room's tengxuncode, the user owns
                        // the room and enters as host, with the host-online flag reset to false
                        // first. A xingzhi of 2 opens the video host screen and any other value
                        // opens the voice host screen. For example, logincode "A1" against
                        // tengxuncode "A1" takes the host branch, while "A1" against "B2" takes
                        // the audience branch.
                        if (SharedPreferencesUtils.getString(getActivity(), "logincode", "").equals(listBeansVideoRoom.get(position).getTengxuncode() + "")) {
                            SharedPreferencesUtils.saveBoolean(getActivity(), "Save_Master_isOnline", false);

                            if (listBeansVideoRoom.get(position).getXingzhi()==2){
                                startActivity(new Intent(getActivity(), VideoLiveRoomMasterActivity.class)
                                        .putExtra("userRoomId", listBeansVideoRoom.get(position).getId() + "")
                                        .putExtra("tengxunCode", listBeansVideoRoom.get(position).getTengxuncode() + ""));
                            }else {
                                startActivity(new Intent(getActivity(), VoiceRoomMasterActivity.class)
                                        .putExtra("userRoomId", listBeansVideoRoom.get(position).getId() + "")
                                        .putExtra("tengxunCode", listBeansVideoRoom.get(position).getTengxuncode() + ""));
                            }

                        } else {

                            // Audience entry first posts the event, then picks the video audience
                            // screen for a xingzhi of 2 and the voice audience screen for any
                            // other value.
                            RoomMinimalityEvent event=new RoomMinimalityEvent();
                            // 判断关闭 语音房间悬浮框
                            event.setCloseRoomFloat(false);
                            // 发送消息 判断关闭 语音房间悬浮框
                            EventBus.getDefault().post(event);

                            if (listBeansVideoRoom.get(position).getXingzhi()==2){
                                startActivity(new Intent(getActivity(), VideoLiveRoomAudienceActivity.class)
                                        .putExtra("userRoomId", listBeansVideoRoom.get(position).getId() + "")
                                        .putExtra("tengxunCode", listBeansVideoRoom.get(position).getTengxuncode() + ""));
                            }else {
                                startActivity(new Intent(getActivity(), VoiceRoomNewAudienceActivity.class)
                                        .putExtra("userRoomId", listBeansVideoRoom.get(position).getId() + "")
                                        .putExtra("tengxunCode", listBeansVideoRoom.get(position).getTengxuncode() + ""));

                            }

                        }
                    }
                });
            }

            @Override
            public int getLayoutId(int position) {
                return R.layout.rect_video_live_item_layout;
            }
        };
        // The adapter is attached before the first fetch so the notifyDataSetChanged in the reply
        // has a target.
        recy_videolive_view.setAdapter(baseRVAdapter);
        getVideoLiveData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_room_live;
    }

    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;

    private List<VideoLiveRoomDataBean.DataBean> listBeansVideoRoom=new ArrayList<>();
    /**
     * Page currently wanted. It starts at 1, is reset to 1 for a reload, is incremented for
     * load-more, and is decremented again when that page fails.
     */
    private int pageno =1;

    /**
     * Posts one request for 20 rooms of the current category and merges the reply into
     * listBeansVideoRoom. requestPage freezes the page this call asked for, so the callbacks can
     * tell whether pageno moved on while the request was in flight. Page 1 replaces the list and
     * finishes the refresh; later pages append and finish load-more.
     */
    private void getVideoLiveData() {
        Map<String, String> map = new HashMap<>();
        final int requestPage = pageno;
        map.put("pageno", pageno+"");
        map.put("pagesize", "20");
        if (!"0".equals(RoomType)){
            map.put("value", RoomType);
        }

        // The request carries an access token and a timestamp. Each view reference is null-checked
        // in the callbacks because the binding's unbind sets these fields to null.
        EasyHttp.post(BaseNetWorkAllApi.APP_getRoomByCat)
                .params(map)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("=====直播房间=onError==", e.getMessage() + "==");
                        // onError steps pageno back only if no newer request has moved it. For
                        // example, requestPage 3 failing while pageno is still 3 sets pageno to 2;
                        // if pageno is already 4, it is left alone.
                        if (pageno == 1){
                            if (mRefreshLayout!=null)
                                mRefreshLayout.finishRefresh(true);
                        }else {
                            if (pageno == requestPage)
                                pageno = requestPage - 1;
                            if (mRefreshLayout!=null)
                                mRefreshLayout.finishLoadMore();
                        }
                        // Any request error, on any page, shows the no-network view.
                        if (stateLayout!=null)
                            stateLayout.showNoNetworkView();

                    }

                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        Log.i("====直播房间=Center==", RoomType + "==="+response);
                        // A response for a page that is no longer current is dropped.
                        if (requestPage != pageno) {
                            if (mRefreshLayout!=null)
                                mRefreshLayout.finishLoadMore();
                            return;
                        }
                        try {
                            JSONObject json = new JSONObject(response);
                            int code1 = json.getInt("code");
                            // A code of 0 means success; any other code shows the server's msg in
                            // a toast and leaves the list unchanged.
                            if (code1 == 0) {
                                Gson gson = new Gson();
                                VideoLiveRoomDataBean homeFragmentTopBean = gson.fromJson(response, VideoLiveRoomDataBean.class);
                                List<VideoLiveRoomDataBean.DataBean> roomBeanList = homeFragmentTopBean.getData();

                                // For example, page 1 with 20 rooms replaces the whole list, while
                                // page 2 with 0 rooms marks that there is no more data, appends
                                // nothing and still finishes load-more.
                                if (pageno == 1) {
                                    listBeansVideoRoom.clear();
                                    listBeansVideoRoom.addAll(roomBeanList);
                                    if (mRefreshLayout!=null)
                                        mRefreshLayout.finishRefresh(true);
                                } else {
                                    if (roomBeanList.size() == 0){
                                        if (mRefreshLayout!=null)
                                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    listBeansVideoRoom.addAll(roomBeanList);
                                    if (mRefreshLayout!=null)
                                        mRefreshLayout.finishLoadMore();

                                }
                                // A full redraw follows any change, then check() chooses between
                                // the grid and the empty view from the new item count.
                                baseRVAdapter.notifyDataSetChanged();
                                check();
                            } else {
                                if (pageno == 1){
                                    if (mRefreshLayout!=null)
                                        mRefreshLayout.finishRefresh(true);
                                }else {
                                    // A non-zero code on a later page rolls pageno back to the
                                    // page before requestPage, so that page is asked for again.
                                    pageno = requestPage - 1;
                                    if (mRefreshLayout!=null)
                                        mRefreshLayout.finishLoadMore();
                                }

                                ToastshowUtils.showToastSafe(json.getString("msg"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A reply that is not valid JSON is treated like a network error; this
                            // branch decides refresh versus load-more from requestPage.
                            if (requestPage == 1){
                                if (mRefreshLayout!=null)
                                    mRefreshLayout.finishRefresh(true);
                            }else {
                                pageno = requestPage - 1;
                                if (mRefreshLayout!=null)
                                    mRefreshLayout.finishLoadMore();
                            }
                            if (stateLayout!=null)
                                stateLayout.showNoNetworkView();
                        }

                    }
                });
    }
    /**
     * Hides the refresh container and shows the empty view when the adapter has no rows, and does
     * the reverse otherwise. It reads the adapter's count, so it reflects the list only after
     * notifyDataSetChanged.
     */
    private void check() {
        if (baseRVAdapter.getItemCount() == 0) {
            if (mRefreshLayout != null){
                mRefreshLayout.setVisibility(View.GONE);
            }

            if (stateLayout != null){
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();
            }
        } else {
            if (stateLayout != null){
                stateLayout.setVisibility(View.GONE);
            }

            if (mRefreshLayout != null){
                mRefreshLayout.setVisibility(View.VISIBLE);
            }

        }
    }

}
