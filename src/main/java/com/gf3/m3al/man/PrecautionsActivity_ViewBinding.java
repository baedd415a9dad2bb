/*
 * Binds PrecautionsActivity by looking up tvCopyright as a TextView and hooking the back arrow to
 * onClick through a debouncing listener. It keeps that back view so unbind can detach it later.
 * unbind may run only once; it nulls tvCopyright and removes the listener.
 */
package com.gf3.m3al.man;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PrecautionsActivity_ViewBinding implements Unbinder {
    public PrecautionsActivity target;

    public View viewPageBack;

    @UiThread
    public PrecautionsActivity_ViewBinding(final PrecautionsActivity target, View source) {
        this.target = target;

        View view;
        target.tvCopyright = Utils.findRequiredViewAsType(source, R.id.tvCopyright, "field 'tvCopyright'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivPageBack, "method 'onClick'");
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
        PrecautionsActivity target = this.target;
        // Clearing target first makes any later unbind fail fast with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCopyright = null;

        viewPageBack.setOnClickListener(null);
        viewPageBack = null;
    }
}
