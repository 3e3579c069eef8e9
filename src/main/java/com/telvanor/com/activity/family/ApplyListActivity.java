/*
 * Shows one page of applications from APP_APPLY_LIST in a ListView. initView hands applyList to
 * FriendListAdapter and requests page 1 at once. A code 0 response replaces the list's contents
 * and redraws. Any other code shows the server's msg and keeps the old rows, and request errors
 * are ignored.
 */
package com.telvanor.com.activity.family;

import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telvanor.com.R;
import com.telvanor.com.adapter.FriendListAdapter;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.bean.ApplyListBean;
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
 * Applications waiting for an answer, listed through FriendListAdapter (agree / refuse). Opened
 * from FamilySettingsActivity with its extras.
 */
public class ApplyListActivity extends BaseActivity {
    /**
     * Given to the adapter in initView; the response handler refills it and then calls
     * notifyDataSetChanged.
     */
    private final List<ApplyListBean.DataBean> applyList = new ArrayList<>();
    private FriendListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_list;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("申请列表");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // The second argument is null here, and each application row uses the
        // contact_new_friend_item layout.
        adapter = new FriendListAdapter(this, null, R.layout.contact_new_friend_item, applyList);
        ((ListView) findViewById(R.id.listView)).setAdapter(adapter);
        getApplyList();
    }

    private void getApplyList() {
        // Only page 1 is requested; this screen loads no further pages.
        EasyHttp.post(BaseNetWorkAllApi.APP_APPLY_LIST).params("pageno", "1").accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("code") == 0) {
                                // Clearing before addAll keeps a repeated load from duplicating
                                // rows.
                                applyList.clear();
                                applyList.addAll(new Gson().fromJson(s, ApplyListBean.class).getData());
                                adapter.notifyDataSetChanged();
                            } else {
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
