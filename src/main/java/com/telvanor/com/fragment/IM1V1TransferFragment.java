/*
 * Shows a bottom sheet for sending a one-to-one transfer in a chat. It loads the signed-in user's
 * profile from the local database, collects an amount and a description, and asks for a code in a
 * second, centered dialog. It then posts a custom chat message through the handler supplied by
 * setTransfer. onCreate must run before onCreateDialog, because initViews reads userDataBean for
 * the name and avatar. Clicks on confirm and back reach tv_confirm and iv_back through the
 * ButterKnife binding made in onCreateDialog, and addRed1 adds each sent amount to a running total
 * kept in shared preferences under "reduce".
 */
package com.telvanor.com.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.telvanor.com.R;
import com.telvanor.com.SqlitUtils.DbOpenHelper;
import com.telvanor.com.SqlitUtils.sqlitbean.DaoMaster;
import com.telvanor.com.SqlitUtils.sqlitbean.UserDataBean;
import com.telvanor.com.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.telvanor.com.bean.paymentBean;
import com.telvanor.com.utils.NumUtils;
import com.telvanor.com.utils.SharedPreferencesUtil;
import com.telvanor.com.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloudnew.tim.uikit.bean.SendTransfer1v1Bean;
import com.tencent.qcloudnew.tim.uikit.bean.TransferBean;
import com.tencent.qcloudnew.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloudnew.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloudnew.tim.uikit.modules.message.MessageInfoUtil;
import com.xuexiang.xui.widget.edittext.verify.VerifyCodeEditText;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class IM1V1TransferFragment extends BottomSheetDialogFragment {
    /**
     * Used as the fragment tag by show(FragmentManager); its value is the simple name of
     * IMRoomGiftFragment.
     */
    private String TAG = IMRoomGiftFragment.class.getSimpleName();
    /**
     * Set in onCreateDialog and null until then, which is why close checks it before hiding the
     * sheet.
     */
    private BottomSheetBehavior mBehavior;
    /**
     * Supplied by setTransfer; when it is null, addRed1 and addRed build the message but send
     * nothing.
     */
    public  InputLayout.MessageHandler messageHandler;
    private ImageView iv_headImage;
    private TextView tv_name;
    private EditText edt_num,edt_desc;
    /**
     * The first stored user whose States column equals 1, or an empty bean when there is none, so
     * later reads of its nick and pic never hit a null reference.
     */
    public UserDataBean userDataBean;
    /**
     * Receiver id taken from the TransferBean; only addRed sends it, as the tengxuncode request
     * parameter.
     */
    private String tengxuncode;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is keyed on the activity, so this check keeps a second instance of this
        // fragment from registering the same activity again, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(getActivity()))//加上判断
        {
            EventBus.getDefault().register(getActivity());
        }
        // list() reads all matching rows into memory before db.close() runs, so userDataBean stays
        // usable after the database is closed.
        DbOpenHelper db = new DbOpenHelper(getActivity(), "USER_DATA_BEAN");
        List<UserDataBean> list = new DaoMaster(db.getWritableDatabase()).newSession().getUserDataBeanDao().queryBuilder().where(UserDataBeanDao.Properties.States.eq(1)).list();
        db.close();
        if (list != null && list.size() > 0) {
            userDataBean = list.get(0);
        }
        // Falls back to an empty bean when no row has States 1, so initViews shows whatever an
        // empty bean returns for nick and pic instead of failing.
        if (userDataBean == null) {
            userDataBean = new UserDataBean();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Binding runs on the inflated view before setContentView, so the click handlers exist as
        // soon as the sheet appears.
        View view = View.inflate(getContext(), R.layout.activity_transfer, null);
        ButterKnife.bind(this,view);
        initViews(view);
        dialog.setContentView(view);
        // The view has a parent only after setContentView has placed it in the bottom sheet
        // container, so this lookup must follow that call; the expanded state opens the sheet at
        // full height rather than peek height.
        mBehavior = BottomSheetBehavior.from((View) view.getParent());
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        return dialog;
    }

    private void initViews(View view) {
       edt_num=view.findViewById(R.id.edt_num);
       edt_desc=view.findViewById(R.id.edt_desc);
        iv_headImage= view.findViewById(R.id.iv_headImage);
        tv_name= view.findViewById(R.id.tv_name);
        // Safe to read because onCreate has already made userDataBean non-null.
        tv_name.setText(userDataBean.getNick());
        Glide.with(getActivity()).load(userDataBean.getPic()).into(iv_headImage);
        edt_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Once the text is digits followed by one dot, the maximum length is fixed at two
                // more characters. For "12." (length 3) the cap becomes 5, so "12.34" fits and a
                // third decimal is refused.
                Pattern p = Pattern.compile("^\\d+\\.$");
                Matcher m =  p.matcher(s);
                if(m.matches()){
                    edt_num.setFilters(new InputFilter[]{new InputFilter.LengthFilter(s.length()+2)});
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    /**
     * Must be called before confirm is used, because the handler and receiver id stored here are
     * what addRed1 and addRed send through and to.
     */
    public void setTransfer(TransferBean transferBean) {
        this.messageHandler = transferBean.getMessageHandler();
        this.tengxuncode=transferBean.getUserid();
    }
    @OnClick({R.id.tv_confirm})
    public void tv_confirm() {
        // Two checks run in order. Empty text is refused first; then text that Double cannot
        // parse, such as "." alone, gets the same toast. "5." parses and passes.
        if(TextUtils.isEmpty(edt_num.getText().toString())){
            ToastshowUtils.showToastSafe("请输入转账金额");
           return;
        }
        try {
            Double.valueOf(edt_num.getText().toString());
        } catch (NumberFormatException e) {
            ToastshowUtils.showToastSafe("请输入转账金额");
            return;
        }
        // The raw text, not the parsed number, is passed on, so "5." reaches inputPwd and the
        // formatter exactly as typed.
        inputPwd(edt_num.getText().toString());

    }
    @OnClick({R.id.iv_back})
    public void iv_back() {
       // Passing false dismisses the whole dialog rather than only hiding the sheet.
       close(false);
    }

    private void inputPwd(String numString ) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        // The code dialog is the screen width less 160 pixels, for example 920 px on a 1080 px
        // wide display, and the gravity set below centers it.
        int dialogWidth = screenWidth-160;
        Dialog bgSetDialog = new Dialog(getActivity(), R.style.BottomDialogStyle);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.input_transfer_pwd_dialog_layout, null);
        //填充对话框的布局
        bgSetDialog.setCanceledOnTouchOutside(false);
        ImageView iv_back=(ImageView)view. findViewById(R.id.iv_back);
        TextView tv_money=(TextView) view. findViewById(R.id.tv_money);
        // Shows the amount exactly as typed after a yuan sign, with no formatting.
        tv_money.setText("¥"+numString);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this dialog, returning the user to the transfer sheet, which is
                // still open.
                bgSetDialog.dismiss();
            }
        });
        VerifyCodeEditText repeated_password_et= view.findViewById(R.id.vcet_1);
        repeated_password_et.setOnInputListener(new VerifyCodeEditText.OnInputListener() {
            @Override
            public void onChange(String value) {

            }

            @Override
            public void onComplete(String value) {
                // Completing the code entry alone triggers the send; the entered value is not
                // passed on. addRed1 runs first and dismisses the sheet, and then this dialog is
                // dismissed.
                addRed1(numString);
                bgSetDialog.dismiss();

            }

            @Override
            public void onClear() {

            }
        });

        bgSetDialog.setContentView(view);
        Window dialogWindow = bgSetDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = dialogWidth;
        dialogWindow.setAttributes(lp);
        // Skips showing while the activity is finishing, so no dialog is attached to a window that
        // is being torn down.
        if (!getActivity().isFinishing()) {
            bgSetDialog.show();
        }
    }
    private void addRed1(String money) {
        SharedPreferencesUtil sharedPreferencesUtil=new SharedPreferencesUtil(getContext());
        // The running total is stored as a string and parsed back. With "0.00" stored and money
        // "12.5", nowReduce is 12.5 and "12.5" is written back.
        String reduce   = (String)sharedPreferencesUtil.getSharedPreference("reduce", "0.00");
        Double oldReduce =Double.valueOf(reduce);
        Double nowReduce=oldReduce+Double.valueOf(money);
        sharedPreferencesUtil.put("reduce",String.valueOf(nowReduce));

        // The message carries the sender's own nick and avatar, the amount formatted by
        // NumUtils.getFormatNumTWO as both money and paymentNum, the type marker and the typed
        // description; Gson then serializes it to JSON.
        SendTransfer1v1Bean sendTransfer1v1Bean=new SendTransfer1v1Bean();
        sendTransfer1v1Bean.setName(userDataBean.getNick());
        sendTransfer1v1Bean.setAvatar(userDataBean.getPic());
        sendTransfer1v1Bean.setMoney(NumUtils.getFormatNumTWO(money));
        sendTransfer1v1Bean.setType("@@@@@transfer");
        sendTransfer1v1Bean.setPaymentNum(NumUtils.getFormatNumTWO(money));
        sendTransfer1v1Bean.setDesc(edt_desc.getText().toString());
        Gson gson=new Gson();
        String redJson = gson.toJson(sendTransfer1v1Bean);
        // Without a handler from setTransfer the total above is still updated, but no chat message
        // is sent.
        if (messageHandler != null) {
            MessageInfo customMessage = MessageInfoUtil.buildCustomMessage(redJson);
            messageHandler.sendMessage(customMessage);
        }
        // Dismisses the sheet whether or not a message was sent.
        close(false);

    }
    /**
     * Posts the transfer to BaseNetWorkAllApi.APP_RED with the receiver id, the formatted amount
     * and the description. It builds the chat message from the server's reply rather than from the
     * local profile, and it leaves the "reduce" total unchanged.
     */
    private void addRed( String money) {
        EasyHttp.post(BaseNetWorkAllApi.APP_RED)
                .params("tengxuncode", tengxuncode)
                .params("operType", "2")
                .params("paymentType", "1")
                .params("money", NumUtils.getFormatNumTWO(money))
                .params("remark",edt_desc.getText().toString())
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {

                    // Network or API errors do nothing here, so the sheet stays open and no
                    // message is sent.
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        Log.i("======onSuccess==", s + "==");
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Only a code of 0 counts as success. The receiver's nick and avatar
                            // and the paymentNum then come from the parsed paymentBean, while
                            // money is still the amount formatted locally.
                            if (jsonObject.getInt("code") == 0) {
                                paymentBean redBean1 = new Gson().fromJson(s, paymentBean.class);
                                SendTransfer1v1Bean sendTransfer1v1Bean=new SendTransfer1v1Bean();
                                sendTransfer1v1Bean.setName(redBean1.getData().getReceiveUserNick());
                                sendTransfer1v1Bean.setAvatar(redBean1.getData().getReceiveUserPic());
                                sendTransfer1v1Bean.setMoney(NumUtils.getFormatNumTWO(money));
                                sendTransfer1v1Bean.setType("@@@@@transfer");
                                sendTransfer1v1Bean.setPaymentNum(redBean1.getData().getPaymentNum());
                                sendTransfer1v1Bean.setDesc(edt_desc.getText().toString());
                                Gson gson=new Gson();
                                String redJson = gson.toJson(sendTransfer1v1Bean);
                                if (messageHandler != null) {
                                    MessageInfo customMessage = MessageInfoUtil.buildCustomMessage(redJson);
                                    messageHandler.sendMessage(customMessage);
                                }
                                close(false);
                            } else {
                                ToastshowUtils.showToastSafe(jsonObject.optString("msg"));
                                close(false);
                            }

                        } catch (JSONException e) {
                            // A reply that is not valid JSON, or that has no integer code, only
                            // prints the stack trace and leaves the sheet open.
                            e.printStackTrace();
                        }
                    }

                });

    }
    /**
     * The isAdded check keeps repeated calls from adding the same fragment a second time, which
     * the FragmentManager would reject.
     */
    public void show(FragmentManager fragmentManager) {
        if (!isAdded()) {
            show(fragmentManager, TAG);
        }
    }

    /**
     * true hides the sheet through its behavior, and does nothing before onCreateDialog has run;
     * false dismisses the fragment. Every call in this file passes false.
     */
    public void close(boolean isExpanded) {
        if (isExpanded) {
            if (mBehavior != null) {
                mBehavior.setState( BottomSheetBehavior.STATE_HIDDEN);
            }
        } else {
            dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Accepts any posted object on the main thread and does nothing with it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object tag) {

    }

}
