/*
 * Clips the image and its background to a rounded rectangle through the view outline instead of
 * drawing the corners itself.
 */
package com.telvanor.com.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/** An image with 10 dp round corners. */
public class Round10ImageView extends AppCompatImageView {

    public Round10ImageView(Context context) {
        this(context, null);
    }

    public Round10ImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is fixed at construction, 10 dp in px, e.g. 30 px at density 3.
        final float radius = 10 * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline reads the current size each time it is asked, so the rounding
                // follows resizes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
