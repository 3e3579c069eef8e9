/*
 * Shows one category of live video rooms as a three-column grid, loaded from the server 20 rooms
 * per page. getFragment puts the category id in the arguments, initData reads it, and
 * getVideoLiveData sends it as catid. The callback replaces the list on page 1 and appends later
 * pages, always to the same list the adapter holds, then notifies the adapter. pageno is the state
 * shared by the load-more listener and the callback. check swaps the refresh layout for the empty
 * view when there are no items, and tapping a room opens either the host screen or the audience
 * screen.
 */
package com.telvanor.com.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.telvanor.com.R;
import com.telvanor.com.TXLive.voiceliveroom.TRTCVoiceRoom;
import com.telvanor.com.activity.VideoLiveRoomAudienceActivity;
import com.telvanor.com.activity.VideoLiveRoomMasterActivity;
import com.telvanor.com.base.BaseFragment;
import com.telvanor.com.base.BaseRVAdapter;
import com.telvanor.com.base.BaseViewHolder;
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
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播房间列表Fragment
 */
public class RoomLiveTypeFragment extends BaseFragment {
    /**
     * Set from the arguments in initData and sent as the catid parameter, so it must be set before
     * any page is requested.
     */
    String RoomType;//房间分类id

    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;
    private BaseRVAdapter baseRVAdapter;
    @BindView(R.id.recy_videolive)
    RecyclerView recy_videolive;
    /**
     * Page being requested or last loaded, starting at 1. Page 1 replaces the list and any higher
     * page appends to it.
     */
    private int pageno = 1;
    /**
     * The adapter is given this same instance, so the list is changed in place and then
     * notifyDataSetChanged is called; assigning a new list here would leave the adapter showing
     * the old one.
     */
    private List<VideoLiveRoomDataBean.DataBean> listBeansVideoRoom = new ArrayList<>();
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    protected TRTCVoiceRoom mTRTCVoiceRoom;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Stores the category under the key "RoomType", which initData reads back. Fragment arguments
     * are kept when the system recreates the fragment, so the category survives that too.
     */
    public static RoomLiveTypeFragment getFragment(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("RoomType", type);
        RoomLiveTypeFragment fragment = new RoomLiveTypeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_live_type;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTRTCVoiceRoom = TRTCVoiceRoom.sharedInstance(getActivity());
    }

    @Override
    protected void initData() {
        // getArguments() is null when the fragment was created without getFragment, and this line
        // then throws a NullPointerException.
        RoomType = getArguments().getString("RoomType");
    }

    @Override
    protected void initView() {

        // Three columns that scroll vertically.
        recy_videolive.setLayoutManager(new GridLayoutManager(getActivity(), 3, RecyclerView.VERTICAL, false));
        mRefreshLayout.setEnableRefresh(false);//禁用刷新功能
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes the callback replace the list instead of appending to
                // it.
                pageno = 1;
                getVideoLiveData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is incremented before the request for the same reason. A failed load
                // rolls it back, so the next load-more asks for the same page again.
                pageno++;
                getVideoLiveData();
                check();
            }
        });
        // Single item layout, bound by position from listBeansVideoRoom.
        baseRVAdapter = new BaseRVAdapter(getActivity(), listBeansVideoRoom) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.rect_live_tabitem_layout;//单布局
            }

            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                Round10ImageView iv_videoImage = (Round10ImageView) holder.getView(R.id.iv_videoImage);
                TextView tv_peopleNum = holder.getTextView(R.id.tv_peopleNum);
                TextView tv_VideoRoomName = holder.getTextView(R.id.tv_VideoRoomName);
                TextView tv_roomPeoplName = holder.getTextView(R.id.tv_roomPeoplName);
                // Concatenating with "" turns each value into a String, so a null field shows as
                // the text "null" and does not throw.
                HelperGlide.loadImg(getActivity(), "" + listBeansVideoRoom.get(position).getRoomimg(), iv_videoImage);
                // The online count is followed by 人 as its unit, so 12 is shown as "12人".
                tv_peopleNum.setText(listBeansVideoRoom.get(position).getOnlinenum() + "人");
                tv_roomPeoplName.setText("" + listBeansVideoRoom.get(position).getNick());
                tv_VideoRoomName.setText("" + listBeansVideoRoom.get(position).getRoomname());

                holder.getView(R.id.ll_videoItem).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The stored login code is compared as text with the room's tengxuncode. A
                        // match opens the host screen; any other value opens the audience screen.
                        String logincode = SharedPreferencesUtils.getString(getActivity(), "logincode", "");
                        // The flag is reset to false on every tap, whichever screen opens next.
                        SharedPreferencesUtils.saveBoolean(getActivity(), "Save_Master_isOnline", false);
                        if (logincode.equals("" + listBeansVideoRoom.get(position).getTengxuncode())) {//主播开直播
                            // Both screens get the same two extras, room id and tengxuncode, each
                            // passed as a String.
                            startActivity(new Intent(getActivity(), VideoLiveRoomMasterActivity.class)
                                    .putExtra("userRoomId", "" + listBeansVideoRoom.get(position).getId())
                                    .putExtra("tengxunCode", "" + listBeansVideoRoom.get(position).getTengxuncode()));
                        } else {
                            startActivity(new Intent(getActivity(), VideoLiveRoomAudienceActivity.class)
                                    .putExtra("userRoomId", "" + listBeansVideoRoom.get(position).getId())
                                    .putExtra("tengxunCode", "" + listBeansVideoRoom.get(position).getTengxuncode()));
                        }

                    }
                });
            }
        };
        recy_videolive.setAdapter(baseRVAdapter);
        getVideoLiveData();
    }

    private void getCreatVoiceLiveData(int type) {
        showLoading();
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_tencentCreateRoom)
                .accessToken(true)
                .timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("====创建腾讯IM直播群=onError==", e.getMessage() + "==");

            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i("====创建腾讯IM直播群=Oneo==", RoomType + "===" + s);
                try {
                    JSONObject object = new JSONObject(s);
                    if (object.getInt("code") == 0) {//请求成功
                        Gson gson = new Gson();
                    } else {
                        ToastshowUtils.showToastSafe(object.getString("msg"));
                    }
                } catch (
                        JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Asks for page pageno of category RoomType, 20 rooms per page, with type 2, and adds the
     * access token and a timestamp. Both callbacks use pageno alone to decide whether this was a
     * first load or a load-more, so pageno must not change while a request is in flight.
     */
    private void getVideoLiveData() {
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_getRoomByCat)
                .params("catid", "" + RoomType)            //房间分类id
                .params("pageno", "" + pageno)            //页码
                .params("pagesize", "20")                  //每页条数
                .params("type", "2")                        //2视频
                .accessToken(true);
        postRequest.timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("=====直播房间=onError==", e.getMessage() + "==");
                        // If page 1 fails, the refresh ends and the list stays as it was. If a
                        // later page fails, the footer stops and pageno steps back: from 3 to 2,
                        // for example, so the next load-more asks for page 3 again.
                        if (pageno == 1) {
                            // unbind sets these view fields to null, so a response that arrives
                            // after the view is gone finds them null.
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh(true);
                            }
                        } else {
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishLoadMore();
                            }
                            pageno--;
                        }
                        // A failed request of any page shows the no-network view of the state
                        // layout.
                        if (stateLayout != null) {
                            stateLayout.showNoNetworkView();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("====直播房间=Oneo==", RoomType + "===" + s);
                        try {
                            JSONObject object = new JSONObject(s);
                            if (object.getInt("code") == 0) {//请求成功
                                Gson gson = new Gson();
                                // The whole body is parsed again into the bean, and its data list
                                // holds the rooms of this page.
                                VideoLiveRoomDataBean roomRepData = gson.fromJson(s, VideoLiveRoomDataBean.class);
                                List<VideoLiveRoomDataBean.DataBean> data = roomRepData.getData();
                                if (pageno == 1) {
                                    listBeansVideoRoom.clear();
                                    listBeansVideoRoom.addAll(data);
                                    if (mRefreshLayout != null) {
                                        mRefreshLayout.finishRefresh(true);
                                    }
                                } else {
                                    // An empty later page tells the footer there is no more data.
                                    // Appending that empty list leaves the items unchanged.
                                    if (data.size() == 0) {
                                        if (mRefreshLayout != null) {
                                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                    listBeansVideoRoom.addAll(data);
                                    if (mRefreshLayout != null) {
                                        mRefreshLayout.finishLoadMore();
                                    }
                                }
                                // Both branches end here, so the grid always matches the list.
                                // check then shows the empty view if page 1 came back with no
                                // rooms.
                                baseRVAdapter.notifyDataSetChanged();
                                check();
                            } else {
                                // Error code: the list is left unchanged, the indicator is stopped and
                                // a later page is rolled back.
                                if (pageno == 1) {
                                    if (mRefreshLayout != null) {
                                        mRefreshLayout.finishRefresh(true);
                                    }
                                } else {
                                    if (mRefreshLayout != null) {
                                        mRefreshLayout.finishLoadMore();
                                    }
                                    pageno--;
                                }
                                ToastshowUtils.showToastSafe(object.getString("msg"));
                            }
                        } catch (
                                JSONException e) {
                            // A body that is not JSON, or that has no code or msg, ends up here.
                            // Only the stack trace is printed; the list and pageno stay as they
                            // were.
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Shows either the list or the empty view, depending on the adapter's item count at the moment
     * of the call. The null checks cover calls made after unbind.
     */
    private void check() {
        if (baseRVAdapter.getItemCount() == 0) {
            if (mRefreshLayout != null) {
                mRefreshLayout.setVisibility(View.GONE);
            }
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
}
