/*
 * Shows one order's details, looked up by the "code" intent extra. initView stores that code and
 * starts an asynchronous detail request. On success the callback fills the bound views and image
 * and stores the goods ids that onClick later reads to open one of two goods detail screens. Until
 * that response succeeds, those ids stay null. The edit layout opens an address picker for a
 * result. The picked address is posted with the order code, and the text views are updated only if
 * the server accepts it.
 */
package com.telvanor.com.activity.liveshop;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.entity.AddressBean;
import com.telvanor.com.entity.CodeBean;
import com.telvanor.com.entity.OrderItenDetailBean;
import com.telvanor.com.net.RequestApi;
import com.telvanor.com.net.RetrofitManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderDetailActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(com.tencent.liteav.tuiroom.R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_good_name)
    TextView tv_good_name;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.tv_packTime)
    TextView tv_packTime;
    @BindView(R.id.tv_conpany)
    TextView tv_conpany;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.iv_good_image)
    ImageView iv_good_image;

    /**
     * Order code from the launching intent, used as the argument of the detail request and as the
     * "code" key of the address update.
     */
    private String code;
    private String goodsId;
    /**
     * Copied from the detail response; onClick opens the platform mix screen only when this is "0"
     * and the spike screen for any other value, including null.
     */
    private String type;
    private String mixGroupId;
    private String sourceObjectId;
    private String sourceObjectType;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Must be assigned before getOrderDetail runs, since that request is built from this
        // field.
        code = getIntent().getStringExtra("code");
        getOrderDetail();

    }

    @OnClick({R.id.back_view,R.id.layout_b,R.id.layout_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.layout_b:
                Intent intent;
                // Calling equals on the literal keeps this null-safe when the tap comes before the
                // detail response has set type.
                if("0".equals(type)) {
                     intent = new Intent(this, GoodsDetailPlatformMixActivity.class);
                    intent.putExtra("goodsId", goodsId);
                    intent.putExtra("mixGroupId", mixGroupId);
                }else{
                    intent = new Intent(this, GoodsDetailSpikeActivity.class);
                    intent.putExtra("goodsId", goodsId);
                }
                // Both destination screens receive the same source extras, so these are added
                // after the branch.
                intent.putExtra("sourceObjectId", sourceObjectId);
                intent.putExtra("sourceObjectType", sourceObjectType);
                startActivity(intent);
                break;
            case R.id.layout_edit:
                // 7710 is the request code that onActivityResult checks; changing one without the
                // other stops the chosen address from being applied.
                startActivityForResult(new Intent(this, MeAddressActivity.class), 7710);
                break;


        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only this request with RESULT_OK is handled; a cancelled pick leaves the order's address
        // unchanged.
        if (requestCode == 7710 && resultCode == Activity.RESULT_OK) {
            AddressBean.DataBean.ResultBean bean = (AddressBean.DataBean.ResultBean) data.getSerializableExtra("address");
            String name = bean.getName();
            String phone = bean.getPhone();
            // The bean's address goes into the local addressDetail and its addressDetail into the
            // local address, and getUpdateSimpleInfo puts them back under the keys "address" and
            // "addressDetail". Each value therefore reaches the server under the key matching its
            // getter.
            String addressDetail = bean.getAddress();
            String address = bean.getAddressDetail();
            getUpdateSimpleInfo(name,phone,addressDetail,address);
        }
    }


    private void getUpdateSimpleInfo(String name,String phone,String addressDetail,String address) {
        JSONObject jsonObject = new JSONObject();
        // Any JSONException is only printed, and the request is still sent with whatever keys were
        // added.
        try {
            jsonObject.put("code", code);
            jsonObject.put("consignee",name);
            jsonObject.put("phone", phone);
            jsonObject.put("address", addressDetail);
            jsonObject.put("addressDetail", address);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("OrderDetail", "| "+jsonObject.toString());
        // The JSON text is sent as the request body with type application/json.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getUpdateSimpleInfo(body).enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                CodeBean bean = response.body();
                // A response with no parsed body is ignored without any message.
                if (bean == null) return;
                // On code 200 the views show the values that were sent rather than re-reading the
                // order, and the two address parts are joined by a space, e.g. "Street 5" and
                // "Room 2" give "Street 5 Room 2".
                if (bean.getCode()== 200){
                    tv_name.setText(name);
                    tv_phone.setText(phone);
                    tv_address.setText(addressDetail+" "+address);
                }else{
                    Toast.makeText(OrderDetailActivity.this,bean.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<CodeBean> call, Throwable t) {
                Toast.makeText(OrderDetailActivity.this,t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    private void getOrderDetail() {
        RetrofitManager.getInstance().createReq(RequestApi.class).getOrderDetail(code).enqueue(new Callback<OrderItenDetailBean>() {
            @Override
            public void onResponse(Call<OrderItenDetailBean> call, Response<OrderItenDetailBean> response) {
                OrderItenDetailBean itenDetailBean = response.body();
                // Skipping the update after the activity is destroyed keeps the callback from
                // writing to views and starting Glide on a dead activity.
                if (itenDetailBean == null || isDestroyed()) return;
                if (itenDetailBean.getCode()==200){
                    tv_name.setText(itenDetailBean.getData().getConsignee());
                    tv_phone.setText(itenDetailBean.getData().getPhone());
                    tv_address.setText(itenDetailBean.getData().getAddress());
                    tv_good_name.setText(itenDetailBean.getData().getGoodsName());
                    tv_price.setText(itenDetailBean.getData().getGoodsPriceOut());
                    // Builds the summary from count and amount, e.g. num 2 and ammout "39.90" give
                    // "共2件商品,实付: ¥39.90".
                    tv_amount.setText("共"+itenDetailBean.getData().getNum()+"件商品,实付: ¥"+itenDetailBean.getData().getAmmout());
                    tv_create_time.setText(itenDetailBean.getData().getCreateTime());
                    tv_packTime.setText(itenDetailBean.getData().getPackTime());
                    tv_conpany.setText(itenDetailBean.getData().getLogisticsType());
                    tv_code.setText(itenDetailBean.getData().getLogisticsCode());
                    tv_order.setText(itenDetailBean.getData().getCode());
                    tv_type.setText(itenDetailBean.getData().getPayTypeDesc());
                    // These five values are stored only on a successful response and are what
                    // onClick passes on to the goods detail screens.
                    type=itenDetailBean.getData().getType();
                    goodsId = itenDetailBean.getData().getGoodsId();
                    mixGroupId = itenDetailBean.getData().getGoodsMixGroupId();
                    sourceObjectId = itenDetailBean.getData().getSourceObjectId();
                    sourceObjectType = itenDetailBean.getData().getSourceObjectType();
                    // Glide is bound to this activity, so the image load follows the activity's
                    // lifecycle.
                    Glide.with(OrderDetailActivity.this).load(itenDetailBean.getData().getGoodsImg()).into(iv_good_image);
                }else{
                    Toast.makeText(OrderDetailActivity.this,itenDetailBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<OrderItenDetailBean> call, Throwable t) {
                // Network or parse failures show the throwable's message; the views keep whatever
                // the layout shows.
                Toast.makeText(OrderDetailActivity.this,t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
