/*
 * Lists the user's delivery addresses from the server and lets the user pick one, edit one or add
 * one. initView builds the list and loads it through getAddressList, which replaces the shared
 * data list and refreshes commonAdapter. addAddress and a successful return from
 * EditAddressActivity both reload through that same call rather than changing the list locally.
 * Picking a row ends the screen with RESULT_OK and the chosen entry under "address".
 */
package com.telvanor.com.activity.liveshop;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvanor.com.R;
import com.telvanor.com.activity.EditAddressActivity;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.entity.AddressBean;
import com.telvanor.com.entity.CodeBean;
import com.telvanor.com.net.RequestApi;
import com.telvanor.com.net.RetrofitManager;
import com.telvanor.com.utils.ToastUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的收货地址: tapping an address returns it to the caller as "address"; "编辑" opens
 * EditAddressActivity; the form below the list adds a new address.
 */
public class MeAddressActivity extends BaseActivity {
    /**
     * Request code that onActivityResult matches to reload the list after an edit; any other
     * request code is ignored there.
     */
    private static final int REQUEST_EDIT = 7711;

    /**
     * Backing list that commonAdapter reads directly. It is changed in place with clear and addAll
     * and never replaced, and the adapter must be notified after each change.
     */
    private final ArrayList<AddressBean.DataBean.ResultBean> data = new ArrayList<>();
    private CommonAdapter<AddressBean.DataBean.ResultBean> commonAdapter;
    private TextView tv_no_data;
    private EditText edt_name, edt_phone, edt_address;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_address;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("我的收货地址");
        findViewById(R.id.back_view).setOnClickListener(v -> finish());
        tv_no_data = findViewById(R.id.tv_no_data);
        edt_name = findViewById(R.id.edt_name);
        edt_phone = findViewById(R.id.edt_phone);
        edt_address = findViewById(R.id.edt_address_detail);
        findViewById(R.id.tv_add).setOnClickListener(v -> addAddress());
        RecyclerView recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        commonAdapter = new CommonAdapter<AddressBean.DataBean.ResultBean>(this, R.layout.item_me_address_list, data) {
            @Override
            protected void convert(ViewHolder holder, AddressBean.DataBean.ResultBean bean, int position) {
                // Joins address and detail with one space only when detail is present: "Road 1"
                // and "Room 2" show as "Road 1 Room 2", and an empty detail shows just "Road 1".
                String detail = TextUtils.isEmpty(bean.getAddressDetail()) ? "" : " " + bean.getAddressDetail();
                holder.setText(R.id.tv_name, bean.getName())
                        .setText(R.id.tv_phone, bean.getPhone())
                        .setText(R.id.tv_address, bean.getAddress() + detail);
                holder.getView(R.id.tv_edit).setOnClickListener(v -> {
                    Intent intent = new Intent(MeAddressActivity.this, EditAddressActivity.class);
                    // Only the id is passed; a RESULT_OK from the editor brings a reload in
                    // onActivityResult.
                    intent.putExtra("id", bean.getId());
                    startActivityForResult(intent, REQUEST_EDIT);
                });
                holder.itemView.setOnClickListener(v -> {
                    // Putting the bean in an Intent extra needs its type to be Serializable or
                    // Parcelable; the caller reads it back under "address".
                    setResult(RESULT_OK, new Intent().putExtra("address", bean));
                    finish();
                });
            }
        };
        recyclerview.setAdapter(commonAdapter);
        getAddressList();
    }

    private RequestBody json(JSONObject jsonObject) {
        return RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
    }

    /**
     * Asks for page 1 with 100 entries, so at most the first 100 addresses are shown; each call
     * replaces the whole list.
     */
    private void getAddressList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageIndex", 1);
            jsonObject.put("pageSize", 100);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitManager.getInstance().createReq(RequestApi.class).getAddressList(json(jsonObject)).enqueue(new Callback<AddressBean>() {
            @Override
            public void onResponse(Call<AddressBean> call, Response<AddressBean> response) {
                AddressBean bean = response.body();
                // Retrofit gives a null body for a non-2xx status, so the HTTP status message is
                // shown and the list is left as it was.
                if (bean == null) {
                    Toast.makeText(MeAddressActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (bean.getCode() == 200) {
                    data.clear();
                    data.addAll(bean.getData().getResult());
                    commonAdapter.notifyDataSetChanged();
                    // The empty-state text is updated only on a code 200 reply; on errors it keeps
                    // its last visibility.
                    tv_no_data.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    Toast.makeText(MeAddressActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AddressBean> call, Throwable t) {
                Toast.makeText(MeAddressActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void addAddress() {
        String name = edt_name.getText().toString();
        String phone = edt_phone.getText().toString();
        String address = edt_address.getText().toString();
        // All three fields must be non-empty. The text is not trimmed, so a field holding only
        // spaces passes this check.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(address)) {
            ToastUtil.showShortToast(this, "请填写收货人、手机号和地址");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", name);
            jsonObject.put("phone", phone);
            jsonObject.put("address", address);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitManager.getInstance().createReq(RequestApi.class).getAddGeneralUserAddress(json(jsonObject)).enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                CodeBean bean = response.body();
                // A null body ends the call silently, and the form keeps what was typed.
                if (bean == null) return;
                if (bean.getCode() == 200) {
                    // Fields are cleared only after the server accepts the address, and the list
                    // is refetched so the new entry shows as the server stores it.
                    edt_name.setText("");
                    edt_phone.setText("");
                    edt_address.setText("");
                    getAddressList();
                } else {
                    Toast.makeText(MeAddressActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CodeBean> call, Throwable t) {
                Toast.makeText(MeAddressActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Here data is the returned Intent, which shadows the address list field; a cancelled edit
        // leaves the list untouched.
        if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK) {
            getAddressList();
        }
    }
}
