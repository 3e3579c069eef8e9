/*
 * Searches rooms page by page and shows them in a two-column grid. getSearChRoomData stores the
 * text and resets to page 1. getRooms then posts the query, and its callback either replaces the
 * rooms list (page 1) or appends to it before refreshing the adapter that reads that same list.
 * Load-more raises pageno before asking, and a failed or rejected answer lowers it back. Tapping a
 * cell hands its room to enterRoom, which picks one of four screens.
 */
package com.telvanor.com.fragment.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.telvanor.com.R;
import com.telvanor.com.activity.VideoLiveRoomAudienceActivity;
import com.telvanor.com.activity.VideoLiveRoomMasterActivity;
import com.telvanor.com.activity.VoiceRoomMasterActivity;
import com.telvanor.com.activity.VoiceRoomNewAudienceActivity;
import com.telvanor.com.base.BaseFragment;
import com.telvanor.com.base.BaseRVAdapter;
import com.telvanor.com.base.BaseViewHolder;
import com.telvanor.com.bean.VideoLiveRoomDataBean;
import com.telvanor.com.utils.HelperGlide;
import com.telvanor.com.utils.StateLayout;
import com.telvanor.com.utils.ToastshowUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The room page of SearchUserInfoActivity: rooms whose name or id matches the searched text, in
 * the live tab's room cells; a cell enters the room as owner or audience.
 */
public class SearchRoomFragment extends BaseFragment {
    /**
     * Owned here and handed to the adapter, which reads it directly; it is changed in place and
     * followed by notifyDataSetChanged, never replaced.
     */
    private final List<VideoLiveRoomDataBean.DataBean> rooms = new ArrayList<>();
    private BaseRVAdapter adapter;
    private SmartRefreshLayout refresh;
    private StateLayout stateLayout;
    /**
     * The text last searched; it stays set across load-more so later pages use the same query.
     */
    private String sousuo;
    /**
     * 1-based page number sent to the server, 20 rooms per page.
     */
    private int pageno = 1;

    @Override
    protected int getLayoutId() {
        // Reuses the live tab's layout, so the refresh, stateLayout and recycler ids looked up
        // below must exist in it.
        return R.layout.fragment_video_room_live;
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refresh = view.findViewById(R.id.refresh);
        stateLayout = view.findViewById(R.id.stateLayout);
        RecyclerView recyclerView = view.findViewById(R.id.recy_videolive_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new BaseRVAdapter(getActivity(), rooms) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                VideoLiveRoomDataBean.DataBean room = rooms.get(position);
                HelperGlide.loadImg(getActivity(), room.getRoomimg() + "", holder.getImageView(R.id.iv_videoImage));
                holder.getTextView(R.id.tv_VideoRoomName).setText(room.getRoomname());
                holder.getTextView(R.id.tv_PeoNum).setText(room.getOnlinenum() + "");
                holder.getTextView(R.id.tvNickName).setText(room.getNick());
                // The listener captures this row's room, so a tap enters the room bound at that
                // moment.
                holder.itemView.setOnClickListener(v -> enterRoom(room));
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.rect_video_live_item_layout;
            }
        };
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh is off; a new search comes only through getSearChRoomData, and the
        // footer only loads further pages.
        refresh.setEnableRefresh(false);
        refresh.setOnLoadMoreListener(refreshLayout -> {
            // Raised before the request; the callbacks lower it again on failure, so if page 3
            // fails pageno drops to 2 and the next load-more retries page 3.
            pageno++;
            getRooms();
        });
    }

    /** Called by SearchUserInfoActivity's search button with the typed text. */
    public void getSearChRoomData(String content) {
        sousuo = content;
        // Back to page 1 so the next successful answer clears the old results instead of appending
        // to them.
        pageno = 1;
        getRooms();
    }

    private void getRooms() {
        // Nothing is sent for empty or null text.
        if (TextUtils.isEmpty(sousuo)) {
            return;
        }
        EasyHttp.post(BaseNetWorkAllApi.APP_getRoomByCat).params("pageno", pageno + "").params("pagesize", "20")
                .params("sousuo", sousuo).accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        refresh.finishLoadMore();
                        // Page 1 is never lowered, so pageno stays at least 1.
                        if (pageno > 1) {
                            pageno--;
                        }
                        stateLayout.showNoNetworkView();
                    }

                    @Override
                    public void onSuccess(String s) {
                        refresh.finishLoadMore();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // A nonzero code is the server refusing; its msg is toasted and the
                            // list left as it was.
                            if (jsonObject.getInt("code") != 0) {
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                                if (pageno > 1) {
                                    pageno--;
                                }
                                return;
                            }
                        } catch (JSONException e) {
                            // Unparsable text is dropped without touching the list or pageno.
                            e.printStackTrace();
                            return;
                        }
                        List<VideoLiveRoomDataBean.DataBean> data = new Gson().fromJson(s, VideoLiveRoomDataBean.class).getData();
                        // Page 1 replaces the results of any earlier search; later pages append.
                        if (pageno == 1) {
                            rooms.clear();
                        }
                        rooms.addAll(data);
                        adapter.notifyDataSetChanged();
                        // The state layout stays hidden while there are rooms, and shows its empty
                        // view only when the whole list, not just this page, is empty.
                        stateLayout.setVisibility(rooms.isEmpty() ? View.VISIBLE : View.GONE);
                        if (rooms.isEmpty()) {
                            stateLayout.showEmptyView();
                        }
                    }
                });
    }

    /** The room's owner (logincode == its tengxuncode) opens the owner screen; xingzhi 2 is a video room. */
    private void enterRoom(VideoLiveRoomDataBean.DataBean room) {
        boolean master = SharedPreferencesUtils.getString(getActivity(), "logincode", "").equals(room.getTengxuncode() + "");
        // Any xingzhi other than 2 opens a voice screen; master then picks owner or audience
        // within that kind.
        Class<?> screen = room.getXingzhi() == 2
                ? (master ? VideoLiveRoomMasterActivity.class : VideoLiveRoomAudienceActivity.class)
                : (master ? VoiceRoomMasterActivity.class : VoiceRoomNewAudienceActivity.class);
        // The room's id and tengxuncode travel to whichever screen was chosen under the same two
        // keys.
        startActivity(new Intent(getActivity(), screen)
                .putExtra("userRoomId", room.getId() + "")
                .putExtra("tengxunCode", room.getTengxuncode() + ""));
    }
}
