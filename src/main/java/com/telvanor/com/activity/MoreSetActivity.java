/*
 * Hosts a settings menu whose entries open other screens, a daily sign-in flow, and payment
 * helpers. Tapping the sign-in entry calls SignList, which fetches the sign-in record and stores
 * todaySigned, onDay and alert in fields. It then opens showPopSignInUI's dialog, whose grid
 * adapter styles day cells from those fields. The dialog's sign button calls AppQiandao; on
 * success this shows a result dialog through showPopSignIn and calls SignList again to refresh the
 * grid, while the switch row calls changeAlertStatus to flip alert. Separately, initData fills
 * payResultCode before showMsg logs the result code from the launching intent's URI, and getPay
 * asks the server for payment data and hands it to the payment plugin.
 */
package com.telvanor.com.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.google.gson.Gson;
import com.telvanor.com.R;
import com.telvanor.com.activity.mine.ExchangeMallActivity;
import com.telvanor.com.activity.mine.InviteActivity;
import com.telvanor.com.activity.mine.MineGuardActivity;
import com.telvanor.com.activity.mine.MineNobilityActivity;
import com.telvanor.com.activity.mine.MyTeamActivity;
import com.telvanor.com.activity.mine.SettingActivity;
import com.telvanor.com.activity.mine.VisitorActivity;
import com.telvanor.com.adapter.BaseAdapter;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.bean.AlipayBean;
import com.telvanor.com.bean.SignBean;
import com.telvanor.com.dialog.CheckUpDialog;
import com.telvanor.com.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views and strings set in dialogs and network callbacks are kept in fields so that later
 * callbacks can update a dialog that is already open.
 */
public class MoreSetActivity extends BaseActivity {
    /**
     * Only showPopSignIn assigns this, so it holds the check-in result dialog; SignList tests it
     * to decide whether to open a new sign-in list dialog.
     */
    private CheckUpDialog dialogSryletwo;
    /**
     * Created in showPopSignInUI; SignList calls notifyDataSetChanged on it after a successful
     * reload, so on that path it must already exist.
     */
    private SignInRecyclerAdapter signInRecyclerAdapter;
    /**
     * Sign button of the latest list dialog; AppQiandao relabels it after a successful check-in.
     */
    private TextView tvSign;
    /**
     * Maps payment result codes to the message text that showMsg logs; filled in initData.
     */
    HashMap<String, String> payResultCode = new HashMap<>();

    /**
     * Rows of the last sign-in record; the list is created on the first SignList call and refilled
     * on later ones.
     */
    private List<SignBean.DataBean.ListBean> signBeans;
    /**
     * Alert switch icon in the latest list dialog; changeAlertStatus swaps its drawable after the
     * server returns code 0.
     */
    private ImageView ivStatus;
    /**
     * Server string where "1" means today is already signed; it picks the button label and the
     * adapter branch.
     */
    private String todaySigned;
    /**
     * Consecutive-day count as a server string; the adapter parses it with Double.parseDouble and
     * showPopSignIn with Integer.valueOf.
     */
    private String onDay;
    /**
     * Streak label of the list dialog; it stays null until showPopSignInUI has run once, hence the
     * null check in SignList.
     */
    private TextView continuous_singin;
    /**
     * Alert switch state from the server, "0" meaning off; changeAlertStatus flips it locally
     * after success.
     */
    private String alert;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_set;
    }

    @Override
    protected void initView() {

    }

    /**
     * The code table is filled before showMsg runs because showMsg looks the code up in it; with
     * an empty map every lookup would fall back to the default text.
     */
    @Override
    protected void initData() {
        //支付结果 errCode回调说明
        payResultCode.put("0000", "支付请求发送成功。商户订单是否成功支付应该以商户后台收到支付结果。");
        payResultCode.put("1000", "用户取消支付");
        payResultCode.put("1001", "参数错误");
        payResultCode.put("1002", "网络连接错误");
        payResultCode.put("1003", "支付客户端未安装");
        payResultCode.put("2001", "订单处理中，支付结果未知(有可能已经支付成功)，请通过后台接口查询订单状态");
        payResultCode.put("2002", "订单号重复");
        payResultCode.put("2003", "订单支付失败");
        payResultCode.put("9999", "其他支付错误");
        showMsg();
    }

    /**
     * ButterKnife routes taps on these ids here: most ids open another screen, ll_signIn starts
     * the sign-in request, and iv_back closes this screen.
     */
    @OnClick({R.id.ll_lookme, R.id.ll_signIn, R.id.ll_setting, R.id.ll_yaoqing, R.id.ll_shouhu, R.id.ll_zuoqi
            , R.id.ll_store, R.id.ll_myteam, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_lookme:
                Intent intent = new Intent(this, VisitorActivity.class);
                startActivity(intent);

                break;
            case R.id.ll_signIn:
                // Nothing opens on the tap itself; SignList opens the dialog only after the record
                // arrives with code 0.
                SignList();
                break;
            case R.id.ll_setting:
                Intent mIntent = new Intent(this, SettingActivity.class);
                startActivity(mIntent);
                break;
            case R.id.ll_yaoqing:
                Intent iIntent = new Intent(this, InviteActivity.class);
                startActivity(iIntent);
                break;
            case R.id.ll_shouhu:
                Intent sIntent = new Intent(this, MineGuardActivity.class);
                startActivity(sIntent);
                break;
            case R.id.ll_zuoqi:
                Intent nIntent = new Intent(this, MineNobilityActivity.class);
                startActivity(nIntent);
                break;
            case R.id.ll_store:
                Intent storeIntent = new Intent(this, ExchangeMallActivity.class);
                startActivity(storeIntent);
                break;
            case R.id.ll_myteam:
                Intent TeamIntent = new Intent(this, MyTeamActivity.class);
                startActivity(TeamIntent);
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * 发起红包支付
     */
    private void getPay() {
        // Every parameter here is a fixed string, so nothing from the screen or the caller is
        // sent.
        PostRequest post = EasyHttp.post(BaseNetWorkAllApi.APP_RED);
        post.params("tengxuncode", "892327339");
        post.params("operType", "1");


        post.params("paymentType", "3");
        post.params("money", "0.01");

        post.params("remark", "");

        // When code is 0, the response's data.appPayRequest is passed unchanged to
        // payAliPayMiniPro; a nonzero code shows the server msg as a toast.
        post.execute(new SimpleCallBack<String>() {
            // API and network errors end here with no toast and no log.
            @Override
            public void onError(ApiException e) {


            }

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jj = new JSONObject(s);
                    // getInt throws JSONException when code is missing or not numeric, and the
                    // catch below only prints the trace.
                    if (jj.getInt("code") == 0) {
                        Gson gson = new Gson();
                        // Gson parses the same string a second time into AlipayBean to reach
                        // data.appPayRequest.
                        AlipayBean alipayBean = gson.fromJson(s, AlipayBean.class);
                        String appPayRequest = alipayBean.getData().getAppPayRequest();
                        payAliPayMiniPro(appPayRequest);
                    } else {
                        ToastshowUtils.showToastSafe(jj.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });
    }

    /**
     * 支付宝支付
     */
    private void payAliPayMiniPro(String appPayRequest) {
        // payData must be the assembled string from the server. sendPayRequest hands the request
        // to the plugin, and this method gets no result back.
        UnifyPayRequest request = new UnifyPayRequest();

        //支付渠道，必须参数
        request.payChannel = "04";
        //服务端返回的支付参数，必须参数，组装好的支付数据
        request.payData = appPayRequest;

        //发送支付请求
        UnifyPayPlugin.getInstance(this).sendPayRequest(request);
    }

    /**
     * 解析并打印支付结果
     */
    private void showMsg() {
        // Only the launching intent is read, and a null intent ends here with nothing logged.
        if (getIntent() == null)
            return;
        try {
            //获取response结果
            Uri mUri = getIntent().getData();
            // With no data URI, mUri is null and toString throws; the catch swallows it, since
            // getStackTrace only returns the trace and prints nothing.
            String url = mUri.toString();
            // For a URI carrying errCode=1000, errCode is "1000" and getResultMsg returns the
            // user-cancelled text.
            String errCode = mUri.getQueryParameter("errCode");
            String errStr = mUri.getQueryParameter("errStr");
            String getPayType = getResultMsg(errCode);
            Log.e("支付结果 ===》 errCode = ", "支付结果 ===》 errCode = " + errCode + " ------ errStr = " + errStr + "\n 支付状态 ---> " + getPayType);
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * 支付结果编码与状态信息
     */
    private String getResultMsg(String errCode) {
        // Only non-empty codes are trimmed; a null code goes straight to HashMap.get, which
        // accepts a null key and finds no entry.
        if (!TextUtils.isEmpty(errCode)) {
            errCode = errCode.trim();
        }
        // " 2002 " trims to "2002" and maps to the duplicate-order text; an unlisted code such as
        // "5555" finds nothing and gets the fallback string.
        String value = payResultCode.get(errCode);
        if (TextUtils.isEmpty(value)) {
            return "状态不存在";
        } else {
            return value;
        }
    }

    /**
     * Fetches the sign-in record, then either opens the list dialog or refreshes the one already
     * open. It is called from the sign-in entry and again by AppQiandao after a successful
     * check-in.
     */
    private void SignList() {
        // The list is created once and reused; later calls clear and refill this same instance
        // instead of replacing it.
        if (signBeans == null) signBeans = new ArrayList<>();
        PostRequest post = EasyHttp.post(BaseNetWorkAllApi.APP_SIGN_RECORD).accessToken(true).timeStamp(true);
        post.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // Failures are only logged, so no dialog opens and no toast appears.
                Log.i("=====签到记录=onError==", e.getMessage() + "==");
            }

            @Override
            public void onSuccess(String result) {
                Log.i("=====签到记录=onSuccess==", result + "==");
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getInt throws when code is missing or not numeric, and the broad catch at
                    // the end only prints the trace.
                    int code = jsonObject.getInt("code");
                    // The data fields are read before code is checked, because showPopSignInUI and
                    // the adapter read todaySigned, onDay and alert from the activity fields. If
                    // data is absent, those fields keep their previous values.
                    JSONObject dataObject = jsonObject.optJSONObject("data");
                    if (dataObject != null) {
                        todaySigned = dataObject.optString("todaySigned");
                        String node = dataObject.optString("node");
                        onDay = dataObject.optString("onDay");
                        alert = dataObject.optString("alert");
                    }
                    if (code == 0) {

                        // Clearing first replaces the previous rows rather than appending to them.
                        signBeans.clear();
                        SignBean signBean = new Gson().fromJson(result, SignBean.class);
                        // If data or its list is absent, getList or addAll throws into the catch,
                        // which leaves signBeans empty after the clear.
                        List<SignBean.DataBean.ListBean> list = signBean.getData().getList();
                        signBeans.addAll(list);
                        // The field is null until the first check-in, so the first successful load
                        // opens the list dialog. After AppQiandao succeeds, the field holds the
                        // showing result dialog, so the reload it triggers skips this step and
                        // only updates the open list dialog. If that result dialog has been
                        // dismissed, tapping the entry again opens a fresh list dialog.
                        if (dialogSryletwo == null || !dialogSryletwo.isShowing()) showPopSignInUI();
                        if (continuous_singin != null)
                            continuous_singin.setText("已连续签到" + onDay + "天");
                        // Rebinding reruns createHolder, which reads the todaySigned and onDay
                        // values just stored.
                        signInRecyclerAdapter.notifyDataSetChanged();
                    } else {
                        // getString throws when msg is missing, and the catch absorbs it without a
                        // toast.
                        ToastshowUtils.showToastSafe("" + jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Binds one sign-in day per row into item_signin. Each cell is styled from the activity's
     * todaySigned and onDay rather than from the row itself. Done cells get the gray background
     * and text colours, and the current day gets the highlighted background with white text.
     */
    public class SignInRecyclerAdapter extends BaseAdapter<SignBean.DataBean.ListBean> {

        public SignInRecyclerAdapter(List<SignBean.DataBean.ListBean> data) {
            super(data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_signin;
        }


        @Override
        public void createHolder(ViewHolder helper, SignBean.DataBean.ListBean item, int position) {
            TextView tv_day = (TextView) helper.get(R.id.tv_day);
            ImageView imgType = (ImageView) helper.get(R.id.img_type);
            RelativeLayout reBg = (RelativeLayout) helper.get(R.id.re_bg);
            ImageView ivSignIn = (ImageView) helper.get(R.id.ivSignIn);
            TextView tvUnit = (TextView) helper.get(R.id.tvUnit);
            TextView tv_money = (TextView) helper.get(R.id.tv_money);
            // Position 6 is the seventh cell, which shows the gift icon and spans two grid
            // columns; every other position hides the icon, so a reused view does not keep it.
            if (position == 6) {
                helper.get(R.id.ivGift).setVisibility(View.VISIBLE);
            } else {
                helper.get(R.id.ivGift).setVisibility(View.GONE);
            }
            // Day label and diamond count come from the row; all styling below depends only on
            // position and the two activity fields.
            tv_day.setText("第" + item.getDay() + "天");
            tv_money.setText("" + item.getGiveDiamonds());
            // If signed today, with onDay = n from 1 to 7, cells before n-1 are gray with the
            // check shown and cell n-1 is highlighted with the check shown. For onDay "3", cells 0
            // and 1 are gray and cell 2 is highlighted. Later positions, and onDay values outside
            // 1 to 7, get no styling in this method.
            if (todaySigned.equals("1")) {
                // Double.parseDouble accepts both "3" and "3.0". A non-numeric onDay throws
                // NumberFormatException, which this method does not catch.
                if (Double.parseDouble(onDay) == 1) {
                    if (position == 0) {
                        tv_day.setBackgroundResource(R.drawable.tv_signied_bg);
                        reBg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setTextColor(getResources().getColor(R.color.white));
                        tv_money.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    }

                } else if (Double.parseDouble(onDay) == 2) {
                    if (position < 1) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        reBg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 1) {
                        tv_day.setBackgroundResource(R.drawable.tv_signied_bg);
                        reBg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setTextColor(getResources().getColor(R.color.white));
                        tv_money.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    }
                } else if (Double.parseDouble(onDay) == 3) {
                    if (position < 2) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        reBg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 2) {
                        tv_day.setBackgroundResource(R.drawable.tv_signied_bg);
                        reBg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setTextColor(getResources().getColor(R.color.white));
                        tv_money.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    }
                } else if (Double.parseDouble(onDay) == 4) {
                    if (position < 3) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        reBg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 3) {
                        tv_day.setBackgroundResource(R.drawable.tv_signied_bg);
                        reBg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setTextColor(getResources().getColor(R.color.white));
                        tv_money.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    }
                } else if (Double.parseDouble(onDay) == 5) {
                    if (position < 4) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        reBg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 4) {
                        tv_day.setBackgroundResource(R.drawable.tv_signied_bg);
                        reBg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setTextColor(getResources().getColor(R.color.white));
                        tv_money.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    }
                } else if (Double.parseDouble(onDay) == 6) {
                    if (position < 5) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        reBg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 5) {
                        tv_day.setBackgroundResource(R.drawable.tv_signied_bg);
                        reBg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setTextColor(getResources().getColor(R.color.white));
                        tv_money.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    }
                } else if (Double.parseDouble(onDay) == 7) {
                    // At onDay 7 the highlighted cell is position 6, the wide gift cell, and all
                    // six before it are gray and checked.
                    if (position < 6) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        reBg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 6) {
                        tv_day.setBackgroundResource(R.drawable.tv_signied_bg);
                        reBg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setTextColor(getResources().getColor(R.color.white));
                        tv_money.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    }
                }
            } else {
                // If not signed today, with onDay = n from 0 to 6, cells before n are gray with
                // the check shown, cell n is highlighted with the check hidden as the day to sign,
                // and later cells are gray without a check. For onDay "2", cells 0 and 1 are
                // checked gray, cell 2 is highlighted and cells 3 to 6 are plain gray.
                if (Double.parseDouble(onDay) == 0) {
                    // With a zero streak no cell counts as done, so only cell 0 is highlighted.
                    if (position == 0) {
                        tv_day.setBackgroundResource(R.drawable.tv_signied_bg);
                        reBg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tv_day.setTextColor(getResources().getColor(R.color.white));
                        tv_money.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));

                    } else {
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        reBg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    }


                } else if (Double.parseDouble(onDay) == 1) {
                    if (position == 0) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        reBg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 1) {
                        tv_day.setBackgroundResource(R.drawable.tv_signied_bg);
                        reBg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tv_day.setTextColor(getResources().getColor(R.color.white));
                        tv_money.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        reBg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    }
                } else if (Double.parseDouble(onDay) == 2) {
                    if (position < 2) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        reBg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 2) {
                        tv_day.setBackgroundResource(R.drawable.tv_signied_bg);
                        reBg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tv_day.setTextColor(getResources().getColor(R.color.white));
                        tv_money.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        reBg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    }
                } else if (Double.parseDouble(onDay) == 3) {
                    if (position < 3) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        reBg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 3) {
                        tv_day.setBackgroundResource(R.drawable.tv_signied_bg);
                        reBg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tv_day.setTextColor(getResources().getColor(R.color.white));
                        tv_money.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        reBg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    }
                } else if (Double.parseDouble(onDay) == 4) {
                    if (position < 4) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        reBg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 4) {
                        tv_day.setBackgroundResource(R.drawable.tv_signied_bg);
                        reBg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tv_day.setTextColor(getResources().getColor(R.color.white));
                        tv_money.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        reBg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    }
                } else if (Double.parseDouble(onDay) == 5) {
                    if (position < 5) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        reBg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 5) {
                        tv_day.setBackgroundResource(R.drawable.tv_signied_bg);
                        reBg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tv_day.setTextColor(getResources().getColor(R.color.white));
                        tv_money.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        reBg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    }
                } else if (Double.parseDouble(onDay) == 6) {
                    // At onDay 6 the day to sign is position 6, the wide gift cell.
                    if (position < 6) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        reBg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 6) {
                        tv_day.setBackgroundResource(R.drawable.tv_signied_bg);
                        reBg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tv_day.setTextColor(getResources().getColor(R.color.white));
                        tv_money.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        reBg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    }
                }
            }

        }

    }


    /**
     * Builds a new list dialog on each call and keeps it in a local variable, not the field. The
     * views it stores in ivStatus, continuous_singin and tvSign let later callbacks update this
     * dialog. It reads alert, todaySigned and onDay, so SignList must store them first.
     */
    private void showPopSignInUI() {
        CheckUpDialog dialogSryletwo = new CheckUpDialog(this, R.style.MyDialog);
        dialogSryletwo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSryletwo.setContentView(R.layout.dialog_singin);
        dialogSryletwo.setCancelable(true);
        RecyclerView recySignin = dialogSryletwo.findViewById(R.id.recy_signin);
        RelativeLayout rlSwitch = dialogSryletwo.findViewById(R.id.rlSwitch);
        ivStatus = dialogSryletwo.findViewById(R.id.ivStatus);
        continuous_singin = dialogSryletwo.findViewById(R.id.continuous_singin);
        continuous_singin.setText("已连续签到" + onDay + "天");
        tvSign = dialogSryletwo.findViewById(R.id.iv_shouru);
        // Only "0" shows the switch off; any other string shows it on.
        if (alert.equals("0")) {

            ivStatus.setImageResource(R.drawable.switch_off);
        } else {
            ivStatus.setImageResource(R.drawable.switch_on);

        }
        // The listener reads the alert field when tapped, so after a successful toggle the next
        // tap sends the updated value.
        rlSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                changeAlertStatus(alert);
            }
        });

        dialogSryletwo.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This refers to the local dialog, so the close icon dismisses this list dialog
                // even after the field points at a result dialog.
                dialogSryletwo.dismiss();
            }
        });
        // Each tap sends a check-in through AppQiandao; the label set below does not gate the
        // request.
        tvSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppQiandao();
            }
        });
        // "1" shows the signed label unselected, and any other value shows the sign label
        // selected; AppQiandao sets the same signed state after success.
        if (todaySigned.equals("1")) {
            tvSign.setText("已签到");
            tvSign.setSelected(false);
        } else {
            tvSign.setText("签到");
            tvSign.setSelected(true);
        }
        // Four columns, with position 6 spanning two: positions 0 to 3 fill the first row, and 4,
        // 5 and 6 fill the second as 1 + 1 + 2 = 4.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return i == 6 ? 2 : 1;
            }
        });
        recySignin.setLayoutManager(gridLayoutManager);
        // The adapter field is replaced whenever a list dialog is built, so SignList's
        // notifyDataSetChanged reaches the newest grid.
        signInRecyclerAdapter = new SignInRecyclerAdapter(signBeans);
        recySignin.setAdapter(signInRecyclerAdapter);
        dialogSryletwo.show();
    }

    /**
     * Posts the toggle with no parameters. m is the alert value at tap time: on code 0 a "1"
     * becomes "0" with the off icon, and any other value becomes "1" with the on icon. Errors are
     * ignored.
     */
    private void changeAlertStatus(String m) {
        EasyHttp.post(BaseNetWorkAllApi.APP_changeAlertStatus).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // optInt returns 0 for a missing or non-numeric code, and 0 is the success
                    // value tested next.
                    int code = jsonObject.optInt("code");
                    if (code == 0) {
                        if (m.equals("1")) {
                            ivStatus.setImageResource(R.drawable.switch_off);
                            alert = "0";
                        } else {
                            ivStatus.setImageResource(R.drawable.switch_on);
                            alert = "1";

                        }
                    }
                    // The server msg is toasted for every parsed response, whatever the code.
                    ToastUtil.toastShortMessage(jsonObject.optString("msg"));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Posts today's check-in. On code 0 it marks the button signed, shows the result dialog from
     * data.message and data.messageNext, then calls SignList so the grid and streak label pick up
     * the new record. Because showPopSignIn runs first, its day count still uses the onDay fetched
     * before this check-in.
     */
    private void AppQiandao() {
        PostRequest post = EasyHttp.post(BaseNetWorkAllApi.APP_qiandao).accessToken(true).timeStamp(true);

        post.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("=====签到=onError==", e.getMessage() + "==");
            }

            @Override
            public void onSuccess(String result) {
                hideLoading();
                Log.i("=====签到=onSuccess==", result + "==");
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        tvSign.setText("已签到");
                        tvSign.setSelected(false);
                        JSONObject dataObject = jsonObject.optJSONObject("data");
                        // If data is absent, dataObject is null and this throws into the catch. In
                        // that case neither the result dialog nor the reload happens, though the
                        // button already reads signed.
                        String messageNext = dataObject.optString("messageNext");
                        String message = dataObject.optString("message");
                        showPopSignIn(message, messageNext);
                        SignList();
                    } else {
                        ToastshowUtils.showToastSafe("" + jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Shows the check-in result dialog and stores it in dialogSryletwo, which SignList then
     * checks. setCancelable(false) stops back presses and outside taps from closing it; ivClose,
     * iv_closeIcon and iv_shouru dismiss it.
     */
    private void showPopSignIn(String message, String messageNext) {
        dialogSryletwo = new CheckUpDialog(this, R.style.MyDialog);
        dialogSryletwo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSryletwo.setContentView(R.layout.activity_signin_dialog);
        dialogSryletwo.setCancelable(false);
        TextView tvSignSuccess = dialogSryletwo.findViewById(R.id.tv_title_sign);
        TextView tvTomorrowGet = dialogSryletwo.findViewById(R.id.tvTomorrowGet);
        TextView tvSignSuccessDay = dialogSryletwo.findViewById(R.id.tvSignSuccessDay);
        // These listeners read the field at tap time, so each dismisses whatever dialog the field
        // holds at that moment.
        dialogSryletwo.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogSryletwo.dismiss();
            }
        });
        tvTomorrowGet.setText(messageNext);
        tvSignSuccess.setText(message);
        // onDay is still the pre-check-in value, so "2" yields 3 days. Integer.valueOf needs a
        // whole-number string; a NumberFormatException here reaches AppQiandao's catch, which then
        // skips the SignList reload.
        tvSignSuccessDay.setText("连续签到" + (Integer.valueOf(onDay) + 1) + "天成功");
        dialogSryletwo.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogSryletwo.dismiss();
            }
        });


        dialogSryletwo.findViewById(R.id.iv_shouru).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts TaskCenterActivity before dismissing the result dialog.
                startActivity(new Intent(MoreSetActivity.this, TaskCenterActivity.class));
                dialogSryletwo.dismiss();
            }
        });
        dialogSryletwo.show();
    }

}
