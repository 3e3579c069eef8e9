// Stand-in for Banner 1.x (com.youth.banner:banner, not served): the app's image loader for a Banner's
// pages; the Banner creates each page's ImageView and asks displayImage() to fill it.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return view;
    }
}
