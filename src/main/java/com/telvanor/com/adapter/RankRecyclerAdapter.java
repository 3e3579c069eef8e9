/*
 * Fills ranking rows through the BaseAdapter holder, numbering them from 04 and showing avatar,
 * name styled by medal, sex icon and age colour, amount, signature and an optional voice
 * signature. Tapping the avatar opens the profile screen as self or other by comparing the row's
 * user id with mUserId. Tapping the voice block passes the row's play view and voice URL to the
 * OnItemListener, which must be set before that tap.
 */
package com.telvanor.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telvanor.com.R;
import com.telvanor.com.activity.PersonalDetailsActivity;
import com.telvanor.com.bean.RankBean;
import com.telvanor.com.utils.ActivityUiUtil;
import com.telvanor.com.view.CircleProgressImageView;
import com.telvanor.com.view.Round5ImageView;

import java.util.List;

public class RankRecyclerAdapter extends BaseAdapter<RankBean.DataBean> {
    private Context mContext;
    /**
     * The same list given to the base class; rows read their entries from it by position.
     */
    List<RankBean.DataBean> dataBeanListFans;
    /**
     * Id of the current user; a row with this id opens the profile as self.
     */
    private int mUserId;

    public RankRecyclerAdapter(List<RankBean.DataBean> data, Context context,int mUserId) {
        super(data);
        this.mContext = context;
        this.dataBeanListFans = data;
        this.mUserId=mUserId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_rank;
    }

    @Override
    public void createHolder(ViewHolder holder, RankBean.DataBean dataBean, final int position) {
        Round5ImageView iv_avatar = (Round5ImageView) holder.get(R.id.iv_avatar);
        TextView tv_name = (TextView) holder.get(R.id.tv_name);
        ImageView iv_sex = (ImageView) holder.get(R.id.iv_sex);
        TextView view_isOnline = (TextView) holder.get(R.id.view_isOnline);
        TextView tv_onlineText = (TextView) holder.get(R.id.tv_onlineText);
        TextView tv_age = (TextView) holder.get(R.id.tv_age);
        TextView tv_Xinxi_ziye = (TextView) holder.get(R.id.tv_Xinxi_ziye);
        TextView tv_Xinxi_shouru = (TextView) holder.get(R.id.tv_Xinxi_shouru);
        TextView tvTotal = (TextView) holder.get(R.id.tvTotal);
        TextView tv_num = (TextView) holder.get(R.id.tv_num);
        TextView tvVoiceLength = (TextView) holder.get(R.id.tvVoiceLength);

        ActivityUiUtil.setVipName(dataBean.getMedal(), tv_name);
        tvTotal.setText("金额："+dataBeanListFans.get(position).getTotalMeiLi());
        // The displayed number is position plus 4, padded to two digits below 10: position 0 shows
        // 04, position 5 shows 09, position 6 shows 10.
        int i=position+4;
        if(i>=10){
            tv_num.setText(""+i);
        }else{
            tv_num.setText("0"+ i);
        }
        TextView tv_qianming = (TextView) holder.get(R.id.tv_qianming);
        Glide.with(mContext).load("" + dataBeanListFans.get(position).getPic()).into(iv_avatar);
        tv_name.setText("" + dataBeanListFans.get(position).getNick());
        // Sex 1 gives the man icon and a blue age colour; 2 and any other value give the woman
        // icon and pink.
        if(dataBeanListFans.get(position).getSex()==1){
            iv_sex.setImageResource(R.drawable.icon_user_man);
            tv_age.setTextColor(Color.parseColor("#01C1FF"));
        }else if(dataBeanListFans.get(position).getSex()==2){
            iv_sex.setImageResource(R.drawable.icon_user_wowen);
            tv_age.setTextColor(Color.parseColor("#FF28AC"));
        }else{
            //未知，默认女
            iv_sex.setImageResource(R.drawable.icon_user_wowen);
            tv_age.setTextColor(Color.parseColor("#FF28AC"));
        }
        tv_age.setText("  "+dataBeanListFans.get(position).getYearOld());
        // The signature is shown only when non-empty; otherwise the view is cleared.
        if(dataBeanListFans.get(position).getMySign() != null && !dataBeanListFans.get(position).getMySign().equals("")){
            tv_qianming.setText(dataBeanListFans.get(position).getMySign());
        }else{
            tv_qianming.setText("");
        }
        // The voice block shows only for a non-empty voice URL, with its length in seconds
        // followed by an apostrophe, so 12 seconds reads 12'.
        if(dataBeanListFans.get(position).getVoiceSignature() != null && !"".equals(dataBeanListFans.get(position).getVoiceSignature())){
            holder.get(R.id.rlVoiceSign).setVisibility(View.VISIBLE);
            tvVoiceLength.setText(dataBeanListFans.get(position).getVoiceSignatureSeconds()+"\'");
        }else{
            holder.get(R.id.rlVoiceSign).setVisibility(View.GONE);
        }
        iv_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Own rows send only isSelfOrOther as self; others also send the user id as a
                // string extra.
                if(dataBeanListFans.get(position).getUserId() ==mUserId){
                    mContext.startActivity(new Intent(mContext, PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                }else{
                    mContext.startActivity(new Intent(mContext, PersonalDetailsActivity.class)
                            .putExtra("userid", "" + dataBeanListFans.get(position).getUserId())
                            .putExtra("isSelfOrOther", "other"));
                }
            }
        });
        // The listener is read at tap time, so one set after binding still applies; a null
        // listener makes the tap throw.
        holder.get(R.id.rlVoiceSign).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemListener.playMusic(position,(CircleProgressImageView) holder.get(R.id.playImg),dataBean.getVoiceSignature());
            }
        });
    }

    /**
     * 定义接口
     */
    public interface OnItemListener{
        void playMusic(int position,CircleProgressImageView voiceIv,String voiceUrl);
    }

    /**
     * Set through setOnItemListener; stays null until then.
     */
    private OnItemListener onItemListener;
    public void setOnItemListener(OnItemListener onItemListener){
        this.onItemListener=onItemListener;
    }
    }
