/*
 * Searches the user's friends as they type and opens a one-to-one chat with a chosen result. Each
 * edit of et_search_user hides layout_1 and posts the whole field text as "keyword" to
 * APP_FRIENDS_GETLIST. A counter tags each request so that only the newest reply refills the
 * shared data list. The adapter built in initView draws that list as name-and-avatar rows. Tapping
 * a row turns that friend into a ChatInfo and starts TUIC2CChatActivity with it.
 */
package com.telvanor.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.telvanor.com.R;
import com.telvanor.com.TXKit.chat.TUIC2CChatActivity;
import com.telvanor.com.adapter.BaseAdapter;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.bean.UserListBean;
import com.telvanor.com.utils.StatusBarUtil;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloudnew.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchContactActivity extends BaseActivity {
    @BindView(R.id.RecyclerView)
    RecyclerView RecyclerView;
    @BindView(R.id.et_search_user)
    EditText et_search_user;
    @BindView(R.id.layout_1)
    LinearLayout layout_1;
    /**
     * Created in initView; the search callback calls notifyDataSetChanged on it after refilling
     * data, so initView must have run before any search reply arrives.
     */
    private BaseAdapter dapter;
    /**
     * Handed to the adapter in initView and changed only in place (clear, then addAll) by the
     * search callback, never reassigned.
     */
    private List<UserListBean.DataBean> data = new ArrayList<>();
    /** Number of the most recently sent search; responses to earlier searches are ignored. */
    private int searchSeq;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_contact;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Fires on every change, including deleting the field to empty, so each keystroke sends
        // its own request with the text as it stands then.
        et_search_user.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Hides layout_1 as soon as the text differs, before the new request is even sent.
                layout_1.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs once per edit, after the Editable holds its final text, so the request
                // reads the updated value.
                searchContactsByPhone();
            }
        });
    }

    private void searchContactsByPhone() {
        // Pre-increment gives this request a number equal to searchSeq until a newer search
        // starts. Example: typing "a" then "b" sends seq 1 and seq 2; if reply 1 lands after
        // request 2 went out, 1 != 2 and it is dropped.
        final int seq = ++searchSeq;
        // The keyword is read once here, when the request is built, so it always matches this
        // request's seq.
        EasyHttp.post(BaseNetWorkAllApi.APP_FRIENDS_GETLIST)
                .params("keyword", et_search_user.getText().toString())
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {}

                    @Override
                    public void onSuccess(String response) {
                        // Stale replies are discarded before any parsing or view change.
                        if (seq != searchSeq) {
                            return;
                        }
                        Log.i("======onSuccess==", response + "==");
                        try {
                            // A body without "code" or not valid JSON throws JSONException, caught
                            // below, leaving the list as it was; Gson then maps the same body onto
                            // UserListBean.
                            JSONObject object = new JSONObject(response);
                            String resultCode = object.getString("code");
                            UserListBean bean = new Gson().fromJson(response, UserListBean.class);
                            // Only a code of "0" updates the screen; any other code is ignored
                            // silently.
                            if (resultCode.equals("0")) {
                                // An empty result only hides the list and leaves data untouched;
                                // the next non-empty reply clears it before adding.
                                if(bean.getData().size()==0){
                                    RecyclerView.setVisibility(View.GONE);
                                }else{
                                    RecyclerView.setVisibility(View.VISIBLE);
                                    // Clear, add, then notify, in that order, so the adapter
                                    // redraws from the complete new list.
                                    data.clear();
                                    data.addAll(bean.getData());
                                    dapter.notifyDataSetChanged();
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void initView() {
        RecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // createHolder runs for each bound row and fills it from that row's DataBean.
        dapter = new BaseAdapter<UserListBean.DataBean>(data) {
            @Override
            public void createHolder(ViewHolder holder, UserListBean.DataBean dataBean, int position) {
                TextView tv_name = (TextView) holder.get(R.id.tv_name);
                ImageView iv_avatar = (ImageView) holder.get(R.id.iv_avatar);
                tv_name.setText(dataBean.getNick());
                Glide.with(SearchContactActivity.this).load(dataBean.getPic()).into(iv_avatar);
                // A fresh listener is set on every bind and captures this row's dataBean, so a
                // recycled row opens the friend it now shows.
                holder.get(R.id.root).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ChatInfo chat = new ChatInfo();
                        chat.setType(1);
                        // Concatenating with "" turns the value into text, and a null into the
                        // string "null".
                        chat.setId("" + dataBean.getUserFriendTengxuncode());
                        chat.setChatName("" + dataBean.getNick());
                        Intent intent = new Intent(SearchContactActivity.this, TUIC2CChatActivity.class);
                        intent.putExtra("chatInfo", chat);
                        intent.addFlags(268435456);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public int getLayoutId() {
                return R.layout.user_list_item;
            }
        };
        RecyclerView.setAdapter(dapter);

    }

    /**
     * Wired to the back_view click by SearchContactActivity_ViewBinding.
     */
    @OnClick({R.id.back_view})
    public void back_view() {
        finish();
    }
}
