/*
 * Shows a user's QR code and shares an invite link to WeChat. initData loads the first locally
 * stored user whose States is 1. initView registers the WeChat SDK, shows the user's number and
 * posts a QR-code request. The returned data string is rendered to a bitmap and set as a
 * background, with the stored user's picture loaded into the logo view. The share button opens a
 * bottom popup that dims the window. Choosing friend or timeline dismisses the popup and sends a
 * web page message carrying an invite URL built from the user's code.
 */
package com.telvanor.com.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.zxing.WriterException;
import com.telvanor.com.R;
import com.telvanor.com.SqlitUtils.DbOpenHelper;
import com.telvanor.com.SqlitUtils.sqlitbean.DaoMaster;
import com.telvanor.com.SqlitUtils.sqlitbean.DaoSession;
import com.telvanor.com.SqlitUtils.sqlitbean.UserDataBean;
import com.telvanor.com.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.bean.QrCodeBean;
import com.telvanor.com.utils.CodeUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MeCodeActivity extends BaseActivity {
    @BindView(R.id.iv_code)
    RelativeLayout iv_code;
    @BindView(R.id.tv_mina)
    TextView tv_mina;
    @BindView(R.id.ewm_logo)
    ImageView ewmLogo;
    /**
     * The first stored user with States equal to 1, or null when no row matches. Its picture is
     * loaded as the logo over the QR code.
     */
    UserDataBean userDataBean1;
    private IWXAPI wxApi;
    private PopupWindow popupWindow;
    private View inflate;


    @Override
    protected void initData() {
        // The database is opened, queried once and closed right away; only the loaded list is
        // kept.
        DaoMaster daoMaster = new DaoMaster(new DbOpenHelper(MeCodeActivity.this, "USER_DATA_BEAN").getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        UserDataBeanDao userDataBeanDao = daoSession.getUserDataBeanDao();
        List<UserDataBean> userDataBeans = userDataBeanDao.queryBuilder().where(UserDataBeanDao.Properties.States.eq(1)).list();
        daoMaster.getDatabase().close();
        // When no row matches, userDataBean1 keeps its previous value.
        if (userDataBeans != null && userDataBeans.size() > 0) {
            userDataBean1 = userDataBeans.get(0);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_code;
    }

    @Override
    protected void initView() {
        // The same id both creates the handle and registers it; wechatShare sends through this
        // wxApi.
        wxApi = WXAPIFactory.createWXAPI(MeCodeActivity.this, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        tv_mina.setText("咪呐号: "+userDataBean.getMinacode());
        ((PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_QRCODE).accessToken(true).timeStamp(true)).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtil.toastShortMessage(e.getMessage());
            }
            @Override
            public void onSuccess(String s) {
                Log.i("unread", "------动态-------" + s);
                try {
                    JSONObject json = new JSONObject(s);
                    // A response is used only when its code field is the string "0"; otherwise its
                    // msg field is toasted. A JSON parse failure is only printed.
                    if ("0".equals(json.getString("code"))) {
                        QrCodeBean qrCodeBean = new Gson().fromJson(s, QrCodeBean.class);
                        Bitmap bitmap = null;
                        try {
                            // The QR bitmap is encoded from the response's data string. If
                            // encoding throws, the exception is printed and bitmap stays null.
                            bitmap = CodeUtils.createCode(MeCodeActivity.this, qrCodeBean.getData());
                        } catch (WriterException e) {
                            e.printStackTrace();
                        }
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
                        // The code is drawn as the container's background, not as image content.
                        iv_code.setBackground(bitmapDrawable);
                        Glide.with(MeCodeActivity.this).load(userDataBean1.getPic()).into(ewmLogo);
                    } else {
                        ToastUtil.toastShortMessage(json.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }


        });

    }

    @OnClick(R.id.iv_back)
    public void iv_back() {
        finish();

    }

    @OnClick(R.id.tv_share)

    public void tv_share() {
        showInviteDialog();
    }

    /**
     * Builds a new popup each time from wx_dialog_layout. It is full width and content height, and
     * it is focusable and outside-touchable, so a tap outside closes it.
     */
    private void showInviteDialog() {
        inflate = View.inflate(this, R.layout.wx_dialog_layout, null);
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity window to 0.8 alpha while the popup is open. The dismiss listener sets
        // it back to 1.0 however the popup closes.
        lp.alpha = 0.8f;
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
        // The popup is anchored to the bottom of the personal_all view with no offset.
        popupWindow.showAtLocation((View) findViewById(R.id.personal_all), Gravity.BOTTOM, 0, 0);

        //分享到微信好友
        inflate.findViewById(R.id.ll_wixinfriend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first restores the window alpha before the share request is sent.
                popupWindow.dismiss();
                wechatShare(0);
            }
        });
        //分享到微信朋友圈
        inflate.findViewById(R.id.ll_wx_pyq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                wechatShare(1);
            }
        });


    }
    /**
     * i picks the target: 0 sends to a single chat, and any other value posts to the timeline.
     */
    private void wechatShare(int i) {
        //初始化WXWebpageObject对象
        WXWebpageObject webpage = new WXWebpageObject();
        // The invite link is the register base URL followed by the user's code.
        webpage.webpageUrl = BaseNetWorkAllApi.APP_YaoQingRegister + userDataBean.getCode();
        //用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "想要真实恋爱，真诚交友就来咪呐~~";
        msg.description = "在这里你可以遇到心动的那个人 快来邂逅你的那个TA吧!";
        // The thumbnail is decoded from the icon_logo resource on every share.
        msg.setThumbImage(BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon_logo));
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());      // transaction字段用于唯一标识一个请求
        req.message = msg;
        req.scene = i == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        //调用api接口发送数据到微信
        wxApi.sendReq(req);
    }

}
