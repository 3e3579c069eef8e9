/*
 * Shows privacy switches and an area setting, loaded from and written back to the server. initData
 * calls getStatus, whose reply goes to setDefaultData to pick open or closed icons and the area
 * label. A tap on switch 1, 2 or 5 posts only the switch number through updateStatus. The area
 * label opens a dialog whose choice goes through updateAreaStatus. Both update paths reload with
 * getStatus after a code 0 reply, so the screen shows what the server stored rather than a local
 * toggle.
 */
package com.telvanor.com.activity.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.dialog.SelectAreaTypeDialog;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PrivateSettingActivity extends BaseActivity {
    @BindView(com.yang.flowlayoutlibrary.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ivSwitch1)
    ImageView ivSwitch1;
    @BindView(R.id.ivSwitch2)
    ImageView ivSwitch2;
    @BindView(R.id.ivSwitch3)
    ImageView ivSwitch3;
    @BindView(R.id.ivSwitch4)
    ImageView ivSwitch4;
    @BindView(R.id.ivSwitch5)
    ImageView ivSwitch5;
    @BindView(R.id.tvAreaSelect)
    TextView tvAreaSelect;
    /**
     * Last raw values from the data object. An absent key becomes an empty string because
     * optString is used.
     */
    private String hiddenGuardMe;
    private String hiddenMyGuard;
    private String hiddenArea;
    private String hiddenRank;
    private String vagueArea;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_private_setting;
    }

    @Override
    protected void initView() {
        tv_title.setText("隐私设置");
    }

    @Override
    protected void initData() {
        getStatus();
    }

    private void getStatus() {
        // There is no loading indicator and onError is empty, so a failed request leaves the
        // switches as they were last drawn.
        EasyHttp.post(BaseNetWorkAllApi.APP_USERSETTING_GET)
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onSuccess(String s) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(s);
                            // Only a body that is not JSON reaches the catch below, since the
                            // fields inside are read with opt methods.
                            setDefaultData(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    private void setDefaultData(JSONObject jsonObject) {
        // optInt gives 0 for a missing or non-numeric code, so such a reply is handled here like
        // code 0.
        if (jsonObject.optInt("code") == 0) {
            JSONObject dataObject = jsonObject.optJSONObject("data");
            hiddenGuardMe = dataObject.optString("hiddenGuardMe");
            hiddenMyGuard = dataObject.optString("hiddenMyGuard");
            hiddenArea = dataObject.optString("hiddenArea");
            hiddenRank = dataObject.optString("hiddenRank");
            // Each switch maps an empty value or "0" to the closed icon and "1" to the open icon.
            // Any other value leaves the icon as it was.
            if (TextUtils.isEmpty(hiddenGuardMe)) {
                ivSwitch1.setImageResource(R.mipmap.mine_switch_close);
            } else if ("0".equals(hiddenGuardMe)) {
                ivSwitch1.setImageResource(R.mipmap.mine_switch_close);
            } else if ("1".equals(hiddenGuardMe)) {
                ivSwitch1.setImageResource(R.mipmap.mine_switch_open);
            }
            if (TextUtils.isEmpty(hiddenMyGuard)) {
                ivSwitch2.setImageResource(R.mipmap.mine_switch_close);
            } else if ("0".equals(hiddenMyGuard)) {
                ivSwitch2.setImageResource(R.mipmap.mine_switch_close);
            } else if ("1".equals(hiddenMyGuard)) {
                ivSwitch2.setImageResource(R.mipmap.mine_switch_open);
            }
            // Unlike the switches, the area label has a catch-all. An empty value clears it, "1"
            // and "2" have their own labels, and every other value, including the "3" sent for
            // close, shows 关闭.
            if (TextUtils.isEmpty(hiddenArea)) {
                tvAreaSelect.setText("");
            } else if ("1".equals(hiddenArea)) {
                tvAreaSelect.setText("精确");
            } else if ("2".equals(hiddenArea)) {
                tvAreaSelect.setText("模糊");
            } else {
                tvAreaSelect.setText("关闭");
            }
            if (TextUtils.isEmpty(hiddenRank)) {
                ivSwitch5.setImageResource(R.mipmap.mine_switch_close);
            } else if ("0".equals(hiddenRank)) {
                ivSwitch5.setImageResource(R.mipmap.mine_switch_close);
            } else if ("1".equals(hiddenRank)) {
                ivSwitch5.setImageResource(R.mipmap.mine_switch_open);
            }
        }

    }

    /**
     * ivSwitch1, ivSwitch2 and ivSwitch5 map to the type strings "1", "2" and "5" sent by
     * updateStatus.
     */
    @OnClick({R.id.close, R.id.ivSwitch1, R.id.ivSwitch2, R.id.ivSwitch3
            , R.id.ivSwitch5, R.id.tvAreaSelect})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.ivSwitch1:
                updateStatus("1");
                break;
            case R.id.ivSwitch2:
                updateStatus("2");
                break;
            case R.id.ivSwitch5:
                updateStatus("5");
                break;
            case R.id.tvAreaSelect:
                // The dialog's three choices map to "1", "2" and "3". The last is a value that
                // setDefaultData shows as 关闭 through its else branch.
                SelectAreaTypeDialog.createDialog(this, new SelectAreaTypeDialog.OnItemListener() {
                    @Override
                    public void select1() {
                        updateAreaStatus("1");
                    }

                    @Override
                    public void select2() {
                        updateAreaStatus("2");
                    }

                    @Override
                    public void selectClose() {
                        updateAreaStatus("3");
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * type is sent as the value parameter. The label changes only when the reply has code 0, so a
     * failed or rejected request leaves the old label.
     */
    private void updateAreaStatus(String type) {
        EasyHttp.post(BaseNetWorkAllApi.APP_AREA_UPDATE)
                .params("value", type)
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onSuccess(String s) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(s);
                            if (jsonObject.optInt("code") == 0) {
                                // The label is set from the requested type first. getStatus
                                // then re-reads the stored state from the server.
                                if ("1".equals(type)) {
                                    tvAreaSelect.setText("精确");
                                } else if ("2".equals(type)) {
                                    tvAreaSelect.setText("模糊");
                                } else {
                                    tvAreaSelect.setText("关闭");
                                }
                                getStatus();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    /**
     * Only the switch number goes to the server, not a new on or off state, so the server decides
     * the result. The icon changes only when getStatus reloads it after a code 0 reply. A non-zero
     * code shows the server's msg as a toast instead.
     */
    private void updateStatus(String type) {
        EasyHttp.post(BaseNetWorkAllApi.APP_USERSETTING)
                .params("type", type)
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onSuccess(String s) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(s);
                            if (jsonObject.optInt("code") == 0) {
                                getStatus();
                                ToastUtil.toastShortMessage("成功");
                            } else {
                                ToastUtil.toastShortMessage(jsonObject.optString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }
}
