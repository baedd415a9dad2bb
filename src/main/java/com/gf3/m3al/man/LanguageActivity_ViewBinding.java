/*
 * Wires LanguageActivity's two tick images and back button into its fields. Clicks on ivPageBack,
 * ivLanguageCn, ivLanguageEn and tvSure go through debouncing listeners to target.onClick. unbind
 * nulls the fields, detaches all four listeners and may be called only once.
 */
package com.gf3.m3al.man;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LanguageActivity_ViewBinding implements Unbinder {
  public LanguageActivity target;

  /**
   * These views are held so unbind can remove their listeners; three of the four have no field on
   * the activity.
   */
  public View ivPageBackView;

  public View ivLanguageCnView;

  public View ivLanguageEnView;

  public View tvSureView;

  @UiThread
  public LanguageActivity_ViewBinding(final LanguageActivity target, View source) {
    this.target = target;

    View view;
    target.ivSelectCn = Utils.findRequiredViewAsType(source, R.id.ivSelectCn, "field 'ivSelectCn'", ImageView.class);
    target.ivSelectEn = Utils.findRequiredViewAsType(source, R.id.ivSelectEn, "field 'ivSelectEn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivPageBack, "field 'ivPageBack' and method 'onClick'");
    target.ivPageBack = Utils.castView(view, R.id.ivPageBack, "field 'ivPageBack'", ImageView.class);
    ivPageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Clicks come from ivLanguageCn and ivLanguageEn, while ivSelectCn and ivSelectEn are separate
    // views that the activity only shows or hides.
    view = Utils.findRequiredView(source, R.id.ivLanguageCn, "method 'onClick'");
    ivLanguageCnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLanguageEn, "method 'onClick'");
    ivLanguageEnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSure, "method 'onClick'");
    tvSureView = view;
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
    LanguageActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching view
    // fields that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelectCn = null;
    target.ivSelectEn = null;
    target.ivPageBack = null;

    ivPageBackView.setOnClickListener(null);
    ivPageBackView = null;
    ivLanguageCnView.setOnClickListener(null);
    ivLanguageCnView = null;
    ivLanguageEnView.setOnClickListener(null);
    ivLanguageEnView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
