/*
 * Connects PhoneCodeLoginActivity to its layout. The constructor looks up each view under the
 * source root, stores the result in the activity's field, and attaches a listener that forwards
 * clicks to target.onClick. Each clickable view is also kept in a field of this class so unbind
 * can detach its listener. Unbind clears the activity's fields and this object's references, and a
 * second call throws because target is already null.
 */
package com.telvanor.com.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.telvanor.com.R;

public class PhoneCodeLoginActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind. Unbind checks this to reject being called twice.
     */
    private PhoneCodeLoginActivity target;

    /**
     * Each field holds a view that received a click listener, so unbind can remove that listener
     * later.
     */
    private View view7f0909f2;
    private View view7f0901bd;
    private View view7f090c2d;
    private View view7f090c2c;
    private View view7f090b02;
    private View view7f09098f;
    private View view7f090ba3;

    public PhoneCodeLoginActivity_ViewBinding(PhoneCodeLoginActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public PhoneCodeLoginActivity_ViewBinding(final PhoneCodeLoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has the wrong type. The
        // quoted text only labels that error.
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
        target.edt_code = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edt_code'", EditText.class);
        // A single lookup serves both the field and the click listener, so tvGetCode is wired for
        // both.
        view = Utils.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onClick'");
        target.tvGetCode = Utils.castView(view, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
        view7f0909f2 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession. A fast double
        // tap therefore calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.chckBox, "field 'chckBox' and method 'onClick'");
        target.chckBox = Utils.castView(view, R.id.chckBox, "field 'chckBox'", CheckBox.class);
        view7f0901bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yonghu, "field 'tvYonghu' and method 'onClick'");
        target.tvYonghu = Utils.castView(view, R.id.tv_yonghu, "field 'tvYonghu'", TextView.class);
        view7f090c2d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yinsi, "field 'tvYinsi' and method 'onClick'");
        target.tvYinsi = Utils.castView(view, R.id.tv_yinsi, "field 'tvYinsi'", TextView.class);
        view7f090c2c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onClick'");
        target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
        view7f090b02 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.animation_view = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animation_view'", LottieAnimationView.class);
        // tilt_left_img and tv_pwd_login are wired for clicks only. The activity has no fields for
        // them, so only the views are kept here.
        view = Utils.findRequiredView(source, com.tencent.liteav.tuiroom.R.id.tilt_left_img, "method 'onClick'");
        view7f09098f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pwd_login, "method 'onClick'");
        view7f090ba3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PhoneCodeLoginActivity target = this.target;
        // Any use after the first unbind is reported by throwing instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etAccount = null;
        target.edt_code = null;
        target.tvGetCode = null;
        target.chckBox = null;
        target.tvYonghu = null;
        target.tvYinsi = null;
        target.tv_get_code = null;
        target.animation_view = null;

        // Removing each listener drops the anonymous listener's reference to the activity, so the
        // views no longer hold on to it.
        view7f0909f2.setOnClickListener(null);
        view7f0909f2 = null;
        view7f0901bd.setOnClickListener(null);
        view7f0901bd = null;
        view7f090c2d.setOnClickListener(null);
        view7f090c2d = null;
        view7f090c2c.setOnClickListener(null);
        view7f090c2c = null;
        view7f090b02.setOnClickListener(null);
        view7f090b02 = null;
        view7f09098f.setOnClickListener(null);
        view7f09098f = null;
        view7f090ba3.setOnClickListener(null);
        view7f090ba3 = null;
    }
}
