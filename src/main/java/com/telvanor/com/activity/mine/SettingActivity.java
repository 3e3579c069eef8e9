/*
 * Settings screen that shows the app version code and cache size, and opens several other screens.
 * It also lets the user clear the cache, toggle two server-side switches, check for an update and
 * sign out. Each switch keeps its state on the inherited userDataBean as the string "1" (open) or
 * "2" (closed). A tap asks the server for the opposite value, and only a code-0 reply flips the
 * stored value and its icon. The update check posts the current version code and, based on
 * updatestate, shows an update dialog that may or may not be closable.
 */
package com.telvanor.com.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.bean.SignOutBean;
import com.telvanor.com.dialog.SignOutDialog;
import com.telvanor.com.utils.DataCleanManager;
import com.telvanor.com.utils.ToastshowUtils;
import com.telvanor.com.utils.update.CommonUtil;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.qcloudnew.tim.uikit.dialog.CheckUpDialog;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.iv_FJswitch)
    ImageView iv_FJswitchl;

    @BindView(R.id.ll_black)
    LinearLayout ll_black;

    @BindView(R.id.ll_yonghuxieyi)
    LinearLayout ll_yonghuxieyi;


    @BindView(R.id.ll_yinsixieyi)
    LinearLayout ll_yinsixieyi;

    @BindView(R.id.tv_version)
    TextView tv_version;

    @BindView(R.id.iv_switch_view)
    ImageView iv_switch_view;

    @BindView(R.id.tv_huancun)
    TextView tv_huancun;

    private boolean isLWSwitch = false;
    private boolean isFJSwitch = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {
        initTitle("设置", "", true);
        // Shows the numeric version code, not a version name: a code of 12 is displayed as "V12".
        String versionCode = String.valueOf(CommonUtil.getVersionCode(this));
        tv_version.setText("V" + versionCode);
    }

    @Override
    protected void initView() {
        // The cache size is read inside its own try, so a failure there leaves the text unchanged
        // and the switch icons are still set.
        try {
            String totalCacheSize = DataCleanManager.getTotalCacheSize(this);
            tv_huancun.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null value, or any value other than "1" or "2", leaves the icon unchanged.
        if (userDataBean.getNearfunction() != null) {
            if (userDataBean.getNearfunction().equals("1")) {
                iv_FJswitchl.setImageResource(R.mipmap.mine_switch_open);
            } else if (userDataBean.getNearfunction().equals("2")) {
                iv_FJswitchl.setImageResource(R.mipmap.mine_switch_close);
            }
        }
        if (userDataBean.getGiftfunction() != null) {
            if (userDataBean.getGiftfunction().equals("1")) {
                iv_switch_view.setImageResource(R.mipmap.mine_switch_open);
            } else if (userDataBean.getGiftfunction().equals("2")) {
                iv_switch_view.setImageResource(R.mipmap.mine_switch_close);
            }
        }
    }

    @OnClick({R.id.ll_account})
    public void ll_account() {

    }

    @OnClick(R.id.ll_clean)
    public void ll_clean() {
        // Each tap builds a new dialog and overwrites dialogSryletwo, which the inner listeners
        // read when they run.
        dialogSryletwo = new CheckUpDialog(this, R.style.MyDialog);
        dialogSryletwo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSryletwo.setContentView(R.layout.activity_clearmessage_dialog);
        // Not cancelable, so back presses and outside touches are ignored; the dialog closes only
        // through the close icon or after confirming.
        dialogSryletwo.setCancelable(false);
        dialogSryletwo.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogSryletwo.dismiss();
            }
        });
        TextView tv_message = (TextView) dialogSryletwo.findViewById(R.id.tv_content);
        tv_message.setText("确认清除缓存吗？");
        dialogSryletwo.findViewById(R.id.tv_queren).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click listener already runs on the UI thread, so runOnUiThread executes the
                // clearing immediately rather than posting it.
                SettingActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DataCleanManager.clearAllCache(SettingActivity.this);
                        // The dialog stays open for one second after clearing, then closes and the
                        // cache size is measured again and shown; a failure while measuring is
                        // only printed.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    dialogSryletwo.dismiss();
                                    String totalCacheSize = DataCleanManager.getTotalCacheSize(SettingActivity.this);
                                    tv_huancun.setText(totalCacheSize);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 1000);
                    }
                });

            }
        });

        dialogSryletwo.show();
    }

    /**
     * Holds the most recent cache-clearing dialog; the confirm and close listeners read this field
     * when tapped, not when they were created.
     */
    private CheckUpDialog dialogSryletwo;

    @OnClick(R.id.ll_yonghuxieyi)
    public void ll_yonghuxieyi() {
        // Both agreement rows open the same screen and differ only in the "title" extra.
        startActivity(new Intent(this, AgreementYSActivity.class).putExtra("title", "用户协议"));
    }

    @OnClick(R.id.ll_yinsixieyi)
    public void ll_yinsixieyi() {
        startActivity(new Intent(this, AgreementYSActivity.class).putExtra("title", "隐私协议"));
    }

    @OnClick(R.id.ll_switch)
    public void ll_switch() {
        // Example: giftfunction "1" sends leixing "2", and nothing changes locally until the
        // server answers with code 0. A null or any other value sends no request.
        if (null != userDataBean.getGiftfunction()) {
            if (userDataBean.getGiftfunction().equals("1")) {
                upLiWuTXKG("2");
            } else if (userDataBean.getGiftfunction().equals("2")) {
                upLiWuTXKG("1");
            }
        }

    }

    @OnClick(R.id.ll_fujingongneng)
    public void ll_fujingongneng() {
        // The same toggle as ll_switch, but for nearfunction, sent through upYHKG.
        if (null != userDataBean.getNearfunction()) {
            if (userDataBean.getNearfunction().equals("1")) {
                upYHKG("2");
            } else if (userDataBean.getNearfunction().equals("2")) {
                upYHKG("1");
            }
        }

    }

    @OnClick({R.id.ll_help_feedback})
    public void ll_help_feedback() {
        startActivity(new Intent(this, HelpFeedBackActivity.class));
    }

    @OnClick({R.id.ll_accountSafety})
    public void ll_accountSafety() {
        startActivity(new Intent(this, AccountSafetyActivity.class));
    }

    @OnClick({R.id.tv_exitLogin})
    public void tv_exitLogin() {
        SignOutDialog.createDialog(this, new SignOutDialog.OnItemListener() {
            @Override
            public void exitApp() {
                // Sign-out happens only inside this dialog callback: the SignOutBean event is
                // posted first, then logout runs, then the screen finishes.
                EventBus.getDefault().post(new SignOutBean(SignOutBean.TAG));
                logout(SettingActivity.this);
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binds the annotated fields and click handlers of this class against the activity window
        // once the base onCreate has run.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.llChargeSettings, R.id.llAboutUs, R.id.ll_appVersionUpdata, R.id.llPrivateSetting, R.id.ll_black, R.id.ll_unfollow})
    public void onClick(View view) {
        // One handler serves several rows: each case either opens a screen or, for the update row,
        // starts the version check.
        switch (view.getId()) {
            case R.id.llChargeSettings:                 //收费设置
                startActivity(new Intent(this, ChargeSettingsActivity.class));
                break;
            case R.id.llPrivateSetting:                 //隐私设置
                startActivity(new Intent(this, PrivateSettingActivity.class));
                break;
            case R.id.llAboutUs:                        //关于我们
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.ll_appVersionUpdata:              //版本更新
                upAppUpData();
                break;
            case R.id.ll_black:                       //黑名单
                startActivity(new Intent(this, BlacklistActivity.class));
                break;
        }
    }

    /**
     * 打赏通知
     */
    private void upLiWuTXKG(String type) {
        showLoading();
        // Sends the requested target state as leixing, either "1" or "2" as chosen by ll_switch.
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_appshezhi_liwu);
        postRequest.params("leixing", type);
        postRequest.accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // Errors only hide the loading indicator; no message is shown and the switch keeps
                // its state.
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject jo = new JSONObject(s);
                    // The stored value is flipped rather than set to the sent type; the two agree
                    // because ll_switch sends only the opposite of the stored "1" or "2". The msg
                    // toast follows on any parseable reply.
                    if (jo.getInt("code") == 0) {
                        jo.getString("data");
                        if (userDataBean.getGiftfunction().equals("1")) {
                            userDataBean.setGiftfunction("2");
                            iv_switch_view.setImageResource(R.mipmap.mine_switch_close);
                        } else if (userDataBean.getGiftfunction().equals("2")) {
                            userDataBean.setGiftfunction("1");
                            iv_switch_view.setImageResource(R.mipmap.mine_switch_open);
                        }
                    }
                    ToastshowUtils.showToastSafe("" + jo.getString("msg"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 附近功能开关
     */
    private void upYHKG(String type) {
        showLoading();
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_appshezhi_fujin);
        postRequest.params("leixing", type);
        postRequest.accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject jo = new JSONObject(s);
                    // Mirrors upLiWuTXKG: code 0 flips nearfunction between "1" and "2" and swaps
                    // the icon, while a missing field throws and is only printed.
                    if (jo.getInt("code") == 0) {
                        jo.getString("data");
                        if (userDataBean.getNearfunction().equals("1")) {
                            userDataBean.setNearfunction("2");
                            iv_FJswitchl.setImageResource(R.mipmap.mine_switch_close);
                        } else if (userDataBean.getNearfunction().equals("2")) {
                            userDataBean.setNearfunction("1");
                            iv_FJswitchl.setImageResource(R.mipmap.mine_switch_open);
                        }
                    }
                    ToastshowUtils.showToastSafe("" + jo.getString("msg"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void upAppUpData() {
        // Example: version code 12 is sent as verint "12", with qudaoid set to "1".
        int versionCode = CommonUtil.getVersionCode(SettingActivity.this);
        showLoading("检测中...");
        PostRequest post = EasyHttp.post(BaseNetWorkAllApi.APP_appversion);
        post.params("qudaoid", "1");
        post.params("verint", String.valueOf(versionCode));
        post.accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i("=====版本更新=onSuccess==", s + "==");
                try {
                    JSONObject jo = new JSONObject(s);
                    // updatestate 1 gives a dialog whose only exit is the update button; 2 gives
                    // one that can also be closed or cancelled; any other value shows nothing.
                    if (jo.getInt("code") == 0) {
                        String data = jo.getString("data");
                        JSONObject jodata = new JSONObject(data);
                        String content = jodata.getString("content");
                        int updatestate = jodata.getInt("updatestate");
                        String url = jodata.getString("url");
                        // Reading verint makes it required: a reply without it throws into the
                        // catch and shows the latest-version toast.
                        jodata.getString("verint");
                        String vername = jodata.getString("vername");
                        if (updatestate == 1) {
                            showPopVersionSJ(false, content, vername, url);
                        } else if (updatestate == 2) {
                            showPopVersionSJ(true, content, vername, url);
                        }
                    } else {
                        // A non-zero code shows the server's msg and no dialog.
                        ToastshowUtils.showToastSafe("" + jo.getString("msg"));
                    }
                } catch (Exception e) {
                    ToastshowUtils.showToastSafe("已是最新版本！");
                    e.printStackTrace();
                }
            }
        });
    }

    private CheckUpDialog dialogPayDail;

    /**
     * 软件更新
     *
     * @param content
     */
    private void showPopVersionSJ(boolean sure, String content, String vername, String url) {
        // Each call builds a fresh dialog and overwrites dialogPayDail, which both button
        // listeners dismiss through.
        dialogPayDail = new CheckUpDialog(this, R.style.MyDialog);
        dialogPayDail.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogPayDail.setContentView(R.layout.room_version_updata_layout);
        // sure controls both cancelability and the close button, so false leaves the update button
        // as the only way out.
        dialogPayDail.setCancelable(sure);
        TextView tv_versionText = (TextView) dialogPayDail.findViewById(R.id.tv_versionText);
        TextView tv_versionsss = (TextView) dialogPayDail.findViewById(R.id.tv_versionsss);
        tv_versionsss.setText(vername);
        // The version name appears twice: on its own, and appended in parentheses to the content;
        // for example, content "fixes" with name "2.1" gives "fixes(2.1)".
        tv_versionText.setText(content + "(" + vername + ")");
        if (sure) {
            dialogPayDail.findViewById(R.id.tv_close).setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE hides the close button and stops it taking taps, while keeping its space
            // in the layout.
            dialogPayDail.findViewById(R.id.tv_close).setVisibility(View.INVISIBLE);
        }
        dialogPayDail.findViewById(R.id.tv_versionSJ).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogPayDail.dismiss();
                // The dialog is dismissed first; an empty url then just returns, and any other url
                // is opened with an ACTION_VIEW intent.
                if (url.equals(""))
                    return;
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                startActivity(intent);
            }
        });
        dialogPayDail.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogPayDail.dismiss();
            }
        });
        dialogPayDail.show();
    }

}
