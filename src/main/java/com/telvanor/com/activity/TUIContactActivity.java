/*
 * Shows the user's contact list through a ContactLayout driven by a ContactPresenter, and turns
 * row taps into navigation. initData builds and attaches the presenter, initialises the layout,
 * then installs a click listener that maps the tapped position to a screen. Any row past the fixed
 * entries opens the friend profile with that contact attached. The activity also joins the default
 * EventBus when it is created.
 */
package com.telvanor.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.telvanor.com.R;
import com.telvanor.com.TXKit.chat.FriendProfileActivity;
import com.telvanor.com.activity.mine.BlacklistActivity;
import com.telvanor.com.base.BaseActivity;
import com.tencent.qcloudnew.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloudnew.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloudnew.tim.uikit.modules.contact.ContactItemBean;
import com.tencent.qcloudnew.tim.uikit.modules.contact.ContactLayout;
import com.tencent.qcloudnew.tim.uikit.modules.contact.ContactListView;
import com.tencent.qcloudnew.tim.uikit.presenter.ContactPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TUIContactActivity extends BaseActivity {

    private static final String TAG = TUIContactActivity.class.getSimpleName();
    private ContactLayout mContactLayout;
    private ContactPresenter presenter;
    private ListView mConversationPopList;
    private PopDialogAdapter mConversationPopAdapter;
    private List<PopMenuAction> mConversationPopActions = new ArrayList<>();

    private PopupWindow mConversationPopWindow;


    /**
     * isRegistered guards the call because EventBus throws when the same subscriber registers
     * twice.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initView() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_tuicontact;
    }


    @Override
    protected void initData() {
        // contact_layout must be in the layout from getLayoutId, or findViewById returns null and
        // the next calls fail.
        mContactLayout = findViewById(R.id.contact_layout);
        presenter = new ContactPresenter();
        // The presenter gets its friend-list listener before it is handed to the layout, and
        // initDefault runs only once the presenter is attached.
        presenter.setFriendListListener();
        mContactLayout.setPresenter(presenter);
        mContactLayout.initDefault();
        // The first three rows are fixed entries: new friends, groups, blacklist
        mContactLayout.getContactListView().setOnItemClickListener(new ContactListView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ContactItemBean contact) {
                // Positions index the whole list, fixed rows included; for example position 3 is
                // the first real contact and falls to the else branch.
                if (position == 0) {
                    Intent intent_new_friend = new Intent(TUIContactActivity.this,
                            NewFriendActivity.class);
                    // The three fixed entries start with FLAG_ACTIVITY_NEW_TASK; the profile
                    // launch below does not set it.
                    intent_new_friend.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent_new_friend);
                } else if (position == 1) {
                    Intent intent_group_list = new Intent(TUIContactActivity.this,
                            GroupListActivity.class);
                    intent_group_list.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent_group_list);
                } else if (position == 2) {
                    Intent intent_forbidden_list = new Intent(TUIContactActivity.this,
                            BlacklistActivity.class);
                    intent_forbidden_list.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent_forbidden_list);
                } else {
                    Intent intent = new Intent(TUIContactActivity.this, FriendProfileActivity.class);
                    // The keys "content" and "from" must match what FriendProfileActivity reads;
                    // contact is the tapped row's bean.
                    intent.putExtra("content", contact);
                    intent.putExtra("from", "contact");
                    startActivity(intent);
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
    }
}
