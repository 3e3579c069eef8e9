/*
 * Shows a list of strings above a cancel row in a full-width dialog at the bottom of the screen,
 * with a title above the list that starts hidden. The list adapter reads normalSelect and
 * pressColor each time it builds a row, so the setters that change them call notifyDataSetChanged
 * to redraw. Taps on the list go to the OnOperItemClickL set by the caller. The sheet closes only
 * on cancel, an outside touch or a dismiss by that listener, and the constructor does not show it.
 */
package com.telvanor.com.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A bottom sheet listing the given items, with an optional title and a cancel row. The row at
 * NormalSelect is drawn in the main colour (the current choice). Each setter applies at once, so
 * the sheet may be set up after show().
 */
public class ActionSheetDialog extends Dialog {

    private final TextView titleView;
    private final TextView cancelView;
    private final ArrayAdapter<String> adapter;
    /**
     * -1 matches no position, so no row is marked until NormalSelect is called.
     */
    private int normalSelect = -1;
    private int pressColor = 0xFFE5E5E5;
    private OnOperItemClickL onOperItemClickL;

    public ActionSheetDialog(Context context, ArrayList<String> items, View animateView) {
        super(context, com.telvanor.com.R.style.ReleaseDialog);
        LinearLayout box = DialogViews.column(context);
        titleView = DialogViews.text(context, "", 14, DialogViews.GREY);
        titleView.setVisibility(View.GONE);
        box.addView(titleView);
        ListView list = new ListView(context);
        adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The platform row layout is a single TextView, which the cast relies on.
                TextView row = (TextView) super.getView(position, convertView, parent);
                row.setGravity(android.view.Gravity.CENTER);
                row.setTextColor(position == normalSelect ? DialogViews.MAIN : DialogViews.TEXT);
                // Only the pressed state has a drawable, so rows have no background at rest; a new
                // one is built per row so a changed pressColor is picked up.
                StateListDrawable background = new StateListDrawable();
                background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(pressColor));
                row.setBackground(background);
                return row;
            }
        };
        list.setAdapter(adapter);
        // With no listener set, a tap does nothing and the sheet stays open.
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (onOperItemClickL != null) {
                onOperItemClickL.onOperItemClick(parent, view, position, id);
            }
        });
        box.addView(list);
        // Null action: the cancel row only dismisses.
        cancelView = DialogViews.button(this, box, "取消", DialogViews.GREY, null);
        setContentView(box);
        // A transparent window lets the rounded white column show its corners.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(android.view.Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
    }

    public ActionSheetDialog isTitleShow(boolean show) {
        titleView.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public ActionSheetDialog title(String title) {
        titleView.setText(title);
        return this;
    }

    public ActionSheetDialog titleTextSize_SP(float size) {
        titleView.setTextSize(size);
        return this;
    }

    /** Marks the row of the current choice. */
    public ActionSheetDialog NormalSelect(int position) {
        normalSelect = position;
        // Rebinds the visible rows so the marked colour moves at once.
        adapter.notifyDataSetChanged();
        return this;
    }

    public ActionSheetDialog isCancelShow(boolean show) {
        cancelView.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public ActionSheetDialog itemPressColor(int color) {
        pressColor = color;
        adapter.notifyDataSetChanged();
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL onOperItemClickL) {
        this.onOperItemClickL = onOperItemClickL;
    }
}
