// Stands in for the TUIKit library copy: the contacts screen's body (its contact list).
package com.tencent.qcloudnew.tim.uikit.modules.contact;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.qcloudnew.tim.uikit.presenter.ContactPresenter;

public class ContactLayout extends LinearLayout {
    private final ContactListView contactListView;

    public ContactLayout(Context context) {
        this(context, null);
    }

    public ContactLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contactListView = new ContactListView(context);
        addView(contactListView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPresenter(ContactPresenter presenter) {
        contactListView.setPresenter(presenter);
        presenter.setContactListView(contactListView);
    }

    /** Loads the contact list. */
    public void initDefault() {
        // No title bar is built in this stub; TUIKit's contact layout also holds one, which
        // initDefault sets up.
        contactListView.loadDataSource(ContactListView.DataSource.CONTACT_LIST);
    }

    public ContactListView getContactListView() {
        return contactListView;
    }
}
