// Stand-in for PhotoViewer (com.wanglu.photoviewerlibrary, a Kotlin object; JitPack only, not served):
// start() shows one photo full screen on black; the app's ShowImageViewInterface loads the url into
// the ImageView, a tap closes it, a long press goes to the OnLongClickListener.
package com.wanglu.photoviewerlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

public class PhotoViewer {
    public static final PhotoViewer INSTANCE = new PhotoViewer();

    public interface ShowImageViewInterface {
        void show(ImageView iv, String url);
    }

    private String url;
    private ShowImageViewInterface showInterface;
    private OnLongClickListener longClickListener;

    private PhotoViewer() {
    }

    /** The clicked view is where the real library animates from; here only the url is kept. */
    public PhotoViewer setClickSingleImg(String url, View clickView) {
        this.url = url;
        longClickListener = null;
        return this;
    }

    public PhotoViewer setShowImageViewInterface(ShowImageViewInterface i) {
        showInterface = i;
        return this;
    }

    public PhotoViewer setOnLongClickListener(OnLongClickListener listener) {
        longClickListener = listener;
        return this;
    }

    public void start(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView image = new ImageView(activity);
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(v -> dialog.dismiss());
        OnLongClickListener onLong = longClickListener;
        if (onLong != null) {
            image.setOnLongClickListener(v -> {
                onLong.onLongClick(v);
                return true;
            });
        }
        dialog.setContentView(image);
        if (showInterface != null) showInterface.show(image, url);
        dialog.show();
    }
}
