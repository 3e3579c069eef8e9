/*
 * Builds the match dialog from a CityMatchBean: one radio option per list entry, a greeting field,
 * a match row and a cancel row. build is shared with the women's variant, which passes its own
 * hint, and both public listener types become the package-private Match by method reference. A
 * match is reported only when an option is chosen and the trimmed greeting is not empty.
 */
package com.telvanor.com.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.telvanor.com.bean.CityMatchBean;

import java.util.List;

/**
 * Same-city speed dating for men (it reaches women): pick how many people to reach (each choice
 * with its price), write a greeting, and match. The choice's id and the greeting go to the listener.
 */
public class CitySpeedDatingDialog {

    public interface OnMatchClickListener {
        void match(String matchNumId, String textContent);
    }

    public static Dialog createDialog(Context context, CityMatchBean bean, OnMatchClickListener listener) {
        return build(context, bean, "同城速配", "向同城的女士发送你的招呼", listener::match);
    }

    /**
     * Lets two listener interfaces share one builder.
     */
    interface Match {
        void match(String matchNumId, String textContent);
    }

    static Dialog build(Context context, CityMatchBean bean, String title, String hint, Match listener) {
        Dialog dialog = DialogViews.create(context);
        LinearLayout box = DialogViews.column(context);
        box.addView(DialogViews.text(context, title, 18, DialogViews.TEXT));
        RadioGroup group = new RadioGroup(context);
        // Missing data or a missing list leaves the group empty, so a match tap only shows the
        // pick-a-count toast.
        List<CityMatchBean.DataBean.ListBean> list = bean.getData() == null ? null : bean.getData().getList();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                RadioButton option = new RadioButton(context);
                // Ids start at 1 so the checked id minus one is the list index, and the group's -1
                // for nothing checked fails the check below.
                option.setId(i + 1);
                option.setText("匹配 " + list.get(i).getNum() + " 人（" + list.get(i).getPrice() + " 钻石）");
                group.addView(option);
            }
            if (!list.isEmpty()) {
                // Preselects the first option.
                group.check(1);
            }
        }
        box.addView(group);
        EditText content = new EditText(context);
        content.setHint(hint);
        box.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        box.addView(DialogViews.text(context, "立即匹配", 16, DialogViews.MAIN));
        // The last child is the match row just added.
        box.getChildAt(box.getChildCount() - 1).setOnClickListener(v -> {
            int checked = group.getCheckedRadioButtonId();
            String text = content.getText().toString().trim();
            if (checked < 1) {
                Toast.makeText(context, "请选择匹配人数", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(text)) {
                Toast.makeText(context, "请输入招呼内容", Toast.LENGTH_SHORT).show();
            } else {
                dialog.dismiss();
                // Example: the second option has id 2, so list.get(1) supplies the id; the dialog
                // closes before the listener runs.
                listener.match(list.get(checked - 1).getId(), text);
            }
        });
        DialogViews.button(dialog, box, "取消", DialogViews.GREY, null);
        return DialogViews.show(dialog, box, false);
    }
}
