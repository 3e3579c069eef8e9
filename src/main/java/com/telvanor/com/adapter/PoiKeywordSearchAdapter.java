/*
 * Lists keyword search results as two-line rows built in code, with the title on top and the
 * address below. onBindViewHolder joins city, district and detail address, and sets the click that
 * sends the choice to the hosting screen.
 */
package com.telvanor.com.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvanor.com.activity.LocationSearchActivity;
import com.telvanor.com.bean.PoiAddressBean;

import java.util.List;

/**
 * The places found by a keyword search: name and address. Tapping one hands its name back through
 * LocationSearchActivity.setDetailAddress; the "不显示位置" row (no coordinates) hands back the
 * label's default "所在位置", which the post screen treats as no place.
 */
public class PoiKeywordSearchAdapter extends RecyclerView.Adapter<PoiKeywordSearchAdapter.Holder> {

    private final Context context;
    /**
     * The list is kept as given rather than copied; a null list shows no rows.
     */
    private final List<PoiAddressBean> list;

    public PoiKeywordSearchAdapter(Context context, List<PoiAddressBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(context);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PoiAddressBean bean = list.get(position);
        holder.title.setText(bean.getTitle());
        // Null parts count as empty, so city "A", no district and address "B" give "AB".
        String detail = (bean.getCity() == null ? "" : bean.getCity()) + (bean.getDistrict() == null ? "" : bean.getDistrict())
                + (bean.getDetailAddress() == null ? "" : bean.getDetailAddress());
        holder.detail.setText(detail);
        // An empty address hides the second line, so the row shrinks to the title alone.
        holder.detail.setVisibility(TextUtils.isEmpty(detail) ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(v -> {
            // Taps do nothing unless the adapter was created with a LocationSearchActivity as its
            // context.
            if (context instanceof LocationSearchActivity) {
                ((LocationSearchActivity) context).setDetailAddress(bean.getLatitude() == null ? "所在位置" : bean.getTitle());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title, detail;

        Holder(Context context) {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            row.setOrientation(LinearLayout.VERTICAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Gives 12 dp of padding on every side, e.g. 36 px at density 3.
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            title = new TextView(context);
            title.setTextSize(15);
            title.setTextColor(0xFF333333);
            row.addView(title);
            detail = new TextView(context);
            detail.setTextSize(12);
            detail.setTextColor(0xFF999999);
            row.addView(detail);
        }
    }
}
