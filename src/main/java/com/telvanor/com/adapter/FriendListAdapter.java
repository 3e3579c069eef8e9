/*
 * Fills a ListView with friend applications through ArrayAdapter, showing each applicant's avatar,
 * nickname and raw apply time. Rows of type 1 get agree and reject buttons that post the
 * applicant's userID to the accept or refuse endpoint. Success is only logged, and failures are
 * logged and shown as a toast. Row views are recycled with a holder kept in the view's tag.
 */
package com.telvanor.com.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.telvanor.com.R;
import com.telvanor.com.bean.ApplyListBean;
import com.telvanor.com.presenter.NewFriendPresenter;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;

import java.util.List;
import java.util.Map;

public class FriendListAdapter extends ArrayAdapter<ApplyListBean.DataBean> {
    /**
     * The layout resource given to the constructor, inflated for each row that has no view to
     * recycle.
     */
    private int mResourceId;
    private static final String TAG = FriendListAdapter.class.getSimpleName();
    /**
     * This field and mView are overwritten on each getView call, so they only describe the row
     * being bound during that call; the button listeners capture data instead.
     */
    private ViewHolder mViewHolder;
    private View mView;
    private NewFriendPresenter presenter;

    public FriendListAdapter(Context context, List<Map<String, ?>> data, int resource, List<ApplyListBean.DataBean> applyDatas) {
        super(context, resource, applyDatas);
        this.mResourceId = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ApplyListBean.DataBean data = getItem(position);
        // A recycled view already carries the holder stored in its tag on first inflation, so no
        // lookups are repeated.
        if (convertView != null) {
            mView = convertView;
            mViewHolder = (ViewHolder) convertView.getTag();
        } else {
            mView = (LayoutInflater.from(getContext())).inflate(mResourceId, null);
            // Registering a listener marks the row view clickable, so the row itself takes taps
            // and does nothing with them.
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            mViewHolder = new ViewHolder();
            mViewHolder.avatar = (ImageView) mView.findViewById(R.id.avatar);
            mViewHolder.name = (TextView) mView.findViewById(R.id.name);
            mViewHolder.des = (TextView) mView.findViewById(R.id.description);
            mViewHolder.agree = (TextView) mView.findViewById(R.id.agree);
            mViewHolder.reject = (TextView) mView.findViewById(R.id.reject);
            mViewHolder.result = (TextView) mView.findViewById(R.id.result_tv);
            mView.setTag(mViewHolder);
        }

        Glide.with(getContext()).load(data.getFaceUrl()).into(mViewHolder.avatar);
        mViewHolder.name.setText(data.getNickName());
        // The apply time is shown as its raw value through String.valueOf, without date
        // formatting.
        mViewHolder.des.setText(String.valueOf(data.getApplyTime()));
        // A recycled view would otherwise keep listeners bound to the previous row's applicant.
        mViewHolder.agree.setOnClickListener(null);
        mViewHolder.reject.setOnClickListener(null);
        switch (data.getType()) {
            case 1: {
                mViewHolder.agree.setText("同意");
                mViewHolder.agree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Posts this row's applicant userID; the row is not updated on success and
                        // only the response body is logged.
                        PostRequest aPost = EasyHttp.post(BaseNetWorkAllApi.APP_ACCEPT_APPLY)
                                .params("userID", data.getUserID())
                                .accessToken(true)
                                .timeStamp(true);
                        aPost.execute(new SimpleCallBack<String>() {
                            @Override
                            public void onError(ApiException e) {
                                Log.e(TAG, "accept apply failed", e);
                                // Shows the library's error message through the adapter's context.
                                Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onSuccess(String t) {
                                Log.i("======onSuccess==", t + "==");

                            }
                        });
                    }
                });
                mViewHolder.reject.setText("拒绝");
                mViewHolder.reject.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PostRequest aPost = EasyHttp.post(BaseNetWorkAllApi.APP_REFUSE_APPLY)
                                .params("userID", data.getUserID())
                                .accessToken(true)
                                .timeStamp(true);
                        aPost.execute(new SimpleCallBack<String>() {
                            @Override
                            public void onError(ApiException e) {
                                Log.e(TAG, "refuse apply failed", e);
                                Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onSuccess(String t) {
                                Log.i("======onSuccess==", t + "==");
                            }
                        });
                    }
                });
                break;
            }
            // The button listeners are cleared above, so only type 1 rows act on taps. Type 3 only
            // relabels agree; other types set no texts, so a recycled convertView keeps the last
            // row's texts.
            case 3: {
                mViewHolder.agree.setText("拒绝");
                break;
            }
        }


        return mView;
    }


    public void setPresenter(NewFriendPresenter presenter) {
        this.presenter = presenter;
    }


    //列表中的控件
    public class ViewHolder {
        ImageView avatar;
        TextView name;
        TextView des;
        TextView agree;
        TextView reject;
        TextView result;
    }


}
