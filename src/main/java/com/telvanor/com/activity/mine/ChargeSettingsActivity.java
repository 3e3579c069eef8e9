/*
 * Shows and edits the user's paid-chat settings: a price for messages, voice and video, plus
 * on/off switches for voice and video. getSetting fetches everything from the server into the
 * price and status fields and redraws the labels, switch images and an HTML explanation. The click
 * handler opens a picker built from the fetched price list. Saving a price and toggling a switch
 * both post to the server and then call getSetting again, so the screen is redrawn from server
 * data. The price pickers do nothing until a fetch has filled priceList, and the WebView's pause,
 * resume and destroy follow the activity lifecycle through an observer.
 */
package com.telvanor.com.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.bean.PriceSetting;
import com.telvanor.com.citypicker.OptionsPickerView;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChargeSettingsActivity extends BaseActivity {
    @BindView(R.id.tilt_left_img)
    ImageView tiltLeftImg;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tilt_right_img)
    ImageView tiltRightImg;
    @BindView(R.id.tilt_right_tv)
    TextView tiltRightTv;
    @BindView(R.id.linear_add)
    LinearLayout linearAdd;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.rl_moreOnclick)
    RelativeLayout rlMoreOnclick;
    @BindView(R.id.tvMessagePriceSet)
    TextView tvMessagePriceSet;
    @BindView(R.id.ivSwitchVoice)
    ImageView ivSwitchVoice;
    @BindView(R.id.tvVoicePriceSet)
    TextView tvVoicePriceSet;
    @BindView(R.id.ivSwitchVideo)
    ImageView ivSwitchVideo;
    @BindView(R.id.tvVideoPriceSet)
    TextView tvVideoPriceSet;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.webview)
    WebView mWebView;
    /**
     * Filled only by a successful getSetting; until then it is null and the three price pickers
     * refuse to open.
     */
    private PriceSetting.DataBean.PriceListBean priceList;
    /**
     * Copies of the last fetched user settings. Prices stay strings as sent and are parsed to
     * double each time they are compared or tested for zero; a status of 1 means switched on, any
     * other value off.
     */
    private PriceSetting.DataBean.UserBean user;
    private String messagePrice;
    private String videoPrice;
    private Integer videoStatus;
    private String voicePrice;
    private Integer voiceStatus;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_charge_settings;
    }

    @Override
    protected void initData() {

    }


    /**
     * Shows the loading indicator that getSetting's callbacks hide, then starts the first fetch
     * and configures the WebView that will display the fetched explanation.
     */
    @Override
    protected void initView() {
        tvTitle.setText("收费设置");
        showLoading();
        getSetting();
        initWebView();

    }

    /**
     * Registers a lifecycle observer so the WebView is paused, resumed and finally destroyed
     * together with the activity. It then enables JavaScript, DOM storage, file access and
     * geolocation, fits wide pages to the screen with zoom controls off, and enlarges text.
     */
    private void initWebView() {
        getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            void resume() {
                Log.d("", "resume: ");
                mWebView.onResume();
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            void pause() {
                Log.d("TAG", "pause: ");
                mWebView.onPause();
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            void destroy() {
                Log.d("", "destroy: ");
                mWebView.destroy();
            }
        });
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWebView.getSettings().setGeolocationEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setTextSize(WebSettings.TextSize.LARGER);
    }



    /**
     * Fetches current prices, switch states, the selectable price lists and the explanation HTML,
     * then redraws the screen from them. Runs at start, after every save and after every successful
     * toggle.
     */
    private void getSetting() {
        EasyHttp.post(BaseNetWorkAllApi.APP_priceSetting)
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The loading indicator is hidden before parsing, so it disappears even
                        // when the body is malformed or carries a nonzero code, in which case
                        // nothing on screen changes.
                        hideLoading();
                        try {
                            JSONObject json = new JSONObject(s);
                            // optInt yields 0 when code is absent, so a body without a code field
                            // is handled like a success.
                            int code = json.optInt("code");
                            if (code == 0) {
                                // The body is parsed twice: once as a JSONObject just to read
                                // code, then by Gson into PriceSetting only when code is 0.
                                PriceSetting priceSetting = new Gson().fromJson(s,PriceSetting.class);
                                // The same explain HTML is rendered twice, as rich text in tv3
                                // and, at the end of this block, in the WebView.
                                String explain = priceSetting.getData().getExplain();
                                //设置HTMLTextView的值
                                RichText.fromHtml(explain).into(tv3);
                                user = priceSetting.getData().getUser();
                                priceList = priceSetting.getData().getPriceList();
                                messagePrice = user.getMessagePrice();
                                videoPrice = user.getVideoPrice();
                                videoStatus = user.getVideoStatus();
                                voicePrice = user.getVoicePrice();
                                voiceStatus = user.getVoiceStatus();
                                // A price counts as free when it parses to zero, so "0" and "0.00"
                                // both show 免费. Otherwise the raw string gets a unit suffix, e.g.
                                // "2" becomes 2咪呐币/条 for messages, while voice and video prices
                                // get the per-minute suffix.
                                if (Double.parseDouble(messagePrice)==0){
                                    tvMessagePriceSet.setText("免费");
                                }else {
                                    tvMessagePriceSet.setText(messagePrice+"咪呐币/条");
                                }
                                if (Double.parseDouble(voicePrice)==0){
                                    tvVoicePriceSet.setText("免费");
                                }else {
                                    tvVoicePriceSet.setText(voicePrice+"咪呐币/分钟");
                                }
                                if (Double.parseDouble(videoPrice)==0){
                                    tvVideoPriceSet.setText("免费");
                                }else {
                                    tvVideoPriceSet.setText(videoPrice+"咪呐币/分钟");
                                }
                                // Switch images mirror the fetched status: 1 shows the open image,
                                // anything else the closed one.
                                if (videoStatus == 1){
                                    ivSwitchVideo.setImageResource(R.mipmap.mine_switch_open);
                                }else {
                                    ivSwitchVideo.setImageResource(R.mipmap.mine_switch_close);
                                }
                                if (voiceStatus == 1){
                                    ivSwitchVoice.setImageResource(R.mipmap.mine_switch_open);
                                }else {
                                    ivSwitchVoice.setImageResource(R.mipmap.mine_switch_close);
                                }
                                mWebView.loadDataWithBaseURL("", explain, "text/html", "utf-8", null);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Index each picker opened on last time. These persist between openings, so when the current
     * price matches no entry the picker starts on the previous index, or on 0 before any match.
     */
    private int msgSelect;
    private int msgVideoSelect;
    private int msgVoiceSelect;
    /**
     * The back arrow closes the screen, the two switch images toggle voice or video, the three
     * price labels open a one-column picker, and tv3 or the WebView's container open
     * InviteRuleActivity.
     */
    @OnClick({R.id.tvMessagePriceSet, R.id.ivSwitchVideo, R.id.tilt_left_img, R.id.ivSwitchVoice, R.id.tvVoicePriceSet, R.id.rlWebview, R.id.tv3, R.id.tvVideoPriceSet})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tilt_left_img:
                finish();
                break;
            case R.id.tvMessagePriceSet:
                // priceList is null until the first successful fetch, so taps before then do
                // nothing.
                if (priceList == null) break;
                //当前价格列表
               List <PriceSetting.DataBean.PriceListBean._$1Bean> messageList = priceList.getMessage();
               //选价格Dialog
                OptionsPickerView optionsPickerView = new OptionsPickerView(this);
                //价格名称集合
                ArrayList<String> options1Items = new ArrayList<>();
                // Names are added in list order, so a picked index addresses both options1Items
                // and messageList.
                for (int i = 0; i < messageList.size(); i++) {
                    options1Items.add(messageList.get(i).getSurfaceName());
                }
                //设置价格数据
                optionsPickerView.setPicker(options1Items);
                // Prices are compared as doubles, so a current price "5" matches an entry "5.0".
                // The loop does not stop at the first hit, so with duplicate prices the last
                // matching index wins; e.g. price 5 and entries 0, 5.0, 10 select index 1.
                for (int i = 0; i < messageList.size(); i++) {
                    if (Double.parseDouble(messagePrice) == Double.parseDouble(messageList.get(i).getPrice())) {
                        msgSelect = i;
                    }
                }
                //设置默认选中的规格
                optionsPickerView.setSelectOptions(msgSelect);
                //返回监听
                optionsPickerView.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        //选择的价格名称
                        String tx = options1Items.get(options1);
                        //选择的价格
                        String price = messageList.get(options1).getPrice();
                        // saveMessagePrice uses type "1" for message, "2" for voice and "3" for
                        // video. The label shows the picked name at once and is replaced by the
                        // refetch once the save returns.
                        saveMessagePrice(price,"1");
                        tvMessagePriceSet.setText(tx);
                    }
                });
                optionsPickerView.show();
                break;
            case R.id.ivSwitchVoice:
                // upDataMessageStatus has its own type codes: "1" toggles voice and "2" toggles
                // video, unlike saveMessagePrice where "2" is voice.
                upDataMessageStatus("1");
                break;
            case R.id.tvVoicePriceSet:
                if (priceList == null) break;
                //当前价格列表
                List <PriceSetting.DataBean.PriceListBean._$2Bean> voiceList = priceList.getVoice();
                //选价格Dialog
                OptionsPickerView pickerOptions2 = new OptionsPickerView(this);
                //价格名称集合
                ArrayList<String> options1Items2 = new ArrayList<>();
                for (int i = 0; i < voiceList.size(); i++) {
                    options1Items2.add(voiceList.get(i).getSurfaceName());
                }
                //设置价格数据
                pickerOptions2.setPicker(options1Items2);
                // Same double comparison as for messages, stored in msgVoiceSelect.
                for (int i = 0; i < voiceList.size(); i++) {
                    if (Double.parseDouble(voicePrice) == Double.parseDouble(voiceList.get(i).getPrice())) {
                        msgVoiceSelect = i;
                    }
                }
                //设置默认选中的规格
                pickerOptions2.setSelectOptions(msgVoiceSelect);
                //返回监听
                pickerOptions2.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        //选择的价格名称
                        String tx = options1Items2.get(options1);
                        //选择的价格
                        String price = voiceList.get(options1).getPrice();
                        // Type "2" saves the voice price.
                        saveMessagePrice(price,"2");
                        tvVoicePriceSet.setText(tx);
                    }
                });
                pickerOptions2.show();
                break;
            case R.id.ivSwitchVideo:
                // Type "2" here is the video switch.
                upDataMessageStatus("2");
                break;
            case R.id.tvVideoPriceSet:
                if (priceList == null) break;
                //当前价格列表
                List <PriceSetting.DataBean.PriceListBean._$3Bean> videoList = priceList.getVideo();
                //选价格Dialog
                OptionsPickerView pickerOptions3 = new OptionsPickerView(this);
                //价格名称集合
                ArrayList<String> options1Items3 = new ArrayList<>();
                for (int i = 0; i < videoList.size(); i++) {
                    options1Items3.add(videoList.get(i).getSurfaceName());
                }
                //设置价格数据
                pickerOptions3.setPicker(options1Items3);
                // Only the video picker overrides the text size and the confirm-button color.
                pickerOptions3.setTextSize(14);
                pickerOptions3.setSubmitTextColor(getResources().getColor(R.color.main_text3) );
                for (int i = 0; i < videoList.size(); i++) {
                    if (Double.parseDouble(videoPrice) == Double.parseDouble(videoList.get(i).getPrice())) {
                        msgVideoSelect = i;
                    }
                }
                //设置默认选中的规格
                pickerOptions3.setSelectOptions(msgVideoSelect);
                //返回监听
                pickerOptions3.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        //选择的价格名称
                        String tx = options1Items3.get(options1);
                        //选择的价格
                        String price = videoList.get(options1).getPrice();
                        // Type "3" saves the video price.
                        saveMessagePrice(price,"3");
                        tvVideoPriceSet.setText(tx);
                    }
                });
                pickerOptions3.show();
                break;
            case R.id.rlWebview:
            case R.id.tv3:
                // Both the explanation text and the WebView's container open the same screen,
                // passing tag "charge".
                startActivity(new Intent(ChargeSettingsActivity.this, InviteRuleActivity.class).putExtra("tag", "charge"));
                break;
        }
    }

    /**
     * Asks the server to flip one switch, sending only the type and not the desired state. The
     * switch image is not changed locally; it updates only when code 0 comes back and getSetting
     * redraws it, so on an error or a nonzero code the image stays as it was.
     */
    private void upDataMessageStatus(String s) {
        showLoading();
        ((PostRequest) EasyHttp.post(BaseNetWorkAllApi.App_updateMessageStatus)
                .params("type", s))
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject json = new JSONObject(s);
                            int code = json.optInt("code");
                            if (code == 0) {
                               getSetting();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * Saves the chosen price for one kind and refetches whatever the result, so the label always
     * ends up showing the saved price.
     */
    private void saveMessagePrice(String price,String type) {
        // getSetting does not show the indicator itself, so the refetch after this save runs with
        // the indicator already hidden.
        showLoading();
        ((PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_saveMessagePrice)
                .params("type", type)
                .params("price", price))
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        // Refetching on failure replaces the name the picker just wrote into the
                        // label with the price the server still holds.
                        getSetting();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject json = new JSONObject(s);
                            int code = json.optInt("code");
                            if (code == 0) {
                                getSetting();
                                // Returning here keeps the success path to a single refetch; the
                                // call below covers a nonzero code and an unparseable body.
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        getSetting();
                    }
                });
    }

}
