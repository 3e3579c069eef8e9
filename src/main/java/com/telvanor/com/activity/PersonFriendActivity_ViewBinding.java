/*
 * Connects PersonFriendActivity's annotated fields and its onClick handler to views found by id
 * under a root view, and undoes this in unbind. The constructor fills each field with
 * findRequiredViewAsType, or with findRequiredView plus castView for views that also take clicks.
 * Six views get a DebouncingOnClickListener that forwards the tapped view to target.onClick. Each
 * clicked view is also kept in a field here, so unbind can remove its listener. Binding must
 * happen before the activity reads any bound field, and unbind may run only once.
 */
package com.telvanor.com.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvanor.com.R;
import com.telvanor.com.view.Round5ImageView;

public class PersonFriendActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it is null after unbind, which is how a second unbind is detected.
     */
    private PersonFriendActivity target;

    /**
     * These six fields keep the views that received click listeners, including tv_apply and
     * iv_back, which have no field on the activity.
     */
    private View view7f090865;
    private View view7f09086a;
    private View view7f090867;
    private View view7f09047a;
    private View view7f090856;
    private View view7f090a9f;

    public PersonFriendActivity_ViewBinding(PersonFriendActivity target) {
        // Uses the window's decor view as the root, so ids are looked up across the whole activity
        // window; the content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public PersonFriendActivity_ViewBinding(final PersonFriendActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, naming the field from the
        // description string, if the id is absent or the view has another type.
        target.tvNicheng = Utils.findRequiredViewAsType(source, R.id.tv_nicheng, "field 'tvNicheng'", TextView.class);
        target.llDongtai = Utils.findRequiredViewAsType(source, R.id.ll_dongtai, "field 'llDongtai'", LinearLayout.class);
        target.tvDongtaiadd = Utils.findRequiredViewAsType(source, R.id.tv_dongtaiadd, "field 'tvDongtaiadd'", TextView.class);
        // One lookup serves both the field and the listener, and castView then checks that the
        // view is a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.rl_dongtaiMine, "field 'rlDongtaiMine' and method 'onClick'");
        target.rlDongtaiMine = Utils.castView(view, R.id.rl_dongtaiMine, "field 'rlDongtaiMine'", RelativeLayout.class);
        view7f090865 = view;
        // The debounced listener ignores clicks on every debounced view until the main thread runs
        // its next queued task, so a fast double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llGuanzhu = Utils.findRequiredViewAsType(source, R.id.ll_guanzhu, "field 'llGuanzhu'", LinearLayout.class);
        target.tvGuanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tvGuanzhu'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_guanzhu, "field 'rlGuanzhu' and method 'onClick'");
        target.rlGuanzhu = Utils.castView(view, R.id.rl_guanzhu, "field 'rlGuanzhu'", RelativeLayout.class);
        view7f09086a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llFensi = Utils.findRequiredViewAsType(source, R.id.ll_fensi, "field 'llFensi'", LinearLayout.class);
        target.tvFensiadd = Utils.findRequiredViewAsType(source, R.id.tv_fensiadd, "field 'tvFensiadd'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_fensi, "field 'rlFensi' and method 'onClick'");
        target.rlFensi = Utils.castView(view, R.id.rl_fensi, "field 'rlFensi'", RelativeLayout.class);
        view7f090867 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_RoomShoucang, "field 'rlRoomShoucang' and method 'onClick'");
        target.rlRoomShoucang = Utils.castView(view, R.id.rl_RoomShoucang, "field 'rlRoomShoucang'", RelativeLayout.class);
        view7f090856 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_height = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tv_height'", TextView.class);
        target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
        target.tv_profession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tv_profession'", TextView.class);
        target.tv_love = Utils.findRequiredViewAsType(source, R.id.tv_love, "field 'tv_love'", TextView.class);
        target.sex_image = Utils.findRequiredViewAsType(source, R.id.sex_image, "field 'sex_image'", ImageView.class);
        target.head_image_mine = Utils.findRequiredViewAsType(source, R.id.head_image_mine, "field 'head_image_mine'", Round5ImageView.class);
        target.tv_dongtai = Utils.findRequiredViewAsType(source, R.id.tv_dongtai, "field 'tv_dongtai'", TextView.class);
        target.tv_guanzhuNum = Utils.findRequiredViewAsType(source, R.id.tv_guanzhuNum, "field 'tv_guanzhuNum'", TextView.class);
        target.tv_fensiNum = Utils.findRequiredViewAsType(source, R.id.tv_fensiNum, "field 'tv_fensiNum'", TextView.class);
        target.tv_RoomSCNum = Utils.findRequiredViewAsType(source, R.id.tv_RoomSCNum, "field 'tv_RoomSCNum'", TextView.class);
        target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
        // tv_apply and iv_back are looked up only to attach a listener, so the description names
        // just the method.
        view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onClick'");
        view7f090a9f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f09047a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PersonFriendActivity target = this.target;
        // A second call finds target null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the views of its layout.
        target.tvNicheng = null;
        target.llDongtai = null;
        target.tvDongtaiadd = null;
        target.rlDongtaiMine = null;
        target.llGuanzhu = null;
        target.tvGuanzhu = null;
        target.rlGuanzhu = null;
        target.llFensi = null;
        target.tvFensiadd = null;
        target.rlFensi = null;
        target.rlRoomShoucang = null;
        target.tv_address = null;
        target.tv_height = null;
        target.tv_weight = null;
        target.tv_profession = null;
        target.tv_love = null;
        target.sex_image = null;
        target.head_image_mine = null;
        target.tv_dongtai = null;
        target.tv_guanzhuNum = null;
        target.tv_fensiNum = null;
        target.tv_RoomSCNum = null;
        target.tv_age = null;

        // Listeners are removed before the stored views are dropped, so a late click cannot reach
        // onClick on a target whose fields are now null.
        view7f090865.setOnClickListener(null);
        view7f090865 = null;
        view7f09086a.setOnClickListener(null);
        view7f09086a = null;
        view7f090867.setOnClickListener(null);
        view7f090867 = null;
        view7f090856.setOnClickListener(null);
        view7f090856 = null;
        view7f090a9f.setOnClickListener(null);
        view7f090a9f = null;
        view7f09047a.setOnClickListener(null);
        view7f09047a = null;
    }
}
