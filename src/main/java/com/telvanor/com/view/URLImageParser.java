/*
 * Html.fromHtml calls getDrawable for each <img>; each call returns its own empty holder at once
 * and starts a Glide load that later fills that holder and sets the text again so the layout makes
 * room.
 */
package com.telvanor.com.view;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads the pictures of an HTML text in the background: each <img> starts empty and, once loaded,
 * is scaled to the text view's width and the text is laid out again.
 */
public class URLImageParser implements Html.ImageGetter {

    private final TextView textView;

    public URLImageParser(TextView textView) {
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        LevelListDrawable holder = new LevelListDrawable();
        // Zero bounds take no space until the picture arrives.
        holder.setBounds(0, 0, 0, 0);
        Glide.with(textView.getContext()).load(source).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                int w = resource.getIntrinsicWidth(), h = resource.getIntrinsicHeight();
                // Before the view is measured, or for a picture with no intrinsic width, the
                // picture's own width is used (0 if unknown).
                if (width <= 0 || w <= 0) {
                    width = Math.max(w, 0);
                }
                // Keeps the aspect ratio: an 800 x 400 picture in 360 px of content becomes 360 x
                // 180.
                int height = w > 0 ? h * width / w : h;
                resource.setBounds(0, 0, width, height);
                holder.addLevel(1, 1, resource);
                holder.setBounds(0, 0, width, height);
                holder.setLevel(1);
                // Setting the same text again makes the view lay out the spans with the holder's
                // new bounds.
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return holder;
    }
}
