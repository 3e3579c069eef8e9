/*
 * Shows two switch images that turn voice and video on or off, and keeps them in step with the
 * server. Tapping a switch posts a message-status update that carries only a type, "1" for voice
 * or "2" for video. When that post returns code 0, getSwitch fetches the price setting again and
 * redraws both images from the user's videoStatus and voiceStatus. getSwitch also runs on every
 * resume. The update shows a loading indicator, and both requests hide it when they finish.
 */
package com.telvanor.com.activity;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.bean.PriceSetting;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoSetActivity extends BaseActivity {

    /**
     * Closes the screen with no save step, because each switch is posted as soon as it is tapped.
     */
    @OnClick(R.id.iv_back)
    public void iv_back() {
        finish();
    }

    @OnClick(R.id.ivSwitchVoice)
    public void ivSwitchVoice() {
        // Only the type is sent, not the new on/off value, so the server sets the state and
        // getSwitch reads it back.
        upDataMessageStatus("1");
    }

    @OnClick(R.id.ivSwitchVideo)
    public void ivSwitchVideo() {
        upDataMessageStatus("2");
    }

    @BindView(R.id.ivSwitchVoice)
    ImageView ivSwitchVoice;
    @BindView(R.id.ivSwitchVideo)
    ImageView ivSwitchVideo;

    /**
     * Last values read from the server; 1 draws the switch open and any other value draws it
     * closed.
     */
    private Integer videoStatus;
    private Integer voiceStatus;

    /**
     * The loading indicator stays up until one of the two callbacks hides it. A reply with code 0
     * triggers a refresh, while any other code or a parse error leaves the images as they were.
     */
    private void upDataMessageStatus(final String type) {
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.App_updateMessageStatus)
                .params("type", type)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String object) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(object);
                            // optInt returns 0 when "code" is absent, so a reply with no code
                            // counts as success here.
                            if (jsonObject.optInt("code") == 0) {
                             getSwitch();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Callers outside a tap reach this without calling showLoading. It still hides loading in both
     * callbacks, which ends the indicator that upDataMessageStatus started.
     */
    private void getSwitch() {
        EasyHttp.post(BaseNetWorkAllApi.APP_priceSetting)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String object) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(object);
                            if (jsonObject.optInt("code") == 0) {

                                // The same body is parsed a second time with Gson to reach the
                                // nested data.user object.
                                PriceSetting obj = new Gson().fromJson(object,
                                        PriceSetting.class);
                                obj.getData().getExplain();

                                PriceSetting.DataBean.UserBean mUserBean = obj.getData().getUser();
                                videoStatus = mUserBean.getVideoStatus();
                                voiceStatus = mUserBean.getVoiceStatus();
                                // For example, videoStatus 1 shows the open image, while 0 or 2
                                // shows the closed one; the voice switch follows the same rule.
                                if (videoStatus == 1) {
                                    ivSwitchVideo.setImageResource(R.mipmap.mine_switch_open);
                                } else {
                                    ivSwitchVideo.setImageResource(R.mipmap.mine_switch_close);
                                }
                                if (voiceStatus == 1) {
                                    ivSwitchVoice.setImageResource(R.mipmap.mine_switch_open);
                                } else {
                                    ivSwitchVoice.setImageResource(R.mipmap.mine_switch_close);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on each resume redraws the switches from the server every time the screen
        // returns to the foreground.
        getSwitch();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_set;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
