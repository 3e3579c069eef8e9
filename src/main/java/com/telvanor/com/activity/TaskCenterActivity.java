/*
 * Task center with two lists that are refilled from the server on every onResume: a seven-column
 * grid of sign-in days and a list of verification tasks. The sign-in record sets onDay and
 * todaySigned. These decide which days show a check mark and whether tapping a day posts a
 * sign-in; a successful sign-in reloads the record. Each task shows its reward and either a button
 * to the verification screen or a status label. Because both lists reload on resume, coming back
 * from that screen shows the new status.
 */
package com.telvanor.com.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.base.BaseRVAdapter;
import com.telvanor.com.base.BaseViewHolder;
import com.telvanor.com.bean.AuthListBean;
import com.telvanor.com.bean.SignBean;
import com.telvanor.com.utils.HelperGlide;
import com.telvanor.com.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Task center: the seven-day sign-in (recy_renwuday; tapping the next day signs in when today is
 * not signed yet) and the verification tasks with their rewards (recy_renwuView; an open one leads
 * to the verification list).
 */
public class TaskCenterActivity extends BaseActivity {
    @BindView(R.id.recy_renwuView)
    RecyclerView recy_renwuView;
    @BindView(R.id.recy_renwuday)
    RecyclerView recy_renwuday;
    /**
     * Both lists are owned here and handed to the adapters, so the callbacks refill them in place
     * and notify rather than replacing them.
     */
    private final List<SignBean.DataBean.ListBean> signList = new ArrayList<>();
    private final List<AuthListBean.DataBean.ListBean> taskList = new ArrayList<>();
    private BaseRVAdapter signAdapter;
    private BaseRVAdapter taskAdapter;
    /**
     * Days before this index show the check mark; the day at this index is the only one a tap can
     * sign.
     */
    private int onDay;
    /**
     * Starts true, so no tap signs in before the first record arrives. It is set from the server's
     * todaySigned, where "0" means not yet.
     */
    private boolean todaySigned = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_center;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Seven spans per row, so up to seven days fit on one row.
        recy_renwuday.setLayoutManager(new GridLayoutManager(this, 7));
        signAdapter = new BaseRVAdapter(this, signList) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                SignBean.DataBean.ListBean day = signList.get(position);
                holder.getTextView(R.id.tv_day).setText("第" + day.getDay() + "天");
                holder.getTextView(R.id.tv_money).setText("+" + day.getGiveDiamonds());
                // Example: onDay 3 checks positions 0, 1 and 2; position 3 is the one a tap can
                // sign while today is unsigned.
                holder.getImageView(R.id.ivSignIn).setVisibility(position < onDay ? View.VISIBLE : View.INVISIBLE);
                holder.itemView.setOnClickListener(v -> {
                    // onDay and todaySigned are read at tap time, so a record reloaded after
                    // binding still decides the tap.
                    if (!todaySigned && position == onDay) {
                        signIn();
                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_signin;
            }
        };
        recy_renwuday.setAdapter(signAdapter);

        recy_renwuView.setLayoutManager(new LinearLayoutManager(this));
        taskAdapter = new BaseRVAdapter(this, taskList) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                AuthListBean.DataBean.ListBean task = taskList.get(position);
                holder.getTextView(R.id.tv_title).setText(task.getAuthName());
                holder.getTextView(R.id.tv_money).setText(task.getGive());
                HelperGlide.loadImg(TaskCenterActivity.this, task.getLogo(), holder.getImageView(R.id.img_type));
                // Status 0 shows the go button, 1 shows the under-review label, and any other
                // value shows the completed label.
                holder.getTextView(R.id.go_auth).setVisibility(task.getStatus() == 0 ? View.VISIBLE : View.GONE);
                holder.getTextView(R.id.already_auth).setVisibility(task.getStatus() == 0 ? View.GONE : View.VISIBLE);
                holder.getTextView(R.id.already_auth).setText(task.getStatus() == 1 ? "审核中" : "已完成");
                // Opened by class name, built from the package name, so this file holds no
                // compile-time reference to that screen.
                holder.getTextView(R.id.go_auth).setOnClickListener(v -> startActivity(new Intent()
                        .setClassName(TaskCenterActivity.this, getPackageName() + ".activity.mine.auth.MyAuthenticationActivity")));
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_myauth;
            }
        };
        recy_renwuView.setAdapter(taskAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, the first included, so both lists refresh after returning from
        // verification.
        getSignRecord();
        getTasks();
    }

    private void getSignRecord() {
        EasyHttp.post(BaseNetWorkAllApi.APP_SIGN_RECORD).accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("code") == 0) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                // Both fields are set before notify, so the rebind and later taps
                                // read the new values.
                                onDay = data.optInt("onDay");
                                todaySigned = !"0".equals(data.optString("todaySigned"));
                                signList.clear();
                                // The same body is parsed a second time, with Gson, to get the day
                                // list.
                                signList.addAll(new Gson().fromJson(s, SignBean.class).getData().getList());
                                signAdapter.notifyDataSetChanged();
                            } else {
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void signIn() {
        EasyHttp.post(BaseNetWorkAllApi.APP_qiandao).accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("code") == 0) {
                                ToastshowUtils.showToastSafe(jsonObject.getJSONObject("data").optString("message"));
                                // Reloads the record so the newly signed day gets its check mark
                                // and todaySigned blocks another tap.
                                getSignRecord();
                            } else {
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void getTasks() {
        EasyHttp.post(BaseNetWorkAllApi.APP_AUTH_LIST).accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String s) {
                        AuthListBean bean = new Gson().fromJson(s, AuthListBean.class);
                        // Only code 0 replaces the list; any other answer leaves the old tasks and
                        // shows no message, unlike the sign-in calls.
                        if (bean.getCode() == 0) {
                            taskList.clear();
                            taskList.addAll(bean.getData().getList());
                            taskAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @OnClick(R.id.back_close)
    public void back_close() {
        finish();
    }
}
