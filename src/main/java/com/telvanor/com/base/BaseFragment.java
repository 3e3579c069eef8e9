/*
 * Gives fragments a fixed setup order in onCreateView: inflate the layout, bind ButterKnife
 * fields, load the signed-in user, then run initData and initView. Because of that order, both
 * init methods can use bound views and userDataBean. Each fragment also keeps one loading dialog
 * and one gift effect view, made on first use, and can start gift file downloads. onDestroyView
 * hides the dialog and releases the bindings.
 */
package com.telvanor.com.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.telvanor.com.SqlitUtils.DbOpenHelper;
import com.telvanor.com.SqlitUtils.sqlitbean.DaoMaster;
import com.telvanor.com.SqlitUtils.sqlitbean.UserDataBean;
import com.telvanor.com.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.telvanor.com.animation.GiftSvagPlayView;
import com.telvanor.com.dialog.LoadingUtils;
import com.telvanor.com.utils.FileUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.callback.DownloadProgressCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's ButterKnife fragments, with what BaseActivity gives screens: the signed-in
 * user, a loading dialog and the gift effect view.
 */
public abstract class BaseFragment extends Fragment {

    public UserDataBean userDataBean;
    public GiftSvagPlayView giftSvagPlayView;
    private LoadingUtils mLoading;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected void initData() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding comes before initData and initView so they can use the annotated fields.
        unbinder = ButterKnife.bind(this, view);
        getUserData();
        initData();
        initView();
        return view;
    }

    /** The stored user with States == 1, or an empty bean when nobody is signed in (as BaseActivity). */
    public void getUserData() {
        // A new helper is opened on each call and closed in finally, even if the query throws.
        DbOpenHelper helper = new DbOpenHelper(getActivity(), "USER_DATA_BEAN");
        try {
            UserDataBeanDao dao = new DaoMaster(helper.getWritableDatabase()).newSession().getUserDataBeanDao();
            List<UserDataBean> list = dao.queryBuilder().where(UserDataBeanDao.Properties.States.eq(1)).list();
            // When several rows have States 1, only the first match is used.
            userDataBean = list.isEmpty() ? new UserDataBean() : list.get(0);
        } finally {
            helper.close();
        }
    }

    public void showLoading() {
        // The dialog is made on the first call and reused, so repeated calls show the same dialog.
        if (mLoading == null) {
            mLoading = new LoadingUtils(getActivity());
        }
        mLoading.setTitle("加载中~");
        mLoading.showLoadingDialog();
    }

    public void hideLoading() {
        if (mLoading != null) {
            mLoading.dismissLoadingDialog();
        }
    }

    public GiftSvagPlayView getGiftTopViewNew() {
        // Created once with the host activity. It is not attached to any layout here.
        if (giftSvagPlayView == null) {
            giftSvagPlayView = new GiftSvagPlayView(getActivity());
        }
        return giftSvagPlayView;
    }

    /** Downloads a gift effect file to the gift folder, where the players look for it. */
    public void onDownloadGifsFile(String path) {
        EasyHttp.downLoad(path)
                .savePath(BaseConstants.Save_gift_path)
                .saveName(FileUtils.getFileName(path))
                .execute(new DownloadProgressCallBack<String>() {
                    @Override
                    public void update(long bytesRead, long contentLength, boolean done) {
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onComplete(String path) {
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // The dialog is dismissed and the bindings released before super, so no dialog outlives
        // the view.
        hideLoading();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
