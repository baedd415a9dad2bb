/*
 * Binds SettingActivity: four fields are looked up by id, and eight views get debouncing listeners
 * that forward the clicked view to onClick, which dispatches on its id. flMoreApp and flGetPro are
 * both fields and click targets, so each is found once, cast to FrameLayout and given a listener
 * on the same instance. Every clickable view is kept in its own field so unbind can detach it.
 * unbind may run once; it nulls the activity's four fields before removing the eight listeners.
 */
package com.gf3.m3al.man;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {
    public SettingActivity target;

    public View viewMoreApp;
    public View viewGetPro;
    public View viewFeedback;
    public View viewScore;
    public View viewInvited;
    public View viewAboutUs;
    public View viewSelectLanguage;
    public View viewPageBack;

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so an error for a missing view
        // reports both uses.
        view = Utils.findRequiredView(source, R.id.flMoreApp, "field 'flMoreApp' and method 'onClick'");
        // castView checks the type separately because the untyped view is also needed for the
        // listener below.
        target.flMoreApp = Utils.castView(view, R.id.flMoreApp, "field 'flMoreApp'", FrameLayout.class);
        viewMoreApp = view;
        // Debouncing drops a click that arrives right after another one, adding to the
        // top-activity checks in SettingActivity.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tvLanguage, "field 'tvLanguage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.flGetPro, "field 'flGetPro' and method 'onClick'");
        target.flGetPro = Utils.castView(view, R.id.flGetPro, "field 'flGetPro'", FrameLayout.class);
        viewGetPro = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // viewTag is taken as a plain View with no type check and gets no listener.
        target.viewTag = Utils.findRequiredView(source, R.id.viewTag, "field 'viewTag'");
        // From here on the views are click targets only, so they are not stored on the activity.
        view = Utils.findRequiredView(source, R.id.ivPageBack, "method 'onClick'");
        viewPageBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.flFeedback, "method 'onClick'");
        viewFeedback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.flScore, "method 'onClick'");
        viewScore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.flInvited, "method 'onClick'");
        viewInvited = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.flAboutUs, "method 'onClick'");
        viewAboutUs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.flSelectLanguage, "method 'onClick'");
        viewSelectLanguage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        // A second call throws rather than detaching listeners from views that were already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled first; the listener removals below use this binding's own stored
        // views, which are still set.
        target.flMoreApp = null;
        target.tvLanguage = null;
        target.flGetPro = null;
        target.viewTag = null;

        viewMoreApp.setOnClickListener(null);
        viewMoreApp = null;
        viewGetPro.setOnClickListener(null);
        viewGetPro = null;
        viewPageBack.setOnClickListener(null);
        viewPageBack = null;
        viewFeedback.setOnClickListener(null);
        viewFeedback = null;
        viewScore.setOnClickListener(null);
        viewScore = null;
        viewInvited.setOnClickListener(null);
        viewInvited = null;
        viewAboutUs.setOnClickListener(null);
        viewAboutUs = null;
        viewSelectLanguage.setOnClickListener(null);
        // After this line the binding holds no views and no reference to the activity.
        viewSelectLanguage = null;
    }
}
