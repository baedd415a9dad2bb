/*
 * Links DetailActivity's layout to its code: the constructor fills rvContent and routes
 * back-button taps to onClick, and unbind undoes both. It can unbind only once.
 */
package com.gf3.m3al.man;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds rvContent and wires the back button to DetailActivity.onClick.
 */
public class DetailActivity_ViewBinding implements Unbinder {
    public DetailActivity target;

    public View viewPageBack;

    @UiThread
    public DetailActivity_ViewBinding(final DetailActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no rvContent, so a missing view fails when the screen is
        // created, not later.
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ivPageBack, "method 'onClick'");
        viewPageBack = view;
        // ButterKnife's debouncing listener drops a second tap until the main looper has run
        // again.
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
        DetailActivity target = this.target;
        // Clearing target first makes any repeat unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvContent = null;

        // Dropping the listener stops the view from calling back into the destroyed activity.
        viewPageBack.setOnClickListener(null);
        viewPageBack = null;
    }
}
