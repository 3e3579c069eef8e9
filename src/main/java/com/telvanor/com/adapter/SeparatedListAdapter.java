/*
 * Joins several adapters into one ListView adapter, with a header row carrying the section name
 * before each one. Positions run section by section in insertion order, and each section takes one
 * header slot plus its adapter's count. getItem, getItemViewType and getView walk the sections,
 * subtracting those sizes until the position falls inside one. View types are offset per section,
 * so a recycled view only goes back to the adapter that made it.
 */
package com.telvanor.com.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A list made of sections: each section is a header text followed by the rows of its own adapter.
 * Headers are not clickable; rows are drawn by their section's adapter.
 */
public class SeparatedListAdapter extends android.widget.BaseAdapter {

    private static final int TYPE_HEADER = 0;
    private final Context context;
    /**
     * LinkedHashMap keeps sections in the order they were added. Adding an existing header
     * replaces its adapter but keeps its place.
     */
    private final Map<String, Adapter> sections = new LinkedHashMap<>();

    public SeparatedListAdapter(Context context) {
        this.context = context;
    }

    /** A change in the section's adapter redraws the whole list. */
    public void addSection(String header, Adapter adapter) {
        sections.put(header, adapter);
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
        // Notifies at once so a list already on screen picks up the new section.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        int count = 0;
        for (Adapter adapter : sections.values()) {
            // Adds one for the header, so an empty section still shows its header.
            count += adapter.getCount() + 1;
        }
        return count;
    }

    /** The header text at a header position, else the section's item. */
    @Override
    public Object getItem(int position) {
        // Example trace: section A with 2 rows and section B with 3 take positions 0-2 and 3-6.
        // Position 5 skips A's 3 slots, becomes 2 inside B, and returns B's item 1.
        for (Map.Entry<String, Adapter> section : sections.entrySet()) {
            int size = section.getValue().getCount() + 1;
            if (position == 0) {
                return section.getKey();
            }
            if (position < size) {
                return section.getValue().getItem(position - 1);
            }
            position -= size;
        }
        // Positions past the last section give null.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Type 0 is used by headers, and each section adds its own types after it.
        int count = 1;
        for (Adapter adapter : sections.values()) {
            count += adapter.getViewTypeCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int type = 1;
        for (Adapter adapter : sections.values()) {
            int size = adapter.getCount() + 1;
            if (position == 0) {
                return TYPE_HEADER;
            }
            if (position < size) {
                // With A having one type and B two, A's rows get type 1 and B's rows get 2 or 3,
                // so a getViewTypeCount of 4 covers them all.
                return type + adapter.getItemViewType(position - 1);
            }
            position -= size;
            type += adapter.getViewTypeCount();
        }
        return IGNORE_ITEM_VIEW_TYPE;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Headers are disabled, so not all rows are enabled.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return getItemViewType(position) != TYPE_HEADER;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        for (Map.Entry<String, Adapter> section : sections.entrySet()) {
            int size = section.getValue().getCount() + 1;
            if (position == 0) {
                // A recycled header comes back as a TextView because type 0 holds only headers;
                // otherwise a new TextView is made.
                TextView header = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
                int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
                header.setPadding(2 * pad, pad, 2 * pad, pad);
                header.setTextColor(0xFF999999);
                header.setBackgroundColor(0xFFF5F5F5);
                header.setText(section.getKey());
                return header;
            }
            if (position < size) {
                // The convertView passed on came from this section's own type range, so the
                // section adapter gets back a view of its own kind.
                return section.getValue().getView(position - 1, convertView, parent);
            }
            position -= size;
        }
        return null;
    }
}
