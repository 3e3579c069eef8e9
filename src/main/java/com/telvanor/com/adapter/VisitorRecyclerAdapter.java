/*
 * Binds each visitor entry to a row of item_visitor_layout, filling in the avatar, nickname, VIP
 * badge, sex-coloured age, occupation, height, address, and either a voice or a text signature.
 * Each row switches between a heart button and a chat button based on its follow state. The heart
 * posts a follow or unfollow request, and a successful reply flips the entry's isFollow and
 * redraws the list. Voice taps go to the OnItemListener, the chat button opens a one-to-one chat
 * screen, and tapping the row opens a profile page.
 */
package com.telvanor.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telvanor.com.R;
import com.telvanor.com.TXKit.chat.TUIC2CChatActivity;
import com.telvanor.com.activity.PersonalDetailsActivity;
import com.telvanor.com.bean.VisitorBean;
import com.telvanor.com.utils.ActivityUiUtil;
import com.telvanor.com.utils.HelperGlide;
import com.telvanor.com.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.qcloudnew.tim.uikit.modules.chat.base.ChatInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VisitorRecyclerAdapter extends BaseAdapter<VisitorBean.DataBean.ListBean> {
    private Context mContext;
    private TextView tvAge;
    /**
     * Read inside the voice click handlers, so it has to be set through setOnItemListener before
     * any voice row is tapped.
     */
    private OnItemListener onItemListener;
    /**
     * Compared with each row's user id; a match opens the profile in "self" mode instead of
     * showing that user.
     */
    private int mUserId;
    /**
     * Chooses the medal source and the profile id. "1" uses getGustMedal and the nested user id.
     * "2" uses getMedal and item.getUserid. Any other value uses getMedal and opens no profile on
     * a row tap.
     */
    private String mType;
    private TextView tvHeight;


    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    /**
     * The list goes to BaseAdapter. The context loads images and starts the chat and profile
     * activities.
     */
    public VisitorRecyclerAdapter(List<VisitorBean.DataBean.ListBean> datas, Context context, int mUserId, String mType) {
        super(datas);
        this.mContext = context;
        this.mUserId = mUserId;
        this.mType = mType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_visitor_layout;
    }

    @Override
    public void createHolder(ViewHolder helper, VisitorBean.DataBean.ListBean item, final int position) {
        final VisitorBean.DataBean.ListBean.UserBean bean = item.getUser();

        if (bean != null) {
            final ViewHolder holder = helper;

            RoundedImageView roundedImageView = holder.get(R.id.riv_headImage);
            TextView tvName = holder.get(R.id.tv_NickName);

            if ("1".equals(mType)) {
                ActivityUiUtil.setVipName(item.getGustMedal(), tvName);
            } else {
                ActivityUiUtil.setVipName(item.getMedal(), tvName);
            }

            if (item.getUser() != null) {
                if (item.getUser().getPic() != null) {
                    HelperGlide.loadImg(mContext, item.getUser().getPic() + "", roundedImageView);
                }
                tvName.setText(item.getUser().getNick() + "");
            }
            ImageView picStar = holder.get(R.id.ivHeartGif);

            // First pass of heart versus chat, where isBeckoning 1 shows chat. The isFollow check
            // further down runs later and wins whenever isFollow is "1" or "2".
            if (item.getIsBeckoning() == 1) {
                ((RelativeLayout) holder.get(R.id.rlHeart)).setVisibility(View.GONE);//爱心
                ((TextView) holder.get(R.id.tvChat)).setVisibility(View.VISIBLE);//聊天
            } else {
                ((RelativeLayout) holder.get(R.id.rlHeart)).setVisibility(View.VISIBLE);//爱心
                ((TextView) holder.get(R.id.tvChat)).setVisibility(View.GONE);//聊天
            }

            // Only the string "1" from the VIP map shows the badge, and getVipMap() must be
            // non-null here.
            if ("1".equals(bean.getVipMap().getIsVip())) {
                ((ImageView) holder.get(R.id.ivVip)).setVisibility(View.VISIBLE);
            } else {
                ((ImageView) holder.get(R.id.ivVip)).setVisibility(View.GONE);
            }

            bean.getZhiyename();
            TextView tv_Age = holder.get(R.id.tv_Age);
            TextView tv_Ziye = holder.get(R.id.tv_Xinxi_ziye);
            TextView tv_Shouru = holder.get(R.id.tv_Xinxi_shouru);
            ImageView ivOnLineStatus = holder.get(R.id.ivOnLineStatus);
            TextView tvAge = holder.get(R.id.tvAge);
            TextView tvHeight = holder.get(R.id.tvHeight);
            TextView mTvAddress = holder.get(R.id.tvAddress);
            RelativeLayout mRlVoiceSign = holder.get(R.id.rlVoiceSign);
            TextView tvVoiceTime = holder.get(R.id.tvVoiceTime);
            TextView tvSign = holder.get(R.id.tv_qianming);
            ImageView ivVip = holder.get(R.id.ivVip);


            // The voice row shows only when there is a voice signature. The text signature shows
            // only when there is no voice signature and sign is non-empty.
            if (bean.getVoiceSignature() != null) {
                mRlVoiceSign.setVisibility(View.VISIBLE);
                tvSign.setVisibility(View.GONE);
                // Seconds get an "s" suffix, so 15 shows as "15s".
                tvVoiceTime.setText(bean.getVoiceSignatureSeconds() + "s");
            } else {


                if (item.getSign() != null && !item.getSign().equals("")) {
                    mRlVoiceSign.setVisibility(View.GONE);
                    tvSign.setVisibility(View.VISIBLE);
                    tvSign.setText(item.getSign());
                } else {
                    mRlVoiceSign.setVisibility(View.GONE);
                    tvSign.setVisibility(View.GONE);
                }
            }


            mRlVoiceSign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemListener.playMusic(position, (ImageView) holder.get(R.id.playImg), "");
                }
            });

            // Occupation, height and address fall back to 未知 ("unknown") when empty. The
            // occupation and height labels keep a leading bar, e.g. occupation "Teacher" shows "|
            // Teacher".
            if (!TextUtils.isEmpty(item.getUser().getZhiyename())) {
                tv_Ziye.setText("| " + item.getUser().getZhiyename());
            } else {
                tv_Ziye.setText(" | " + "未知");
            }

            if (TextUtils.isEmpty(item.getUser().getAge() + "")) {
                tvAge.setText(" | " + "未知");
            } else {
                // Age gets the 岁 suffix, so 25 shows as "| 25岁".
                tvAge.setText("| " + item.getUser().getAge() + "岁");
            }
            if (TextUtils.isEmpty(item.getUser().getShengao())) {
                tvHeight.setText(" | " + "未知");
            } else {
                tvHeight.setText("| " + item.getUser().getShengao());
            }

            if (TextUtils.isEmpty(item.getUser().getAddress())) {
                mTvAddress.setText("未知");
            } else {
                mTvAddress.setText(item.getUser().getAddress());
            }


            // A second age label shows the bare number and takes the sex colour chosen below.
            tv_Age.setText(item.getUser().getAge() + "");
            ImageView iv_sex = holder.get(R.id.iv_Sex);
            ImageView iv_shimingRZ = holder.get(R.id.iv_shimingRZ);


            // Sex 1 gives the male icon with blue age text, 2 the female icon with pink, and any
            // other value the default icon with pink text.
            if (item.getUser().getSex() == 1) {
                iv_sex.setImageResource(R.drawable.man_icon);
                tv_Age.setTextColor(Color.parseColor("#01C1FF"));
            } else if (item.getUser().getSex() == 2) {
                iv_sex.setImageResource(R.drawable.girl_icon);
                tv_Age.setTextColor(Color.parseColor("#FF28AC"));
            } else {
                iv_sex.setImageResource(R.drawable.sex_icon_moren);
                tv_Age.setTextColor(Color.parseColor("#FF28AC"));
            }
            // Overrides the isBeckoning choice above: "1" shows chat, "2" shows the heart, and any
            // other value keeps what isBeckoning set.
            if ("1".equals(item.getIsFollow())) {    //已关注
                ((RelativeLayout) holder.get(R.id.rlHeart)).setVisibility(View.GONE);//爱心
                ((TextView) holder.get(R.id.tvChat)).setVisibility(View.VISIBLE);//聊天
            } else if ("2".equals(item.getIsFollow())) {  //未关注
                ((RelativeLayout) holder.get(R.id.rlHeart)).setVisibility(View.VISIBLE);//爱心
                ((TextView) holder.get(R.id.tvChat)).setVisibility(View.GONE);//聊天
            }


            // The heart asks the server to toggle the follow state of this row's user, then
            // updates the item from the reply.
            holder.get(R.id.rlHeart).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String type = null;
                    // leixing is the opposite of the current state: followed ("1") sends "2" to
                    // unfollow, and not followed ("2") sends "1" to follow.
                    if ("1".equals(item.getIsFollow())) {    //已关注
                        type = "2";//2：取消关注
                    } else if ("2".equals(item.getIsFollow())) {  //未关注
                        type = "1";// 关注
                    }


                    HttpParams params = new HttpParams();
                    params.put("userid", item.getUser().getId() + "");
                    params.put("leixing", type + "");//leixing 类型 1 关注，2取关

                    PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_appguanzhuandfensi).params(params);
                    request.execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            // A network or server error only shows its message; isFollow and the
                            // list stay as they were.
                            ToastshowUtils.showToastSafe(e.getMessage());
                        }

                        @Override
                        public void onSuccess(String response) {
                            try {
                                JSONObject jsObj = new JSONObject(response);
                                String msg = jsObj.optString("msg");
                                // The server's msg is shown whatever the result code.
                                ToastshowUtils.showToastSafe(msg);
                                // Only code 0 changes the state. "1" becomes "2" and any other
                                // value becomes "1", so after a successful unfollow the rebind
                                // shows the heart again.
                                if (jsObj.optInt("code", -1) == 0) {
                                    item.setIsFollow("1".equals(item.getIsFollow()) ? "2" : "1");
                                }
                                // Redraws every row even when the code was not 0. A reply that is
                                // not JSON skips this and only prints the stack trace.
                                notifyDataSetChanged();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        }
                    });
                }
            });

            // Passes the row position, the ivVoice image and the user's voice signature URL to the
            // listener, which handles playback.
            mRlVoiceSign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemListener.playMusic(position, (ImageView) holder.get(R.id.ivVoice), item.getUser().getVoiceSignature());
                }
            });


            holder.get(R.id.tvChat).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Type 1 with the user's tengxuncode as id and the nickname as chat name reach
                    // the chat screen under the "chatInfo" extra.
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setType(1);
                    chatInfo.setId(item.getUser().getTengxuncode() + "");
                    chatInfo.setChatName(item.getUser().getNick() + "");
                    Intent intent = new Intent(mContext, TUIC2CChatActivity.class);
                    intent.putExtra("chatInfo", chatInfo);
                    // FLAG_ACTIVITY_NEW_TASK lets the start succeed when mContext is not an
                    // Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            });

            holder.get(R.id.ll_fujinItem).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The signed-in user's own row opens the profile without a userid extra.
                    if (item.getUser().getId() == mUserId) {
                        mContext.startActivity(new Intent(mContext, PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                    } else {
                        // mType "1" and "2" read the user id from different fields, and any other
                        // mType starts nothing for another user's row.
                        if (mType.equals("1")) {
                            mContext.startActivity(new Intent(mContext, PersonalDetailsActivity.class).putExtra("userid", item.getUser().getId() + "").putExtra("isSelfOrOther", "other"));
                        } else if (mType.equals("2")) {
                            mContext.startActivity(new Intent(mContext, PersonalDetailsActivity.class).putExtra("userid", item.getUserid() + "").putExtra("isSelfOrOther", "other"));
                        }
                    }
                }
            });
        }

    }


    /**
     * Callbacks the host supplies. This adapter calls only playMusic, passing the row position, an
     * image view from the row and an audio URL.
     */
    public interface OnItemListener {
        void heartbeat(String id);

        void playMusic(int position, ImageView imageView, String url);
    }

}
