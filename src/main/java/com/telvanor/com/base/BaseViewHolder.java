/*
 * Looks up each child view of the row by id once and keeps it in a per-holder cache, so rebinding
 * a recycled row skips repeated searches of the view tree.
 */
package com.telvanor.com.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** A row of a BaseRVAdapter; it finds each child view once and keeps it. */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public View getView(int id) {
        View view = views.get(id);
        // A missing id stores null, which reads back as a miss, so the search runs again on each
        // later call; getTextView or setTextView then fail with a cast or null error.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    public TextView getTextView(int id) {
        return (TextView) getView(id);
    }

    public ImageView getImageView(int id) {
        return (ImageView) getView(id);
    }

    public void setTextView(int id, CharSequence text) {
        getTextView(id).setText(text);
    }
}
