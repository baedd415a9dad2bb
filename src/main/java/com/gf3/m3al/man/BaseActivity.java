package com.gf3.m3al.man;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;

import me.imid.swipebacklayout.lib.SwipeBackActivity;

/**
 * Parent of every screen: sets the layout from getLayoutId, binds it with ButterKnife, then hands
 * over to initData. The bindings are cleared on destroy, which nulls the screens' view fields.
 */
public abstract class BaseActivity extends SwipeBackActivity {

    /**
     * The two VIP flag keys MainActivity passes to the order check.
     */
    public String earlyEducationVipFlagKey = "early_education_vip";
    public String chineseVipFlagKey = "chinese_vip";

    public Unbinder unbinder;
    public Dialog loadingDialog;

    public abstract int getLayoutId();

    public abstract void initData(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initAnylayerShow();
        initData(savedInstanceState);
    }

    /**
     * Hook run before initData; screens that override it call super.
     */
    public void initAnylayerShow() {
    }

    /**
     * Hands an analytics event name to the SDK.
     */
    public void reportEvent(String event) {
        BFYMethod.report(this, event);
    }

    /**
     * A small spinner dialog the user cannot dismiss; dismissLoading closes it.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Shows the title bar dot while the SDK config marks an updated privacy policy.
     */
    public void privacyPolicyShowState(View tag) {
        if ("true".equals(BFYConfig.getOtherParamsForKey("privacy_policy_update", "false"))) {
            tag.setVisibility(View.VISIBLE);
        } else {
            tag.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
        unbinder.unbind();
    }
}
