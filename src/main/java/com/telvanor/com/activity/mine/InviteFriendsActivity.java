/*
 * Shows the user's invitation figures (people count, reward amount, invite code and HTML rule
 * text), copies the code to the clipboard and shares an invitation link through WeChat. initView
 * shows a loading indicator and posts to the invite endpoint; a success response fills the text
 * views and stores the code in yaoqingCode. Tapping the invite image opens a bottom popup whose
 * two entries close it and call wechatShare with 0 for a chat or 1 for the timeline. Sharing needs
 * yaoqingCode from that request; until it arrives wechatShare only shows a toast. initData creates
 * and registers the WeChat client that wechatShare sends through.
 */
package com.telvanor.com.activity.mine;

import android.app.ActionBar;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.bean.InviteFriendDataBean;
import com.telvanor.com.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zzhoujay.richtext.RichText;

import org.json.JSONException;
import org.json.JSONObject;

public class InviteFriendsActivity extends BaseActivity {
    /**
     * Created and registered in initData; wechatShare sends every share request through it.
     */
    private IWXAPI wxApi;
    /**
     * The popup's inflated content; both this and popupWindow are replaced each time the popup is
     * opened.
     */
    private View inflate;
    private PopupWindow popupWindow;
    /**
     * Null until the invite request succeeds; wechatShare refuses to share while it is null.
     */
    private String yaoqingCode;

    @BindView(R.id.tv_copy)
    TextView tv_copy;

    @BindView(R.id.tv_yaoqingma)
    TextView tv_yaoqingma;

    @BindView(R.id.tv_PeoleNum)
    TextView tv_PeoleNum;

    @BindView(R.id.tv_JIangliMoney)
    TextView tv_JIangliMoney;

    @BindView(R.id.tv_yaoqingGZ)
    TextView tv_yaoqingGZ;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_friends;
    }

    @Override
    protected void initData() {
        initTitle("邀请好友", "", true);
        // The client is created for an app id and then registered with that same id before any
        // sendReq call.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    protected void initView() {
        // The underline flag is added to the existing paint flags.
        tv_copy.getPaint().setFlags(tv_copy.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
        // Paired with hideLoading in both the error and success callbacks, so the indicator is
        // removed whatever the outcome.
        showLoading();
        getYaoQingData();
    }

    @OnClick(R.id.tv_copy)
    public void tv_copy() {
        // Copies the displayed code text, trimmed, so before the request succeeds it copies
        // whatever text the layout holds.
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(tv_yaoqingma.getText().toString().trim());
        ToastshowUtils.showToastSafe("邀请码已复制");
    }

    @OnClick(R.id.iv_ljyaoqing)
    public void iv_ljyaoqing() {
        //立即邀请
        GoYaoqingDialog();
    }


    /**
     * Each call inflates new content and builds a new PopupWindow rather than reusing the previous
     * one.
     */
    private void GoYaoqingDialog() {
        inflate = View.inflate(this, R.layout.wx_dialog_layout, null);
        popupWindow = new PopupWindow(inflate, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        // Dims the activity window to 0.8 alpha while the popup is open; the dismiss listener
        // below sets it back to 1.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = 0.8f;
        getWindow().setAttributes(attributes);
        //窗口关闭时恢复背景透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.alpha = 1f;
                getWindow().setAttributes(attributes);
            }
        });
        //设置popup窗体显示的位置
        popupWindow.showAtLocation((View) findViewById(R.id.all_linyout), Gravity.BOTTOM, 0, 0);
        // Dismissing before sharing runs the dismiss listener, so the window's alpha is restored
        // before WeChat opens.
        inflate.findViewById(R.id.ll_wixinfriend).setOnClickListener(v -> {
            popupWindow.dismiss();
            wechatShare(0);
        });
        inflate.findViewById(R.id.ll_wx_pyq).setOnClickListener(v -> {
            popupWindow.dismiss();
            wechatShare(1);
        });
    }

    /**
     * @param flag 0.好友1.朋友圈
     */
    private void wechatShare(int flag) {
        // The code arrives asynchronously, so a tap before the response only shows a toast.
        if (yaoqingCode == null) {
            ToastshowUtils.showToastSafe("邀请码获取中，请稍后再试");
            return;
        }
        // The link is the register URL constant with the code appended; a code of AB12 gives
        // APP_YaoQingRegister followed directly by AB12.
        String webUrl = BaseNetWorkAllApi.APP_YaoQingRegister + yaoqingCode;
        //创建分享的Medie对象
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = getResources().getString(R.string.app_name);
        msg.description = "邀请好友";
        // The app logo is decoded from resources and attached as the share card's thumbnail.
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_logo);
        msg.setThumbImage(thumb);
        //构建一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis()); //transaction字段用于唯一标识一个请求
        req.message = msg;
        // Only flag 0 selects a chat; any other value, not just 1, selects the timeline.
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;// scene是分享位置
        //调用api接口发送数据到微信
        wxApi.sendReq(req);
    }

    private void getYaoQingData() {
        EasyHttp.post(BaseNetWorkAllApi.APP_yaoqing)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // On failure the views keep their layout text and yaoqingCode stays null,
                        // so sharing remains blocked.
                        hideLoading();
                        Log.i("=====邀请信息=onError==", "==" + e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("=====邀请信息=onSuccess==", "===" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // The status is checked with a plain JSONObject first, and the whole
                            // body is parsed into the bean only when code is 0; otherwise the
                            // server's msg is shown as a toast.
                            if (jsonObject.getInt("code") == 0) {
                                InviteFriendDataBean inviteFriendDaBean = new Gson().fromJson(s, InviteFriendDataBean.class);
                                tv_PeoleNum.setText("" + inviteFriendDaBean.getData().getCount());
                                tv_JIangliMoney.setText("" + inviteFriendDaBean.getData().getJiangjin());
                                yaoqingCode = inviteFriendDaBean.getData().getYaoqingma();
                                tv_yaoqingma.setText("" + inviteFriendDaBean.getData().getYaoqingma());


                                // The rule text is HTML and is rendered into tv_yaoqingGZ by the
                                // RichText library.
                                RichText.fromHtml("" + inviteFriendDaBean.getData().getHuodongguize()).into(tv_yaoqingGZ);
                            } else {
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            // A body that is not valid JSON is only printed, leaving every view
                            // and yaoqingCode unchanged.
                            e.printStackTrace();
                        }
                    }
                });
    }

}
