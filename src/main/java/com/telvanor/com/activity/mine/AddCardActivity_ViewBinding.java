/*
 * Connects AddCardActivity's annotated fields and click handler to views under a root view, and
 * later disconnects them. The constructor looks up each required id and casts it to its field's
 * type. For rl_back, tvSaveAli and tvSaveCard it also installs a debouncing listener that forwards
 * to target.onClick, and it keeps those three views so unbind can detach their listeners. unbind
 * nulls every field and listener and may run only once per binding.
 */
package com.telvanor.com.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvanor.com.R;

public class AddCardActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null target marks the binding as already cleared.
     */
    private AddCardActivity target;

    /**
     * The three clickable views kept only so unbind can remove their listeners; the names are used
     * as they stand.
     */
    private View view7f09085b;
    private View view7f090a1e;
    private View view7f090a1f;

    public AddCardActivity_ViewBinding(AddCardActivity target) {
        // Uses the window's decor view as the root, so it must run after the activity's layout is
        // set, because each required lookup fails when its id is absent.
        this(target, target.getWindow().getDecorView());
    }

    public AddCardActivity_ViewBinding(final AddCardActivity target, View source) {
        this.target = target;

        View view;
        target.tiltLeftImg = Utils.findRequiredViewAsType(source, R.id.tilt_left_img, "field 'tiltLeftImg'", ImageView.class);
        // rl_back is both a field and a click source, which is why the description names both;
        // Butter Knife uses that text in its error when the view is missing.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        view7f09085b = view;
        // The debouncing listener ignores rapid repeat clicks, then passes the clicked view so
        // onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tiltRightImg = Utils.findRequiredViewAsType(source, R.id.tilt_right_img, "field 'tiltRightImg'", ImageView.class);
        target.tiltRightTv = Utils.findRequiredViewAsType(source, R.id.tilt_right_tv, "field 'tiltRightTv'", TextView.class);
        target.linearAdd = Utils.findRequiredViewAsType(source, R.id.linear_add, "field 'linearAdd'", LinearLayout.class);
        target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
        target.rlShareBlack = Utils.findRequiredViewAsType(source, R.id.rlShareBlack, "field 'rlShareBlack'", RelativeLayout.class);
        target.rlMoreOnclick = Utils.findRequiredViewAsType(source, R.id.rl_moreOnclick, "field 'rlMoreOnclick'", RelativeLayout.class);
        // Same field-plus-listener pattern as rl_back, for the ali save button.
        view = Utils.findRequiredView(source, R.id.tvSaveAli, "field 'tvSaveAli' and method 'onClick'");
        target.tvSaveAli = Utils.castView(view, R.id.tvSaveAli, "field 'tvSaveAli'", TextView.class);
        view7f090a1e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
        // Same pattern again for the card save button; these three ids match exactly the @OnClick
        // list in AddCardActivity.
        view = Utils.findRequiredView(source, R.id.tvSaveCard, "field 'tvSaveCard' and method 'onClick'");
        target.tvSaveCard = Utils.castView(view, R.id.tvSaveCard, "field 'tvSaveCard'", TextView.class);
        view7f090a1f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        target.etCardRealName = Utils.findRequiredViewAsType(source, R.id.etCardRealName, "field 'etCardRealName'", EditText.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
        target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.etCardNumber, "field 'etCardNumber'", EditText.class);
        // view1 to view4 are bound as plain View with no cast, since the activity only toggles
        // their visibility.
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
        target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
        target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    }

    @Override
    public void unbind() {
        AddCardActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views.
        target.tiltLeftImg = null;
        target.rlBack = null;
        target.tvTitle = null;
        target.tiltRightImg = null;
        target.tiltRightTv = null;
        target.linearAdd = null;
        target.rlRight = null;
        target.rlShareBlack = null;
        target.rlMoreOnclick = null;
        target.tvSaveAli = null;
        target.tv1 = null;
        target.etName = null;
        target.tv2 = null;
        target.etAccount = null;
        target.tvSaveCard = null;
        target.tv3 = null;
        target.etCardRealName = null;
        target.tv4 = null;
        target.etCardNumber = null;
        target.view1 = null;
        target.view2 = null;
        target.view3 = null;
        target.view4 = null;

        // Removing the listeners breaks the links from the views back to the activity through the
        // anonymous listeners.
        view7f09085b.setOnClickListener(null);
        view7f09085b = null;
        view7f090a1e.setOnClickListener(null);
        view7f090a1e = null;
        view7f090a1f.setOnClickListener(null);
        view7f090a1f = null;
    }
}
