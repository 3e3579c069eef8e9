package com.telvanor.com.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.telvanor.com.R;

/**
 * Image loading through Glide: pictures with the error image, avatars with the default head,
 * decorations (frames, medals) with nothing when they fail.
 */
public class HelperGlide {

    public static void loadImg(Context context, String url, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        Glide.with(context).load(url).placeholder(R.mipmap.image_error).error(R.mipmap.image_error).into(imageView);
    }

    public static void load(Context context, String url, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadHead(Context context, String url, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        Glide.with(context).load(url).placeholder(R.mipmap.heard).error(R.mipmap.heard).into(imageView);
    }

    public static void loadNoErrorImage(Context context, String url, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    /** Cropped to fill, with corners of the given radius in dp. */
    public static void loadRound(Context context, String url, ImageView imageView, int radius) {
        if (imageView == null) {
            return;
        }
        int px = (int) (radius * context.getResources().getDisplayMetrics().density);
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(px)).into(imageView);
    }
}
