/*
 * Lets the sender pick which seats of a voice room get a gift, then sends the gift message to the
 * room's IM group. setRoom copies the seat list and preselects the first seat. initViews shows the
 * seats as a horizontal list of toggles, and rl_AllWheat selects or clears all of them. The chosen
 * set is shared by the row taps, the all-seats toggle and receivers(). setRoom should run before
 * the view is built, because the adapter is handed the seats list itself, not a copy.
 */
package com.telvanor.com.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvanor.com.R;
import com.telvanor.com.base.BaseRVAdapter;
import com.telvanor.com.base.BaseViewHolder;
import com.telvanor.com.bean.SendGifts1v1Bean;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Gift panel of a voice room: the gift goes to the chosen seats (recy_wheatView) or to all of them
 * ("全麦"); the gift message goes to the room's group.
 */
public class IMRoomGiftFragment extends GiftPanelFragment {

    RelativeLayout rl_AllWheat;
    ImageView iv_allwheat;
    TextView tv_AllWheat;
    RecyclerView recy_wheatView;

    private String groupId;
    private String identity;
    /** The seats: {IM id, nick}; the first is the room owner. */
    private final List<String[]> seats = new ArrayList<>();
    /**
     * Holds the IM ids of the picked seats. A LinkedHashSet keeps each id once and keeps them in
     * the order they were picked, and receivers() passes that order on.
     */
    private final Set<String> chosen = new LinkedHashSet<>();

    public void setRoom(String groupId, List<String[]> seats, String identity) {
        this.groupId = groupId;
        this.identity = identity;
        this.seats.clear();
        this.seats.addAll(seats);
        // Clearing first means a second setRoom drops the picks from the previous room. With no
        // seats, nothing is preselected.
        chosen.clear();
        if (!seats.isEmpty()) {
            chosen.add(seats.get(0)[0]);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_im_room_gift;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        tv_AllWheat.setText("全麦");
        recy_wheatView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        recy_wheatView.setAdapter(new BaseRVAdapter<String[]>(getActivity(), seats) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_room_text;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                String id = seats.get(position)[0];
                holder.setTextView(R.id.tv_roomText, seats.get(position)[1]);
                holder.itemView.setSelected(chosen.contains(id));
                holder.itemView.setAlpha(chosen.contains(id) ? 1f : 0.5f);
                holder.itemView.setOnClickListener(v -> {
                    // remove returns false when the id was not chosen, so one tap toggles the
                    // seat: an unselected seat is added and a selected one is removed.
                    if (!chosen.remove(id)) {
                        chosen.add(id);
                    }
                    showChosen();
                });
            }
        });
        showChosen();
    }

    public void rl_AllWheat() {
        // With 3 seats all chosen, a tap clears them. With 1 or 2 chosen, it adds the rest, and
        // the set ignores ids it already holds.
        if (chosen.size() == seats.size()) {
            chosen.clear();
        } else {
            for (String[] seat : seats) {
                chosen.add(seat[0]);
            }
        }
        showChosen();
    }

    private void showChosen() {
        // The all-seats icon is lit only when every seat is chosen. The empty check keeps it off
        // in a room with no seats, where 0 == 0 would otherwise light it.
        iv_allwheat.setSelected(!seats.isEmpty() && chosen.size() == seats.size());
        recy_wheatView.getAdapter().notifyDataSetChanged();
    }

    @Override
    protected List<String> receivers() {
        // Returns a copy, so later taps do not change a list that has already been handed out.
        return new ArrayList<>(chosen);
    }

    @Override
    protected String identity() {
        return identity;
    }

    @Override
    protected void deliver(SendGifts1v1Bean bean) {
        V2TIMManager.getInstance().sendGroupCustomMessage(toJson(bean).getBytes(), groupId,
                V2TIMMessage.V2TIM_PRIORITY_DEFAULT, null);
    }
}
