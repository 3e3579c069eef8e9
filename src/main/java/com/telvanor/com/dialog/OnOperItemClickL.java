package com.telvanor.com.dialog;

import android.view.View;
import android.widget.AdapterView;

/** Tells which row of an {@link ActionSheetDialog} was tapped. */
public interface OnOperItemClickL {
    void onOperItemClick(AdapterView<?> parent, View view, int position, long id);
}
