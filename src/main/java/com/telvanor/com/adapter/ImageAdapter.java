/*
 * Loads each URL in the list with Glide into the circle_image view of an image_look_show_item row.
 */
package com.telvanor.com.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telvanor.com.R;

import java.util.List;

/** A grid of pictures from their URLs. */
public class ImageAdapter extends BaseAdapter<String> {

    public ImageAdapter(List<String> urls) {
        super(urls);
    }

    @Override
    public int getLayoutId() {
        return R.layout.image_look_show_item;
    }

    @Override
    public void createHolder(ViewHolder holder, String url, int position) {
        ImageView image = holder.get(R.id.circle_image);
        // Glide is bound to the image's context, so the load follows that screen's lifecycle.
        Glide.with(image.getContext()).load(url).into(image);
    }
}
