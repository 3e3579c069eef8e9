/*
 * Binds a list of items to rows inflated from one layout. onCreateViewHolder inflates getLayoutId,
 * and onBindViewHolder hands createHolder the item at the row's position. ViewHolder looks up
 * child views by id once and keeps them, so binding code can call get or setText again without
 * repeating findViewById.
 */
package com.telvanor.com.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list adapter with one row layout: subclasses give the layout and bind each row's views from
 * its item. The list is the caller's own, so changing it and calling notifyDataSetChanged shows
 * the change.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter.ViewHolder> {

    private final List<T> datas;

    public BaseAdapter(List<T> datas) {
        this.datas = datas;
    }

    public abstract int getLayoutId();

    public abstract void createHolder(ViewHolder holder, T item, int position);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        createHolder(holder, datas.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound and datas.get is never reached.
        return datas == null ? 0 : datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final SparseArray<View> views = new SparseArray<>();

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Each id is searched in the row only the first time. An id not in the row gives null and
         * is searched again on the next call. The cast is unchecked, so asking for the wrong view
         * type fails with a ClassCastException where the result is assigned.
         */
        @SuppressWarnings("unchecked")
        public <V extends View> V get(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return (V) view;
        }

        /**
         * Returns the holder so calls can chain; the id must name a TextView.
         */
        public ViewHolder setText(int id, CharSequence text) {
            TextView view = get(id);
            view.setText(text);
            return this;
        }
    }
}
