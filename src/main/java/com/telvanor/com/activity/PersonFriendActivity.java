/*
 * Shows another user's profile, looked up by the "code" intent extra, and lets the viewer send a
 * friend request. initData fires two independent POST requests. One reply fills the weight,
 * address, profession, height and tv_love lines. The other fills the avatar, counters, nickname,
 * age and sex icon, and stores the user record in data. The replies can arrive in either order,
 * since each callback updates only its own views. addUser reads the stored record, so the apply
 * button does nothing until the profile request has succeeded; a tap then posts to the app server
 * and, only on code 0, to the IM friendship manager.
 */
package com.telvanor.com.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.telvanor.com.R;
import com.telvanor.com.activity.mine.FriendsActivity;
import com.telvanor.com.activity.mine.VisitorActivity;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.base.BaseRVAdapter;
import com.telvanor.com.bean.GetOtherUserDataBean;
import com.telvanor.com.bean.PersonalDataGiftBean;
import com.telvanor.com.utils.ToastshowUtils;
import com.telvanor.com.view.Round5ImageView;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

//朋友详细资料页
public class PersonFriendActivity extends BaseActivity {


    /**
     * Target user id taken from the "code" extra and sent as "userid" in both profile requests;
     * null if the extra is absent.
     */
    private String userId;
    /**
     * Whole parsed reply of the profile request; data holds its getData() part.
     */
    private GetOtherUserDataBean getUserDataNewBean;
    /**
     * Profile record set only by a successful profile reply. It stays null before that reply or
     * after any failure, and addUser checks for null before building a request.
     */
    private GetOtherUserDataBean.DataBean data;
    private ArrayList<String> list = new ArrayList<>();
    private BaseRVAdapter adapter1;
    /**
     * Parsed reply of the gift request, replaced on each successful reply.
     */
    private PersonalDataGiftBean giftBean;


    /**
     * Every view field below is assigned by PersonFriendActivity_ViewBinding from the id in its
     * annotation and set back to null by that class's unbind.
     */
    @BindView(R.id.tv_nicheng)
    TextView tvNicheng;

    @BindView(R.id.ll_dongtai)
    LinearLayout llDongtai;

    @BindView(R.id.tv_dongtaiadd)
    TextView tvDongtaiadd;

    @BindView(R.id.rl_dongtaiMine)
    RelativeLayout rlDongtaiMine;

    @BindView(R.id.ll_guanzhu)
    LinearLayout llGuanzhu;

    @BindView(R.id.tv_guanzhu)
    TextView tvGuanzhu;

    @BindView(R.id.rl_guanzhu)
    RelativeLayout rlGuanzhu;

    @BindView(R.id.ll_fensi)
    LinearLayout llFensi;

    @BindView(R.id.tv_fensiadd)
    TextView tvFensiadd;

    @BindView(R.id.rl_fensi)
    RelativeLayout rlFensi;

    @BindView(R.id.rl_RoomShoucang)
    RelativeLayout rlRoomShoucang;


    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.tv_height)
    TextView tv_height;

    @BindView(R.id.tv_weight)
    TextView tv_weight;

    @BindView(R.id.tv_profession)
    TextView tv_profession;

    @BindView(R.id.tv_love)
    TextView tv_love;

    @BindView(R.id.sex_image)
    ImageView sex_image;

    @BindView(R.id.head_image_mine)
    Round5ImageView head_image_mine;

    @BindView(R.id.tv_dongtai)
    TextView tv_dongtai;

    @BindView(R.id.tv_guanzhuNum)
    TextView tv_guanzhuNum;

    @BindView(R.id.tv_fensiNum)
    TextView tv_fensiNum;

    @BindView(R.id.tv_RoomSCNum)
    TextView tv_RoomSCNum;

    @BindView(R.id.tv_age)
    TextView tv_age;


    @Override
    protected int getLayoutId() {
        // The layout must contain every id bound below, or binding fails when the screen opens.
        return R.layout.activity_person_friend;
    }

    @Override
    protected void initView() {


    }

    @Override
    protected void initData() {

        // Read before either request is built, because both send it as a parameter.
        userId = getIntent().getStringExtra("code");

        // Both requests start at once; neither waits for the other, and each callback hides the
        // loading state on its own.
        getOtherZLData();
        getOtherData();


    }


    /**
     * Handles taps on the six ids that PersonFriendActivity_ViewBinding wires to this method; any
     * other id falls through the switch without action.
     */
    @OnClick({R.id.rl_dongtaiMine, R.id.rl_fensi, R.id.rl_guanzhu, R.id.tv_apply, R.id.iv_back, R.id.rl_RoomShoucang})
    public void onClick(View view) {
        switch (view.getId()) {

            // The "isFollowerOrFans" extra picks which list FollowersAndFansActivity shows:
            // "Follower" here and "Fans" from rl_fensi.
            case R.id.rl_guanzhu:  //关注

                startActivity(new Intent(PersonFriendActivity.this, FollowersAndFansActivity.class).putExtra("isFollowerOrFans","Follower"));

                break;
            case R.id.rl_fensi:  //粉丝

                userDataBean.setFansnum(0);
                startActivity(new Intent(PersonFriendActivity.this, FollowersAndFansActivity.class).putExtra("isFollowerOrFans","Fans"));

                break;

            case R.id.rl_dongtaiMine: //动态

                startActivity(new Intent(PersonFriendActivity.this, FriendsActivity.class));

                break;

            case R.id.rl_RoomShoucang: //最近访客

                startActivity(new Intent(PersonFriendActivity.this, VisitorActivity.class));

                break;

            case R.id.tv_apply:

                // addUser returns at once if the profile reply has not been stored yet.
                addUser(); // 加好友

                break;

            case R.id.iv_back:

                finish();

                break;
        }
    }


    //获取礼物数据
    private void getOtherZLData() {

        // Posts userid with the access token and timestamp flags; the reply's data part feeds the
        // five detail lines, not the profile header.
        HttpParams params = new HttpParams();
        params.put("userid", userId);
        EasyHttp.post(BaseNetWorkAllApi.APP_getTgiftQiang)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();

                        Log.i("=====礼物墙=onError==",e.getMessage()+"==");

                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();

                        Log.i("=====礼物墙=onSuccess==","==="+s);
                        // The reply is parsed twice: JSONObject reads code, and msg on failure,
                        // then Gson maps the whole string into PersonalDataGiftBean only when code
                        // is 0.
                        try {
                            JSONObject object = new JSONObject(s);
                            int code = object.getInt("code");
                            if (code == 0) {
                                Gson gson = new Gson();
                                giftBean = gson.fromJson(s, PersonalDataGiftBean.class);

                                // Each of the five fields falls back to a label plus "--" when it
                                // is null or an empty string. For example, an empty Tizhong shows
                                // "体重: --", while "60kg" is shown exactly as sent, with no label
                                // added.
                                if(giftBean.getData().getTizhong()!=null&&!giftBean.getData().getTizhong().equals(""))
                                {
                                    tv_weight.setText(giftBean.getData().getTizhong());
                                }else {
                                    tv_weight.setText("体重: --");

                                }
                                if(giftBean.getData().getAddress()!=null&&!giftBean.getData().getAddress().equals(""))
                                {
                                    tv_address.setText(giftBean.getData().getAddress());
                                }else {
                                    tv_address.setText("现居: --");

                                }

                                if(giftBean.getData().getZhiye()!=null&&!giftBean.getData().getZhiye().equals("")){
                                    tv_profession.setText(giftBean.getData().getZhiye());
                                }
                                else {
                                    tv_profession.setText("职业: --");

                                }

                                if(giftBean.getData().getShengao()!=null&&!giftBean.getData().getShengao().equals(""))
                                {
                                    tv_height.setText(giftBean.getData().getShengao());
                                }else {
                                    tv_height.setText("身高: --");

                                }

                                if(giftBean.getData().getXueli()!=null&&!giftBean.getData().getXueli().equals(""))
                                {
                                    // tv_love shows the Xueli value, with the 学历 label in its
                                    // fallback.
                                    tv_love.setText(giftBean.getData().getXueli());
                                }else {
                                    tv_love.setText("学历: --");

                                }


                            } else {

                                // A non-zero code only toasts the server msg; the detail lines
                                // keep whatever the layout gave them.
                                ToastshowUtils.showToastSafe(object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            // A reply that is not valid JSON is only printed, so no view changes.
                            e.printStackTrace();

                        }
                    }
                });
    }



    /**
     * Loads the header of userId's profile and keeps the record in data for addUser.
     */
    private void getOtherData() {


        EasyHttp.post(BaseNetWorkAllApi.APP_lookTinfo)
                .params("userid", userId)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();

                        Log.i("=====别人信息=onError==",e.getMessage()+"==");

                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject object = new JSONObject(s);
                            int code = object.getInt("code");
                            if (code == 0) {
                                Gson gson = new Gson();
                                getUserDataNewBean = gson.fromJson(s, GetOtherUserDataBean.class);

                                // From here on the apply button can send a friend request.
                                data = getUserDataNewBean.getData();

                                // The pic value is turned into a string before Glide loads it into
                                // the round avatar view.
                                Glide.with(PersonFriendActivity.this).load("" + data.getPic()).into(head_image_mine);

                                // The "" + prefix turns each counter into text. If a getter
                                // returns an int, passing it straight to setText would pick the
                                // overload that treats the number as a string resource id.
                                tv_dongtai.setText("" + data.getDongtai());

                                tv_guanzhuNum.setText("" + data.getGuanzhu());

                                tv_fensiNum.setText("" + data.getFansnum());

                                tv_RoomSCNum.setText("" + data.getVisitorCount());

                                tvNicheng.setText(data.getNick());

                                tv_age.setText(data.getAge());

                                // Sex 1 shows the boy icon and 2 the girl icon; any other value
                                // leaves the icon set by the layout.
                                if (data.getSex() == 1) {
                                    sex_image.setImageResource(R.drawable.boy_sex_icon);
                                } else if (data.getSex() == 2) {
                                    sex_image.setImageResource(R.drawable.girl_sex_icon);
                                }



                            } else {
                                // Code 1001 calls logout with this activity, and the msg is still
                                // toasted afterward; other non-zero codes only toast.
                                if (code == 1001) {
                                    logout(PersonFriendActivity.this);
                                }
                                ToastshowUtils.showToastSafe(object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }
                });
    }

    private void addUser() {

        // user data not loaded yet
        if (data == null) {
            return;
        }

        // The IM application is built up front with the target's tengxuncode as user id. The same
        // id, source, type 1 and empty wording are posted to the server, so both requests describe
        // one friend request.
        V2TIMFriendAddApplication application = new V2TIMFriendAddApplication(String.valueOf(data.getTengxuncode()));
        application.setAddSource("android");
        application.setAddWording("");
        application.setAddType(1);
        application.setUserID(String.valueOf(data.getTengxuncode()));

        // The server goes first. The IM call sits inside this callback, so a failed server request
        // makes no IM request.
        EasyHttp.post(BaseNetWorkAllApi.APP_GET_USER_APPLY)
                .params("userID", String.valueOf(data.getTengxuncode()))
                .params("addSource", "android")
                .params("addType", String.valueOf(1))
                .params("addWording", "")
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // A transport error only clears the loading state; no message is shown.
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("======onSuccess==",s+"==");
                        try {
                            JSONObject object = new JSONObject(s);
                            String msg =object.getString("msg");

                            // The server msg is toasted for every reply that parses, success or
                            // not, before code is checked.
                            ToastshowUtils.showToastSafe(msg);
                            if (object.getInt("code") != 0) {
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        // Runs only after a server reply that parses with code 0. Both IM
                        // callbacks are empty, so the IM outcome is never shown.
                        V2TIMManager.getFriendshipManager().addFriend(application, new V2TIMValueCallback<V2TIMFriendOperationResult>() {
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

    @Override
    public void onResume() {
        // Nothing is reloaded on resume, so the counters keep the values from the first load.
        super.onResume();

    }

}
