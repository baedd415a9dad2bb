/*
 * Connects ShareActivity's annotated fields to views found in an inflated layout and routes clicks
 * on the back, share and save views to its onClick. The constructor looks up each view by id and
 * fails with an exception naming the field when one is missing or has the wrong type. unbind
 * reverses every assignment, so the activity holds no view references afterwards. It follows the
 * Butter Knife generated binding pattern; the three click targets are kept in fields so unbind can
 * remove their listeners.
 */
package com.gf3.m3al.man;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.grantland.widget.AutofitTextView;

public class ShareActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here marks the binding as already released.
     */
    public ShareActivity target;

    /**
     * Held so unbind can detach the listeners set in the constructor.
     */
    public View viewSaveLocal;
    public View viewShare;
    public View viewPageBack;

    @UiThread
    public ShareActivity_ViewBinding(ShareActivity target, View source) {
        this.target = target;

        View view;
        target.ivNationalFlag = Utils.findRequiredViewAsType(source, R.id.ivNationalFlag, "field 'ivNationalFlag'", ImageView.class);
        target.lnInfoCn = Utils.findRequiredViewAsType(source, R.id.lnInfoCn, "field 'lnInfoCn'", LinearLayout.class);
        target.tvEnglish = Utils.findRequiredViewAsType(source, R.id.tvEnglish, "field 'tvEnglish'", AutofitTextView.class);
        target.tvEnglishSpell = Utils.findRequiredViewAsType(source, R.id.tvEnglishSpell, "field 'tvEnglishSpell'", AutofitTextView.class);
        target.lnInfoEn = Utils.findRequiredViewAsType(source, R.id.lnInfoEn, "field 'lnInfoEn'", LinearLayout.class);
        target.clRootView = Utils.findRequiredViewAsType(source, R.id.clRootView, "field 'clRootView'", ConstraintLayout.class);
        // findRequiredView followed by castView lets one View reference serve both the typed field
        // and the click listener.
        view = Utils.findRequiredView(source, R.id.tvSaveLocal, "field 'tvSaveLocal' and method 'onClick'");
        target.tvSaveLocal = Utils.castView(view, R.id.tvSaveLocal, "field 'tvSaveLocal'", TextView.class);
        viewSaveLocal = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled. This keeps a double tap from running onClick, and so the dialog or the save,
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvShare, "field 'tvShare' and method 'onClick'");
        target.tvShare = Utils.castView(view, R.id.tvShare, "field 'tvShare'", TextView.class);
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivPageBack, "field 'ivPageBack' and method 'onClick'");
        target.ivPageBack = Utils.castView(view, R.id.ivPageBack, "field 'ivPageBack'", ImageView.class);
        viewPageBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivShareNationalFlag = Utils.findRequiredViewAsType(source, R.id.ivShareNationalFlag, "field 'ivShareNationalFlag'", ImageView.class);
        target.lnShareInfoCn = Utils.findRequiredViewAsType(source, R.id.lnShareInfoCn, "field 'lnShareInfoCn'", LinearLayout.class);
        target.tvShareEnglish = Utils.findRequiredViewAsType(source, R.id.tvShareEnglish, "field 'tvShareEnglish'", AutofitTextView.class);
        target.tvShareEnglishSpell = Utils.findRequiredViewAsType(source, R.id.tvShareEnglishSpell, "field 'tvShareEnglishSpell'", AutofitTextView.class);
        target.lnShareInfoEn = Utils.findRequiredViewAsType(source, R.id.lnShareInfoEn, "field 'lnShareInfoEn'", LinearLayout.class);
        target.flShareRootView = Utils.findRequiredViewAsType(source, R.id.flShareRootView, "field 'flShareRootView'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivNationalFlag = null;
        target.lnInfoCn = null;
        target.tvEnglish = null;
        target.tvEnglishSpell = null;
        target.lnInfoEn = null;
        target.clRootView = null;
        target.tvSaveLocal = null;
        target.tvShare = null;
        target.ivPageBack = null;
        target.ivShareNationalFlag = null;
        target.lnShareInfoCn = null;
        target.tvShareEnglish = null;
        target.tvShareEnglishSpell = null;
        target.lnShareInfoEn = null;
        target.flShareRootView = null;

        // The listeners capture target, so removing them stops the views from keeping the activity
        // reachable.
        viewSaveLocal.setOnClickListener(null);
        viewSaveLocal = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewPageBack.setOnClickListener(null);
        viewPageBack = null;
    }
}
