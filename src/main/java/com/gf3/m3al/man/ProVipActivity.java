/*
 * Sells or restores a VIP unlock. initData reads who opened the screen (payType, groupCard,
 * properties) and shows the current and original price from remote parameters. Buy and restore
 * both hand off to PayUtil, and in their success callbacks they store isVip in SPUtils and call
 * navigateAfterPurchase. That method either returns groupCard to a card-testing caller or starts
 * MainActivity. Flags record a stop or a switch to portrait so that the next onResume calls
 * PayUtil.resetPayStatusDialog.
 */
package com.gf3.m3al.man;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.gf3.m3al.man.bean.GroupCard;

import com.blankj.utilcode.util.SPUtils;

/**
 * VIP引导页
 **/
public class ProVipActivity extends BaseActivity {
    /**
     * card_testing sends the result back to the caller; any other value, including null, goes to
     * MainActivity.
     */
    public String payType;
    /**
     * Analytics key naming the entry point; reported as-is on purchase and mapped to a success
     * event afterwards.
     */
    public String properties;
    public GroupCard groupCard;
    @BindView(R.id.tvMoney)
    public TextView tvMoney;
    @BindView(R.id.tvOriginalMoney)
    public TextView tvOriginalMoney;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pro_vip;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        payType = getIntent().getStringExtra("payType");
        groupCard = getIntent().getParcelableExtra("groupCard");
        properties = getIntent().getStringExtra("properties");

        String money = BFYConfig.getOtherParamsForKey("money", "29.9");
        String originalMoney = BFYConfig.getOtherParamsForKey("original_price", "129");
        // With the defaults 29.9 and 129 the else branch runs: the price reads as 29.9 plus the
        // forever label, with ¥129元 struck through.
        if (money.equals(originalMoney)) {
            // 后台原价和现价显示一致 则不展示原价
            tvOriginalMoney.setVisibility(View.GONE);
            tvMoney.setText(String.format("¥%s元", money));
        } else {
            tvMoney.setText(String.format("¥ %s%s", money, getString(R.string.forever)));
            tvOriginalMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvOriginalMoney.setText(String.format("¥%s元", originalMoney));
        }
    }

    @OnClick({R.id.ivPageBack, R.id.tvBuyNow, R.id.tvRestore})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivPageBack:
                finish();
                break;
            case R.id.tvBuyNow: // 购买
                buyVip();
                break;
            case R.id.tvRestore: // 恢复
                restoreVip();
                break;
        }
    }

    /**
     * 购买VIP
     */
    public final void buyVip() {
        reportEvent(properties);// 购买事件
        // Reads the same key and default as initData, so the amount charged matches the one
        // displayed unless the remote value changes in between.
        PayUtil.pay(this, BFYConfig.getOtherParamsForKey("money", "29.9"), () -> {
            SPUtils.getInstance().put("isVip", true);
            reportPurchaseSuccess();
            navigateAfterPurchase();
        });
    }

    public final void navigateAfterPurchase() {
        if (payType != null && payType.equals("card_testing")) {
            // 卡片测试购买 跳转回卡片测试界面
            Intent intent = new Intent();
            intent.putExtra("groupCard", groupCard);
            // Only a caller that started this screen for a result receives groupCard back.
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            // 跳转到首页
            Intent intent = new Intent(ProVipActivity.this, MainActivity.class);
            intent.putExtra("isVip", true);
            intent.putExtra("payType", payType);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 恢复购买
     */
    public final void restoreVip() {
        reportEvent("restore_vip");
        // Unlike buyVip, a successful restore sends no success event, only the restore_vip event
        // above.
        PayUtil.restorePay(ProVipActivity.this, () -> {
            SPUtils.getInstance().put("isVip", true);
            navigateAfterPurchase();
        });
    }

    /**
     * 上报购买成功事件
     */
    public final void reportPurchaseSuccess() {
        // Switching on a String needs properties to be non-null; SettingActivity passes
        // click_setting_pro_vip, which maps to success_setting_pro.
        switch (properties) {
            case "click_main_pro_vip":
                reportEvent("success_main_pro");
                break;
            case "click_setting_pro_vip":
                reportEvent("success_setting_pro");
                break;
            case "click_testing_pro_vip":
                reportEvent("success_testing_pro");
                break;
            case "click_detail_pro_vip":
                reportEvent("success_detail_pro");
                break;
            default:
                // 没有匹配到的情况不作处理
                break;
        }
    }

    /**
     * Set by a portrait configuration change or by onStop, and both cleared on the next onResume.
     */
    public boolean portraitConfigChanged, stopped;

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            portraitConfigChanged = true;
        }
        Log.i("config_orientation", "onConfigurationChanged: " + newConfig.orientation);
    }

    @Override
    public void onResume() {
        // Runs before super.onResume. For example, when the screen is stopped and brought back,
        // stopped is true, so the pay status dialog is reset once and the flag is then cleared.
        if (portraitConfigChanged || stopped) PayUtil.resetPayStatusDialog();
        super.onResume();
        portraitConfigChanged = false;
        Log.i("config_orientation", "onResume: ");
        stopped = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.i("config_orientation", "onStop: ");
        stopped = true;
    }


}
