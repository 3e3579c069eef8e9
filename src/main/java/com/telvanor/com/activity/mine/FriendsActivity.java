/*
 * Fetches a friend list with one POST to APP_FRIENDS_LIST and shows it in a RecyclerView whose
 * adapter reads the shared `list` field by position. initView builds the adapter and starts the
 * first request behind the loading indicator, and initData wires pull-to-refresh to the same
 * getList call. Each successful response replaces the whole list. It then either shows the refresh
 * layout with rows or hides it and shows the StateLayout empty view. Tapping a row opens
 * PersonalDetailsActivity for that user, and the back button finishes the activity.
 */
package com.telvanor.com.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telvanor.com.R;
import com.telvanor.com.activity.PersonalDetailsActivity;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.base.BaseRVAdapter;
import com.telvanor.com.base.BaseViewHolder;
import com.telvanor.com.bean.FriendsBean;
import com.telvanor.com.utils.ActivityUiUtil;
import com.telvanor.com.utils.HelperGlide;
import com.telvanor.com.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FriendsActivity extends BaseActivity {
    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tilt_right_img)
    ImageView tiltRightImg;
    @BindView(R.id.tilt_right_tv)
    TextView tiltRightTv;
    @BindView(R.id.linear_add)
    LinearLayout linearAdd;
    @BindView(R.id.rlRight)
    RelativeLayout rlRight;
    @BindView(R.id.rlShareBlack)
    RelativeLayout rlShareBlack;
    @BindView(R.id.rl_moreOnclick)
    RelativeLayout rlMoreOnclick;
    @BindView(R.id.recy_fansView)
    RecyclerView recyclerView;
    @BindView(R.id.smartrefreshlayout_fans)
    SmartRefreshLayout smartrefreshlayoutFans;
    @BindView(R.id.stateLayout)
    StateLayout stateLayout;

    /**
     * Backing data for the rows. getList clears and refills this same instance, and onBind reads
     * from it by position, so the rows show the latest response once notifyDataSetChanged runs.
     */
    private List<FriendsBean.DataDTO> list = new ArrayList<>();
    private BaseRVAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friends;
    }

    @Override
    protected void initView() {
        tvTitle.setText("好友");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new BaseRVAdapter(this, list) {
            @Override
            public void onBind(final BaseViewHolder holder, int position) {
                HelperGlide.loadImg(FriendsActivity.this, list.get(position).getUsericon(), holder.getImageView(R.id.riv_icon));
                holder.getTextView(R.id.tv_NameView).setText(list.get(position).getUsernick());
                //性别图标
                if (list.get(position).getUsersex()==1){
                    // Sex code 1 picks the male icon and 2 the female icon. Any other value, for
                    // example 0, picks the default icon, so a recycled row never keeps the
                    // previous user's icon.
                    holder.getImageView(R.id.iv_Sex).setImageResource(R.drawable.man_icon);
                }else if (list.get(position).getUsersex()==2){
                    holder.getImageView(R.id.iv_Sex).setImageResource(R.drawable.girl_icon);
                }else {
                    holder.getImageView(R.id.iv_Sex).setImageResource(R.drawable.sex_icon_moren);
                }
                // The signature text is set when the value is non-null and cleared otherwise.
                if (list.get(position).getQianming()!=null){
                    holder.getTextView(R.id.tv_qianming).setText(list.get(position).getQianming());
                }else {
                    holder.getTextView(R.id.tv_qianming).setText("");
                }
                //对应的VIP图标
                ActivityUiUtil.setVipLogo(list.get(position).getIsVip(),holder.getImageView(R.id.ivVip));
                // Both VIP calls take the same isVip value, and setVipName runs after the nickname
                // text has been set, so it acts on the name already in place.
                ActivityUiUtil.setVipName(list.get(position).getIsVip(),holder.getTextView(R.id.tv_NameView));

                // The user id is passed as a string by appending an empty string, together with
                // the fixed "other" flag.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(FriendsActivity.this, PersonalDetailsActivity.class)
                                .putExtra("userid", list.get(position).getUserid() + "")
                                .putExtra("isSelfOrOther", "other"));
                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_friends_layout;
            }
        };
        recyclerView.setAdapter(adapter);
        // The first request starts here behind the loading indicator. Both getList callbacks call
        // hideLoading, so the indicator clears on success and on error.
        showLoading();
        getList();
    }

    @Override
    protected void initData() {
        // Automatic load-more is turned off because this list has no paging, so only
        // pull-to-refresh fetches it again.
        smartrefreshlayoutFans.setEnableAutoLoadMore(false);
        smartrefreshlayoutFans.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getList();
                // The refresh indicator finishes right after the request is sent, without waiting
                // for its callback.
                refreshLayout.finishRefresh();
            }
        });
    }

    private void getList(){
        EasyHttp.post(BaseNetWorkAllApi.APP_FRIENDS_LIST).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // A failed request is shown the same way as an empty list: the refresh layout is
                // hidden and the empty view is shown.
                hideLoading();
                smartrefreshlayoutFans.setVisibility(View.GONE);
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    // optInt returns 0 when "code" is missing or not a number, so such a response
                    // also takes the success branch and is parsed as FriendsBean.
                    int code = jsonObject.optInt("code");
                    if (code==0){
                        FriendsBean friendsBean = new Gson().fromJson(s, FriendsBean.class);
                        // Clearing before addAll makes each success replace the list instead of
                        // appending. For example, three friends returned after five were shown
                        // leaves three rows.
                        list.clear();
                        list.addAll(friendsBean.getData());
                        if (list.size() == 0) {
                            smartrefreshlayoutFans.setVisibility(View.GONE);
                            stateLayout.setVisibility(View.VISIBLE);
                            stateLayout.showEmptyView();
                        } else {
                            smartrefreshlayoutFans.setVisibility(View.VISIBLE);
                            stateLayout.setVisibility(View.GONE);
                        }

                        adapter.notifyDataSetChanged();
                    }else {
                        // Any nonzero code shows the empty view but leaves `list` and the existing
                        // rows untouched.
                        smartrefreshlayoutFans.setVisibility(View.GONE);
                        stateLayout.setVisibility(View.VISIBLE);
                        stateLayout.showEmptyView();
                    }
                }catch (JSONException e){
                    // A parse failure is only logged, and the views keep whatever state they had.
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick(R.id.rlBack)
    public void onClick() {
        finish();
    }
}
