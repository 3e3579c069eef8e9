/*
 * Shows a grid of exchange offers, each trading gold coins for diamonds, along with the user's
 * diamond and gold coin balances. It lets the user confirm and exchange the selected offer.
 * onCreate reads the add and reduce offsets from shared preferences, and initData builds the
 * adapter and calls getList. The current choice is kept in mselect, id, goldCoinStr and
 * diamondsStr. A tap on a row sets these, and getList resets them to the first offer. When an
 * exchange succeeds, getList runs again, so the balances and the offers are reloaded from the
 * server.
 */
package com.telvanor.com.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.base.BaseRVAdapter;
import com.telvanor.com.base.BaseViewHolder;
import com.telvanor.com.bean.Exchange;
import com.telvanor.com.utils.HelperGlide;
import com.telvanor.com.utils.NumUtils;
import com.telvanor.com.utils.SharedPreferencesUtil;
import com.telvanor.com.utils.StateLayout;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.qcloudnew.tim.uikit.dialog.CheckUpDialog;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ExchangeMallActivity extends BaseActivity{

    @BindView(R.id.rl_back_white)
    RelativeLayout rlBackWhite;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvmoney)
    TextView tvmoney;
    @BindView(R.id.tvRecord)
    TextView tvRecord;
    @BindView(R.id.tv_exchange)
    TextView tv_exchange;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.state_layout)
    StateLayout state_layout;
    private CheckUpDialog dialog;
    /**
     * Backs the adapter directly; getList clears it and refills it in place, so the adapter always
     * sees the same list object.
     */
    List<Exchange.DataDTO.ListDTO> list = new ArrayList<>();
    private BaseRVAdapter adapter;
    /**
     * Position of the highlighted offer; onBind compares each row against it.
     */
    int mselect = 0;
    int i = 0;
    /**
     * Server id of the selected offer, sent as the "id" parameter by exchange().
     */
    private int id;
    private String goldCoinStr;
    private String diamondsStr;
    /**
     * Offsets from preferences, parsed in onCreate; getList adds add and subtracts reduce from the
     * server's diamond balance, so both must be set before a list response arrives.
     */
    private Double add;
    private Double reduce;

    @Override
    protected void initData() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,3);
        recycler.setLayoutManager(gridLayoutManager);
        adapter = new BaseRVAdapter(this, list) {
            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                holder.getTextView(R.id.tvAmount_mina).setText(NumUtils.remorePointUnuseZero(String.valueOf(list.get(position).getDiamonds())));
                holder.getTextView(R.id.tvAmount).setText(list.get(position).getDiamondsStr());
                holder.getTextView(R.id.tvPrice).setText(list.get(position).getGoldCoinStr());
                holder.getTextView(R.id.tvTitle).setText(list.get(position).getDescribe());
                HelperGlide.loadImg(ExchangeMallActivity.this,list.get(position).getImage(),holder.getImageView(R.id.ivIcon));
                // Stores the tapped offer's data and position, then rebinds every row so the
                // selection highlight moves to the new position.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goldCoinStr = list.get(position).getGoldCoinStr();
                        diamondsStr = list.get(position).getDiamondsStr();
                        id = list.get(position).getId();
                        mselect = position;
                        notifyDataSetChanged();
                    }
                });
                // Both branches are needed because rows are recycled; without the else, a reused
                // view could stay selected.
                if(mselect==position){
                    holder.itemView.setSelected(true);
                }else {
                    holder.itemView.setSelected(false);
                }
            }

            @Override
            public int getLayoutId(int i) {
                return R.layout.item_mall_recycler;
            }
        };
        recycler.setAdapter(adapter);
        getList();
    }
    /**
     * Builds a confirmation dialog whose text names the cost and reward of the current selection,
     * taken from goldCoinStr and diamondsStr.
     */
    private void showDialog() {
        dialog = new CheckUpDialog(this, R.style.MyDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_audio_videosf_dialog);
        // Not cancelable, so the back key does not close it; only the close icon or the pay button
        // dismisses it.
        dialog.setCancelable(false);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        tv_content.setText("确定要花费"+goldCoinStr+",兑换"+diamondsStr+"吗?");
        dialog.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.tv_payBuy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the dialog before the request starts, so the request runs with the
                // dialog already closed.
                dialog.dismiss();
                exchange();
            }
        });
        dialog.show();
    }

    /**
     * Posts the selected id as a string. A code of 0 shows a success toast and reloads the list
     * and balances; any other code shows the server's msg text.
     */
    private void exchange() {
        ((PostRequest)EasyHttp.post(BaseNetWorkAllApi.APP_EXCHANGE).params("id",id+"")).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    int code = object.optInt("code");
                    if(code==0){
                        ToastUtil.toastShortMessage("兑换成功");
                        getList();
                    }else {
                        ToastUtil.toastShortMessage(object.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads the balances and the offers. tvAmount shows the diamond value plus add minus reduce.
     * For example, with a cleaned diamond value of 100.0, add 5.0 and reduce 2.0, it shows
     * "103.0", because String.valueOf on a Double keeps a decimal.
     */
    private void getList() {
        EasyHttp.post(BaseNetWorkAllApi.APP_EXCHANGELIST).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // A request failure is shown the same way as an empty result.
                state_layout.setVisibility(View.VISIBLE);
                state_layout.showEmptyView();
            }
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    int code  = object.optInt("code");
                    if(code==0){
                        Gson gson = new Gson();
                        Exchange exchange = gson.fromJson(s, Exchange.class);
                        String diamonds = exchange.getData().getDiamonds();
                        String goldCoin = exchange.getData().getGoldCoin();
                        // parseDouble throws NumberFormatException on a non-numeric string, and
                        // the JSONException catch below does not catch it.
                        Double d = Double.parseDouble(NumUtils.remorePointUnuseZero(diamonds));
                        String amount = String.valueOf(d + add - reduce);
                        tvAmount.setText(amount);
                        tvmoney.setText(NumUtils.remorePointUnuseZero(goldCoin));
                        list.clear();
                        list.addAll(exchange.getData().getList());
                        // With no offers, the adapter is still notified so stale rows disappear;
                        // the earlier selection fields keep their old values.
                        if(list.size()==0){
                            adapter.notifyDataSetChanged();
                            state_layout.setVisibility(View.VISIBLE);
                            state_layout.showEmptyView();
                        }else {
                            // Preselects the first offer, so the exchange button has a valid id
                            // and text without a tap.
                            goldCoinStr = list.get(0).getGoldCoinStr();
                            diamondsStr = list.get(0).getDiamondsStr();
                            id = list.get(0).getId();
                            mselect = 0;
                            state_layout.setVisibility(View.GONE);
                            adapter.notifyDataSetChanged();
                        }
                    }else {
                        // A non-zero code shows the empty view but leaves the list and balances
                        // unchanged.
                        state_layout.setVisibility(View.VISIBLE);
                        state_layout.showEmptyView();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the @OnClick handler from the activity's views.
        ButterKnife.bind(this);
        SharedPreferencesUtil sharedPreferencesUtil = new SharedPreferencesUtil(this);
        // The "0.0" defaults make missing keys parse to zero; the casts assume the values were
        // stored as strings.
        String add = (String)sharedPreferencesUtil.getSharedPreference("add","0.0");
        String reduce = (String)sharedPreferencesUtil.getSharedPreference("reduce","0.0");
        this.add = Double.parseDouble(add);
        this.reduce = Double.parseDouble(reduce);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_mall;
    }

    /**
     * One handler for three ids: back closes the screen, record opens ExchangeRecordActivity, and
     * exchange opens the confirmation dialog.
     */
    @OnClick({R.id.rl_back_white, R.id.tvRecord, R.id.tv_exchange})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back_white:
                finish();
                break;
            case R.id.tvRecord:
                startActivity(new Intent(ExchangeMallActivity.this, ExchangeRecordActivity.class));
                break;
            case R.id.tv_exchange:
                showDialog();
                break;
        }
    }
}
