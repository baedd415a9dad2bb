/*
 * Connects a TestingActivity to the views of its layout and later undoes that link.
 * ButterKnife.bind in BaseActivity.onCreate builds this binding with the activity's window as
 * source, so every lookup runs right after setContentView. The constructor fills seventeen view
 * fields and puts a debounced listener on five of them; unbind, reached from
 * BaseActivity.onDestroy, nulls the same seventeen fields and removes the five listeners. A view
 * added to both the layout and the activity needs a line in the constructor and one in unbind, or
 * its field outlives the screen.
 */
package com.gf3.m3al.man;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds TestingActivity's views and its five click targets (back and the four answers). All the
 * clicks go to one onClick that dispatches by view id.
 */
public class TestingActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity only from the constructor until the first unbind; a null here is how
     * unbind tells that it already ran.
     */
    public TestingActivity target;

    /**
     * The clickable views are kept so unbind can detach their listeners.
     */
    public View viewIvPageBack;
    public View viewFlAnswerOne;
    public View viewFlAnswerTwo;
    public View viewFlAnswerThree;
    public View viewFlAnswerFour;

    /**
     * Runs on the main thread because it sets listeners on live views; any id missing from source,
     * or of another type, makes its lookup throw with the quoted field text in the message.
     */
    @UiThread
    public TestingActivity_ViewBinding(final TestingActivity target, View source) {
        this.target = target;

        // One local is reused for each of the five clickable views, and each is copied into its
        // own field before the next lookup replaces it.
        View view;
        // Each view that is both a field and a click target is found once and then cast.
        view = Utils.findRequiredView(source, R.id.ivPageBack, "field 'ivPageBack' and method 'onClick'");
        target.ivPageBack = Utils.castView(view, R.id.ivPageBack, "field 'ivPageBack'", ImageView.class);
        viewIvPageBack = view;
        // Debounced, so a second tap before the first is handled is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The listener reaches the activity through the final constructor parameter, not
                // this.target, so nulling target does not stop it; only removing the listener in
                // unbind cuts that link.
                target.onClick(clickedView);
            }
        });
        // Views bound only as fields use findRequiredViewAsType, which finds and casts in one step
        // and gets no listener.
        target.tvIndicator = Utils.findRequiredViewAsType(source, R.id.tvIndicator, "field 'tvIndicator'", TextView.class);
        target.flBannerAd = Utils.findRequiredViewAsType(source, R.id.flBannerAd, "field 'flBannerAd'", FrameLayout.class);
        target.ivNationalFlag = Utils.findRequiredViewAsType(source, R.id.ivNationalFlag, "field 'ivNationalFlag'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.flAnswerOne, "field 'flAnswerOne' and method 'onClick'");
        target.flAnswerOne = Utils.castView(view, R.id.flAnswerOne, "field 'flAnswerOne'", FrameLayout.class);
        viewFlAnswerOne = view;
        // Each answer frame gets its own listener instance, all calling the same onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Each answer frame is followed by its text and image views, One to Four; unbind clears
        // them in the same order.
        target.tvAnswerOne = Utils.findRequiredViewAsType(source, R.id.tvAnswerOne, "field 'tvAnswerOne'", TextView.class);
        target.ivAnswerOne = Utils.findRequiredViewAsType(source, R.id.ivAnswerOne, "field 'ivAnswerOne'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.flAnswerTwo, "field 'flAnswerTwo' and method 'onClick'");
        target.flAnswerTwo = Utils.castView(view, R.id.flAnswerTwo, "field 'flAnswerTwo'", FrameLayout.class);
        viewFlAnswerTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvAnswerTwo = Utils.findRequiredViewAsType(source, R.id.tvAnswerTwo, "field 'tvAnswerTwo'", TextView.class);
        target.ivAnswerTwo = Utils.findRequiredViewAsType(source, R.id.ivAnswerTwo, "field 'ivAnswerTwo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.flAnswerThree, "field 'flAnswerThree' and method 'onClick'");
        target.flAnswerThree = Utils.castView(view, R.id.flAnswerThree, "field 'flAnswerThree'", FrameLayout.class);
        viewFlAnswerThree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvAnswerThree = Utils.findRequiredViewAsType(source, R.id.tvAnswerThree, "field 'tvAnswerThree'", TextView.class);
        target.ivAnswerThree = Utils.findRequiredViewAsType(source, R.id.ivAnswerThree, "field 'ivAnswerThree'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.flAnswerFour, "field 'flAnswerFour' and method 'onClick'");
        target.flAnswerFour = Utils.castView(view, R.id.flAnswerFour, "field 'flAnswerFour'", FrameLayout.class);
        viewFlAnswerFour = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvAnswerFour = Utils.findRequiredViewAsType(source, R.id.tvAnswerFour, "field 'tvAnswerFour'", TextView.class);
        target.ivAnswerFour = Utils.findRequiredViewAsType(source, R.id.ivAnswerFour, "field 'ivAnswerFour'", ImageView.class);
        // The last view bound; it has no listener, so unbind only nulls its field.
        target.ivCorrectBig = Utils.findRequiredViewAsType(source, R.id.ivCorrectBig, "field 'ivCorrectBig'", ImageView.class);
    }

    /**
     * A subclass that overrides unbind must call this, or the fields and listeners stay in place.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The activity is read into a local first because this.target is cleared before the fields
        // are reset.
        TestingActivity target = this.target;
        // Unbinding twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field filled in the constructor is nulled here, so code touching these views after
        // BaseActivity.onDestroy gets a NullPointerException rather than a detached view.
        target.ivPageBack = null;
        target.tvIndicator = null;
        target.flBannerAd = null;
        target.ivNationalFlag = null;
        target.flAnswerOne = null;
        target.tvAnswerOne = null;
        target.ivAnswerOne = null;
        target.flAnswerTwo = null;
        target.tvAnswerTwo = null;
        target.ivAnswerTwo = null;
        target.flAnswerThree = null;
        target.tvAnswerThree = null;
        target.ivAnswerThree = null;
        target.flAnswerFour = null;
        target.tvAnswerFour = null;
        target.ivAnswerFour = null;
        target.ivCorrectBig = null;

        // Listeners are removed so no view keeps the activity reachable after unbind.
        viewIvPageBack.setOnClickListener(null);
        viewIvPageBack = null;
        viewFlAnswerOne.setOnClickListener(null);
        viewFlAnswerOne = null;
        viewFlAnswerTwo.setOnClickListener(null);
        viewFlAnswerTwo = null;
        viewFlAnswerThree.setOnClickListener(null);
        viewFlAnswerThree = null;
        viewFlAnswerFour.setOnClickListener(null);
        viewFlAnswerFour = null;
    }
}
