package com.telvanor.com.activity.liveshop;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.bumptech.glide.Glide;
import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.entity.CodeBean;
import com.telvanor.com.entity.HeadInfoBean;
import com.telvanor.com.entity.LiveAdminBean;
import com.telvanor.com.entity.RoomInfoBean;
import com.telvanor.com.entity.ShareBean;
import com.telvanor.com.net.RequestApi;
import com.telvanor.com.net.RetrofitManager;
import com.telvanor.com.shoplive.dialog.TCInputTextMsgDialog;
import com.telvanor.com.shoplive.msg.TCChatMsgListAdapter;
import com.telvanor.com.utils.DialogUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Live room screen for the anchor side. It loads room and share data through Retrofit callbacks,
 * fills the header and chat area, and opens audience and link dialogs. Every callback reports a
 * failure with a short Toast.
 */
public class StartLiveActivity extends BaseActivity implements TCInputTextMsgDialog.OnTextSendListener, TCChatMsgListAdapter.OnItemClickListener{
    
    /**
     * Holds either "?shareCode=<code>" or "". It is null until the first successful response.
     */
    private String shareCode;
    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;
    private String anchorId;
    private String dumpingId;
    @BindView(R.id.tv_num)
    TextView tv_num;
    private int rebotNum;
    private String avatar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.layout_content)
    LinearLayout layout_content;
    @BindView(R.id.layout_Bottom)
    LinearLayout layout_Bottom;
    @BindView(R.id.live_header)
    LinearLayout live_header;
    @BindView(R.id.rly_live)
    RelativeLayout rly_live;
    @BindView(R.id.lv_chat_msg)
    ListView mListViewMsg;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    
    /**
     * Audience entries. audienceDialog reorders this list in place and hands it to the dialog
     * adapter.
     */
    ArrayList<HeadInfoBean.DataBean> data = new ArrayList<>();
    /**
     * Replaced in full on each successful room-info load, so repeated loads never pile up
     * duplicates.
     */
    ArrayList<String> dataIMIdVirtual = new ArrayList<>();
    
    private void getShareCode() {
        RetrofitManager.getInstance().createReq(RequestApi.class).getQueryDistributionUserByUserId().enqueue(new Callback<ShareBean>() {
            @Override
            public void onResponse(Call<ShareBean> call, Response<ShareBean> response) {
                ShareBean bean = response.body();
                // Only code 200 counts as success. With the prefix in place, the value can be
                // appended straight to a URL, for example code "abc" becomes "?shareCode=abc".
                // With the empty string, appending changes nothing.
                if (bean.getCode() == 200){
                    shareCode = "?shareCode="+bean.getData().getShareCode();
                }else {
                    shareCode = "";
                }
            }
            
            @Override
            public void onFailure(Call<ShareBean> call, Throwable e) {
                // On failure, shareCode keeps its previous value.
                Toast.makeText(StartLiveActivity.this,e.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });
    }
    
    private void getRoomInfo(String streamId) {
        RetrofitManager.getInstance().createReq(RequestApi.class).getRoomInfo(streamId).enqueue(new Callback<RoomInfoBean>() {
            @Override
            public void onResponse(Call<RoomInfoBean> call, Response<RoomInfoBean> response) {
                RoomInfoBean bean = response.body();
                if (bean.getCode() == 200){
                    anchorId = bean.getData().getAnchorId();
                    dumpingId = bean.getData().getDumpingId();
                    // The server sends the robot count as text. It must parse as an int, or
                    // NumberFormatException stops the rest of this block.
                    rebotNum = Integer.valueOf(bean.getData().getRebotNum());
                    layout_content.setVisibility(View.GONE);
                    live_header.setVisibility(View.VISIBLE);
    
                    rly_live.setVisibility(View.VISIBLE);
                    mListViewMsg.setVisibility(View.VISIBLE);
                    layout_Bottom.setVisibility(View.VISIBLE);
                    avatar = bean.getData().getAvatar();
                    
                    // Glide refuses loads tied to a destroyed activity. The response can arrive
                    // after the screen has closed.
                    if (!isDestroy(StartLiveActivity.this)){
                        Glide.with(StartLiveActivity.this).load(avatar).into(iv_avatar);
                    }
                    
                    tv_title.setText(bean.getData().getAnchorName());
                    
                    // Clear before addAll so the list mirrors only this response.
                    dataIMIdVirtual.clear();
                    dataIMIdVirtual.addAll(bean.getData().getRebotImUserIds());
                    // Called only after the id list has been replaced, so it sees the current
                    // robot ids.
                    getGeneralUserInfo();
                    
                }else {
                    Toast.makeText(StartLiveActivity.this,bean.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }
    
            @Override
            public void onFailure(Call<RoomInfoBean> call, Throwable e) {
                Toast.makeText(StartLiveActivity.this,e.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });
    }
    
    /**
     * Depends on anchorId, which is set only by a successful getRoomInfo. Each call inflates and
     * shows a new dialog.
     */
    private void audienceDialog() {
        RetrofitManager.getInstance().createReq(RequestApi.class).getSelectByidLiveRoomAnchorSetting(anchorId).enqueue(new Callback<LiveAdminBean>() {
            @Override
            public void onResponse(Call<LiveAdminBean> call, Response<LiveAdminBean> response) {
                LiveAdminBean bean = response.body();
                if (bean.getCode()==200){
                    
                    Map<String, String> map = new HashMap<>();
                    if (bean.getData().getAdminList()!=null){
                        map.putAll(bean.getData().getAdminList());
                        
                        // Move room admins to the front of the audience list
                        map.forEach((s, s2) -> {
                            for (int i=0;i<data.size();i++){
                                if (data.get(i).getImUserId().equals(s)){
                                    HeadInfoBean.DataBean dataBean = data.get(i);
                                    data.remove(data.get(i));
                                    data.add(0,dataBean);
                                }
                            }
                        });
                    }

                    
                    View view = LayoutInflater.from(StartLiveActivity.this).inflate(R.layout.audience_dialog_layout,null);
                    Dialog bgSetDialog = DialogUtils.showDialog(StartLiveActivity.this,view);
                    ImageView view1 = view.findViewById(R.id.back_view);
                    RecyclerView view2 = view.findViewById(R.id.recyclerview);
                    
                    view1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bgSetDialog.dismiss();
                        }
                    });
                    
                    view2.setLayoutManager(new LinearLayoutManager(StartLiveActivity.this, LinearLayoutManager.VERTICAL,false));
                    view2.setItemAnimator(new DefaultItemAnimator());
                    view2.setAdapter(new CommonAdapter<HeadInfoBean.DataBean>(StartLiveActivity.this, R.layout.item_audience_list, data) {
                        @Override
                        protected void convert(ViewHolder holder, HeadInfoBean.DataBean item, int position) {
                            holder.setText(R.id.tv_name,item.getNickName())
                                    .setText(R.id.tv_num,String.valueOf(position + 1));
    
                            TextView view = holder.getView(R.id.tv_integral);
                            // Missing experience, or an empty value, is shown as "0".
                            if (item.getGeneralUserExperince() != null && !TextUtils.isEmpty(item.getGeneralUserExperince().getValue())){
                                view.setText(item.getGeneralUserExperince().getValue());
                            }else {
                                view.setText("0");
                            }
                            
                            ImageView view1 = holder.getView(R.id.iv_image);
                            // Rows can bind after the activity is destroyed, so the Glide guard is
                            // repeated here.
                            if (!isDestroy(StartLiveActivity.this)){
                                Glide.with(StartLiveActivity.this).asBitmap().load(item.getAvatar()).into(view1);
                            }
                            
                            holder.getView(R.id.iv_image).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getWhetherfocus(item);
                                }
                            });
                        }
                    });

                }else {
                    Toast.makeText(StartLiveActivity.this,bean.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }
    
            @Override
            public void onFailure(Call<LiveAdminBean> call, Throwable e) {
                Toast.makeText(StartLiveActivity.this,e.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });
    }
    
    private void LinkDialog(){
        View view = LayoutInflater.from(StartLiveActivity.this).inflate(R.layout.live_link_dialog_layout,null);
        Dialog bgSetDialog = DialogUtils.showDialog(StartLiveActivity.this,view);
        TextView tv_1 = (TextView)view.findViewById(R.id.tv_1);
        TextView tv_2 = (TextView)view.findViewById(R.id.tv_2);
        TextView tv_3 = view.findViewById(R.id.tv_3);
    
        // tv_3 is the only view here with a listener, and it just closes the dialog.
        tv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSetDialog.dismiss();
            }
        });
        
    }
    
    /**
     * Writes the balance text into the given view on success. On error, the view keeps its old
     * text.
     */
    private void getBalance(TextView view){
        RetrofitManager.getInstance().createReq(RequestApi.class).getSelectBalance().enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                CodeBean bean = response.body();
                if (bean.getCode() == 200){
                    view.setText(bean.getData());
                }else {
                    Toast.makeText(StartLiveActivity.this,bean.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }
    
            @Override
            public void onFailure(Call<CodeBean> call, Throwable e) {
                Toast.makeText(StartLiveActivity.this,e.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });
    }
}
