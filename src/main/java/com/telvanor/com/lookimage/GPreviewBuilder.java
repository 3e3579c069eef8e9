package com.telvanor.com.lookimage;

import android.app.Activity;
import android.content.Intent;

import com.telvanor.com.lookimage.bean.ImageViewInfo;

import java.util.ArrayList;
import java.util.List;

/** Opens the full-screen picture viewer on a list of pictures, at the given one. */
public class GPreviewBuilder {

    /** How the viewer shows where it stands: Number is "3/9". */
    public enum IndicatorType {
        Number
    }

    private final Activity activity;
    private final Intent intent;

    private GPreviewBuilder(Activity activity) {
        this.activity = activity;
        this.intent = new Intent(activity, GPreviewActivity.class);
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public GPreviewBuilder setData(List<ImageViewInfo> list) {
        intent.putExtra(GPreviewActivity.EXTRA_LIST, new ArrayList<>(list));
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int index) {
        intent.putExtra(GPreviewActivity.EXTRA_INDEX, index);
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        return this;
    }

    /** Whether a single tap closes the viewer. */
    public GPreviewBuilder setSingleFling(boolean singleFling) {
        intent.putExtra(GPreviewActivity.EXTRA_SINGLE_FLING, singleFling);
        return this;
    }

    /** Whether only the current picture is shown, without paging through the others. */
    public GPreviewBuilder setSingleShowType(boolean singleShow) {
        intent.putExtra(GPreviewActivity.EXTRA_SINGLE_SHOW, singleShow);
        return this;
    }

    public void start() {
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }
}
