/*
 * Shows a friend's profile screen and wires its buttons to chat, settings, profile detail, report,
 * blacklist and follow actions. initView hands the Intent's "content" extra, a ContactItemBean or
 * ChatInfo, to FriendProfileLayout and copies the friend's id from it into mId. getInfo then posts
 * that id to the server and caches the follow state, account id, dynamic-visibility state and IM
 * code in fields. The button handlers read those cached fields, which stay null until that lookup
 * succeeds. Blacklisting runs a confirm dialog, then a server call, then the presenter. Following
 * toggles through a server call and then refreshes through getInfo.
 */
package com.telvanor.com.TXKit.chat;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;

import com.telvanor.com.R;
import com.telvanor.com.activity.MainActivity;
import com.telvanor.com.activity.PersonalDetailsActivity;
import com.telvanor.com.activity.dongtai.FriendsSetingActivity;
import com.telvanor.com.activity.dongtai.ReportActivity;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.base.BaseAppLication;
import com.telvanor.com.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.qcloudnew.tim.uikit.dialog.CheckUpDialog;
import com.tencent.qcloudnew.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloudnew.tim.uikit.modules.contact.ContactItemBean;
import com.tencent.qcloudnew.tim.uikit.modules.contact.FriendProfileLayout;
import com.tencent.qcloudnew.tim.uikit.presenter.FriendProfilePresenter;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only layout is injected by view binding; every other field is filled from the Intent or from the
 * profile lookup.
 */
public class FriendProfileActivity extends BaseActivity {

    @BindView(R.id.friend_profile)
    FriendProfileLayout layout;
    /**
     * Created in initView and shared with layout; addBlack later calls it to update the local
     * blacklist.
     */
    private FriendProfilePresenter presenter;

    /**
     * 好友详情界面
     * 用户信息、关注和黑名单
     */

    private String mId;
    /**
     * Compared with "1" when the follow button is tapped: "1" sends "2", any other value sends
     * "1".
     */
    private String guanzhuState;//关注状态
    /**
     * Account id from the lookup's data.id, not the Intent. It is parsed as an int for the self
     * check and posted by the follow, report and settings actions.
     */
    private String userId;
    /**
     * Passed unchanged to FriendsSetingActivity along with tengxuncode.
     */
    private String notDongtaiState;
    private String tengxuncode;
    /**
     * Kept in a field so the dialog's inner click listeners can dismiss it.
     */
    private CheckUpDialog dialogSryletwo;


    @Override
    protected void initView() {
        presenter = new FriendProfilePresenter();
        // The "from" extra tells the layout where the screen was opened from; the presenter is
        // then pointed back at the layout.
        layout.setPresenter(presenter, getIntent().getStringExtra("from"));
        presenter.setFriendProfileLayout(layout);
        layout.initData(getIntent().getSerializableExtra("content"));
        // mId is set only for these two extra types; for anything else it stays null and getInfo
        // posts the text "null".
        if(getIntent().getSerializableExtra("content") instanceof ContactItemBean){
            mId = ((ContactItemBean)getIntent().getSerializableExtra("content")).getId();
        }else if(getIntent().getSerializableExtra("content") instanceof ChatInfo){
            mId = ((ChatInfo)getIntent().getSerializableExtra("content")).getId();
        }
        // The request is asynchronous, so the cached fields fill in only when onSuccess runs
        // later.
        getInfo();
        // Requires the "content" extra: without it, toString throws a NullPointerException.
        Log.i("info","info=="+getIntent().getSerializableExtra("content").toString());
        layout.setOnButtonClickListener(new FriendProfileLayout.OnButtonClickListener() {
            @Override
            public void onStartConversationClick(ContactItemBean friendInfo) {
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(1); // 单聊
                chatInfo.setId(friendInfo.getId()); // 会话 Id
                // Chat title falls back from remark to nickname to id; for example, an empty
                // remark and the nickname "Ann" give "Ann".
                String chatName = friendInfo.getId();
                if (!TextUtils.isEmpty(friendInfo.getRemark())) {
                    chatName = friendInfo.getRemark();
                } else {
                    if (!TextUtils.isEmpty(friendInfo.getNickname())) {
                        chatName = friendInfo.getNickname();
                    }
                }
                chatInfo.setChatName(chatName);
                // Started from the application context, so FLAG_ACTIVITY_NEW_TASK is required;
                // Android rejects a non-Activity start without it.
                Intent intent = new Intent(BaseAppLication.getInstanceKit(), TUIC2CChatActivity.class); // 聊天
                intent.putExtra("chatInfo", chatInfo);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                BaseAppLication.getInstanceKit().startActivity(intent);
            }

            @Override
            public void onFriendSettingClick(ContactItemBean friendInfo) {
                Intent intent = new Intent(FriendProfileActivity.this, FriendsSetingActivity.class);
                // These values come from getInfo and are null if the lookup has not finished.
                intent.putExtra("notDongtaiState", notDongtaiState);
                intent.putExtra("userid", userId);
                intent.putExtra("tengxuncode", tengxuncode);
                startActivity(intent);
            }

            @Override
            public void onFriendDymix(ContactItemBean friendInfo) {
                // Guards the parseInt below; optString leaves userId empty when the lookup
                // returned no id.
                if(TextUtils.isEmpty(userId)){
                    return;
                }
                // Matching the logged-in user's id opens the own-profile mode, which needs no user
                // id.
                if(Integer.parseInt(userId) == userDataBean.getUserId()){
                    startActivity(new Intent(FriendProfileActivity.this,PersonalDetailsActivity.class)
                            .putExtra("isSelfOrOther","self"));
                }else {
                    startActivity(new Intent(FriendProfileActivity.this,PersonalDetailsActivity.class)
                            .putExtra("userid",userId)
                            .putExtra("isSelfOrOther","other"));
                }
            }

            @Override
            public void onDeleteFriendClick(String id) {
                // Returns to MainActivity; the id argument is not used here.
                Intent intent = new Intent(BaseAppLication.getInstanceKit(), MainActivity.class);
                startActivity(intent);
            }

            @Override
            public void onClearChatRecord(String id) {

            }

            @Override
            public void onClickInfo(String id) {
                FriendProfileActivity.this.startActivity(new Intent(FriendProfileActivity.this, PersonalDetailsActivity.class).putExtra("userid","" + id).putExtra("isSelfOrOther", "other"));
            }

            @Override
            public void onClickReport() {
                // With no lookup result yet, "" + userId sends the text "null" as the report
                // target.
                FriendProfileActivity.this.startActivity(new Intent(FriendProfileActivity.this,ReportActivity.class).putExtra("leixing","user").putExtra("JubaoID",""+userId));
            }

            @Override
            public void onClickBlack() {
                showPopByPay();
            }

            @Override
            public void onClickFocusOrCancel() {
                // Toggles the state: a cached "1" posts "2", and any other value, including null,
                // posts "1".
                if("1".equals(guanzhuState)){
                    focusOrCancelFocus("2");
                }else {
                    focusOrCancelFocus("1");
                }
            }
        });
    }
        /**
         * Builds a confirm dialog that cannot be cancelled, so only the close icon or the confirm
         * button dismisses it.
         */
        private void showPopByPay() {
        dialogSryletwo = new CheckUpDialog(this, R.style.MyDialog);
        dialogSryletwo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSryletwo.setContentView(R.layout.activity_clearmessage_dialog);
        dialogSryletwo.setCancelable(false);
        dialogSryletwo.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSryletwo.dismiss();
            }
        });
        TextView tvTitle = dialogSryletwo.findViewById(R.id.tvTitle);
        TextView tv_content = dialogSryletwo.findViewById(R.id.tv_content);

        tvTitle.setText("确定要拉黑TA吗？");
        tv_content.setText("拉黑后你将不在收到对方的消息和呼叫,且在好友列表互相看不到对方");

        dialogSryletwo.findViewById(R.id.tv_queren).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the request starts. Click listeners already run
                // on the UI thread, where runOnUiThread executes the Runnable at once.
                dialogSryletwo.dismiss();
                //调用加入黑名单的方法
                FriendProfileActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        addBlack();
                    }
                });

            }
        });
        dialogSryletwo.show();
    }

    /**
     * Hides the clear, report, blacklist and dynamic controls for the "administrator" id, then
     * requests the profile for mId. Fields change only when the response has code 0 and a non-null
     * data object. Errors are only logged, so earlier values are kept.
     */
    private void getInfo() {
        //administrator 账号屏蔽相关功能
        if("administrator".equals(mId)) {
            findViewById(R.id.tvClear).setVisibility(View.GONE);
            findViewById(R.id.report).setVisibility(View.GONE);
            findViewById(R.id.black).setVisibility(View.GONE);
            findViewById(R.id.ll_dynamic).setVisibility(View.GONE);
        }


        EasyHttp.post(BaseNetWorkAllApi.APP_lookTinfo)
                .params("userid", "" + mId)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        Log.i("userInfo","=====userInfo========="+e.getMessage());
                    }

                    @Override
                    public void onSuccess(String response) {
                        Log.i("userInfo","=====userInfo========="+response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.optInt("code");
                            if (code == 0) {
                                JSONObject data = jsonObject.optJSONObject("data");
                                if(data != null) {
                                    // optString returns "" for a missing key, so an absent field
                                    // becomes an empty string, not null.
                                    guanzhuState = data.optString("guanzhuState");
                                    userId = data.optString("id");
                                    notDongtaiState = data.optString("notDongtaiState");
                                    tengxuncode = data.optString("tengxuncode");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Blacklists mId on the server. The loading indicator shown here is hidden in both callbacks.
     */
    private void addBlack(){
        showLoading();
        Log.i("=====加入黑名单=onSuccess==","=id="+mId);

        EasyHttp.post(BaseNetWorkAllApi.APP_applaheit_userlahei)
                .params("lhuserid", mId)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        Log.i("=====加入黑名单=onError==",e.getMessage()+"==");
                        hideLoading();

                    }

                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        Log.i("=====加入黑名单=onSuccess==",response+"==");

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getInt throws JSONException when "code" is missing; the catch below
                            // absorbs it before any blacklist change.
                            int code = jsonObject.getInt("code");
                            List<String> ids = new ArrayList<>();
                            // The presenter takes a list, so the single id is wrapped; the local
                            // list is updated only for code 0.
                            ids.add(mId);
                            if (code == 0) {
                                presenter.addToBlackList(ids);
                            }
                            // getString throws if "msg" is absent. The catch block absorbs that
                            // after any local blacklist call has already run.
                            ToastshowUtils.showToastSafe(""+jsonObject.getString("msg"));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });



    }


    /**
     * Left empty; all setup happens in initView.
     */
    @Override
    protected void initData() {



    }

    @Override
    protected int getLayoutId() {
        return R.layout.contact_friend_profile_activity;
    }



    /**
     * Posts userId with state "1" or "2" as leixing. On code 0 it re-runs getInfo, so guanzhuState
     * is refreshed and the next tap sends the opposite value.
     */
    private void focusOrCancelFocus(String state){
        HttpParams params = new HttpParams();
        params.put("userid",""+userId);
        params.put("leixing",state);
        EasyHttp.post(BaseNetWorkAllApi.APP_appguanzhuandfensi).params(params).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if(code == 0){
                        getInfo();
                    }
                    // The server message is toasted for every code; a missing "msg" throws and is
                    // caught below.
                    ToastUtil.toastShortMessage(jsonObject.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
