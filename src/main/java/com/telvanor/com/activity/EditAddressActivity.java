/*
 * Edits one saved address: it loads the address by the id passed in the intent, lets the user
 * change name, phone and region, and posts the result as JSON. initView reads the id and starts
 * the load. The region picker writes into tv_address, and confirm joins that text with the detail
 * field into one address string. A save reply with code 200 sets RESULT_OK and finishes; other
 * codes and network failures show a toast.
 */
package com.telvanor.com.activity;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.wheelpicker.contract.OnAddressSelectedListener;
import cn.qqtheme.framework.wheelpicker.entity.CityEntity;
import cn.qqtheme.framework.wheelpicker.entity.CountyEntity;
import cn.qqtheme.framework.wheelpicker.entity.ProvinceEntity;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.entity.IdAddressBean;
import com.telvanor.com.entity.UpdateBean;
import com.telvanor.com.net.RequestApi;
import com.telvanor.com.net.RetrofitManager;
import com.telvanor.com.utils.CustomUiAddressPicker;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @类描述： 编辑地址
 */
public class EditAddressActivity extends BaseActivity {

    @BindView(R.id.edt_name)
    EditText edt_name;
    @BindView(R.id.edt_phone)
    EditText edt_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.edt_address_detail)
    EditText edt_address_detail;
    /**
     * Address id from the intent extra "id", used for the load and as the id in the save body;
     * null when the extra is absent.
     */
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_address;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Must be read before getGeneralUserAddress, which sends it.
        id =  getIntent().getStringExtra("id");
        getGeneralUserAddress();
    }


    @OnClick({R.id.back_view,R.id.tv_address,R.id.tv_confirm})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.back_view:{
                finish();
                break;
            }
            case R.id.tv_address:{
                getAddress();
                break;
            }
            case R.id.tv_confirm:{
                // Region and detail text are joined with no separator: "A B C" and "12 Road" give
                // "A B C12 Road".
                saveAddress(edt_name.getText().toString(),edt_phone.getText().toString(),
                        tv_address.getText().toString()+edt_address_detail.getText().toString());
                break;
            }

        }
    }
    private void getGeneralUserAddress(){

        // Retrofit runs the request in the background and calls back on the main thread, so the
        // callbacks set views directly.
        RetrofitManager.getInstance().createReq(RequestApi.class).getGeneralUserAddress(id)
                .enqueue(new Callback<IdAddressBean>() {
                    @Override
                    public void onResponse(Call<IdAddressBean> call, Response<IdAddressBean> response) {
                        IdAddressBean bean = response.body();
                        // A null body, as Retrofit returns for a non-2xx response, is ignored
                        // without a message.
                        if(null!=bean){
                            if(bean.getCode() ==200){
                                edt_name.setText(bean.getData().getName());
                                edt_phone.setText(bean.getData().getPhone());
                                // tv_address is not filled from the reply, so it keeps its layout
                                // text until a region is picked, and that text is what gets
                                // prefixed on save.
                                edt_address_detail.setText(bean.getData().getAddress());
                            }else {
                                Toast.makeText(EditAddressActivity.this,bean.getMsg(),Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<IdAddressBean> call, Throwable t) {
                        Toast.makeText(EditAddressActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                });
    }
    private void saveAddress(String name,String phone,String address){

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id",id);
            jsonObject.put("name",name);
            jsonObject.put("phone",phone);
            jsonObject.put("address",address);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("DevTag","| "+jsonObject.toString());
        // The JSON text is sent as the raw request body with content type application/json.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getSaveGeneralUserAddress(body)
                .enqueue(new Callback<UpdateBean>() {
                    @Override
                    public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                        UpdateBean bean = response.body();
                        if(null!=bean){
                            if(bean.getCode() ==200){
                                Toast.makeText(EditAddressActivity.this,"保存成功",Toast.LENGTH_SHORT).show();
                                // RESULT_OK tells the calling screen the save succeeded and is set
                                // only on code 200.
                                setResult(RESULT_OK);
                                finish();
                            }else {
                                Toast.makeText(EditAddressActivity.this,bean.getMsg(),Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateBean> call, Throwable t) {
                        Toast.makeText(EditAddressActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void getAddress(){
        CustomUiAddressPicker picker = new CustomUiAddressPicker(this);
        picker.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onItemSelected(ProvinceEntity province, CityEntity city, CountyEntity county) {
                // With no county the text holds just province and city, separated by a space.
                if(null ==county){
                    tv_address.setText(province.getName() +" " + city.getName());
                }else {
                    tv_address.setText(province.getName() +" " + city.getName() +" " +county.getName());
                }
            }
        });
        picker.showAtBottom();
    }
}
