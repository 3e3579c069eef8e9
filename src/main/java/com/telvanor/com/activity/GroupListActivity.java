/*
 * Shows the user's group list in a titled screen and opens a group chat when a row is tapped.
 * onCreate inflates the layout and wires the title bar and item clicks through init. Every
 * onResume calls loadDataSource, which builds a fresh ContactPresenter, links it with the list
 * view in both directions and asks the list to load its group data. As a result, the list is
 * fetched again each time the screen returns to the foreground.
 */
package com.telvanor.com.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.telvanor.com.R;
import com.telvanor.com.base.BaseLightActivity;
import com.tencent.qcloudnew.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloudnew.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloudnew.tim.uikit.modules.contact.ContactItemBean;
import com.tencent.qcloudnew.tim.uikit.modules.contact.ContactListView;
import com.tencent.qcloudnew.tim.uikit.presenter.ContactPresenter;
import com.tencent.qcloudnew.tim.uikit.utils.ContactUtils;

public class GroupListActivity extends BaseLightActivity {

    private static final String TAG = GroupListActivity.class.getSimpleName();
    private TitleBarLayout mTitleBar;
    private ContactListView mListView;
    private ContactPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_list_activity);
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadDataSource();
    }

    private void init() {
        mTitleBar = (TitleBarLayout) findViewById(R.id.group_list_titlebar);
        mTitleBar.setTitle(getResources().getString(R.string.group), ITitleBarLayout.POSITION.MIDDLE);
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupListActivity.this.finish();
            }
        });
        mTitleBar.getUnreadCountTextView().setVisibility(View.GONE);
        mListView = (ContactListView) findViewById(R.id.group_list);
        mListView.setOnItemClickListener(new ContactListView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ContactItemBean contact) {
                // The chat label prefers the remark, then the nickname, and falls back to the
                // group id. For example, an empty remark and the nickname "Team" give the label
                // "Team", while contact.getId() is still passed as the first argument whatever
                // label is chosen.
                String id = contact.getId();
                if (!TextUtils.isEmpty(contact.getRemark())) {
                    id = contact.getRemark();
                } else if (!TextUtils.isEmpty(contact.getNickname())) {
                    id = contact.getNickname();
                }
                // 2: group conversation
                ContactUtils.startChatActivity(contact.getId(), 2, id,  contact.getGroupType());

            }
        });
    }

    public void loadDataSource() {
        // A new presenter is made on each call, so every resume replaces the previous one rather
        // than reusing it.
        presenter = new ContactPresenter();
        presenter.setFriendListListener();
        mListView.setIsGroupList(true);
        mListView.setPresenter(presenter);
        presenter.setContactListView(mListView);
        // 3: group list data source
        mListView.loadDataSource(3);
    }

    @Override
    public void finish() {
        super.finish();
    }
}
