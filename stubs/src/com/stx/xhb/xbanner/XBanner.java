// Stand-in for XBanner (com.xhb:xbanner, not served): an image carousel. One ImageView page per model,
// filled by the XBannerAdapter; page taps go to the OnItemClickListener; startAutoPlay() turns the
// pages every setAutoPalyTime() milliseconds until stopAutoPlay().
package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends RelativeLayout {
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private final ViewPager pager;
    private List<?> models = new ArrayList<>();
    private XBannerAdapter loader;
    private OnItemClickListener clickListener;
    private int autoPlayTime = 5000;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // From the last page this scrolls back across every page to the first, unlike XBanner,
            // which loops forward to the first page.
            if (models.size() > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % models.size());
            postDelayed(this, autoPlayTime);
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * tips is ignored in this stub; XBanner shows each tip as a caption over its page.
     */
    public void setData(List<?> models, List<String> tips) {
        this.models = models == null ? new ArrayList<>() : models;
        pager.setAdapter(new Pages());
    }

    public void loadImage(XBannerAdapter adapter) {
        loader = adapter;
        pager.setAdapter(new Pages());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pager.addOnPageChangeListener(listener);
    }

    public void setAutoPalyTime(int millis) {
        autoPlayTime = millis;
    }

    public void startAutoPlay() {
        stopAutoPlay();
        postDelayed(next, autoPlayTime);
    }

    public void stopAutoPlay() {
        removeCallbacks(next);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return models.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Object model = models.get(position);
            if (loader != null) loader.loadBanner(XBanner.this, model, view, position);
            view.setOnClickListener(v -> {
                if (clickListener != null) clickListener.onItemClick(XBanner.this, model, v, position);
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
