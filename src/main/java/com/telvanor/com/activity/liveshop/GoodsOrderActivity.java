/*
 * Drives the order checkout screen: it shows an order's goods, price breakdown, monthly sales and
 * shipping address, and pays for it by WeChat, Alipay or account balance. initView reads the order
 * code from the intent and starts the order-detail and default-address requests, and their
 * Retrofit callbacks fill the views and the id fields that the payment steps read later. A tap on
 * the pay button checks that an address is shown and a method is picked, then calls getPay, which
 * branches by payType. WeChat goes straight to the SDK, Alipay fetches its own request parameters
 * first, and balance payment runs password checks before getPay and then polls the server for the
 * result. A listener for IM text messages, registered in initView and removed in onDestroy,
 * reports balance-payment failures pushed by the server.
 */
package com.telvanor.com.activity.liveshop;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.google.gson.Gson;
import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.base.UserManager;
import com.telvanor.com.bean.RechargeBean;
import com.telvanor.com.entity.AddressBean;
import com.telvanor.com.entity.BlancePayStatusBean;
import com.telvanor.com.entity.BoolenBean;
import com.telvanor.com.entity.CodeBean;
import com.telvanor.com.entity.GoodsInfoBean;
import com.telvanor.com.entity.OrderDetailBean;
import com.telvanor.com.entity.UserInfo;
import com.telvanor.com.net.RequestApi;
import com.telvanor.com.net.RetrofitManager;
import com.telvanor.com.net.TryAgain;
import com.telvanor.com.utils.ProgressDialogUtils;
import com.telvanor.com.utils.ToastUtil;
import com.telvanor.com.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xuexiang.xui.widget.edittext.verify.VerifyCodeEditText;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoodsOrderActivity extends BaseActivity {


    @BindView(R.id.iv_image)
    ImageView iv_image;

    @BindView(R.id.layout_address)
    LinearLayout layout_address;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(com.tencent.liteav.tuiroom.R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.tv_send)
    TextView tv_send;


    @BindView(R.id.tv_good_name)
    TextView tv_good_name;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_num)
    TextView tv_num;


    @BindView(R.id.tv_rel_price)
    TextView tv_rel_price;
    @BindView(R.id.tv_month)
    TextView tv_month;


    @BindView(R.id.iv_wechat)
    ImageView iv_wechat;
    @BindView(R.id.iv_alipay)
    ImageView iv_alipay;
    @BindView(R.id.iv_coin)
    ImageView iv_coin;
    AddressBean.DataBean.ResultBean bean;
    /**
     * Order total string from getMyOrderInfo; it is shown in tv_rel_price and in the password
     * dialog, and it is sent as the recharge amount on the Alipay path, so it stays null until the
     * order detail has arrived.
     */
    private String ammout;
    CommonAdapter<OrderDetailBean.DataBean.DownPriceDetailBean> commonAdapter;
    /**
     * Backing list for commonAdapter; getMyOrderInfo clears and refills it in place so the adapter
     * keeps the same list reference.
     */
    ArrayList<OrderDetailBean.DataBean.DownPriceDetailBean> data = new ArrayList<>();

    /**
     * Paging values sent only by getDefaultAddress; with page 1 and size 10 the server returns at
     * most the first ten matching addresses, and only the first is used.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    /**
     * Chosen payment method: "0" WeChat, "1" Alipay, "2" balance; set only by the three icon click
     * handlers and read both when paying and when the pay response returns.
     */
    private String payType;

    /**
     * Payment number from the Alipay recharge response; it is stored here but no code in this
     * class reads it.
     */
    private String paymentNum;

    /**
     * These ids, with normIds and type below, are copied from the order detail and passed on after
     * payment, to RecommendActivity on balance success and onto the saved user before a WeChat
     * payment.
     */
    private String mixGroupId;
    private String goodsId;
    private String dumplingId;
    private String type;
    /**
     * Order code from the launching intent's "data" extra; it identifies the order in the detail,
     * address-update and pay requests.
     */
    private String data1;
    private String[] normIds;
    /**
     * Kept in a field so onDestroy can remove this exact listener instance from the IM manager.
     */
    private V2TIMSimpleMsgListener simpleMsgListener;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_order;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Must be read before the two requests below, because getMyOrderInfo and the address
        // update that follows getDefaultAddress both send this code.
        data1 = getIntent().getStringExtra("data");
        getMyOrderInfo(data1);
        getDefaultAddress();
        // Creating the adapter after the requests are enqueued is fine, since the Retrofit
        // callbacks that call notifyDataSetChanged run only after initView has returned.
        init();
        initSimpleMsg();
    }



    private void initSimpleMsg() {
        //监听C2C文本消息
        V2TIMManager.getInstance().addSimpleMsgListener(simpleMsgListener = new V2TIMSimpleMsgListener() {
            @Override
            public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
                super.onRecvC2CTextMessage(msgID, sender, text);
                Log.e("WYY1",text);
                JSONObject jsonObject;
                JSONObject params;
                try {
                    jsonObject = JSONObject.parseObject(text);
                    params = jsonObject == null ? null : JSONObject.parseObject(jsonObject.getString("params"));
                } catch (JSONException e) {
                    // Text that is not valid JSON is ignored rather than allowed to throw inside
                    // the IM callback.
                    return;
                }
                String cmd = jsonObject == null ? null : jsonObject.getString("cmd");
                // Messages without a cmd, or whose text parsed to null, are not server events for
                // this screen.
                if (cmd == null) {
                    return;
                }
                switch (cmd) {

                    case "EVENT_BLANCE_SUCCESS":
                        // Balance success is not handled here; the status polling started in
                        // getPay opens the next screen.
                        break;

                    case "EVENT_BLANCE_FAIL":
                        String reason =params.getString("reason");
                        // Posts to the main looper so the progress dialog is cleared and the toast
                        // is shown on the UI thread, whatever thread delivered the message.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ProgressDialogUtils.clear();
                                ToastUtil.showShortToast(GoodsOrderActivity.this,reason);
                            }
                        });

                        break;

                    default:
                        break;
                }

            }
        });



    }

    private void init() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        // Each price-reduction row shows its description in tv_detail and its amount in
        // tv_discounts.
        commonAdapter = new CommonAdapter<OrderDetailBean.DataBean.DownPriceDetailBean>(this, R.layout.item_dis_list, data) {
            @Override
            protected void convert(ViewHolder holder, OrderDetailBean.DataBean.DownPriceDetailBean o, int position) {
                holder.setText(R.id.tv_detail, o.getDesc())
                        .setText(R.id.tv_discounts, o.getAmmout());
            }
        };
        recyclerview.setAdapter(commonAdapter);

    }


    @OnClick({R.id.back, R.id.layout_a, R.id.tv_pay,R.id.iv_alipay,R.id.iv_wechat,R.id.iv_coin})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.layout_a:
                Intent intent = new Intent(GoodsOrderActivity.this, MeAddressActivity.class);
                // Request code 7710 is the one onActivityResult checks for to pick up the address
                // the user chose.
                startActivityForResult(intent, 7710);

                break;
            case R.id.tv_pay:
                // The no-data label doubles as the "no address" flag: getDefaultAddress shows it
                // when the server lists no default address, and any successful address update
                // hides it.
                if (tv_no_data.getVisibility() == View.VISIBLE) {
                    ToastUtil.showShortToast(GoodsOrderActivity.this, "请添加收货地址");
                    return;
                }

                // Only the icon handlers below change these selected states and they always set
                // payType together, so passing this check means payType is non-null.
                if (!iv_wechat.isSelected() && !iv_alipay.isSelected() && !iv_coin.isSelected()) {
                    ToastUtil.showShortToast(GoodsOrderActivity.this, "请选择支付方式");
                    return;
                }

                // WeChat and Alipay both send the pay request without a password; what happens
                // next is decided in getPay's response by payType.
                if (payType.equals("0")) {//微信支付
                    getPay(null);
                }

                if (payType.equals("1")) {//支付宝支付
                   getPay(null);
                }
                // Balance payment does not call getPay here; it first checks whether a pay
                // password exists and then collects it in inputPwd.
                if (payType.equals("2")) {//余额支付

                    ExistPwd();
                }
                break;
            case R.id.iv_wechat:
                // Each icon handler records its method code and selects only its own icon, so the
                // three icons act as a single-choice group.
                payType = "0";
                iv_wechat.setSelected(true);
                iv_alipay.setSelected(false);
                iv_coin.setSelected(false);
                break;
            case R.id.iv_alipay:
                payType = "1";
                iv_wechat.setSelected(false);
                iv_alipay.setSelected(true);
                iv_coin.setSelected(false);
                break;
            case R.id.iv_coin:
                payType = "2";
                iv_wechat.setSelected(false);
                iv_alipay.setSelected(false);
                iv_coin.setSelected(true);
                break;
        }
    }

    /**
     * 获取活动或商品的销量
     */
    private void getData(String goodId) {
        // Fetches the goods record by id only to show its virtual sales count; getMyOrderInfo
        // calls it once the order detail supplies the goods id.
        RetrofitManager.getInstance()
                .createReq(RequestApi.class)
                .getGoods(goodId)
                .enqueue(new Callback<GoodsInfoBean>() {
                    @Override
                    public void onResponse(Call<GoodsInfoBean> call, Response<GoodsInfoBean> response) {

                        GoodsInfoBean bean = response.body();
                        if (bean == null) return;

                        if (bean.getCode() == 200) {

                            if (bean.getData() != null) {
                                // For example, a count of 35 shows as "月销35".
                                tv_month.setText("月销" + bean.getData().getVirtualSaleCount());
                            }


                        } else {
                            Toast.makeText(GoodsOrderActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<GoodsInfoBean> call, Throwable t) {
                        Toast.makeText(GoodsOrderActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the address picker, or any other request code, leaves the current address
        // unchanged.
        if (requestCode == 7710 && resultCode == RESULT_OK) {
            AddressBean.DataBean.ResultBean bean = (AddressBean.DataBean.ResultBean) data.getSerializableExtra("address");

            String name = bean.getName();
            String phone = bean.getPhone();
            String address = bean.getAddress();
            String addressDetail = bean.getAddressDetail();

            // The views are not updated here; getUpdateSimpleInfo updates them only after the
            // server accepts the new address for this order.
            getUpdateSimpleInfo(name, phone, address, addressDetail);
        }
    }


    /**
     * 查询当前会员是否存在支付密码
     */
    private void ExistPwd() {

        // The server reports whether the member already has a pay password: if so the password
        // dialog opens, otherwise a dialog offers to open SetPayPwdActivity.
        RetrofitManager.getInstance()
                .createReq(RequestApi.class)
                .getExistPayPassword()
                .enqueue(new Callback<BoolenBean>() {
                    @Override
                    public void onResponse(Call<BoolenBean> call, Response<BoolenBean> response) {

                        BoolenBean bean = response.body();
                        if (bean == null) return;

                        if (bean.getCode() == 200) {

                            // A true data flag means a password exists, so the balance payment can
                            // continue in inputPwd.
                            if (bean.isData()) {
                                inputPwd();

                        } else {

                            new AlertDialog.Builder(GoodsOrderActivity.this)
                                    .setIcon(R.mipmap.icon_logo)
                                    .setTitle("提示:")
                                    .setMessage("没有设置密码,是否去设置？")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent(GoodsOrderActivity.this, SetPayPwdActivity.class);
                                            startActivity(intent);
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        // Cancelling only closes the dialog, and no payment is
                                        // started.
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    })
                                    .show();
                        }
                        } else {
                            // A non-200 code shows the server message and no dialog opens.
                            Toast.makeText(GoodsOrderActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<BoolenBean> call, Throwable t) {
                        Toast.makeText(GoodsOrderActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * 获取默认收货地址
     */
    private void getDefaultAddress() {
        // Asks for addresses marked default, sent as a JSON body built with fastjson.
        JSONObject json = new JSONObject();
        try {
            json.put("pageIndex", pageIndex);
            json.put("pageSize", pageSize);
            json.put("isDefault", "1");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.e("YuanJun", "| " + json.toString());


        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        RetrofitManager.getInstance()
                .createReq(RequestApi.class)
                .getAddressList(body)
                .enqueue(new Callback<AddressBean>() {
                    @Override
                    public void onResponse(Call<AddressBean> call, Response<AddressBean> response) {

                        AddressBean bean = response.body();
                        if (bean == null) return;


                        if (bean.getCode() == 200) {

                            // An empty list shows the no-data label and hides the address block,
                            // which makes the pay button refuse to continue.
                            if (bean.getData().getResult().size() == 0) {
                                tv_no_data.setVisibility(View.VISIBLE);
                                layout_address.setVisibility(View.GONE);
                            } else {
                                tv_no_data.setVisibility(View.GONE);
                                layout_address.setVisibility(View.VISIBLE);
                                // Only the first returned address is used; its fields are shown at
                                // once and then attached to the order.
                                String name = bean.getData().getResult().get(0).getName();
                                String phone = bean.getData().getResult().get(0).getPhone();
                                String address = bean.getData().getResult().get(0).getAddress();
                                String addressDetail = bean.getData().getResult().get(0).getAddressDetail();


                                tv_name.setText(name);
                                tv_phone.setText(phone);
                                tv_address.setText(address + " " + addressDetail);

                                // Sends the default address to the server as this order's
                                // consignee details, so that the order carries an address even if
                                // the user never opens the picker.
                                getUpdateSimpleInfo(name, phone, address, addressDetail);
                            }
                        } else {
                            Toast.makeText(GoodsOrderActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<AddressBean> call, Throwable t) {
                        Toast.makeText(GoodsOrderActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Posts the order code with consignee name, phone, address and detail; both the
     * default-address lookup and the picker result end here.
     */
    private void getUpdateSimpleInfo(String name, String phone, String address, String addressDetail) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", data1);
            json.put("consignee", name);
            json.put("phone", phone);
            json.put("address", address);
            json.put("addressDetail", addressDetail);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.e("YuanJun", "| " + json.toString());


        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        RetrofitManager.getInstance()
                .createReq(RequestApi.class)
                .getUpdateSimpleInfo(body)
                .enqueue(new Callback<CodeBean>() {
                    @Override
                    public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {

                        CodeBean bean = response.body();
                        if (bean == null) return;


                        // Only on success are the address views shown and filled, with address and
                        // detail joined by a single space, for example "Road 5" + " " + "Room 2".
                        if (bean.getCode() == 200) {
                            tv_no_data.setVisibility(View.GONE);
                            layout_address.setVisibility(View.VISIBLE);
                            tv_name.setText(name);
                            tv_phone.setText(phone);
                            tv_address.setText(address + " " + addressDetail);
                        } else {
                            Toast.makeText(GoodsOrderActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<CodeBean> call, Throwable t) {
                        Toast.makeText(GoodsOrderActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

    }


    /**
     * Loads the order detail for the given code, fills the goods views and keeps the ids and total
     * that the payment steps rely on.
     */
    private void getMyOrderInfo(String code) {
        RetrofitManager.getInstance()
                .createReq(RequestApi.class)
                .getMyOrderInfo(code)
                .enqueue(new Callback<OrderDetailBean>() {
                    @Override
                    public void onResponse(Call<OrderDetailBean> call, Response<OrderDetailBean> response) {

                        OrderDetailBean bean = response.body();
                        if (bean == null) return;

                        if (bean.getCode() == 200) {
                            Glide.with(GoodsOrderActivity.this).load(bean.getData().getGoodsImg()).into(iv_image);
                            tv_good_name.setText(bean.getData().getGoodsName());
                            tv_price.setText(bean.getData().getGoodsPriceOut());
                            tv_num.setText(bean.getData().getNum());
                            // These fields are set only on a 200 response; if the request fails,
                            // later payment steps read nulls.
                            ammout = bean.getData().getAmmout();
                            mixGroupId = bean.getData().getGoodsMixGroupId();
                            goodsId = bean.getData().getGoodsId();
                            dumplingId = bean.getData().getDumplingId();
                            normIds = bean.getData().getGoodsNormsIds();
                            tv_rel_price.setText(ammout);
                            type = bean.getData().getType();

                            // A transport price of exactly 0 shows the free-shipping label, and
                            // any other value is shown as its number, for example 12 becomes "12".
                            if(bean.getData().getGoodsPriceTransport()==0){
                                tv_send.setText("包邮");
                            }else{
                                tv_send.setText(String.valueOf(bean.getData().getGoodsPriceTransport()));
                            }

                            // A null reduction list leaves the previous rows in place; a non-null
                            // one replaces them all.
                            if (bean.getData().getDownPriceDetail() != null) {
                                data.clear();
                                data.addAll(bean.getData().getDownPriceDetail());
                                commonAdapter.notifyDataSetChanged();
                            }
                            //根据商品ID,拿到商品的销量
                            getData(bean.getData().getGoodsId());

                        } else {
                            Toast.makeText(GoodsOrderActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<OrderDetailBean> call, Throwable t) {
                        Toast.makeText(GoodsOrderActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * 支付
     * 支付类型（0=微信，1=支付宝，2=余额）
     */
    private void getPay(String password) {
        Log.d("wangyuyagn3",data1);
        // For WeChat and Alipay the password is null, and for balance payment it is the value
        // entered in the password dialog.
        JSONObject json = new JSONObject();
        try {
            json.put("code", data1);
            json.put("payType", payType);
            json.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.e("YuanJun", "| code=" + data1 + ", payType=" + payType);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        RetrofitManager.getInstance()
                .createReq(RequestApi.class)
                .getPay(body)
                .enqueue(new Callback<CodeBean>() {
                    @Override
                    public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {

                        CodeBean bean = response.body();
                        if (bean == null) return;

                        // The same 200 response leads to different follow-ups: the WeChat data is
                        // passed to the SDK, Alipay makes a second request for its own parameters,
                        // and balance payment polls for the outcome.
                        if (bean.getCode() == 200) {

                            if (payType.equals("0")) {//微信支付
                                goWechatPay(bean);
                            }

                            if (payType.equals("1")) {//支付宝支付
                                getLingQuJL();
                            }

                            if (payType.equals("2")) {//余额支付
                                ProgressDialogUtils.showPay(GoodsOrderActivity.this, "支付中...");

                                // Polls the payment status endpoint with the value in the pay
                                // response's data field, using blocking execute calls inside the
                                // action that TryAgain runs.
                                TryAgain.retryPolling(new TryAgain.RetriableCallback<Boolean>() {
                                                          @Override
                                                          public TryAgain.RetryParams<Boolean> action() {
                                                              try {
                                                                  Response<BlancePayStatusBean> response = RetrofitManager.getInstance()
                                                                          .createReq(RequestApi.class)
                                                                          .getPaymentIsSuccess(bean.getData())
                                                                          .execute();
                                                                  // A non-200 status ends polling with the server
                                                                  // message, which reaches the error handler below.
                                                                  if (response.body().getCode() != 200) {
                                                                      return TryAgain.RetryParams.failOver(response.body().getMsg());
                                                                  }
                                                                  // A true data flag ends polling with success; false
                                                                  // falls through so polling continues.
                                                                  if (response.body().getData()) {
                                                                      return TryAgain.RetryParams.successOver(response.body().getData());
                                                                  }

                                                              } catch (IOException e) {
                                                                  e.printStackTrace();
                                                              }

                                                              // A false status and an IOException both end up here
                                                              // and ask TryAgain to try again.
                                                              return TryAgain.RetryParams.tryAgain();
                                                          }
                                                      },
                                        result -> {
                                            // On success the dialog is cleared and
                                            // RecommendActivity opens with the ids copied from the
                                            // order detail.
                                            ProgressDialogUtils.clear();
                                            Intent intent = new Intent(GoodsOrderActivity.this, RecommendActivity.class);
                                            intent.putExtra("mixGroupId", mixGroupId);
                                            intent.putExtra("goodsId", goodsId);
                                            intent.putExtra("normIds", normIds);
                                            intent.putExtra("dumplingId", dumplingId);
                                            intent.putExtra("type", type);
                                            startActivity(intent);

                                        },
                                        errorMessage -> {
                                            // A failed status shows the server message after
                                            // clearing the dialog.
                                            ProgressDialogUtils.clear();
                                            Toast.makeText(GoodsOrderActivity.this, errorMessage, Toast.LENGTH_SHORT).show();

                                        },
                                        timeout -> {
                                            // The third handler also clears the dialog, then shows
                                            // a busy message.
                                            ProgressDialogUtils.clear();
                                            Toast.makeText(GoodsOrderActivity.this, "余额支付服务繁忙,请稍后再试", Toast.LENGTH_SHORT).show();

                                        },
                                        10000L,
                                        500L);
                            }
                        } else {
                            Toast.makeText(GoodsOrderActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                            // After the toast, a 5003 code additionally opens AllOrderActivity.
                            if(bean.getCode()==5003){
                                Intent intent = new Intent(GoodsOrderActivity.this, AllOrderActivity.class);
                                startActivity(intent);
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<CodeBean> call, Throwable t) {
                        Toast.makeText(GoodsOrderActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }


    private void goWechatPay(CodeBean bean) {
        // The pay response's data field is a JSON string carrying the WeChat payment parameters,
        // which are read by name and copied into the PayReq below.
        JSONObject jsonObject = JSONObject.parseObject(bean.getData());
        String appid = jsonObject.getString("appid");
        String partnerid = jsonObject.getString("partnerid");
        String noncestr = jsonObject.getString("noncestr");
        String sign = jsonObject.getString("sign");
        String prepayid = jsonObject.getString("prepayid");
        String timestamp = jsonObject.getString("timestamp");
        String packageValue = jsonObject.getString("packageValue");

        // The app id comes from the server response, and the API is registered with that same id
        // before the request is sent.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, appid);
        msgApi.registerApp(appid);
        PayReq request = new PayReq();
        //应用id
        request.appId = appid;
        //商户id
        request.partnerId = partnerid;
        //预支付订单
        request.prepayId = prepayid;
        //扩展字段
        request.packageValue = packageValue;
        //随机字符串
        request.nonceStr = noncestr;
        //时间戳
        request.timeStamp = timestamp;
        //签名
        request.sign = sign;

        // The order's ids are written onto the user object from UserManager and saved back before
        // the WeChat request goes out.
        UserInfo user = UserManager.getUser(this);

        user.setGoodsId(goodsId);
        user.setMixGroupId(mixGroupId);
        user.setNormIds(normIds);
        user.setDumplingId(dumplingId);


        UserManager.saveUser(this,user);

        //发送支付请求
        msgApi.sendReq(request);
    }



    private void goAlipay(String s){

    }


    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        // Removes the listener added in initSimpleMsg; without this the IM manager would keep a
        // listener that refers to this activity after it is destroyed.
        V2TIMManager.getInstance().removeSimpleMsgListener(simpleMsgListener);
        super.onDestroy();
    }


    //支付宝支付：请求下单参数
    private void getLingQuJL() {
        // Alipay path: posts the order total to the recharge API through EasyHttp with access
        // token and timestamp, then hands the returned app pay request to the unified pay plugin.
        HttpParams httpParams = new HttpParams();
        String api_url = BaseNetWorkAllApi.APP_RECHARGE;
        // "money" is the order total (ammout), so getMyOrderInfo must have filled it before
        // this request.
        httpParams.put("money", ammout);
        // The loading indicator is hidden in both onError and onSuccess.
        showLoading();
        ((PostRequest) EasyHttp.post(api_url).params(httpParams)
                .accessToken(true).timeStamp(true)).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                Log.i("=====支付=onError==", e.getMessage() + "==");
                hideLoading();
                ToastshowUtils.showToastSafe("" + e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i("=====支付=onSuccess==", s + "==");
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(s);
                    // This API signals success with code 0, unlike the 200 used by the Retrofit
                    // calls in this class; any other code shows its msg.
                    if (jsonObject.getInt("code") == 0) {
                        RechargeBean rechargeBean = new Gson().fromJson(s, RechargeBean.class);
                        payAliPayMiniPro(rechargeBean.getData().getAppPayRequest());
                        paymentNum = rechargeBean.getData().getPaymentNum();
                    } else {
                        ToastshowUtils.showToastSafe("" + jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    // Any failure while parsing the response, including a missing field, is caught
                    // here, so neither the plugin call nor the paymentNum assignment happens and
                    // nothing is shown.
                    e.printStackTrace();
                }
            }
        });
    }

    //支付宝小程序支付
    private void payAliPayMiniPro(String appPayRequest) {
        // Wraps the server-issued payment data and a fixed channel code in a UnifyPayRequest and
        // sends it through the plugin instance bound to this activity.
        UnifyPayRequest req = new UnifyPayRequest();
        req.payChannel = "04";
        req.payData = appPayRequest;
        UnifyPayPlugin.getInstance(this).sendPayRequest(req);
    }

    /**
     * 输入支付密码
     */
    private void inputPwd() {
        //计算对话框宽度
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The dialog is the screen width less 160 pixels, so for example 1080 becomes 920.
        int width = dm.widthPixels - 160;

        //初始化对话框
        final Dialog bgSetDialog = new Dialog(this, R.style.BottomDialogStyle);

        //填充对话框的布局
        View inflate = LayoutInflater.from(this).inflate(R.layout.input_pwd_dialog_layout_old, null);


        ImageView back = (ImageView) inflate.findViewById(R.id.iv_back);
        TextView tv_rel_price = inflate.findViewById(R.id.tv_rel_price);
        // This tv_rel_price is the dialog's own view and hides the field of the same name; it
        // shows the total with a yuan sign, for example "¥99.00".
        tv_rel_price.setText("¥" +ammout);





        //点击返回关闭对话框
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bgSetDialog.dismiss();
            }
        });

        final VerifyCodeEditText vcet1 = inflate.findViewById(R.id.vcet_1);
        vcet1.setOnInputListener(new VerifyCodeEditText.OnInputListener() {
            @Override
            public void onComplete(String content) {


                // Completing the code only checks the password with the server and shows an error
                // if it is wrong; the payment itself starts only from the pay button.
                getCheckPassword(content);

            }

            @Override
            public void onChange(String content) {

            }

            @Override
            public void onClear() {

            }
        });


        TextView tv=inflate.findViewById(R.id.tv_pay);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input = vcet1.getInputValue();
                // The pay button needs at least six characters; shorter or empty input shows a
                // prompt and keeps the dialog open.
                if(TextUtils.isEmpty(input) || vcet1.getInputValue().length()<6){
                    ToastUtil.showShortToast(GoodsOrderActivity.this, "请输入支付密码");
                }else{
                    //进行支付
                    getPay(vcet1.getInputValue());
                    // The dialog is dismissed right after the pay request is enqueued, before its
                    // result arrives.
                    bgSetDialog.dismiss();
                }
            }
        });

        bgSetDialog.setContentView(inflate);
        //获取当前Activity所在的窗体
        Window dialogWindow = bgSetDialog.getWindow();
        //设置Dialog居中显示
        dialogWindow.setGravity(Gravity.CENTER);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = width;//设置Dialog的宽
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        bgSetDialog.show();//显示对话框
    }


    /**
     * 校验密码
     */
    private void getCheckPassword(String pwd) {

        // The request body is the raw password text with a JSON media type, not a JSON object.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), pwd);
        RetrofitManager.getInstance()
                .createReq(RequestApi.class)
                .getCheckPassword(body)
                .enqueue(new Callback<BoolenBean>() {
                    @Override
                    public void onResponse(Call<BoolenBean> call, Response<BoolenBean> response) {

                        BoolenBean bean = response.body();
                        if (bean == null) return;

                        if (bean.getCode() == 200) {

                            // Only a wrong password gives feedback; a correct one does nothing
                            // here and the user continues with the pay button.
                            if (!bean.isData()) {
                                Toast.makeText(GoodsOrderActivity.this, "密码错误,请重新输入", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(GoodsOrderActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<BoolenBean> call, Throwable t) {
                        Toast.makeText(GoodsOrderActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

}
