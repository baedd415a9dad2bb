/*
 * Screen built from its layout with a bound text view tvCopyright; initData does no work, and
 * tapping the back arrow finishes the activity.
 */
package com.gf3.m3al.man;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

public class PrecautionsActivity extends BaseActivity {

    @BindView(R.id.tvCopyright)
    public TextView tvCopyright;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_precaution;
    }

    @OnClick({R.id.ivPageBack})
    public void onClick() {
        finish();
    }
}
