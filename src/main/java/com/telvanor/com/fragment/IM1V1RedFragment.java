/*
 * Shows a bottom-sheet dialog where the user enters a red-packet amount and a note, then asks for
 * a code in a second dialog before sending the packet as a custom chat message. onCreate loads the
 * current user from the local database; onCreateDialog inflates the layout, binds clicks and sets
 * up the amount field; onStart expands the sheet. The caller must pass a RedBean through setRedBen
 * so a message handler exists, or nothing is sent. Confirming opens the code dialog, and finishing
 * the code calls addRed1, which adds the amount to a stored running total, serializes the packet
 * with Gson and hands it to the handler.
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
import com.telvanor.com.SqlitUtils.sqlitbean.DaoSession;
import com.telvanor.com.SqlitUtils.sqlitbean.UserDataBean;
import com.telvanor.com.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.telvanor.com.bean.SendGiftEvent;
import com.telvanor.com.bean.paymentBean;
import com.telvanor.com.utils.NumUtils;
import com.telvanor.com.utils.SharedPreferencesUtil;
import com.telvanor.com.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloudnew.tim.uikit.bean.RedBean;
import com.tencent.qcloudnew.tim.uikit.bean.SendRed1v1Bean;
import com.tencent.qcloudnew.tim.uikit.bean.SendTransfer1v1Bean;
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

public class IM1V1RedFragment extends BottomSheetDialogFragment {
    /**
     * Also used as the fragment tag when show adds this sheet to the FragmentManager.
     */
    private String TAG = "IMRoomGiftFragment";
    /**
     * Set in onCreateDialog and read in onStart and close; the lifecycle creates the dialog before
     * onStart runs.
     */
    private BottomSheetBehavior mBehavior;
    private EditText edt_num;
    private EditText edt_desc;
    private TextView tv_money;
    /**
     * Filled by setRedBen; only addRed sends it, as the target user id in the request.
     */
    private String tengxuncode;
    /**
     * Public and set through setRedBen; when null, addRed1 and addRed build the message but skip
     * sending it.
     */
    public InputLayout.MessageHandler messageHandler;

    private ImageView iv_headImage;
    private TextView tv_name;
    private int pageSize = 8;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(getActivity())) {
            EventBus.getDefault().register(getActivity());
        }

        // Reads the users whose States column equals 1 and keeps the first one; the helper is
        // closed right after the query, since the result list is already loaded.
        DbOpenHelper helper = new DbOpenHelper(getActivity(), "USER_DATA_BEAN");
        DaoSession daoSession = new DaoMaster(helper.getWritableDatabase()).newSession();
        List<UserDataBean> userDataBeanList = daoSession.getUserDataBeanDao().queryBuilder().where(UserDataBeanDao.Properties.States.eq(1)).list();
        helper.close();

        if (userDataBeanList != null && userDataBeanList.size() > 0) {
            userDataBean = userDataBeanList.get(0);
        }

        // Falls back to an empty bean when no row matches, so initViews and addRed1 can call
        // getNick and getPic without a null check; their values may then be null.
        if (userDataBean == null) {
            userDataBean = new UserDataBean();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.fragment_im_1v1_sendred, null);
        ButterKnife.bind(this, view);
        initViews(view);
        dialog.setContentView(view);
        // The bottom sheet container only becomes the view's parent after setContentView, so the
        // behavior must be looked up after that call.
        mBehavior = BottomSheetBehavior.from((View) view.getParent());
        return dialog;
    }

    private void initViews(View view) {
        edt_num = view.findViewById(R.id.edt_num);
        edt_desc = view.findViewById(R.id.edt_desc);
        tv_money = view.findViewById(R.id.tv_money);
        iv_headImage = view.findViewById(R.id.iv_headImage);
        tv_name = view.findViewById(R.id.tv_name);
        // userDataBean is already set here because the fragment lifecycle runs onCreate before
        // onCreateDialog.
        tv_name.setText(userDataBean.getNick());
        Glide.with(getActivity()).load(userDataBean.getPic()).into(iv_headImage);

        edt_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // When the text is digits followed by one trailing dot, the length cap is set to
                // the current length plus 2, which allows at most two decimals: "12." has length
                // 3, so the field accepts up to 5 characters, such as "12.34".
                Pattern p = Pattern.compile("^\\d+\\.$");
                Matcher m = p.matcher(charSequence);
                if (m.matches()) {
                    edt_num.setFilters(new InputFilter[]{new InputFilter.LengthFilter(charSequence.length() + 2)});
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    tv_money.setText("¥" + NumUtils.getFormatNumTWO(editable.toString()));
                } else {
                    tv_money.setText("¥0.00");
                }
            }
        });

    }

    /**
     * Must be called before the user confirms, since addRed1 sends only through this handler and
     * addRed reads the user id from here.
     */
    public void setRedBen(RedBean bean) {
        this.messageHandler = bean.getMessageHandler();
        this.tengxuncode = bean.getUserid();
    }

    @OnClick(R.id.tv_confirm)
    public void tv_confirm() {
        // Only rejects an empty field; whether the text parses as a number is checked later in
        // addRed1.
        if (TextUtils.isEmpty(edt_num.getText().toString())) {
            ToastshowUtils.showToastSafe("请输入红包金额");
            return;
        } else {
            inputPwd(edt_num.getText().toString());
        }
    }

    @OnClick(R.id.iv_back)
    public void iv_back() {
        close(false);
    }

    /**
     * Builds a centered code-entry dialog that is 160 pixels narrower than the screen; on a
     * 1080-pixel screen it is 920 pixels wide.
     */
    private void inputPwd(String num) {
        final Dialog dialog;
        DisplayMetrics dm = new DisplayMetrics();
        // 获取屏幕信息
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int dialogWidth = screenWidth - 160;
        dialog = new Dialog(getActivity(), R.style.BottomDialogStyle);

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.input_pwd_dialog_layout, null);

        // Taps outside are ignored, so the back icon or a completed code are the only ways this
        // dialog closes.
        dialog.setCanceledOnTouchOutside(false);

        ImageView iv_back = view.findViewById(R.id.iv_back);
        TextView tv_money = view.findViewById(R.id.tv_money);
        tv_money.setText("¥" + num);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        VerifyCodeEditText vcet_1 = view.findViewById(R.id.vcet_1);
        // Once the code field is full, onComplete sends the packet through addRed1 and then closes
        // this dialog; the entered code itself is not read.
        vcet_1.setOnInputListener(new VerifyCodeEditText.OnInputListener() {
            @Override
            public void onComplete(String content) {
                addRed1(num);
                dialog.dismiss();
            }

            @Override
            public void onChange(String content) {

            }

            @Override
            public void onClear() {

            }
        });

        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = dialogWidth;
        window.setAttributes(wl);
        // Showing a dialog for a finishing activity can fail, so it is skipped in that case.
        if (!getActivity().isFinishing()) {
            dialog.show();
        }
    }


    /**
     * Adds num to the running total kept under the "reduce" preference (default "0.00"): with
     * "5.0" stored and num "10", "15.0" is written back. If either value fails to parse, a toast
     * is shown and nothing is stored or sent.
     */
    private void addRed1(String num) {
        SharedPreferencesUtil sharedPreferencesUtil = new SharedPreferencesUtil(getContext());
        String reduce = (String) sharedPreferencesUtil.getSharedPreference("reduce", "0.00");
        double v;
        try {
            v = Double.valueOf(reduce) + Double.valueOf(num);
        } catch (NumberFormatException e) {
            ToastshowUtils.showToastSafe("请输入红包金额");
            return;
        }

        sharedPreferencesUtil.put("reduce", String.valueOf(v));


        // Money and paymentNum both carry the same formatted amount, and the type string marks the
        // custom message as a red packet for whoever renders it.
        SendTransfer1v1Bean bean = new SendTransfer1v1Bean();

        bean.setName(userDataBean.getNick());
        bean.setAvatar(userDataBean.getPic());

        bean.setMoney(NumUtils.getFormatNumTWO(num));
        bean.setType("@@@@@red");
        bean.setPaymentNum(NumUtils.getFormatNumTWO(num));
        bean.setDesc(edt_desc.getText().toString());
        String custom = new Gson().toJson(bean);

        if (messageHandler != null) {
            MessageInfo info = MessageInfoUtil.buildCustomMessage(custom);
            messageHandler.sendMessage(info);
        }
        // The sheet is dismissed even when no handler was set and nothing was sent.
        close(false);
    }


    /**
     * Posts the packet to the server with operType and paymentType 1; only a response whose code
     * is 0 produces a chat message, and that message uses the payment number the server returns
     * instead of the amount.
     */
    private void addRed(String num) {
        EasyHttp.post(BaseNetWorkAllApi.APP_RED)
                .params("tengxuncode", tengxuncode)
                .params("operType", "1")
                .params("paymentType", "1")
                .params("money", NumUtils.getFormatNumTWO(num))
                .params("remark", edt_desc.getText().toString())
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    // Network errors are ignored here, so the sheet stays open with no message to
                    // the user.
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        Log.i("======onSuccess==", s + "==");
                        try {
                            JSONObject jsonObject = new JSONObject(s);

                            if (jsonObject.getInt("code") == 0) {
                                paymentBean bean = new Gson().fromJson(s, paymentBean.class);
                                SendRed1v1Bean bean1 = new SendRed1v1Bean();

                                bean1.setName(userDataBean.getNick());
                                bean1.setAvatar(userDataBean.getPic());

                                bean1.setMoney(NumUtils.getFormatNumTWO(num));
                                bean1.setType("@@@@@red");
                                bean1.setDesc(edt_desc.getText().toString());
                                bean1.setPaymentNum(bean.getData().getPaymentNum());
                                String custom = new Gson().toJson(bean1);

                                if (messageHandler != null) {
                                    MessageInfo info = MessageInfoUtil.buildCustomMessage(custom);
                                    messageHandler.sendMessage(info);
                                }
                                close(false);

                            } else {
                                ToastshowUtils.showToastSafe(jsonObject.optString("msg"));
                                close(false);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                });
    }

    /**
     * Adding a fragment that is already added throws, so a second call while it is showing does
     * nothing.
     */
    public void show(FragmentManager fragmentManager) {
        if (!isAdded()) {
            show(fragmentManager, TAG);
        }
    }


    /**
     * true only hides the sheet through its behavior, which is skipped if the dialog was never
     * created; false dismisses the whole dialog fragment.
     */
    public void close(boolean isShow) {
        if (isShow) {
            if (mBehavior != null) {
                mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        } else {
            dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SendGiftEvent memberEvent) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {


    }

    /**
     * Never null once onCreate has run, because of the empty-bean fallback there.
     */
    public UserDataBean userDataBean;
}
