/*
 * Lists friend requests in two sections, those added within the last three days and older ones,
 * merging entries from the server's apply-list endpoint with those the presenter loads on the IM
 * side. init wires the back button, connects the presenter to this activity and marks all
 * applications read, and onResume then calls initPendency on each return to the screen.
 * initPendency fetches the list, splits it by age, sorts each group and installs a fresh
 * SeparatedListAdapter with one NewFriendListAdapter per section. The presenter reports later
 * changes through onDataSourceChanged, which repeats the whole load once a list has been shown.
 */
package com.telvanor.com.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.telvanor.com.R;
import com.telvanor.com.adapter.NewFriendListAdapter;
import com.telvanor.com.adapter.SeparatedListAdapter;
import com.telvanor.com.base.BaseLightActivity;
import com.telvanor.com.bean.ApplyListBean;
import com.telvanor.com.interfaceimplements.INewFriendActivity;
import com.telvanor.com.presenter.NewFriendPresenter;
import com.telvanor.com.utils.StatusBarUtil;
import com.telvanor.com.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.qcloudnew.tim.uikit.bean.FriendApplicationBean;
import com.tencent.qcloudnew.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloudnew.tim.uikit.interfaces.IUIKitCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NewFriendActivity extends BaseLightActivity implements INewFriendActivity {

    private static final String TAG = NewFriendActivity.class.getSimpleName();

    // 标题栏
    private TitleBarLayout mTitleBar;

    private ListView mNewFriendLv;
    private NewFriendListAdapter mAdapter;
    private TextView mEmptyView;
    SeparatedListAdapter adapter;

    private NewFriendPresenter presenter;

    /*返回键*/
    private RelativeLayout rv_back;


    // 每一项的键
    public static final String ITEM_TITLE = "title";
    public static final String ITEM_CAPTION = "caption";

    /**
     * Sent as the pageno parameter; this class never assigns it, so the requests carry "0".
     */
    private static int pageno = 0;

    private List<ApplyListBean.DataBean> data = new ArrayList<>();
    private List<FriendApplicationBean>ThreeDayLaterData = new ArrayList<FriendApplicationBean>();
    /**
     * Both age groups are rebuilt on each successful load, and the section adapters receive these
     * same list objects.
     */
    private List<FriendApplicationBean>ThreeDayWithinData = new ArrayList<FriendApplicationBean>();

    // 创建每一项
    public Map<String, ?> createItem(String title, String caption) {
        // Stores the two strings under ITEM_TITLE and ITEM_CAPTION; HashMap keeps null values as
        // given.
        Map<String, String> item = new HashMap<String, String>();
        item.put(ITEM_TITLE, title);
        item.put(ITEM_CAPTION, caption);
        return item;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_new_friend_activity);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show and on each later resume, so every return to the screen sends a
        // new server request.
        initPendency();

    }

    private List<FriendApplicationBean> dataSource= new ArrayList<FriendApplicationBean>();
    private void init() {
        rv_back = findViewById(R.id.rv_back);
        rv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        presenter = new NewFriendPresenter();
        presenter.setFriendActivity(this);
        // Marks all pending friend applications read as soon as the screen opens; both outcomes
        // are ignored.
        presenter.setFriendApplicationListAllRead(new IUIKitCallback<Void>() {
            @Override
            public void onSuccess(Void data) {

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }
        });

        mNewFriendLv = findViewById(R.id.new_friend_list);
        mEmptyView = findViewById(R.id.empty_text);

    }

    private void initPendency() {
        // Read before the request is sent, so the IM-side entries are ready to merge when the
        // response arrives.
        dataSource = presenter.loadFriendApplicationList();
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_APPLY_LIST);
        postRequest.params("pageno", pageno + "");
        postRequest.accessToken(true);
        postRequest.timeStamp(true);

        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // A failure toasts the exception text and leaves the current list unchanged.
                Toast.makeText(NewFriendActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String s) {
                Log.i("======onSuccess==", s + "==");
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // JSONObject.getString turns a number into text, so both a numeric 0 and the
                    // string "0" count as success.
                    if (jsonObject.getString("code").equals("0")) {

                        // All three lists are cleared before refilling, so repeated loads from
                        // onResume or onDataSourceChanged replace the entries instead of
                        // accumulating them.
                        datadata.clear();
                        ThreeDayWithinData.clear();
                        ThreeDayLaterData.clear();

                        Gson gson = new Gson();
                        ApplyListBean applyListBean = gson.fromJson(s, ApplyListBean.class);
                        datadata.addAll(applyListBean.getData());
                        // Server entries come first, then the presenter's; duplicates between the
                        // two are kept.
                        datadata.addAll(dataSource);

                        long timeMillis = System.currentTimeMillis();

                        for(int i = 0; i < datadata.size(); i++)
                        {
                            // addTime is in seconds, hence the multiplication by 1000, and the
                            // window is 3×24×60×60×1000 = 259,200,000 ms. An entry two days old
                            // gives 172,800,000 ms, which is within the window, so it goes to
                            // ThreeDayWithinData; a future addTime gives a negative difference and
                            // lands there too.
                            if (timeMillis - (datadata.get(i).getAddTime() * 1000l) <= (3 * 24 * 60 * 60 * 1000l)) {
                                ThreeDayWithinData.add(datadata.get(i));
                            } else {
                                ThreeDayLaterData.add(datadata.get(i));
                            }
                        }

                        // Sorts ascending by the decimal text of addTime; for timestamps with the
                        // same number of digits this matches numeric order, e.g. 1600000000 before
                        // 1600000500.
                        Collections.sort(ThreeDayWithinData, new Comparator<FriendApplicationBean>() {
                            @Override
                            public int compare(FriendApplicationBean o1, FriendApplicationBean o2) {
                                return String.valueOf(o1.getAddTime()).compareTo(String.valueOf(o2.getAddTime()));
                            }
                        });


                        Collections.sort(ThreeDayLaterData, new Comparator<FriendApplicationBean>() {
                            @Override
                            public int compare(FriendApplicationBean o1, FriendApplicationBean o2) {
                                return String.valueOf(o1.getAddTime()).compareTo(String.valueOf(o2.getAddTime()));
                            }
                        });

                        // A new sectioned adapter is built on each load, with sections titled
                        // "三天内" (within three days) and "三天前" (over three days ago), and both item
                        // adapters are given the presenter.
                        adapter = new SeparatedListAdapter(NewFriendActivity.this);
                        adapter.addSection("三天内",new NewFriendListAdapter(NewFriendActivity.this,R.layout.contact_new_friend_item, ThreeDayWithinData, presenter));
                        adapter.addSection("三天前",new NewFriendListAdapter(NewFriendActivity.this,R.layout.contact_new_friend_item, ThreeDayLaterData, presenter));

                        // Looked up again before the adapter is set; init already assigned the
                        // view with the same id.
                        mNewFriendLv = (ListView) findViewById(R.id.new_friend_list);
                        mNewFriendLv.setAdapter(adapter);
                    }else {
                        ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });



    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onDataSourceChanged(List<FriendApplicationBean> applicationList) {
        // The IM's requests came after the server's list was shown: merge again.
        if (adapter != null) {
            // initPendency reads presenter.loadFriendApplicationList again and refetches the
            // server page. While adapter is null no list has been shown yet, so the call is
            // skipped.
            initPendency();
        }
    }

    /**
     * Merged server and IM entries for a single load, held before they are split by age.
     */
    private List<FriendApplicationBean>datadata = new ArrayList<FriendApplicationBean>();
}
