/*
 * Lets the user send a payment to another user: the amount and remark are typed here, a code
 * dialog confirms, and the payment is posted to the server. Confirm leads to inputPwd, whose
 * completed code input calls getSend. getSend posts the amount for the user whose id arrives in
 * the "userId" intent extra. When the server answers code 0, the payment also goes to that same
 * user as a custom chat message carrying offline-push data, and the screen closes. The
 * ButterKnife-bound edt_num and edt_desc are read at each of these steps.
 */
package com.telvanor.com.activity;

import android.app.Dialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloudnew.tim.uikit.bean.SendRed1v1Bean;
import com.tencent.qcloudnew.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloudnew.tim.uikit.modules.chat.base.OfflineMessageBean;
import com.tencent.qcloudnew.tim.uikit.modules.chat.base.OfflineMessageContainerBean;
import com.tencent.qcloudnew.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloudnew.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloudnew.tim.uikit.utils.TUIKitLog;
import com.xuexiang.xui.widget.edittext.verify.VerifyCodeEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class TransferActivity extends BaseActivity {
    @BindView(R.id.edt_num)
    EditText edt_num;
    @BindView(R.id.edt_desc)
    EditText edt_desc;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        edt_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // The pattern matches digits ending in a dot, such as "12."; the limit becomes its
            // length plus two, here 5, so "12.34" fits. setFilters replaces every filter on the
            // field, and this limit stays until another match resets it.
            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Allow at most two more characters once the pattern matches
                Pattern pattern = Pattern.compile("^\\d+\\.$");
                Matcher matcher = pattern.matcher(s);
                if (matcher.matches()) {
                    edt_num.setFilters(new InputFilter[]{new InputFilter.LengthFilter(s.length() + 2)});
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_confirm})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_confirm) {
            // Only an empty field is rejected here; any other text, such as "0" or ".", goes on to
            // the dialog and the server.
            if (TextUtils.isEmpty(edt_num.getText().toString())) {
                ToastshowUtils.showToastSafe("请输入红包金额");
                return;
            }
            inputPwd(edt_num.getText().toString());
        }
    }

    /**
     * Builds a centred, fixed-width dialog that shows the amount with a currency sign and waits
     * for the code; the back icon only dismisses it.
     */
    private void inputPwd(String num) {
        //得到屏幕宽高
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int lrMargin = 80;
        // The margin is raw pixels, since LayoutParams.width is in pixels: on a 1080-pixel-wide
        // screen the dialog is 1080 − 160 = 920 pixels wide.
        int dialogWidth = displayMetrics.widthPixels - lrMargin * 2;

        final Dialog bgSetDialog = new Dialog(this, R.style.BottomDialogStyle);
        View bgDialogView = LayoutInflater.from(this).inflate(R.layout.input_pwd_dialog_layout, null);
        // Touches outside are ignored; the back icon or a completed code closes it.
        bgSetDialog.setCanceledOnTouchOutside(false);
        ImageView iv_back = bgDialogView.findViewById(R.id.iv_back);
        TextView tv_money = bgDialogView.findViewById(R.id.tv_money);
        tv_money.setText("¥" + num);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSetDialog.dismiss();
            }
        });
        VerifyCodeEditText vcet_pwd = bgDialogView.findViewById(R.id.vcet_1);
        vcet_pwd.setOnInputListener(new VerifyCodeEditText.OnInputListener() {
            // The payment starts before the dialog is dismissed; num is the amount captured when
            // inputPwd was called, not a fresh read of edt_num.
            @Override
            public void onComplete(String s) {
                getSend(num);
                bgSetDialog.dismiss();
            }

            @Override
            public void onChange(String s) {
            }

            @Override
            public void onClear() {
            }
        });
        bgSetDialog.setContentView(bgDialogView);

        Window window = bgSetDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = dialogWidth;
        window.setAttributes(params);

        // A dialog shown for a finishing activity can fail with a bad window token, so it is shown
        // only while the activity is live.
        if (!isFinishing()) {
            bgSetDialog.show();
        }

    }

    //发送支付……
    private void getSend(final String num) {
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_RED)
                .params("tengxuncode", getIntent().getStringExtra("userId"))
                .params("operType", "2")
                .params("paymentType", "1")//红包类型
                .params("money", "" + num)
                .params("remark", edt_desc.getText().toString())
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    // Failures only hide the loading indicator; no message is shown and the screen
                    // stays open.
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String t) {
                        hideLoading();
                        Log.i("======onSuccess==", t + "==");
                        try {
                            JSONObject jsonObject = new JSONObject(t);
                            int code = jsonObject.getInt("code");
                            // Code 0 means the payment was accepted; the same amount and remark
                            // then go into the chat message.
                            if (code == 0) {
                                SendRed1v1Bean userInfo = new SendRed1v1Bean();
                                // userDataBean comes from the base class and supplies the sender's
                                // nickname and avatar for the message payload.
                                String userName = userDataBean.getNick();
                                String pic = userDataBean.getPic();
                                userInfo.setName(userName);
                                userInfo.setAvatar(pic);
                                userInfo.setMoney("" + num);
                                // This type string is written into the JSON as it stands, and the
                                // message is built from that JSON.
                                userInfo.setType("@@@@@red");
                                userInfo.setDesc(edt_desc.getText().toString());
                                String json = new Gson().toJson(userInfo);
                                Log.e("devuser" , json);
                                MessageInfo messageInfo = MessageInfoUtil.buildCustomMessage(json);
                                V2TIMMessage v2TIMMessage = messageInfo.getTimMessage();


                                //用于接收方接授到离线推送的内容
                                OfflineMessageContainerBean containerBean =
                                        new OfflineMessageContainerBean();

                                OfflineMessageBean messageBean = new OfflineMessageBean();

                                // Offline-push display data uses the nickname and face URL from
                                // the chat kit's general config, not userDataBean.
                                String nameSend = TUIKitConfigs.getConfigs().getGeneralConfig().getUserNickname();
                                String faceUrl = TUIKitConfigs.getConfigs().getGeneralConfig().getUserFaceUrl();
                                messageBean.content = messageInfo.getExtra().toString();
                                messageBean.sender = messageInfo.getFromUser();
                                messageBean.nickname = nameSend;
                                messageBean.faceUrl = faceUrl;


                                containerBean.entity = messageBean;

                                V2TIMOfflinePushInfo info = new V2TIMOfflinePushInfo();
                                String userInfo3 = new Gson().toJson(containerBean);
                                // The container is serialised to JSON again and carried as push
                                // extension bytes in the platform default charset.
                                info.setExt(userInfo3.getBytes());//根据自己的需求设置离线推送内容
                                info.setAndroidOPPOChannelID("tuikit");

                                // A null group id sends the message one-to-one to the "userId"
                                // receiver, with priority 0 and delivery not limited to online
                                // users.
                                V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, getIntent().getStringExtra("userId"), null, 0, false, info, new V2TIMSendCallback<V2TIMMessage>() {
                                    @Override
                                    public void onProgress(int progress) {
                                    }

                                    // Send outcomes are only logged; the payment has already
                                    // succeeded on the server either way.
                                    @Override
                                    public void onError(int code, String desc) {
                                        TUIKitLog.v("sendMessage pass", "sendMessage fail:" + code + "=" + desc);
                                    }

                                    @Override
                                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                                        Log.e("1414520","1414520");
                                        Log.e("sendMessage pass", "sendMessage onSuccess:" + v2TIMMessage.getMsgID());

                                    }
                                });


                                // The screen closes right after the send starts, without waiting
                                // for the send callback.
                                TransferActivity.this.finish();
                            } else {
                                // optString yields an empty string when the response has no msg
                                // field.
                                String msg = jsonObject.optString("msg");
                                ToastshowUtils.showToastSafe(msg);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

}
