/*
 * Wires MainActivity to its layout. The constructor looks up views in source by id, stores six of
 * them into the activity's fields, and attaches listeners that forward to the activity: six click
 * listeners calling onClick and one touch listener calling onTouch. The extra fields keep the
 * views that carry listeners so unbind can detach them. unbind may run only once after
 * construction and nulls both the activity fields and the listeners.
 */
package com.gf3.m3al.man;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gf3.m3al.man.view.ControlScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  public MainActivity target;

  /**
   * These views are kept only so unbind can remove their listeners; ivOpenPro is both a field
   * target and a click source.
   */
  public View ivOpenProView;
  public View imageSwitcherView;
  public View ivSettingView;
  public View ivExaminationView;
  public View ivPreviousView;
  public View ivNextView;
  public View ivOpenView;

  @UiThread
  @SuppressLint("ClickableViewAccessibility")
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The findRequired calls throw when the id is missing from source; the quoted text names the
    // field or method in that error.
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tvCardType, "field 'tvCardType'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivOpenPro, "field 'ivOpenPro' and method 'onClick'");
    target.ivOpenPro = Utils.castView(view, R.id.ivOpenPro, "field 'ivOpenPro'", ImageView.class);
    ivOpenProView = view;
    // DebouncingOnClickListener filters clicks that follow each other in quick succession before
    // forwarding to onClick, where the view id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageSwitcher, "field 'imageSwitcher' and method 'onTouch'");
    target.imageSwitcher = Utils.castView(view, R.id.imageSwitcher, "field 'imageSwitcher'", ImageSwitcher.class);
    imageSwitcherView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        target.onTouch(event);
        // Returning true consumes every event. This is needed for ACTION_UP to reach onTouch after
        // ACTION_DOWN, and it also keeps the switcher's own touch handling from running.
        return true;
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ControlScrollViewPager.class);
    target.viewTag = Utils.findRequiredView(source, R.id.viewTag, "field 'viewTag'");
    target.iv_new_update = Utils.findRequiredViewAsType(source, R.id.iv_new_update, "field 'iv_new_update'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivSetting, "method 'onClick'");
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivExamination, "method 'onClick'");
    ivExaminationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPrevious, "method 'onClick'");
    ivPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivNext, "method 'onClick'");
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivOpen, "method 'onClick'");
    ivOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of working on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardType = null;
    target.ivOpenPro = null;
    target.imageSwitcher = null;
    target.viewPager = null;
    target.viewTag = null;
    target.iv_new_update = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // listener objects pointing at the activity.
    ivOpenProView.setOnClickListener(null);
    ivOpenProView = null;
    imageSwitcherView.setOnTouchListener(null);
    imageSwitcherView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    ivExaminationView.setOnClickListener(null);
    ivExaminationView = null;
    ivPreviousView.setOnClickListener(null);
    ivPreviousView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
    ivOpenView.setOnClickListener(null);
    ivOpenView = null;
  }
}
