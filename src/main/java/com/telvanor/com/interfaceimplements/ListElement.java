package com.telvanor.com.interfaceimplements;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * A list row that builds or reuses its own view. getLayoutId names the row layout, and isClickable
 * tells whether the row reacts to taps.
 */
public interface ListElement {

    /**
     * Returns the view to be used as element of a list.
     *
     * @param inflater    the layout inflater
     * @param context     the context
     * @param convertView the old view to reuse, if possible. Should check
     *                    if this view is non-null and of an appropriate type
     *                    before using. If it is not possible to convert
     *                    this view to display the correct data, this object
     *                    will create a new view.
     * @return the view for this element
     */
    View getViewForListElement(LayoutInflater inflater, Context context, View convertView);

    int getLayoutId();

    boolean isClickable();
}
