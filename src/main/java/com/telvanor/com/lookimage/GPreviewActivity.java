/*
 * Builds its screen in code: a black frame holding a ViewPager of pictures, with a page counter
 * pinned near the bottom. onCreate reads the list, start index and two flags from the extras
 * GPreviewBuilder writes, and narrows the list when only one picture is wanted. It then gives the
 * pager an adapter that makes one ImageView per page and loads it with Glide. A page listener
 * keeps the counter text in step with the pager.
 */
package com.telvanor.com.lookimage;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.telvanor.com.lookimage.bean.ImageViewInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The full-screen picture viewer opened by {@link GPreviewBuilder}: swipe between pictures, "n/total" below. */
public class GPreviewActivity extends Activity {

    /**
     * Keys shared with GPreviewBuilder; both sides must use the same strings.
     */
    static final String EXTRA_LIST = "imagePaths";
    static final String EXTRA_INDEX = "position";
    static final String EXTRA_SINGLE_FLING = "isSingleFling";
    static final String EXTRA_SINGLE_SHOW = "isSingleShow";

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<ImageViewInfo> list = (List<ImageViewInfo>) getIntent().getSerializableExtra(EXTRA_LIST);
        // A missing list becomes empty, giving an empty pager rather than a crash.
        if (list == null) {
            list = new ArrayList<>();
        }
        // Clamped into the list: index 5 of 3 pictures gives min(5, 2) = 2, and an empty list
        // gives max(0, -1) = 0.
        int index = Math.max(0, Math.min(getIntent().getIntExtra(EXTRA_INDEX, 0), list.size() - 1));
        if (getIntent().getBooleanExtra(EXTRA_SINGLE_SHOW, false) && !list.isEmpty()) {
            // Only the chosen picture remains, so it now sits at index 0.
            list = Collections.singletonList(list.get(index));
            index = 0;
        }
        final List<ImageViewInfo> images = list;
        boolean tapCloses = getIntent().getBooleanExtra(EXTRA_SINGLE_FLING, false);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        root.addView(pager);
        TextView indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(16);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // 40dp turned into pixels by screen density.
        params.bottomMargin = (int) (40 * getResources().getDisplayMetrics().density);
        root.addView(indicator, params);
        setContentView(root);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(GPreviewActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                if (tapCloses) {
                    // Each page gets its own listener, so a tap on any picture closes the viewer.
                    image.setOnClickListener(v -> finish());
                }
                Glide.with(GPreviewActivity.this).load(images.get(position).getUrl()).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Pages are the views themselves, matching isViewFromObject's identity check, so
                // the object removed is the ImageView.
                container.removeView((View) object);
            }
        });
        ViewPager.SimpleOnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + images.size());
                // Hidden for a single picture, where 1/1 says nothing.
                indicator.setVisibility(images.size() > 1 ? View.VISIBLE : View.GONE);
            }
        };
        pager.addOnPageChangeListener(listener);
        pager.setCurrentItem(index);
        // For index 0 the pager's item does not change, so no page-selected callback fires;
        // calling it directly sets the counter in every case.
        listener.onPageSelected(index);
    }

    @Override
    public void finish() {
        super.finish();
        // No closing animation, matching the zero transition GPreviewBuilder.start uses on
        // opening.
        overridePendingTransition(0, 0);
    }
}
