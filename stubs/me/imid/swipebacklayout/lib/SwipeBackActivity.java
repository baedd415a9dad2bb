// Stand-in for the swipe-back library (me.imid.swipebacklayout, not served): its base activity.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.os.Bundle;

/**
 * Puts the content set by setContentView(int) inside a SwipeBackLayout.
 */
public class SwipeBackActivity extends Activity {

    public SwipeBackLayout swipeBackLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swipeBackLayout = new SwipeBackLayout(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        swipeBackLayout.removeAllViews();
        getLayoutInflater().inflate(layoutResID, swipeBackLayout, true);
        super.setContentView(swipeBackLayout);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }
}
