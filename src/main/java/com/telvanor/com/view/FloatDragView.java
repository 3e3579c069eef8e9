/*
 * Creates a round 56 dp TextView, adds it to the parent 120 dp from the top, and moves it to 12 dp
 * from the right edge once the parent has a width. A touch listener handles every event itself. It
 * records the raw positions at the down event and starts a drag only after the finger passes the
 * touch slop. It keeps the view inside the parent, and on release it calls performClick if no drag
 * happened.
 */
package com.telvanor.com.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A round label floating over a screen area: it can be dragged anywhere inside its parent, and a
 * tap (a touch that does not move) runs the click listener.
 */
public class FloatDragView {

    @SuppressLint("ClickableViewAccessibility")
    public static TextView addFloatDragView(Activity activity, ViewGroup parent, View.OnClickListener listener) {
        float density = activity.getResources().getDisplayMetrics().density;
        int size = (int) (56 * density);
        TextView view = new TextView(activity);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setTextSize(11);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(0xCCE62163);
        view.setBackground(background);
        view.setOnClickListener(listener);
        int slop = ViewConfiguration.get(activity).getScaledTouchSlop();
        view.setOnTouchListener(new View.OnTouchListener() {
            float downX, downY, startX, startY;
            boolean dragged;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // Raw screen coordinates are used because the view moves during the drag,
                        // which would shift view-relative coordinates.
                        downX = event.getRawX();
                        downY = event.getRawY();
                        startX = v.getX();
                        startY = v.getY();
                        dragged = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getRawX() - downX, dy = event.getRawY() - downY;
                        // Once dragged is true it stays true for the gesture, so moving back
                        // within the slop still drags and suppresses the click.
                        dragged |= Math.abs(dx) > slop || Math.abs(dy) > slop;
                        if (dragged) {
                            // Clamps x to 0 through parent width minus view width; with a 1080 px
                            // parent and a 168 px view, x is at most 912.
                            v.setX(Math.max(0, Math.min(startX + dx, parent.getWidth() - v.getWidth())));
                            v.setY(Math.max(0, Math.min(startY + dy, parent.getHeight() - v.getHeight())));
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (!dragged) {
                            // The listener returns true for every event, so the view's own click
                            // handling never runs; a tap has to be turned into a click here.
                            v.performClick();
                        }
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(size, size);
        params.topMargin = (int) (120 * density);
        parent.addView(view, params);
        // Posted so it runs after layout, when parent.getWidth() is known; before layout the width
        // would be 0.
        view.post(() -> view.setX(Math.max(0, parent.getWidth() - size - 12 * density)));
        return view;
    }
}
