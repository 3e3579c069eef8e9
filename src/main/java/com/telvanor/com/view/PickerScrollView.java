/*
 * Shows topic names on a wheel and maps the wheel's index back to the topic beans: setData keeps
 * the beans and builds the name list in the same order, so wheel item i is data.get(i).
 */
package com.telvanor.com.view;

import android.content.Context;
import android.util.AttributeSet;

import com.telvanor.com.citypicker.WheelView;
import com.tencent.qcloudnew.tim.uikit.bean.TopicListBean;

import java.util.ArrayList;
import java.util.List;

/** A wheel of topics: the listener gets the topic the wheel settles on. */
public class PickerScrollView extends WheelView {

    public interface onSelectListener {
        void onSelect(TopicListBean.DataBean pickers);
    }

    private List<TopicListBean.DataBean> data = new ArrayList<>();

    public PickerScrollView(Context context) {
        super(context);
    }

    public PickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<TopicListBean.DataBean> data) {
        this.data = data;
        List<String> names = new ArrayList<>();
        for (TopicListBean.DataBean bean : data) {
            names.add(bean.getName());
        }
        // adapter(...) is inherited from WheelView; the names must stay index-aligned with data
        // for the listener below to hand over the right bean.
        setAdapter(adapter(names));
    }

    public void setSelected(int index) {
        setCurrentItem(index);
    }

    public void setOnSelectListener(onSelectListener listener) {
        // data is read when the wheel reports, so a later setData changes what the listener
        // receives; an index at or past data.size() is dropped.
        setOnItemSelectedListener(index -> {
            if (index < data.size()) {
                listener.onSelect(data.get(index));
            }
        });
    }
}
