/*
 * Wires NetWebActivity's views for ButterKnife. The constructor looks up the title, progress bar
 * and web container by id, failing if any is missing or has the wrong type, and routes debounced
 * clicks on the back arrow to onClick. unbind reverses this exactly once, nulling the activity's
 * fields and detaching the listener.
 */
package com.gf3.m3al.man;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NetWebActivity_ViewBinding implements Unbinder {
    public NetWebActivity target;

    public View viewPageBack;

    @UiThread
    public NetWebActivity_ViewBinding(final NetWebActivity target, View source) {
        this.target = target;

        View view;
        target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tvPageTitle, "field 'tvPageTitle'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.lnWeb = Utils.findRequiredViewAsType(source, R.id.lnWeb, "field 'lnWeb'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ivPageBack, "method 'onClick'");
        // Kept so unbind can detach the listener later.
        viewPageBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NetWebActivity target = this.target;
        // A second unbind finds target already null and throws instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPageTitle = null;
        target.progressBar = null;
        target.lnWeb = null;

        viewPageBack.setOnClickListener(null);
        viewPageBack = null;
    }
}
