/*
 * Shows and edits two withdrawal accounts: an aliname/aliphonenum pair in etName/etAccount and a
 * bank card pair in etCardRealName/etCardNumber. On start, getPayTypeStatus fetches the saved
 * values, fills the fields and sets haveAli/haveCard. Those flags decide whether each save button
 * shows the saved look ("修改", view pairs hidden) or the editable look ("保存", view pairs shown). A
 * tap in the saved look clears that pair for re-entry. A tap in the editable look validates the
 * pair and calls saveAccount, which posts only that pair and, on success, re-runs getPayTypeStatus
 * so the flags and buttons follow the server again.
 */
package com.telvanor.com.activity.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.bean.PayTypeBean;
import com.telvanor.com.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AddCardActivity extends BaseActivity {
    @BindView(com.tencent.liteav.tuiroom.R.id.tilt_left_img)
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
    @BindView(R.id.rlShareBlack)
    RelativeLayout rlShareBlack;
    @BindView(R.id.rl_moreOnclick)
    RelativeLayout rlMoreOnclick;
    @BindView(R.id.tvSaveAli)
    TextView tvSaveAli;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.etAccount)
    EditText etAccount;
    @BindView(R.id.tvSaveCard)
    TextView tvSaveCard;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.etCardRealName)
    EditText etCardRealName;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.etCardNumber)
    EditText etCardNumber;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view4)
    View view4;

    /**
     * True while the ali pair is shown as saved; set from the server in getPayTypeStatus and
     * cleared when the user taps tvSaveAli to re-enter it.
     */
    private boolean haveAli;
    /**
     * Same role as haveAli for the bank card pair, driven by bankcardname and tvSaveCard.
     */
    private boolean haveCard;

    @Override
    protected void initView() {
        tvTitle.setText("提现设置");
        // The only load on open; saveAccount calls it again after a successful save.
        getPayTypeStatus();
    }

    /**
     * Error responses are ignored, so on failure both pairs keep their empty layout defaults and
     * both flags stay false.
     */
    private void getPayTypeStatus() {
        EasyHttp.post(BaseNetWorkAllApi.APP_COLLECTION_GET)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject getJson = new JSONObject(s);
                            // optInt yields 0 when "code" is absent, so such a response is also
                            // treated as success and parsed below.
                            int code = getJson.optInt("code");
                            if (code == 0) {
                                // The body is parsed twice: once as a JSONObject just to read
                                // code, then fully into PayTypeBean for the fields.
                                PayTypeBean payTypeBean = new Gson().fromJson(s, PayTypeBean.class);
                                PayTypeBean.DataDTO data = payTypeBean.getData();
                                // The saved state depends only on aliname; aliphonenum is filled
                                // separately below. So a response with an account but no name
                                // still leaves the pair editable, with the account prefilled.
                                if (!TextUtils.isEmpty(data.getAliname())) {
                                    haveAli = true;
                                    etName.setText(data.getAliname());
                                    tvSaveAli.setText("修改");
                                    tvSaveAli.setBackgroundResource(R.drawable.a3a3a3_shape);
                                    view1.setVisibility(View.GONE);
                                    view2.setVisibility(View.GONE);
                                } else {
                                    haveAli = false;
                                    view1.setVisibility(View.VISIBLE);
                                    view2.setVisibility(View.VISIBLE);
                                    tvSaveAli.setText("保存");
                                    tvSaveAli.setBackgroundResource(R.drawable.save_pay_type_shape);
                                }
                                // An empty value leaves whatever etAccount already holds, so after
                                // a save the typed text stays in place.
                                if (!TextUtils.isEmpty(data.getAliphonenum())) {
                                    etAccount.setText(data.getAliphonenum());
                                }
                                // The card's saved state is keyed on bankcardname alone, mirroring
                                // the ali branch above.
                                if (!TextUtils.isEmpty(data.getBankcardname())) {
                                    haveCard = true;
                                    etCardRealName.setText(data.getBankcardname());
                                    tvSaveCard.setText("修改");
                                    tvSaveCard.setBackgroundResource(R.drawable.a3a3a3_shape);
                                    view3.setVisibility(View.GONE);
                                    view4.setVisibility(View.GONE);
                                } else {
                                    haveCard = false;
                                    view3.setVisibility(View.VISIBLE);
                                    view4.setVisibility(View.VISIBLE);
                                    tvSaveCard.setText("保存");
                                    tvSaveCard.setBackgroundResource(R.drawable.save_pay_type_shape);
                                }
                                if (!TextUtils.isEmpty(data.getBankcard())) {
                                    etCardNumber.setText(data.getBankcard());
                                }
                            }
                        } catch (JSONException e) {
                            // Malformed JSON is only logged; the fields and flags keep their
                            // previous values.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * One handler for three ids; the binding forwards the clicked view so the switch can pick the
     * branch by id.
     */
    @OnClick({R.id.rl_back, R.id.tvSaveAli, R.id.tvSaveCard})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;

            case R.id.tvSaveAli:
                // Two-step edit: the first tap on a saved pair only clears both fields and
                // switches to the editable look. Sending needs a second tap after new values are
                // typed.
                if (haveAli) {
                    etAccount.setText("");
                    etName.setText("");
                    view1.setVisibility(View.VISIBLE);
                    view2.setVisibility(View.VISIBLE);
                    haveAli = false;
                    tvSaveAli.setText("保存");
                    tvSaveAli.setBackgroundResource(R.drawable.save_pay_type_shape);
                } else {
                    // The name is checked before the account, so when both are empty only the name
                    // prompt shows and nothing is sent.
                    if (TextUtils.isEmpty(etName.getText().toString())) {
                        ToastUtil.toastShortMessage("请输入支付宝认证的真实姓名");
                        return;
                    }
                    if (TextUtils.isEmpty(etAccount.getText().toString())) {
                        ToastUtil.toastShortMessage("请输入支付宝账号");
                        return;
                    }

                    // The empty card arguments make saveAccount leave out the bank keys, so this
                    // request updates only the ali pair.
                    saveAccount(etName.getText().toString(), etAccount.getText().toString(), "", "");
                }
                break;

            case R.id.tvSaveCard:
                // Same two-step flow as the ali branch, applied to the card fields and
                // view3/view4.
                if (haveCard) {
                    etCardNumber.setText("");
                    etCardRealName.setText("");
                    view3.setVisibility(View.VISIBLE);
                    view4.setVisibility(View.VISIBLE);
                    haveCard = false;
                    tvSaveCard.setText("保存");
                    tvSaveCard.setBackgroundResource(R.drawable.save_pay_type_shape);
                } else {
                    if (TextUtils.isEmpty(etCardRealName.getText().toString())) {
                        ToastUtil.toastShortMessage("请输入真实姓名");
                        return;
                    }

                    if (TextUtils.isEmpty(etCardNumber.getText().toString())) {
                        ToastUtil.toastShortMessage("请输入银行卡号");
                        return;
                    }

                    // The empty ali arguments keep aliname and aliphonenum out of the request.
                    saveAccount("", "", etCardRealName.getText().toString(), etCardNumber.getText().toString());
                }
                break;
        }
    }

    /**
     * Builds the form from userid plus whichever pair is non-empty. For example, ("x", "y", "",
     * "") gives {userid, aliname=x, aliphonenum=y}; the bank keys are left out rather than sent
     * empty. Only one pair is filled per call from onClick.
     */
    private void saveAccount(String aliName, String aliPhone, String cardName, String cardNumber) {
        HashMap map = new HashMap();
        // userDataBean comes from BaseActivity; concatenating with "" turns the id into a string
        // form value.
        map.put("userid", userDataBean.getUserId() + "");
        // cardNumber alone decides whether both bank keys are sent; cardName goes along as given.
        if (!TextUtils.isEmpty(cardNumber)) {
            map.put("bankcard", cardNumber);
            map.put("bankcardname", cardName);
        }

        // Likewise, aliName decides whether the ali keys are sent, with aliPhone attached
        // unchecked.
        if (!TextUtils.isEmpty(aliName)) {
            map.put("aliname", aliName);
            map.put("aliphonenum", aliPhone);
        }

        EasyHttp.post(BaseNetWorkAllApi.APP_COLLECTION_UPDATE)
                .params(map)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Transport or API failures only show the exception message; the flags and
                        // button look stay editable so the user can retry.
                        ToastUtil.toastShortMessage(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject getJson = new JSONObject(s);
                            int code = getJson.optInt("code");
                            // A non-zero code shows the server's msg text and leaves the screen
                            // unchanged.
                            if (code != 0) {
                                ToastUtil.toastShortMessage(getJson.optString("msg"));
                            } else {
                                // RESULT_OK tells the launching screen that something was saved.
                                // Reloading then flips the saved pair back to the "修改" look from
                                // the server's answer rather than from local state.
                                setResult(RESULT_OK);
                                getPayTypeStatus();
                                ToastshowUtils.showToastSafe("保存成功");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Nothing to do here; all loading starts from initView.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_card;
    }
}
