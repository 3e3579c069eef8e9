package com.telvanor.com.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.telvanor.com.R;

/** Image loads through Glide; a null ImageView is skipped. */
public class HelperGlide {

    /** A picture, with the error picture when it can't be loaded. */
    public static void loadImg(Context context, String url, ImageView imageView) {
        if (imageView != null) {
            Glide.with(context).load(url).apply(new RequestOptions().placeholder(R.mipmap.image_error).error(R.mipmap.image_error)).into(imageView);
        }
    }

    public static void load(Context context, String url, ImageView imageView) {
        if (imageView != null) {
            Glide.with(context).load(url).into(imageView);
        }
    }

    /** An avatar, with the default head while it loads or when it can't be loaded. */
    public static void loadHead(Context context, String url, ImageView imageView) {
        if (imageView != null) {
            Glide.with(context).load(url).apply(new RequestOptions().placeholder(R.mipmap.heard).error(R.mipmap.heard)).into(imageView);
        }
    }

    /** A frame or medal over another picture: nothing is shown when it can't be loaded. */
    public static void loadNoErrorImage(Context context, String url, ImageView imageView) {
        if (imageView != null) {
            Glide.with(context).load(url).into(imageView);
        }
    }

    /** A picture cropped to fill the view, its corners rounded by radius px. */
    public static void loadRound(Context context, String url, ImageView imageView, int radius) {
        if (imageView != null) {
            Glide.with(context).load(url)
                    .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(radius))))
                    .into(imageView);
        }
    }
}
