/*
 * Settings screen toward one other user, identified by the "userid" and "tengxuncode" intent
 * extras. initView reads the extras and fetches that user's profile, whose follow state and
 * moments-visibility flag seed two switch images. Those two toggles then post to the server and
 * flip their int state only when the reply code is 0. The private-chat and do-not-disturb switches
 * only flip local booleans and images. Adding a friend posts the application to the server first
 * and forwards it to the IM SDK's friendship manager only on code 0; blocking goes through a
 * confirm dialog, and remark and report open other activities.
 */
package com.telvanor.com.activity.dongtai;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telvanor.com.R;
import com.telvanor.com.activity.mine.SetingRemarkActivity;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.bean.GetOtherUserDataBean;
import com.telvanor.com.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloudnew.tim.uikit.dialog.CheckUpDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 好友设置
 **/

public class FriendsSetingActivity extends BaseActivity {
    @BindView(R.id.iv_switch_chat)
    ImageView iv_switch_chat;//开启私聊开关
    @BindView(R.id.iv_Messageswitch)
    ImageView iv_Messageswitch;//消息免打扰开关
    @BindView(R.id.iv_NoLookDTswitch)
    ImageView iv_NoLookDTswitch;//不让他看我动态开关
    @BindView(R.id.iv_Atten_switch)
    ImageView iv_Atten_switch;//不看他的动态开关
    private String userid;//对方id
    private String tengxuncode;//对方腾讯聊天id
    /**
     * Local only: nothing sends or stores it, so it starts off each time the screen opens.
     */
    private boolean isChatSwitch = false;
    /**
     * Like isChatSwitch, only flips the image; no request is made.
     */
    private boolean isMessageSwitch = false;//消息免打扰
    private boolean isNoLookSwitch = false;//不让他看我动态
    /**
     * Both stay 0 until getOtherData succeeds: the follow toggle's state (OnclickDZ) and the moments
     * toggle's (getNoLookDT).
     */
    private int notDongtaiState;//关注开关: 1-已关注; 2-未关注
    /**
     * Inverted from the server's notDongtaiState field, which getOtherData maps: server 2 becomes
     * 1 (on), any other value becomes 2 (off).
     */
    private int noLookState;//不看TA的动态开关: 1-开; 2-关
    private CheckUpDialog dialogSryletwo;//拉黑弹框
    private GetOtherUserDataBean getUserDataNewBean;//其他用户资料


    @Override
    protected int getLayoutId() {
        return R.layout.activity_friends_seting;
    }

    @Override
    protected void initData() {
        initTitle("好友设置", "", true);

    }

    @Override
    protected void initView() {
        // Both extras are read once here; every request below uses these values, and addUser uses
        // tengxuncode as the IM user id.
        userid = getIntent().getStringExtra("userid");
        tengxuncode = getIntent().getStringExtra("tengxuncode");
        // Logs 0 at this point, since the profile request has not yet returned.
        Log.i( "notDongtaiState","------不看他动态----------" + notDongtaiState);
        getOtherData(userid);//获取对方信息
    }

    /**
     * Posts the user id plus the viewer's coordinates from userDataBean with token and timestamp.
     * On code 0 the whole reply is parsed into GetOtherUserDataBean and both toggles get their
     * state and image; on code 1001 it logs out, and every nonzero code toasts the server msg.
     */
    private void getOtherData(String userid) {
        ((PostRequest)EasyHttp.post(BaseNetWorkAllApi.APP_lookTinfo)
                .params("userid", userid)
                .params("lon", userDataBean.getLon())
                .params("lat", userDataBean.getLat()).accessToken(true).timeStamp(true)).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i( "=====别人信息=onError==", e.getMessage() + "==");
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i( "=====别人信息=onSuccess==", userid + "===" + s);
                try {
                    JSONObject object = new JSONObject(s);
                    int code = object.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        getUserDataNewBean = gson.fromJson(s, GetOtherUserDataBean.class);
                        notDongtaiState = getUserDataNewBean.getData().getGuanzhuState(); // 1-已关注; 2-未关注
                        // Example: server notDongtaiState 2 gives noLookState 1 and the open
                        // image; 1, or any other value, gives 2 and the closed image.
                        noLookState = getUserDataNewBean.getData().getNotDongtaiState() == 2 ? 1 : 2;
                        iv_NoLookDTswitch.setImageResource(noLookState == 1 ? R.mipmap.mine_switch_open : R.mipmap.mine_switch_close);
                        // A guanzhuState other than 1 or 2 leaves the image as laid out, and
                        // iv_Atten_switch then ignores taps because neither branch matches.
                        if (notDongtaiState == 1) {
                            //通
                            iv_Atten_switch.setImageResource(R.mipmap.mine_switch_open);
                        } else if (notDongtaiState == 2) {
                            //不给他看动态
                            iv_Atten_switch.setImageResource(R.mipmap.mine_switch_close);
                        }
                    } else {
                        if (code == 1001) {
                            logout(FriendsSetingActivity.this);
                        }
                        ToastshowUtils.showToastSafe(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });


    }

    /**
     * 私聊开关
     */
    @OnClick(R.id.ll_switch_chat)
    public void ll_switch_chat() {
        if (isChatSwitch == true) {
            isChatSwitch = false;
            iv_switch_chat.setImageResource(R.mipmap.mine_switch_close);//转关
        } else {
            isChatSwitch = true;
            iv_switch_chat.setImageResource(R.mipmap.mine_switch_open);
        }

    }

    /**
     * 添加好友
     */
    @OnClick(R.id.ll_add)
    public void ll_add() {
        addUser();
    }

    /**
     * 不给他看动态开关
     */
    @OnClick(R.id.iv_Atten_switch)
    public void iv_Atten_switch() {
        // Sends the opposite of the current state: followed (1) sends leixing "2", not followed
        // (2) sends "1". While the state is still 0 a tap does nothing.
        if (notDongtaiState == 1) {
            //通
            OnclickDZ("2");
        } else if (notDongtaiState == 2) {
            //不给他看动态
            OnclickDZ("1");
        }
    }

    /**
     * Posts the user id and leixing to the follow endpoint. The callback flips whatever
     * notDongtaiState holds when the reply arrives, not the leixing that was sent, and changes it
     * only on code 0.
     */
    private void OnclickDZ(String leixing) {
        HttpParams params = new HttpParams();
        params.put("userid", "" + userid);
        params.put("leixing", "" + leixing);
        showLoading();
        ((PostRequest)EasyHttp.post(BaseNetWorkAllApi.APP_appguanzhuandfensi).params(params).accessToken(true).timeStamp(true)).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject object = new JSONObject(s);
                    int code = object.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        if (notDongtaiState == 1) {
                            //通
                            notDongtaiState = 2;
                            iv_Atten_switch.setImageResource(R.mipmap.mine_switch_close);
                        } else if (notDongtaiState == 2) {
                            iv_Atten_switch.setImageResource(R.mipmap.mine_switch_open);
                            //不给他看动态
                            notDongtaiState = 1;
                        }
                    }
                    // The server msg is toasted for every reply that parses, success or not.
                    ToastshowUtils.showToastSafe(object.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 消息免打扰ll_message_switch
     */
    @OnClick(R.id.ll_message_switch)
    public void ll_message_switch() {
        if (isMessageSwitch == true) {
            isMessageSwitch = false;
            iv_Messageswitch.setImageResource(R.mipmap.mine_switch_close);//转关
        } else {
            isMessageSwitch = true;
            iv_Messageswitch.setImageResource(R.mipmap.mine_switch_open);
        }

    }

    /**
     * 添加好友
     */
    private void addUser() {
        //调用IMSDK 添加好友接口
        final V2TIMFriendAddApplication v2TIMFriendAddApplication = new V2TIMFriendAddApplication(tengxuncode);
        // Built before the server call and reused in its callback, so the IM request carries the
        // same user id, source "android", type 1 and empty wording as the server post.
        v2TIMFriendAddApplication.setAddSource("android");
        v2TIMFriendAddApplication.setAddWording("");                      //添加附言
        v2TIMFriendAddApplication.setAddType(1);
        v2TIMFriendAddApplication.setUserID(tengxuncode);


        ((PostRequest)EasyHttp.post(BaseNetWorkAllApi.APP_GET_USER_APPLY)
                .params("userID", tengxuncode)
                .params("addSource", "android")
                .params("addType", String.valueOf(1))
                .params("addWording", "")
                .accessToken(true)
                .timeStamp(true))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i( "======onSuccess==", s + "==");
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            // The msg is toasted before the code check, so the user sees the
                            // server text on failure as well as on success.
                            ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            if (code != 0) {
                                return;
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        // Runs only after a server reply that parses with code 0. The IM
                        // result callbacks are empty, so the server's msg stays the feedback.
                        V2TIMManager.getFriendshipManager().addFriend(v2TIMFriendAddApplication, new V2TIMValueCallback<V2TIMFriendOperationResult>() {
                            @Override
                            public void onSuccess(V2TIMFriendOperationResult v2TIMFriendOperationResult) {

                            }

                            @Override
                            public void onError(int i, String s) {

                            }
                        });
                    }
                });


    }


    /**
     * 不让他看我的动态
     */
    @OnClick(R.id.ll_fujingongneng)
    public void ll_fujingongneng() {
        // noLookState 1 sends type 2 to undo the block; 2, or 0 before the profile loads, sends
        // type 1.
        if (noLookState == 1) {
            getNoLookDT(2);
        } else {
            getNoLookDT(1);
        }
    }

    /**
     * 禁止或允许别人查看我动态
     */
    private void getNoLookDT(int type) {
        // type picks the endpoint: 1 posts to APP_noLookUdongtai, any other value to
        // APP_quxiaoNoLookUdongtai; gbuserid carries the other user's id.
        showLoading();
        ((PostRequest)EasyHttp.post(type == 1 ? BaseNetWorkAllApi.APP_noLookUdongtai : BaseNetWorkAllApi.APP_quxiaoNoLookUdongtai)
                .params("gbuserid", userid + "")
                .accessToken(true).timeStamp(true)).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                Log.i( "=====动态状态=onError==", e.getMessage() + "==");
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i( "=====动态状态=onSuccess==", s + "==");
                try {
                    JSONObject object = new JSONObject(s);
                    int code = object.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        // The new state follows the type sent, so code 0 sets noLookState to
                        // exactly the requested value. Nonzero codes leave the switch unchanged
                        // and show no toast.
                        if (type == 2) {
                            noLookState = 2;
                            iv_NoLookDTswitch.setImageResource(R.mipmap.mine_switch_close);
                        } else {
                            noLookState = 1;
                            iv_NoLookDTswitch.setImageResource(R.mipmap.mine_switch_open);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 拉黑TA
     */
    @OnClick(R.id.ll_laheiPeople)
    public void ll_laheiPeople() {
        showPopByPay();
    }

    private void showPopByPay() {
        // A new dialog is built on every tap and replaces the field. With setCancelable(false)
        // only the close icon or the confirm button dismisses it.
        dialogSryletwo = new CheckUpDialog(this, R.style.MyDialog);
        dialogSryletwo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSryletwo.setContentView(R.layout.activity_clearmessage_dialog);
        dialogSryletwo.setCancelable(false);
        dialogSryletwo.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogSryletwo.dismiss();
            }
        });
        TextView tvTitle = (TextView) dialogSryletwo.findViewById(R.id.tvTitle);
        TextView tv_content = (TextView) dialogSryletwo.findViewById(R.id.tv_content);
        tvTitle.setText("确定要拉黑TA吗？");
        tv_content.setText("拉黑后你将不在收到对方的消息和呼叫,且在好友列表互相看不到对方");
        dialogSryletwo.findViewById(R.id.tv_queren).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogSryletwo.dismiss();
                // The click already runs on the main thread, so runOnUiThread runs getaddHeiMing
                // immediately rather than posting it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getaddHeiMing();//加入黑名单接口
                    }
                });

            }
        });
        dialogSryletwo.show();
    }


    /**
     * Posts the other user's id as lhuserid. Whatever code comes back, only the server msg is
     * toasted and no state on this screen changes.
     */
    private void getaddHeiMing() {
        showLoading();
        ((PostRequest)EasyHttp.post(BaseNetWorkAllApi.APP_applaheit_userlahei).params("lhuserid", userid + "").accessToken(true).timeStamp(true)).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                Log.i( "=====加入黑名单=onError==", e.getMessage() + "==");
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i( "=====加入黑名单=onSuccess==", s + "==");
                try {
                    JSONObject object = new JSONObject(s);
                    int code = object.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                    }
                    ToastshowUtils.showToastSafe(object.getString("msg") + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 设置备注
     */
    @OnClick(R.id.ll_setRemark)
    public void ll_setRemark() {
        startActivity(new Intent(this, SetingRemarkActivity.class));

    }

    /**
     * 举报
     */
    @OnClick(R.id.ll_report)
    public void ll_report() {
        // Passes the report kind "user" and the id under JubaoID; the id goes through string
        // concatenation, so a missing extra arrives as the text "null".
        startActivity(new Intent(this, ReportActivity.class)
                .putExtra("leixing", "user")
                .putExtra("JubaoID", "" + userid));
    }
}
