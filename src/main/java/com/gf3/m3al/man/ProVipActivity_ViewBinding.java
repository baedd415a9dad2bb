/*
 * Binds ProVipActivity. The two price TextViews are looked up by id and type, and the back, buy
 * and restore views each get a debouncing listener that passes the clicked view to onClick, which
 * tells them apart by id. Each clickable view is kept in a field so unbind can detach its
 * listener. unbind runs once, nulling the price fields and the stored views.
 */
package com.gf3.m3al.man;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProVipActivity_ViewBinding implements Unbinder {
    public ProVipActivity target;

    public View viewPageBack;
    public View viewBuyNow;
    public View viewRestore;

    @UiThread
    public ProVipActivity_ViewBinding(final ProVipActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not a TextView, so a
        // mismatched layout fails here rather than later.
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
        target.tvOriginalMoney = Utils.findRequiredViewAsType(source, R.id.tvOriginalMoney, "field 'tvOriginalMoney'",
                TextView.class);
        view = Utils.findRequiredView(source, R.id.ivPageBack, "method 'onClick'");
        viewPageBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The local is reused for each view; the field assignment right after it is what keeps
        // each view reachable for unbind.
        view = Utils.findRequiredView(source, R.id.tvBuyNow, "method 'onClick'");
        viewBuyNow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvRestore, "method 'onClick'");
        viewRestore = view;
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
        ProVipActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMoney = null;
        target.tvOriginalMoney = null;

        viewPageBack.setOnClickListener(null);
        viewPageBack = null;
        viewBuyNow.setOnClickListener(null);
        viewBuyNow = null;
        viewRestore.setOnClickListener(null);
        viewRestore = null;
    }
}
