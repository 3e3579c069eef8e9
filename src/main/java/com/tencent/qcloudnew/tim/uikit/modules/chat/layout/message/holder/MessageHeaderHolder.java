/*
 * Binds the header row of a chat message list, which holds a loading spinner and a profile card
 * built from a message's extra data. layoutViews looks up every child view on each call and sizes
 * the row to full width and content height. It hides the spinner only when setLoadingStatus last
 * stored false. When the extra text contains "card_info", it parses it with Gson into a
 * UserInfoBean and shows auth badges, photos, address, profession, height and age from it. The
 * mLoading flag is the only state the two methods share, so it must be set before binding.
 */
package com.tencent.qcloudnew.tim.uikit.modules.chat.layout.message.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.qcloudnew.tim.uikit.R;
import com.tencent.qcloudnew.tim.uikit.UserInfoBean;
import com.tencent.qcloudnew.tim.uikit.base.BaseRVAdapter;
import com.tencent.qcloudnew.tim.uikit.base.BaseViewHolder;
import com.tencent.qcloudnew.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloudnew.tim.uikit.utils.Round5ImageView;

import java.util.ArrayList;
import java.util.List;

public class MessageHeaderHolder extends MessageBaseHolder {
    private ProgressBar proBar;
    private LinearLayout llUserInfo,llAuth;
    private ImageView ivRealAuth,ivNameAuth,ivPhoneAuth;
    private LinearLayout llAddress;
    private TextView tvAddress;
    private LinearLayout llInfo;
    private TextView tvAge,tvProfession,tvhigh;
    private LinearLayout llPhoto;
    private RecyclerView recyclerPic;
    /**
     * Read only by layoutViews, and false by default, so the spinner is hidden unless
     * setLoadingStatus(true) was called first.
     */
    private boolean mLoading;

    public MessageHeaderHolder(View itemView) {
        super(itemView);
    }
    public void setLoadingStatus(boolean loading) {
        mLoading = loading;
    }
    @Override
    public void layoutViews(MessageInfo msg, final int position) {
        // Assumes the root view already carries RecyclerView layout params; its width and height
        // are overwritten below and set back on the view.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) rootView.getLayoutParams();

        proBar = rootView.findViewById(R.id.proBar);

        llUserInfo = rootView.findViewById(R.id.llUserInfo);
        llAuth = rootView.findViewById(R.id.llAuth);
        ivRealAuth = rootView.findViewById(R.id.ivRealAuth);
        ivNameAuth = rootView.findViewById(R.id.ivNameAuth);
        ivPhoneAuth = rootView.findViewById(R.id.ivPhoneAuth);


        llAddress = rootView.findViewById(R.id.llAddress);
        tvAddress = rootView.findViewById(R.id.tvAddress);

        llInfo = rootView.findViewById(R.id.llInfo);
        tvAge = rootView.findViewById(R.id.tvAge);
        tvProfession = rootView.findViewById(R.id.tvProfession);
        tvhigh = rootView.findViewById(R.id.tvhigh);

        llPhoto = rootView.findViewById(R.id.llPhoto);
        recyclerPic = rootView.findViewById(R.id.recyclerPic);
        rootView.setVisibility(View.VISIBLE);
        // Both branches give the same size; the only difference is the spinner. Nothing here sets
        // the spinner visible, so once hidden it stays hidden on later binds of this view.
        if (mLoading) {
            params.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            params.width = RecyclerView.LayoutParams.MATCH_PARENT;
        } else {
            params.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            params.width = RecyclerView.LayoutParams.MATCH_PARENT;
            proBar.setVisibility(View.GONE);
        }
        rootView.setLayoutParams(params);
        // A plain substring test on the extra's string form, which is then parsed in full as JSON;
        // getExtra() must not return null here.
        if (msg != null && msg.getExtra().toString().contains("card_info")){
            UserInfoBean userInfoBean = new Gson().fromJson(msg.getExtra().toString(),UserInfoBean.class);
            List<UserInfoBean.DataBean.UserAuthDtoListBean> userAuthDtoListBean = userInfoBean.getData().getUserAuthDtoList();
            // Each entry whose English name matches one of the three known kinds and whose status
            // is 1 reveals the matching badge. Other names or statuses are skipped, and badges are
            // never hidden here.
            for (int i=0;i<userAuthDtoListBean.size();i++){
                if ("REAL_AUTH".equals(userAuthDtoListBean.get(i).getAuthNameEn())){
                    if (userAuthDtoListBean.get(i).getStatus()==1){
                        ivRealAuth.setVisibility(View.VISIBLE);
                    }
                }
                else if ("REAL_NAME_AUTH".equals(userAuthDtoListBean.get(i).getAuthNameEn())){
                    if (userAuthDtoListBean.get(i).getStatus()==1){
                        ivNameAuth.setVisibility(View.VISIBLE);
                    }
                }
                else if ("MOBILE_AUTH".equals(userAuthDtoListBean.get(i).getAuthNameEn())){
                    if (userAuthDtoListBean.get(i).getStatus()==1){
                        ivPhoneAuth.setVisibility(View.VISIBLE);
                    }
                }
            }
            List<String> iamges = new ArrayList<>();
            if (!TextUtils.isEmpty(userInfoBean.getData().getXingxiang())){
                // For example, "a.jpg,b.jpg" yields two entries, each shown as one cell in
                // recyclerPic.
                String[] split = userInfoBean.getData().getXingxiang().split(",");
                for (int i=0;i<split.length;i++){
                    iamges.add(split[i]);
                }
                // The adapter reads the captured images list by position, and every cell uses the
                // same layout.
                BaseRVAdapter<String> itemRVAdapter = new BaseRVAdapter<String>(itemView.getContext(),iamges) {
                    @Override
                    public int getLayoutId(int pos) {//布局是一样的
                        return R.layout.item_image_recycler;
                    }
                    @Override
                    public void onBind(BaseViewHolder holder, int pos) {
                        Round5ImageView imageView = (Round5ImageView) holder.getImageView(R.id.image_photo);
                        // Images load through the context that EasyHttp holds, not this item's
                        // context.
                        Glide.with(EasyHttp.getContext()).load(iamges.get(pos)).into(imageView);
                    }
                };
                recyclerPic.setAdapter(itemRVAdapter);
            }
            // Only the text is set; the visibility of the address row is left as the layout
            // defines it.
            if (!TextUtils.isEmpty(userInfoBean.getData().getAddress())){
                tvAddress.setText(userInfoBean.getData().getAddress());
            }
            if (!TextUtils.isEmpty(userInfoBean.getData().getZhiyename())){
                tvProfession.setVisibility(View.VISIBLE);
                tvProfession.setText(userInfoBean.getData().getZhiyename());
            }
            if (!TextUtils.isEmpty(userInfoBean.getData().getShengao())){
                tvhigh.setVisibility(View.VISIBLE);
                tvhigh.setText(userInfoBean.getData().getShengao());
            }
            // Appending "" makes the string non-empty for any age value, so this test always
            // passes and the age is always shown; an age of 25 displays as "25岁".
            if (!TextUtils.isEmpty(userInfoBean.getData().getAge() + "")){
                tvAge.setVisibility(View.VISIBLE);
                tvAge.setText(userInfoBean.getData().getAge() + "岁");
            }
        }
    }
}
