// Stands in for the TUIKit library copy: a list of friends or groups; the contact list starts with three entry rows.
package com.tencent.qcloudnew.tim.uikit.modules.contact;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.qcloudnew.tim.uikit.presenter.ContactPresenter;

import java.util.ArrayList;
import java.util.List;

public class ContactListView extends LinearLayout {
    private final TextView emptyText;
    private final List<ContactItemBean> items = new ArrayList<>();
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private OnItemClickListener onItemClickListener;
    private ContactPresenter presenter;
    private boolean isGroupList;
    private int dataSource = DataSource.UNKNOWN;

    public ContactListView(Context context) {
        this(context, null);
    }

    public ContactListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int dp = (int) getResources().getDisplayMetrics().density;
        emptyText = new TextView(context);
        emptyText.setGravity(Gravity.CENTER);
        emptyText.setPadding(0, 24 * dp, 0, 24 * dp);
        emptyText.setVisibility(GONE);
        addView(emptyText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                LinearLayout row = new LinearLayout(parent.getContext());
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(16 * dp, 8 * dp, 16 * dp, 8 * dp);
                row.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                ImageView avatar = new ImageView(parent.getContext());
                avatar.setBackgroundColor(Color.LTGRAY);
                row.addView(avatar, new LayoutParams(40 * dp, 40 * dp));
                TextView name = new TextView(parent.getContext());
                name.setTextColor(Color.BLACK);
                name.setTextSize(16);
                name.setPadding(12 * dp, 0, 0, 0);
                row.addView(name);
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ContactItemBean item = items.get(position);
                ViewGroup row = (ViewGroup) holder.itemView;
                ImageView avatar = (ImageView) row.getChildAt(0);
                Glide.with(avatar.getContext().getApplicationContext()).load(item.getAvatarUrl()).into(avatar);
                ((TextView) row.getChildAt(1)).setText(item.getDisplayName());
                row.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(holder.getAdapterPosition(), item);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        };
        list.setAdapter(adapter);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** A group list says so when it is empty. */
    public void setIsGroupList(boolean isGroupList) {
        this.isGroupList = isGroupList;
    }

    public void setPresenter(ContactPresenter presenter) {
        this.presenter = presenter;
    }

    /** One of {@link DataSource}; the presenter answers through onDataSourceChanged. */
    public void loadDataSource(int dataSource) {
        this.dataSource = dataSource;
        presenter.loadDataSource(dataSource);
    }

    public void onDataSourceChanged(List<ContactItemBean> data) {
        items.clear();
        if (dataSource == DataSource.CONTACT_LIST) {
            items.add(new ContactItemBean("").setNickname("新的朋友"));
            items.add(new ContactItemBean("").setNickname("群聊"));
            items.add(new ContactItemBean("").setNickname("黑名单"));
        }
        // The friends stay in the order given, with no sorting by name or letter index bar, both
        // of which TUIKit's contact list adds.
        items.addAll(data);
        adapter.notifyDataSetChanged();
        emptyText.setText(isGroupList ? "暂无群聊" : "暂无联系人");
        emptyText.setVisibility(data.isEmpty() ? VISIBLE : GONE);
    }

    public static class DataSource {
        public static final int UNKNOWN = -1;
        public static final int GROUP_LIST = 3;
        /** The friends, after the rows new friends, groups and blacklist. */
        public static final int CONTACT_LIST = 4;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, ContactItemBean contact);
    }
}
