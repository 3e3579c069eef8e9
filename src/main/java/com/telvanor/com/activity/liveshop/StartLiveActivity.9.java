package com.telvanor.com.activity.liveshop;
import android.app.Dialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.base.UserManager;
import com.telvanor.com.entity.BlancePayStatusBean;
import com.telvanor.com.entity.BoolenBean;
import com.telvanor.com.entity.CodeBean;
import com.telvanor.com.entity.HeadInfoBean;
import com.telvanor.com.entity.PrizeLevelBean;
import com.telvanor.com.net.RequestApi;
import com.telvanor.com.net.RetrofitManager;
import com.telvanor.com.net.TryAgain;
import com.telvanor.com.shoplive.dialog.TCInputTextMsgDialog;
import com.telvanor.com.shoplive.msg.TCChatMsgListAdapter;
import com.telvanor.com.utils.ProgressDialogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.edittext.verify.VerifyCodeEditText;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StartLiveActivity extends BaseActivity implements TCInputTextMsgDialog.OnTextSendListener, TCChatMsgListAdapter.OnItemClickListener{
    /**
     * Sent as attendType in all three activity create requests. It starts as "0".
     */
    private String type="0";
    private String liveId;
    /**
     * Page numbering starts at 1, with 10 rows per page.
     */
    private int pageIndex=1;
    private int pageSize =10;
    /**
     * Prize rows accumulated across pages by getData. commonAdapter3 is notified after each
     * append.
     */
    ArrayList<PrizeLevelBean.DataBean.ResultBean> data3=new ArrayList<>();

    /**
     * Loads one page of this anchor's prizes, always with type "1", and appends it to data3. It
     * never clears data3, so a refresh must clear data3 and reset pageIndex first, or rows repeat.
     */
    private void getData(SmartRefreshLayout srl,TextView tv_no_data) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("anchorId",UserManager.getUser(this).getUserId());
            jsonObject.put("type","1");
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageSize",pageSize);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("YuanJun","| "+jsonObject.toString());
        // With no charset in the media type, OkHttp encodes the body as UTF-8 and adds that
        // charset to the header.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getSelectAnchorPrizeByType(requestBody).enqueue(new Callback<PrizeLevelBean>() {
            @Override
            public void onResponse(Call<PrizeLevelBean> call, Response<PrizeLevelBean> response) {
                PrizeLevelBean data = response.body();
                if (data.getCode()==200){
                    // An empty page marks the end of loading more. The code still falls through,
                    // so the empty-state check below runs for it.
                    if (data.getData().getResult().size()==0){
                        srl.finishLoadMoreWithNoMoreData();
                    }
                    data3.addAll(data.getData().getResult());
                    commonAdapter3.notifyDataSetChanged();
                    // The empty-state hint follows the accumulated list, not this page. An empty
                    // page 2 after 10 rows keeps the hint hidden.
                    if (data3.size()==0){
                        tv_no_data.setVisibility(View.VISIBLE);
                    }else {
                        tv_no_data.setVisibility(View.GONE);
                    }
                    srl.setNoMoreData(false);
                }else {
                    Toast.makeText(StartLiveActivity.this,data.getMsg(),Toast.LENGTH_SHORT).show();
                }
                // Both spinners are finished on every response, whatever the code, so whichever
                // one started the request stops.
                srl.finishRefresh();
                srl.finishLoadMore();
            }

            @Override
            public void onFailure(Call<PrizeLevelBean> call, Throwable t) {
                srl.finishRefresh();
                srl.finishLoadMore();
                Toast.makeText(StartLiveActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });

    }


    ArrayList<HeadInfoBean.DataBean> data=new ArrayList<>();
    CommonAdapter<PrizeLevelBean.DataBean.ResultBean> commonAdapter3;
    /**
     * Prize chosen for a draw. getAddLivePrizeActivity reads every prize field from it, so it must
     * be non-null before that call.
     */
    PrizeLevelBean.DataBean.ResultBean Prize;

    /**
     * 获取红包、抽奖、口令红包参数
     *
     */
    private void getAddLuckyBagActivity(String money,String count,String time,String nobatYuanPrice) {
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObjectMessage = new JSONObject();
        try {
            jsonObjectMessage.put("ammout",money);
            jsonObjectMessage.put("count",count);
            jsonObjectMessage.put("objectId","1");
            jsonObjectMessage.put("objectType","1");
            jsonObjectMessage.put("time",time);

        } catch (JSONException e) {
            e.printStackTrace();

        }

        try {
            jsonObject.put("activityType","3");
            jsonObject.put("attendType",type);
            jsonObject.put("liveId",liveId);
            jsonObject.put("countdown",time);
            jsonObject.put("liveActivityBagDetailDtoInsert",jsonObjectMessage);
        } catch (JSONException e) {
            e.printStackTrace();

        }
        Log.e("YuanJun","| "+jsonObject.toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getAddLiveActivity(requestBody).enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                CodeBean data = response.body();
                if (data.getCode()==200){
                    String data1 = data.getData();
                    inputPwd2(nobatYuanPrice,data1);
                }else {
                    Toast.makeText(StartLiveActivity.this,data.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CodeBean> call, Throwable t) {

                Toast.makeText(StartLiveActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * 获取红包、抽奖、口令红包参数
     * count总个数 money 红包金额 rebootCount 机器人个数 nobatYuanPrice 支付金额 day 红包倒计时
     */
    private void getAddLiveRedActivity(String count, String money,String rebootCount,String nobatYuanPrice,String day,Dialog bgSetDialog,Dialog bgSetDialog1) {
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObjectMessage = new JSONObject();
        try {
            jsonObjectMessage.put("amount",money);
            jsonObjectMessage.put("count",count);
            jsonObjectMessage.put("realAmount",nobatYuanPrice);
            jsonObjectMessage.put("rebootCount",rebootCount);


        } catch (JSONException e) {
            e.printStackTrace();

        }

        try {
            jsonObject.put("activityType","2");
            jsonObject.put("attendType",type);
            jsonObject.put("countdown",day);
            jsonObject.put("liveId",liveId);
            jsonObject.put("redPackageDetailDtoInsert",jsonObjectMessage);
        } catch (JSONException e) {
            e.printStackTrace();

        }
        Log.e("YuanJun","| "+jsonObject.toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getAddLiveActivity(requestBody).enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                CodeBean data = response.body();
                if (data.getCode()==200){
                    String data1 = data.getData();
                    inputPwd(nobatYuanPrice,data1,bgSetDialog,bgSetDialog1);
                }else {
                    Toast.makeText(StartLiveActivity.this,data.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CodeBean> call, Throwable t) {

                Toast.makeText(StartLiveActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * 获取红包、抽奖、口令红包参数
     * rebotCount1 机器人个数，为空时按0计  rebotCount 人数  day 倒计时
     */
    private void getAddLivePrizeActivity(String rebotCount1,String rebotCount, String day,Dialog bgSetDialog) {
        int peoplecount=0;
        if (TextUtils.isEmpty(rebotCount1)) {
            peoplecount =Integer.parseInt(rebotCount);
            // The robot count is sent as "0" rather than as an empty string.
            rebotCount1="0";

        }else {
            int redCount = Integer.parseInt(rebotCount1);
            peoplecount =Integer.parseInt(rebotCount) + redCount;
        }
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObjectMessage = new JSONObject();
        try {
            jsonObjectMessage.put("count",String.valueOf(peoplecount));
            jsonObjectMessage.put("rebotCount",rebotCount1);
            jsonObjectMessage.put("prizeAmount",Prize.getPrizeAmount());
            jsonObjectMessage.put("prizeId",Prize.getId());
            jsonObjectMessage.put("prizeImg",Prize.getCover());
            jsonObjectMessage.put("prizeName",Prize.getTitle());
            jsonObjectMessage.put("prizePay",Prize.getPrizePay());


        } catch (JSONException e) {
            e.printStackTrace();

        }

        try {
            jsonObject.put("activityType","1");
            jsonObject.put("attendType",type);
            jsonObject.put("countdown",day);
            jsonObject.put("liveId",liveId);
            jsonObject.put("drawDetailDtoInsert",jsonObjectMessage);
        } catch (JSONException e) {
            e.printStackTrace();

        }
        Log.e("YuanJun","| "+jsonObject.toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getAddLiveActivity(requestBody).enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                CodeBean data = response.body();
                if (data.getCode()==200){
                    data.getData();
                    Toast.makeText(StartLiveActivity.this,"设置抽奖成功",Toast.LENGTH_SHORT).show();
                    bgSetDialog.dismiss();
                }else {
                    Toast.makeText(StartLiveActivity.this,data.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CodeBean> call, Throwable t) {

                Toast.makeText(StartLiveActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Password dialog for lucky bag payment, using the older layout. Tapping pay submits the order
     * code and the password, and closes only this dialog.
     */
    private void inputPwd2( String nobatYuanPrice,String code) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        // Leaves 80 px on each side, in raw pixels rather than dp. On a 1080 px wide screen the
        // dialog is 920 px wide.
        int margin = 80 * 2;
        int dialogWidth = width - margin;

        final Dialog bgSetDialog2 = new Dialog(StartLiveActivity.this, R.style.BottomDialogStyle);
        View view = LayoutInflater.from(StartLiveActivity.this).inflate(R.layout.input_pwd_dialog_layout_old, null);
        // Touching outside does not close the dialog. Only the back icon or the pay button does.
        bgSetDialog2.setCanceledOnTouchOutside(false);
        ImageView ivBack=view.findViewById(R.id.iv_back);
        TextView tvRelPrice=view.findViewById(R.id.tv_rel_price);
        tvRelPrice.setText("¥"+nobatYuanPrice);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSetDialog2.dismiss();
            }
        });
        VerifyCodeEditText vcet1=view.findViewById(R.id.vcet_1);
        vcet1.setOnInputListener(new VerifyCodeEditText.OnInputListener() {
            @Override
            public void onChange(String content) {
            }

            @Override
            public void onComplete(String content) {
                // The check result only drives a toast. Payment starts only from tv_pay, with
                // whatever value is in vcet1 at that moment.
                getCheckPassword(content);
            }

            @Override
            public void onClear() {
            }
        });
        TextView tv_pay=view.findViewById(R.id.tv_pay);
        tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLuckyPayParams(code,vcet1.getInputValue());
                bgSetDialog2.dismiss();
            }
        });
        bgSetDialog2.setContentView(view);
        Window window = bgSetDialog2.getWindow();
        //设置弹出位置
        window.setGravity(Gravity.CENTER);
        //设置对话框大小
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = dialogWidth;

        window.setAttributes(attributes);
        // Skips showing the dialog once the activity is finishing, because Android rejects a
        // window attached to a closing activity.
        if (!isFinishing()) {
            bgSetDialog2.show();
        }

    }

    /**
     * Password dialog for red packet payment. Tapping pay submits the order code and the password,
     * then closes the two setup dialogs and this one.
     */
    private void inputPwd(String nobatYuanPrice,String code,Dialog bgSetDialog,Dialog bgSetDialog1) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int margin = 80 * 2;
        int dialogWidth = width - margin;

        final Dialog bgSetDialog2 = new Dialog(StartLiveActivity.this, R.style.BottomDialogStyle);
        View view = LayoutInflater.from(StartLiveActivity.this).inflate(R.layout.input_pwd_dialog_layout, null);
        bgSetDialog2.setCanceledOnTouchOutside(false);
        ImageView ivBack=view.findViewById(R.id.iv_back);
        TextView tvRelPrice=view.findViewById(R.id.tv_rel_price);
        tvRelPrice.setText("¥"+nobatYuanPrice);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSetDialog2.dismiss();
            }
        });
        VerifyCodeEditText vcet1=view.findViewById(R.id.vcet_1);
        vcet1.setOnInputListener(new VerifyCodeEditText.OnInputListener() {
            @Override
            public void onChange(String content) {
            }

            @Override
            public void onComplete(String content) {
                // The check only shows a toast on a wrong password. It does not enable or block
                // tv_pay.
                getCheckPassword(content);
            }

            @Override
            public void onClear() {
            }
        });
        TextView tv_pay=view.findViewById(R.id.tv_pay);
        tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRedPackagePayParams(code,vcet1.getInputValue());
                // The request is enqueued before the dialogs close. Its callbacks only use the
                // activity, so closing the dialogs does not affect them.
                bgSetDialog.dismiss();
                bgSetDialog1.dismiss();
                bgSetDialog2.dismiss();
            }
        });
        bgSetDialog2.setContentView(view);
        Window window = bgSetDialog2.getWindow();
        //设置弹出位置
        window.setGravity(Gravity.CENTER);
        //设置对话框大小
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = dialogWidth;

        window.setAttributes(attributes);
        if (!isFinishing()) {
            bgSetDialog2.show();
        }

    }

    /**
     * Sends the entered digits as the raw request body under a JSON media type, not wrapped in a
     * JSON object.
     */
    private void getCheckPassword(String content) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), content);
        RetrofitManager.getInstance().createReq(RequestApi.class).getCheckPassword(requestBody).enqueue(new Callback<BoolenBean>() {
            @Override
            public void onResponse(Call<BoolenBean> call, Response<BoolenBean> response) {
                BoolenBean data = response.body();
                if (data.getCode()==200){
                    // Code 200 with false data means the password did not match. A true result
                    // shows nothing.
                    if (!data.isData()){
                        Toast.makeText(StartLiveActivity.this,"密码错误,请重新输入",Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(StartLiveActivity.this,data.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BoolenBean> call, Throwable t) {
                Toast.makeText(StartLiveActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Pays for a created red packet. code identifies the order and the password is the raw body.
     * On 200 the returned data is the id that polling checks.
     */
    private void getRedPackagePayParams(String code, String payPwd) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), payPwd);
        RetrofitManager.getInstance().createReq(RequestApi.class).getAddLiveActivity(code,requestBody).enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                CodeBean data = response.body();
                if (data.getCode()==200){
                    //下单成功后轮询查询支付状态
                    ProgressDialogUtils.showPay(StartLiveActivity.this, "支付中...");
                    // Polls the payment status for the id the order call returned in
                    // data.getData(). A non-200 status ends polling with the server message. A
                    // true result ends it as paid. A false result, or an IOException in one
                    // attempt, falls through to tryAgain.
                    TryAgain.retryPolling(new TryAgain.RetriableCallback() {
                        @Override
                        public TryAgain.RetryParams action() {
                            try {
                                Response<BlancePayStatusBean> execute = RetrofitManager.getInstance().createReq(RequestApi.class)
                                        .getPaymentIsSuccess(data.getData()).execute();
                                if (execute.body().getCode() != 200){
                                    return TryAgain.RetryParams.failOver(execute.body().getMsg());
                                }
                                if (execute.body().getData()){
                                    return TryAgain.RetryParams.successOver(execute.body().getData());
                                }

                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            return TryAgain.RetryParams.tryAgain();
                        }
                    }, result -> {
                        // Every end of polling clears the progress dialog opened above it, so none
                        // of the three branches may skip ProgressDialogUtils.clear().
                        ProgressDialogUtils.clear();
                        //支付成功
                        Toast.makeText(StartLiveActivity.this,"支付成功",Toast.LENGTH_SHORT).show();
                    }, message -> {
                        ProgressDialogUtils.clear();
                        Toast.makeText(StartLiveActivity.this,message,Toast.LENGTH_SHORT).show();
                    }, iOException -> {
                        ProgressDialogUtils.clear();
                        Toast.makeText(StartLiveActivity.this,"余额支付服务繁忙,请稍后再试",Toast.LENGTH_SHORT).show();
                    }, 10000L, 500L);

                }else {
                    Toast.makeText(StartLiveActivity.this,data.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CodeBean> call, Throwable t) {

                Toast.makeText(StartLiveActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Pays for a created lucky bag through its own endpoint. On 200 the returned data is the
     * payment id to poll.
     */
    private void getLuckyPayParams(String code, String payPwd) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), payPwd);
        RetrofitManager.getInstance().createReq(RequestApi.class).getLuckyRedPackagePayParams(code,requestBody).enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                CodeBean data = response.body();
                if (data.getCode()==200){
                    //下单成功后轮询查询支付状态
                    ProgressDialogUtils.showPay(StartLiveActivity.this, "支付中...");
                    // Same polling as the red packet payment: a non-200 status stops with the
                    // server message, true stops as paid, and anything else retries.
                    TryAgain.retryPolling(new TryAgain.RetriableCallback() {
                        @Override
                        public TryAgain.RetryParams action() {
                            try {
                                Response<BlancePayStatusBean> execute = RetrofitManager.getInstance().createReq(RequestApi.class)
                                        .getPaymentIsSuccess(data.getData()).execute();
                                if (execute.body().getCode() != 200){
                                    return TryAgain.RetryParams.failOver(execute.body().getMsg());
                                }
                                if (execute.body().getData()){
                                    return TryAgain.RetryParams.successOver(execute.body().getData());
                                }

                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            return TryAgain.RetryParams.tryAgain();
                        }
                    }, result -> {
                        ProgressDialogUtils.clear();
                        //支付成功
                        Toast.makeText(StartLiveActivity.this,"支付成功",Toast.LENGTH_SHORT).show();
                    }, message -> {
                        ProgressDialogUtils.clear();
                        Toast.makeText(StartLiveActivity.this,message,Toast.LENGTH_SHORT).show();
                    }, iOException -> {
                        ProgressDialogUtils.clear();
                        Toast.makeText(StartLiveActivity.this,"余额支付服务繁忙,请稍后再试",Toast.LENGTH_SHORT).show();
                    }, 10000L, 500L);

                }else {
                    Toast.makeText(StartLiveActivity.this,data.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CodeBean> call, Throwable t) {

                Toast.makeText(StartLiveActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });
    }
}
