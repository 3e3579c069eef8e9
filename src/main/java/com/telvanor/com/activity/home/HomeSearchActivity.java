/*
 * Drives the friend square's filter screen and a user search. initView calls reset to fill in
 * defaults. Each filter row opens a picker whose choice sets both the row's label and its field,
 * and "complete" returns all six fields as extras with RESULT_OK. A search posts the trimmed text
 * to APP_searchUser and lists each hit as a tappable row that opens PersonalDetailsActivity.
 * Filters at their first, no-limit entry come back as null, except gender, which comes back as "".
 */
package com.telvanor.com.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telvanor.com.R;
import com.telvanor.com.activity.PersonalDetailsActivity;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.bean.SearchUserDataBean;
import com.telvanor.com.utils.CustomUiAddressPicker;
import com.telvanor.com.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Search and filters of the friend square: a nickname/ID search whose hits are listed in linearAdd,
 * and the filters (sex, real-person and education verification, city, age) that "complete" returns to
 * FriendSquareActivity as the extras gender, realAuthStatus, cityCode (the city picked, by name: the
 * address picker has no codes), eduStatus, ageMin, ageMax.
 */
public class HomeSearchActivity extends BaseActivity {
    /**
     * Picker entries by index: index 0 is the no-limit entry in every array, and the handlers turn
     * later indexes into request values.
     */
    private static final String[] SEX = {"不限", "男", "女"};
    private static final String[] AUTH = {"不限", "已实名认证"};
    private static final String[] AGE = {"不限", "18-25", "26-30", "31-40", "41-60"};
    private static final String[] EDUCATION = {"不限", "已学历认证"};

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tilt_right_tv)
    TextView tiltRightTv;
    @BindView(R.id.linear_add)
    LinearLayout linearAdd;
    @BindView(R.id.rlRight)
    RelativeLayout rlRight;
    @BindView(R.id.rlShareBlack)
    RelativeLayout rlShareBlack;
    @BindView(R.id.rl_moreOnclick)
    RelativeLayout rlMoreOnclick;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvAuthStatus)
    TextView tvAuthStatus;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvAge)
    TextView tvAge;
    @BindView(R.id.tvEducation)
    TextView tvEducation;
    @BindView(R.id.tilt_left_img)
    ImageView tilt_left_img;
    /**
     * Values returned by "complete"; null turns a filter off, while gender uses "" for the
     * no-limit choice.
     */
    private String gender;
    private String realAuthStatus;
    private String cityCode;
    private String eduStatus;
    private String ageMin;
    private String ageMax;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_search;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        tvTitle.setText("筛选");
        tilt_left_img.setOnClickListener(v -> finish());
        reset();
    }

    private void reset() {
        // Gender starts opposite to the logged-in user's sex value: "1" gives "2", any other value
        // gives "1". The other filters start off.
        gender = "1".equals(userDataBean.getSex()) ? "2" : "1";
        realAuthStatus = cityCode = eduStatus = ageMin = ageMax = null;
        // The label follows the default just set: "1" shows SEX[1], "2" shows SEX[2].
        tvSex.setText("1".equals(gender) ? SEX[1] : SEX[2]);
        tvAuthStatus.setText(AUTH[0]);
        tvAddress.setText("不限");
        tvAge.setText(AGE[0]);
        tvEducation.setText(EDUCATION[0]);
    }

    /**
     * Shows the items as a list dialog; a tap first writes the picked text into view, then passes
     * the index to listener.
     */
    private void choose(TextView view, String[] items, android.content.DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(this).setItems(items, (dialog, which) -> {
            view.setText(items[which]);
            listener.onClick(dialog, which);
        }).show();
    }

    @OnClick({R.id.tvSex, R.id.tvAuthStatus, R.id.tvAddress, R.id.tvAge, R.id.tvEducation, R.id.clear,
            R.id.tvSearch, R.id.tvReset, R.id.tvComplete})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvSex) {
            // which is the picked index: 0 gives "", 1 gives "1", 2 gives "2".
            choose(tvSex, SEX, (d, which) -> gender = which == 0 ? "" : String.valueOf(which));
        } else if (id == R.id.tvAuthStatus) {
            // Only on or off: any choice but the first sets "1".
            choose(tvAuthStatus, AUTH, (d, which) -> realAuthStatus = which == 0 ? null : "1");
        } else if (id == R.id.tvAddress) {
            CustomUiAddressPicker picker = new CustomUiAddressPicker(this);
            picker.setOnAddressSelectedListener((province, city, county) -> {
                tvAddress.setText(province.getName() + " " + city.getName());
                // The stored value is the city's name; the province appears only in the label.
                cityCode = city.getName();
            });
            picker.showAtBottom();
        } else if (id == R.id.tvAge) {
            choose(tvAge, AGE, (d, which) -> {
                // Splits the label at "-": "26-30" gives ageMin "26" and ageMax "30", and index 0
                // clears both.
                ageMin = which == 0 ? null : AGE[which].split("-")[0];
                ageMax = which == 0 ? null : AGE[which].split("-")[1];
            });
        } else if (id == R.id.tvEducation) {
            // Only on or off: any choice but the first sets "1".
            choose(tvEducation, EDUCATION, (d, which) -> eduStatus = which == 0 ? null : "1");
        } else if (id == R.id.clear) {
            etSearch.setText("");
            // Clearing drops both the typed text and the listed results.
            linearAdd.removeAllViews();
        } else if (id == R.id.tvSearch) {
            searchUser(etSearch.getText().toString().trim());
        } else if (id == R.id.tvReset) {
            // Reset also restores the default gender rather than leaving it empty.
            reset();
        } else if (id == R.id.tvComplete) {
            // The fields go back as they are, so a filter that is off arrives as a null extra.
            setResult(Activity.RESULT_OK, new Intent()
                    .putExtra("gender", gender)
                    .putExtra("realAuthStatus", realAuthStatus)
                    .putExtra("cityCode", cityCode)
                    .putExtra("eduStatus", eduStatus)
                    .putExtra("ageMin", ageMin)
                    .putExtra("ageMax", ageMax));
            finish();
        }
    }

    private void searchUser(String sousuo) {
        // Empty or whitespace-only input never reaches the server, since the caller trims the text
        // first.
        if (TextUtils.isEmpty(sousuo)) {
            ToastshowUtils.showToastSafe("请输入昵称或ID");
            return;
        }
        EasyHttp.post(BaseNetWorkAllApi.APP_searchUser).params("pageno", "1").params("sousuo", sousuo)
                .accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("code") != 0) {
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        // Old results are dropped only after a code 0 response; a failed search
                        // keeps them.
                        linearAdd.removeAllViews();
                        for (SearchUserDataBean.DataBean user : new Gson().fromJson(s, SearchUserDataBean.class).getData()) {
                            TextView row = new TextView(HomeSearchActivity.this);
                            row.setPadding(0, 20, 0, 20);
                            row.setText(user.getNick() + "  ID:" + user.getUsercode());
                            // Tapping opens the profile; isSelfOrOther is "self" when the hit's id
                            // equals the logged-in user's id.
                            row.setOnClickListener(v -> startActivity(new Intent(HomeSearchActivity.this, PersonalDetailsActivity.class)
                                    .putExtra("userid", user.getId() + "")
                                    .putExtra("isSelfOrOther", user.getId() == userDataBean.getUserId() ? "self" : "other")));
                            linearAdd.addView(row);
                        }
                        // No rows after the loop means the server's list was empty.
                        if (linearAdd.getChildCount() == 0) {
                            ToastshowUtils.showToastSafe("没有找到相关用户");
                        }
                    }
                });
    }
}
