/*
 * Finds a random chat partner. match() posts for the first page of the recommend list filtered to
 * the other sex, keeps people who are online and are not the user, and shows one of them picked at
 * random. The chat button stays hidden until a match succeeds, so matched is set whenever it can
 * be tapped. Tapping it opens a one-to-one chat with that person and closes this screen, and the
 * retry button runs the same query again.
 */
package com.telvanor.com.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telvanor.com.R;
import com.telvanor.com.TXKit.chat.TUIC2CChatActivity;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.bean.NearbyPeopleBean;
import com.telvanor.com.utils.HelperGlide;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloudnew.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Online matching ("type" 1 video, 2 voice, from FriendSquareActivity after the balance check):
 * picks an online person of the other sex from the recommend list and offers a chat with them.
 */
public class VideoOnlineMatchingActivity extends BaseActivity {
    private TextView tv_status;
    private TextView tv_name;
    private TextView tv_chat;
    private ImageView iv_avatar;
    /**
     * The last successful pick; a new query replaces it only when it succeeds.
     */
    private NearbyPeopleBean.DataBean matched;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_online_matching;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("1".equals(getIntent().getStringExtra("type")) ? "视频匹配" : "语音匹配");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tv_status = findViewById(R.id.tv_status);
        tv_name = findViewById(R.id.tv_name);
        iv_avatar = findViewById(R.id.iv_avatar);
        tv_chat = findViewById(R.id.tv_chat);
        tv_chat.setOnClickListener(v -> {
            ChatInfo info = new ChatInfo();
            info.setType(1);
            // The person's texcode is used as the chat's IM id.
            info.setId(matched.getTexcode() + "");
            info.setChatName(matched.getUsernick());
            startActivity(new Intent(this, TUIC2CChatActivity.class).putExtra("chatInfo", info));
            // Finishing keeps back navigation from returning to a used match.
            finish();
        });
        findViewById(R.id.tv_again).setOnClickListener(v -> match());
        match();
    }

    private void match() {
        tv_status.setText("正在为你匹配...");
        // Hidden while a query runs, so an old match cannot be opened during a retry.
        tv_chat.setVisibility(View.GONE);
        EasyHttp.post(BaseNetWorkAllApi.APP_RECOMMENTLIST)
                .params("pageno", "1")
                .params("gender", "1".equals(userDataBean.getSex()) ? "2" : "1")
                .params("searchType", "1")
                .accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        tv_status.setText("匹配失败，请重试");
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            // A nonzero code shows the server's message; unparseable JSON returns
                            // quietly and leaves the matching text on screen.
                            if (new JSONObject(s).getInt("code") != 0) {
                                tv_status.setText(new JSONObject(s).getString("msg"));
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        List<NearbyPeopleBean.DataBean> online = new ArrayList<>();
                        for (NearbyPeopleBean.DataBean bean : new Gson().fromJson(s, NearbyPeopleBean.class).getData()) {
                            // Keeps entries with online status 1 and drops the user's own entry.
                            if (bean.getOnlinestatus() == 1 && bean.getUserid() != userDataBean.getUserId()) {
                                online.add(bean);
                            }
                        }
                        if (online.isEmpty()) {
                            tv_status.setText("暂时没有在线的人，请稍后再试");
                            return;
                        }
                        // Uniform pick: with 3 online people nextInt(3) yields index 0, 1 or 2.
                        matched = online.get(new Random().nextInt(online.size()));
                        tv_status.setText("匹配成功");
                        tv_name.setText(matched.getUsernick());
                        HelperGlide.loadHead(VideoOnlineMatchingActivity.this, matched.getUsericon(), iv_avatar);
                        tv_chat.setVisibility(View.VISIBLE);
                    }
                });
    }
}
