/*
 * Lists voice rooms from the server in a two-column grid and lets the user search for, enter,
 * create or remove a room. The TRTCVoiceRoom login in initData runs alongside the first list
 * request; only after login and profile setup succeed can an "actionId" extra open a room straight
 * away. Entering goes getMeetingOne → optional password dialog → enterRoom, which checks that the
 * group exists → realEnterRoom, which starts the audience screen. Creating posts the room and then
 * starts the anchor screen for a result, and that result triggers removal of the room and a list
 * reload. getMeetingList writes the shared roomNumber field, and iv_delete reads it.
 */
package com.telvanor.com.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.telvanor.com.R;
import com.telvanor.com.adapter.BaseAdapter;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.bean.MeetingOneBean;
import com.telvanor.com.bean.MeetingRoomBean;
import com.telvanor.com.utils.DialogUtils;
import com.telvanor.com.view.Round5ImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.liteav.basic.UserModelManagerNew;
import com.tencent.liteav.basic.UserModelNew;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomCallback;
import com.tencent.liteav.trtcvoiceroom.model.VoiceRoomManager;
import com.tencent.liteav.trtcvoiceroom.ui.room.VoiceRoomAnchorActivity;
import com.tencent.liteav.trtcvoiceroom.ui.room.VoiceRoomAudienceActivity;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for browsing, joining and creating voice rooms; its views and click methods are bound by
 * CreateMeetActivity_ViewBinding.
 */
public class CreateMeetActivity extends BaseActivity {

    /**
     * Constants for the voice-room screens; the VOICEROOM_ keys name the extras put on the intent
     * that opens the anchor screen after a room is created.
     */
    protected static final int MAX_SEAT_SIZE = 9;
    protected static final String VOICEROOM_ROOM_NAME = "room_name";
    protected static final String VOICEROOM_ROOM_ID = "room_id";
    protected static final String VOICEROOM_USER_ID = "user_id";
    protected static final String VOICEROOM_USER_NAME = "user_name";
    protected static final String VOICEROOM_AUDIO_QUALITY = "audio_quality";
    protected static final String VOICEROOM_ROOM_COVER = "room_cover";
    protected static final String VOICEROOM_SEAT_COUNT = "seat_count";
    protected static final String VOICEROOM_NEED_REQUEST = "need_request";
    protected static final String VOICEROOM_USER_AVATAR = "user_avatar";
    protected static final String VOICEROOM_USER_SIG = "user_sig";

    // SDKAppID of the TRTC application (placeholder)
    private static final int SDK_APP_ID = 0;

    private TextView mTextEnterRoom;
    private EditText mEditRoomId;
    private Toolbar mToolbar;
    private RelativeLayout mButtonCreateRoom;

    /**
     * Passed to startActivityForResult for the anchor screen, and onActivityResult acts only when
     * the returned request code equals it.
     */
    private int REQUEST_CODE=1;


    private TRTCVoiceRoom mTRTCVoiceRoom;
    @BindView(R.id.et_search_user)
    EditText et_search_user;
    @BindView(R.id.iv_delete)
    LinearLayout iv_delete;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private RecyclerView recyc_view;
    private BaseAdapter adapter;

    /**
     * Cover images for new rooms: ll_create picks one at random, sends it as the room's "pic" and
     * passes it to the anchor screen.
     */
    private static final String[] ROOM_COVER_ARRAY = new String[]{
            "http://images.example/image/381c94f2782e458f9bac84096fbb3101.png",
            "http://images.example/image/0f443d3529e243f385a5848395d9dfab.png",
            "http://images.example/image/240a22ed99354bab98902fd59bb2509c.png",
            "http://images.example/image/d1cb7841ae0944f7bafed1ef8bf8c3f0.png",
            "http://images.example/image/139beab6990b44a398c8bdbf3df58ecc.png",
            "http://images.example/image/008eddb7b55b4074a38695c51de4c45a.png",
            "http://images.example/image/6368aec3c32144d7862c8da22cb7842f.png",
            "http://images.example/image/e55bb543aa264b88a1b5930c1aa76f99.png",
            "http://images.example/image/706763a4ca864f4fac14bc88c10fd70f.png",
            "http://images.example/image/8355598bb27a4d1e840f2e5fd03ed404.png",
            "http://images.example/image/1e64e79b02c640ba8df80ec7acd5d6d1.png",
            "http://images.example/image/25c703ec15b54720b78b24747a8bb17e.png",
    };
    /**
     * State of the switch in the create dialog, sent as VOICEROOM_NEED_REQUEST; as a field it is
     * not reset, so the last toggled value carries into the next dialog.
     */
    private boolean isCheck=true;
    /**
     * Backing list of the grid adapter; getMeetingList clears and refills this same instance, so
     * the adapter never needs a new list.
     */
    List<MeetingRoomBean.DataBean> data=new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_meet;
    }

    @Override
    protected void initView() {
        mRefreshLayout.setEnableAutoLoadMore(false);//不允许下方加载刷新
        // Pull-to-refresh reloads the whole list; getMeetingList ends the refresh animation on
        // both success and error.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getMeetingList();

            }
        });
        mEditRoomId = findViewById(R.id.et_room_id);


        // The watcher enables the enter button only while this room-id box holds text.
        mEditRoomId.addTextChangedListener(mEditTextWatcher);
recyc_view=findViewById(R.id.recyc_view);
recyc_view.setLayoutManager(new GridLayoutManager(this,2));

// Each cell shows the room topic and cover; tapping the cover looks the room up by its number with
// enter=true, so password rooms still ask for the password.
adapter=new BaseAdapter<MeetingRoomBean.DataBean>(data) {
    @Override
    public void createHolder(ViewHolder holder, MeetingRoomBean.DataBean bean, int position) {
        holder.setText(R.id.tv_name,bean.getTopic());
        Round5ImageView iv_image=holder.get(R.id.iv_image);
        Glide.with(CreateMeetActivity.this).load(bean.getPic()).into(iv_image);
        iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               getMeetingOne(bean.getNumber()+"", true);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_meeting;
    }
};
recyc_view.setAdapter(adapter);
        mTextEnterRoom = findViewById(R.id.tv_enter);
        mTextEnterRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // With enter=true, a lookup that returns a non-zero code still passes the typed
               // text to enterRoom, which then checks that the group exists.
               getMeetingOne(mEditRoomId.getText().toString(), true);
            }
        });
    }

    @Override
    protected void initData() {
        // The list request does not wait for login; the two run independently.
        getMeetingList();
        UserModelNew userModel = UserModelManagerNew.getInstance().getUserModel();
        mTRTCVoiceRoom = TRTCVoiceRoom.sharedInstance(this);
        // Login must return 0 before setSelfProfile is called, and only when both return 0 is the
        // "actionId" extra used, so an intent carrying an actionId joins that room after the
        // user's profile is set.
        mTRTCVoiceRoom.login(SDK_APP_ID, userModel.userId, userModel.userSig, new TRTCVoiceRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code == 0) {
                    mTRTCVoiceRoom.setSelfProfile(userModel.userName, userModel.userAvatar, new TRTCVoiceRoomCallback.ActionCallback() {
                        @Override
                        public void onCallback(int code, String msg) {
                            if (code == 0) {
                                Log.d("++++++++++",msg);
                                if (!TextUtils.isEmpty(getIntent().getStringExtra("actionId"))){
                                    enterRoom(getIntent().getStringExtra("actionId"));
                                }

                            }
                        }
                    });
                }
            }
        });
        // The keyboard search action does the same as the search button: a lookup with
        // enter=false, so a failed lookup only shows the server message.
        et_search_user.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String name = et_search_user.getText().toString();
                    getMeetingOne(name, false);
                    return true;
                }
                return false;
            }

        });

    }

    /**
     * Asks the server to remove the room stored in roomNumber; getMeetingList shows this button
     * when a listed room's getTencentCode equals the user's getTengxuncode, and stores that room's
     * number.
     */
    @OnClick(R.id.iv_delete)
    public void  iv_delete(){
        ((PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_ROOM_REMOVE)
                .params("roomNumber", roomNumber+"")
                .accessToken(true)
                .timeStamp(true)).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i("======onSuccess==", s + "==");
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    //删除成功
                    String code = jsonObject.getString("code");
                    // Code "0" reloads the list so the grid and the delete button reflect the
                    // removal; any other code shows the server's "msg".
                    if (code.equals("0")) {
                       getMeetingList();

                        ToastUtil.toastShortMessage("刷新成功");
                    } else {
                        String msg = jsonObject.getString("msg");
                        ToastUtil.toastShortMessage(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }
    private TextWatcher mEditTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any non-empty text enables entering, e.g. "1" enables it and clearing the box
            // disables it again.
            if (!TextUtils.isEmpty(mEditRoomId.getText().toString())) {
                mTextEnterRoom.setEnabled(true);
            } else {
                mTextEnterRoom.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @OnClick(R.id.iv_back)
    public void  iv_back(){
        finish();
    }
    @OnClick(R.id.tv_search)
    public void  tv_search(){
        String name = et_search_user.getText().toString();
        getMeetingOne(name, false);
    }

    /**
     * Fetches all rooms and replaces the grid contents; parsing goes through JSONObject for the
     * code and then Gson for the full bean.
     */
    private void getMeetingList() {
        ((PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_ROOM_LIST)
                .accessToken(true)
                .timeStamp(true)).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(String s) {
                mRefreshLayout.finishRefresh();
                Log.i("======onSuccess==", s + "==");
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    //获取成功
                    String code = jsonObject.getString("code");
                    if (code.equals("0")) {
                        MeetingRoomBean meetingRoomBean = new Gson().fromJson(s, MeetingRoomBean.class);
                        data.clear();
                        data.addAll(meetingRoomBean.getData());
                        // Iterations before a match hide the delete button and a match shows it
                        // and stops, so it ends visible exactly when some room matches; e.g. a
                        // match at index 2 hides it twice, then shows it. roomNumber keeps its old
                        // value when nothing matches.
                        if (data.size() != 0) {
                            for (int i = 0; i < data.size(); i++) {
                                if (data.get(i).getTencentCode() == (userDataBean.getTengxuncode())) {
                                    roomNumber = data.get(i).getNumber();
                                    iv_delete.setVisibility(View.VISIBLE);
                                    break;
                                } else {
                                    iv_delete.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            iv_delete.setVisibility(View.GONE);
                        }

                        // Runs only for code "0"; any other code leaves the data and the grid as
                        // they were.
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Looks up one room, sending search as "roomNumber". For code "0": null data means a wrong
     * number, an empty password enters directly, and otherwise a password dialog opens. For any
     * other code, enter decides whether to try the raw input anyway or to show the server message.
     */
    private void getMeetingOne(String search, boolean enter) {
        showLoading("加载中。。。");
        ((PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_ROOM_ONE)
                .params("roomNumber", search)
                .accessToken(true)
                .timeStamp(true)).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i("======onSuccess==", s + "==");
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    //获取成功
                    String code = jsonObject.getString("code");
                    if (code.equals("0")) {
                        MeetingOneBean meetingOneBean = new Gson().fromJson(s, MeetingOneBean.class);
                        if (meetingOneBean.getData() == null) {
                            ToastUtil.toastShortMessage("房间号输入不正确");
                            return;
                        }
                        String password = meetingOneBean.getData().getPassword();
                        // isEmpty treats both null and "" as having no password.
                        if (TextUtils.isEmpty(password)){
                            enterRoom(meetingOneBean.getData().getNumber()+"");
                        }else {
                            //输入密码
                            View dialogView = LayoutInflater.from(CreateMeetActivity.this)
                                    .inflate(R.layout.input_pwd_layout, null);
                            // The dialog is made non-cancelable by touching outside it, so it
                            // closes only through cancel or a correct password.
                            Dialog bgSetDialog = DialogUtils.showDialogCenter(CreateMeetActivity.this, dialogView);
                            TextView tv_name = (TextView) dialogView.findViewById(R.id.tv_name);
                            TextView tv_cancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
                            TextView tv_confirm = (TextView) dialogView.findViewById(R.id.tv_confirm);
                            EditText edt_pwd = (EditText) dialogView.findViewById(R.id.edt_pwd);
                            tv_name.setText("进入"+meetingOneBean.getData().getTopic()+"需要通过密码验证");
                            tv_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    bgSetDialog.dismiss();
                                }
                            });
                            tv_confirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The typed text must equal the stored password exactly; a
                                    // wrong entry keeps the dialog open and shows a toast.
                                    if (password.equals(edt_pwd.getText().toString())){
                                        enterRoom(meetingOneBean.getData().getNumber()+"");
                                        bgSetDialog.dismiss();
                                    }else {
                                        ToastUtil.toastShortMessage("密码输入不正确");
                                    }
                                }
                            });
                            bgSetDialog.setCanceledOnTouchOutside(false);

                        }

                    } else if (enter) {
                        // Only the grid cell and the enter button pass enter=true; searches fall
                        // through to the message branch.
                        enterRoom(search);
                    } else {
                        String msg = jsonObject.getString("msg");
                        ToastUtil.toastShortMessage(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Opens the create dialog; the room is created on the server first, and the anchor screen
     * starts only after the server returns code "0".
     */
    @OnClick(R.id.ll_create)
    public void ll_create() {
        Random random = new Random();
        // nextInt(12) yields an index from 0 to 11; the cover is picked once per dialog, so every
        // create tap in that dialog sends the same cover.
        int index = random.nextInt(ROOM_COVER_ARRAY.length);
        String roomCover = ROOM_COVER_ARRAY[index];
        String userName = UserModelManagerNew.getInstance().getUserModel().userName;
        String userId = UserModelManagerNew.getInstance().getUserModel().userId;
        View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.create_room_layout, null);
        Dialog bgSetDialog = DialogUtils.showDialog(this, dialogView);
        TextView tv_create = (TextView) dialogView.findViewById(R.id.tv_create);
        EditText edt_topic = (EditText) dialogView.findViewById(R.id.edt_topic);
        EditText ed_password = (EditText) dialogView.findViewById(R.id.ed_password);
        // The topic defaults to the user's nick followed by a fixed suffix, so the create check
        // below passes unless the user clears it.
        edt_topic.setText(userDataBean.getNick()+"的房间");
        ImageView ivSwitchVoice= (ImageView) dialogView.findViewById(R.id.ivSwitchVoice);
        ivSwitchVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCheck){
                    ivSwitchVoice.setImageResource(R.mipmap.mine_switch_close);
                    isCheck=false;
                }else{
                    ivSwitchVoice.setImageResource(R.mipmap.mine_switch_open);
                    isCheck=true;
                }
            }
        });
        tv_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String topic = edt_topic.getText().toString();
                String password = ed_password.getText().toString();
                // A new number is drawn on each tap, so a retry after a failed request sends a
                // different room number.
                int roomId = getRoomId();
                // An empty topic sends nothing and leaves the dialog open, with no message.
                if(TextUtils.isEmpty(topic)){
                return;
                }
                ((PostRequest) ((PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_ROOM_CREATE)
                        .params("number", roomId + "")
                        .params("topic", topic)
                        .params("pic", roomCover)
                        .params("password", password)
                        .accessToken(true))
                        .timeStamp(true))
                        .execute(new SimpleCallBack<String>() {
                            @Override
                            public void onError(ApiException e) {
                                hideLoading();
                            }

                            @Override
                            public void onSuccess(String s) {
                                hideLoading();
                                Log.i("======onSuccess==", s + "==");
                                try {
                                    JSONObject jsonObject = new JSONObject(s);
                                    String code = jsonObject.getString("code");
                                    // The same roomId that was sent as "number" is passed as
                                    // VOICEROOM_ROOM_ID, so the server record and the voice room
                                    // share one id; audio quality is fixed at 2. The dialog closes
                                    // only on success.
                                    if (code.equals("0")) {
                                        Intent intent = new Intent(CreateMeetActivity.this, VoiceRoomAnchorActivity.class);
                                        intent.putExtra(VOICEROOM_ROOM_NAME, topic);
                                        intent.putExtra(VOICEROOM_ROOM_ID, roomId);
                                        intent.putExtra(VOICEROOM_USER_ID, userId);
                                        intent.putExtra(VOICEROOM_USER_NAME, userDataBean.getNick());
                                        intent.putExtra(VOICEROOM_AUDIO_QUALITY, 2);
                                        intent.putExtra(VOICEROOM_ROOM_COVER, roomCover);
                                        intent.putExtra(VOICEROOM_NEED_REQUEST, isCheck);
                                        startActivityForResult(intent,REQUEST_CODE);
                                        bgSetDialog.dismiss();
                                    } else {
                                        String msg = jsonObject.getString("msg");
                                        ToastUtil.toastShortMessage(msg);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        });
    }


    /**
     * nextInt(100000000) gives 0 to 99999999, so ids run from 100000000 to 199999999, well below
     * Integer.MAX_VALUE; e.g. 0 becomes 100000000. Duplicates are not checked here.
     */
    private int getRoomId() {
        Random random = new Random();
        return 100000000 + random.nextInt(100000000);
    }
    /**
     * Written by getMeetingList when a room matches the user and read by iv_delete; it stays 0
     * until a match is found.
     */
    private int roomNumber;
    /**
     * Looks up the group with this id before joining; a lookup failure shows the returned message,
     * and a missing room shows a "does not exist" toast.
     */
    private void enterRoom(final String roomIdStr) {
        VoiceRoomManager.getInstance().getGroupInfo(roomIdStr, new VoiceRoomManager.GetGroupInfoCallback() {
            @Override
            public void onSuccess(V2TIMGroupInfoResult result) {
                if (isRoomExist(result)) {
                    realEnterRoom(roomIdStr);
                } else {
                    ToastUtils.showLong("当前房间不存在");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.showLong(msg);
            }
        });
    }
    private void realEnterRoom(String roomIdStr) {
        String userId = UserModelManagerNew.getInstance().getUserModel().userId;
        // A non-numeric id falls back to 10000, e.g. "abc" gives 10000 and "123456789" gives
        // 123456789. The user joins as audience with quality 2.
        int roomId = 10000;
        try {
            roomId = Integer.parseInt(roomIdStr);
        } catch (Exception e) {
        }
        VoiceRoomAudienceActivity.enterRoom(this, roomId, userId, 2);
    }
    /**
     * The room counts as existing only when the result is non-null and its result code is 0.
     */
    private boolean isRoomExist(V2TIMGroupInfoResult result) {
        if (result == null) {
            Log.e("TAG", "room not exist result is null");
            return false;
        }
        return result.getResultCode() == 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
       // This local roomNumber hides the field, so removal uses the number returned by the anchor
       // screen, not the one found in the list.
       String roomNumber= data == null ? null : data.getStringExtra("roomNumber");
        // The room is removed only when the anchor screen finishes with RESULT_OK for
        // REQUEST_CODE; on code "0" the list is reloaded.
        if (requestCode==REQUEST_CODE && resultCode==RESULT_OK){
            ((PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_ROOM_REMOVE)
                    .params("roomNumber", roomNumber+"")
                    .accessToken(true)
                    .timeStamp(true)).execute(new SimpleCallBack<String>() {
                @Override
                public void onError(ApiException e) {
                    hideLoading();
                }

                @Override
                public void onSuccess(String s) {
                    hideLoading();
                    Log.i("======onSuccess==", s + "==");
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        //删除成功
                        String code = jsonObject.getString("code");
                        if (code.equals("0")) {
                            getMeetingList();

                        } else {
                            String msg = jsonObject.getString("msg");
                            ToastUtil.toastShortMessage(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });




        }
    }
}
