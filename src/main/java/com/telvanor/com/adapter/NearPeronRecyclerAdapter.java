package com.telvanor.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telvanor.com.R;
import com.telvanor.com.TXKit.chat.TUIC2CChatActivity;
import com.telvanor.com.activity.PersonalDetailsActivity;
import com.telvanor.com.bean.NearbyPeopleBean;
import com.telvanor.com.utils.ActivityUiUtil;
import com.telvanor.com.utils.HelperGlide;
import com.telvanor.com.view.CircleProgressImageView;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloudnew.tim.uikit.modules.chat.base.ChatInfo;

import java.util.List;

/**
 * Binds one nearby-user row into recy_near_home_layout. Tapping the row opens the profile page,
 * and tapping the chat icon opens a C2C chat with that user.
 */
public class NearPeronRecyclerAdapter extends BaseAdapter<NearbyPeopleBean.DataBean> {
    private OnItemListener onItemListener;
    private Context mContext;
    /**
     * tvAge, tvHeight and rlSexBg are reassigned on every bind, so these fields only ever point at
     * the views of the most recently bound row.
     */
    private TextView tvAge;
    private TextView tvHeight;
    private LinearLayout rlSexBg;
    private int mUserId;

    /**
     * userId is compared with each item's userid to decide whether a tap opens the profile in
     * "self" or "other" mode.
     */
    public NearPeronRecyclerAdapter(List<NearbyPeopleBean.DataBean> datas, Context context, int userId) {
        super(datas);
        this.mContext = context;
        this.mUserId = userId;
    }

    @Override
    public void createHolder(ViewHolder holder, NearbyPeopleBean.DataBean item, int position) {
        RoundedImageView ivAvatar = holder.get(R.id.iv_avatar);
        TextView tvNickname = holder.get(R.id.tv_nickname);
        ImageView ivSex = holder.get(R.id.iv_sex);
        TextView v_age = holder.get(R.id.v_age);
        TextView tvOccupation = holder.get(R.id.tv_Xinxi_ziye);
        TextView tvIncome = holder.get(R.id.tv_Xinxi_shouru);
        TextView tvWeight = holder.get(R.id.tv_weight);
        ImageView ivOnlineStatus = holder.get(R.id.ivOnLineStatus);
        TextView tvOnlineStatus = holder.get(R.id.tvOnlineStatus);
        TextView tvAddress = holder.get(R.id.tvAddress);
        RelativeLayout rlVoiceSign = holder.get(R.id.rlVoiceSign);

        TextView tvVoiceLength = holder.get(R.id.tvVoiceLength);
        TextView tvQianming = holder.get(R.id.tv_qianming);
        // A voice signature takes precedence. The text signature shows only when no voice
        // signature exists. INVISIBLE keeps the space in the layout, whereas GONE removes it.
        if(item.getVoiceSignature()!=null&&!item.getVoiceSignature().equals("")){
            rlVoiceSign.setVisibility(View.VISIBLE);
            tvQianming.setVisibility(View.INVISIBLE);
            tvVoiceLength.setText(""+item.getVoiceSignatureSeconds());
        }
        else if (item.getQianming()!=null&&!item.getQianming().equals("")){
            rlVoiceSign.setVisibility(View.GONE);
            tvQianming.setVisibility(View.VISIBLE);
            tvQianming.setText(item.getQianming());
        }else {
            rlVoiceSign.setVisibility(View.INVISIBLE);
            tvQianming.setVisibility(View.INVISIBLE);
        }
        CircleProgressImageView playImg = holder.get(R.id.playImg);

        final ImageView ivVoice = holder.get(R.id.ivVoice);
        // setOnItemListener must be called before this row can be clicked, because onItemListener
        // is dereferenced without a check.
        rlVoiceSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position and item are captured at bind time, so the callback gets the values of
                // the row as it was bound.
                onItemListener.playMusic(position, ivVoice, item.getVoiceSignature());
            }
        });


        if (TextUtils.isEmpty(item.getAddress())) {
            tvAddress.setText("未知");
        } else {
            tvAddress.setText(item.getAddress());
        }
        // This overwrites the length set above. An empty value shows "0" without a unit; otherwise
        // "12" is shown as "12s".
        if (TextUtils.isEmpty(item.getVoiceSignatureSeconds())) {
            tvVoiceLength.setText("0");
        } else {
            tvVoiceLength.setText(item.getVoiceSignatureSeconds() + "s");
        }

        tvAge = holder.get(R.id.tvAge);
        tvHeight = holder.get(R.id.tvHeight);
        rlSexBg = holder.get(R.id.rlSexBg);
        // The + "" turns a null icon URL or nickname into the string "null" instead of passing
        // null.
        HelperGlide.loadImg(mContext, item.getUsericon() + "", ivAvatar);
        tvNickname.setText(item.getUsernick() + "");
        // Only 1 and 2 choose a sex icon and background. Any other value falls back to the default
        // icon.
        if (item.getUsersex() == 1) {
            ivSex.setImageResource(R.mipmap.man_icon);
            rlSexBg.setBackgroundResource(R.drawable.sex_bg_boy);
        } else if (item.getUsersex() == 2) {
            ivSex.setImageResource(R.mipmap.girl_icon);
            rlSexBg.setBackgroundResource(R.drawable.sex_bg);
        } else {
            ivSex.setImageResource(R.drawable.sex_icon_moren);
        }

        //   onlinestatus；  0:直播 1: 在线 其他: 隐藏
        {
            if(item.getOnlinestatus() == 0){
                tvOnlineStatus.setText("● 直播中");
                tvOnlineStatus.setVisibility(View.VISIBLE);
                ivOnlineStatus.setVisibility(View.GONE);
            }else if(item.getOnlinestatus() == 1){
                tvOnlineStatus.setText("● 在线");
                tvOnlineStatus.setVisibility(View.VISIBLE);
                ivOnlineStatus.setVisibility(View.GONE);
            }else {
                tvOnlineStatus.setVisibility(View.GONE);
                ivOnlineStatus.setVisibility(View.GONE);
            }

        }
        // getVipMap() must not return null here, because it is dereferenced directly.
        ActivityUiUtil.setVipName(item.getVipMap().getIsVip(), tvNickname);

        v_age.setText("  " + item.getAge());
        if (TextUtils.isEmpty("" + item.getAge())) {
            tvAge.setText("| " + "未知");
        } else {
            tvAge.setText("| " + item.getAge() + "岁");
        }
        if (TextUtils.isEmpty(item.getShengao())) {
            tvHeight.setText("未知");
        } else {
            tvHeight.setText(item.getShengao());
        }
        if (TextUtils.isEmpty(item.getTizhong())) {
            tvWeight.setText("未知");
        } else {
            tvWeight.setText(item.getTizhong());
        }
        if (item.getZhiyename() == null || item.getZhiyename().equals("")) {
            tvOccupation.setText("");
        } else {
            tvOccupation.setText("行业: " + item.getZhiyename());
        }


        holder.get(R.id.ll_fujinItem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Your own entry opens the profile with no userid extra. Other users' entries pass
                // userid as a string.
                if (item.getUserid() == mUserId) {
                    mContext.startActivity(new Intent(mContext, PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                } else {
                    mContext.startActivity(new Intent(mContext, PersonalDetailsActivity.class).putExtra("userid", item.getUserid() + "").putExtra("isSelfOrOther", "other"));
                }
            }
        });

        holder.get(R.id.iv_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                // The chat is addressed by texcode, not userid. The + "" makes it a String.
                chatInfo.setId(item.getTexcode() + "");
                chatInfo.setChatName(item.getUsernick() + "");
                Intent intent = new Intent(mContext, TUIC2CChatActivity.class);
                intent.putExtra("chatInfo", chatInfo);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public interface OnItemListener {
        void heartbeat(String userId);

        void playMusic(int posotion, ImageView mPalyImg, String musicUrl);

        void refreshData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.recy_near_home_layout;
    }
}
