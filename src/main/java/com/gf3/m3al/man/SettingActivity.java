/*
 * Settings screen. initData hides the Pro entry for VIP users, always hides the more-apps entry,
 * and labels the language from the saved language preference. onClick opens Pro, share, feedback,
 * rating, about or the language picker, and skips a launch when that screen is already on top. The
 * picker is started with request code 1, and onActivityResult refreshes the label only for that
 * code with RESULT_OK. onResume passes viewTag to privacyPolicyShowState each time.
 */
package com.gf3.m3al.man;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.activity.WebActivity;
import com.bafenyi.zh.bafenyilib.util.Enum.UrlType;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.gf3.m3al.man.util.ViewClickHelper;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.flMoreApp)
    public FrameLayout flMoreApp;
    @BindView(R.id.tvLanguage)
    public TextView tvLanguage;
    @BindView(R.id.flGetPro)
    public FrameLayout flGetPro;
    @BindView(R.id.viewTag)
    public View viewTag;
    /**
     * Captured once when the activity is constructed and reused for every language read.
     */
    public SPUtils preferences = SPUtils.getInstance();

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        flGetPro.setVisibility(ViewClickHelper.isVip() ? View.GONE : View.VISIBLE);
        flMoreApp.setVisibility(View.GONE);
        // An empty or absent preference leaves the layout's own text; language_cn shows Chinese
        // and any other value shows English.
        if (!TextUtils.isEmpty(preferences.getString("language"))) {
            String language = preferences.getString("language");
            tvLanguage.setText(language.equals("language_cn") ? R.string.chinese :
                    R.string.english
            );
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 1:
                        // Unlike initData there is no emptiness check here, so this relies on the
                        // picker having saved a language before returning RESULT_OK.
                        String language = preferences.getString("language");
                        tvLanguage.setText(language.equals("language_cn") ? R.string.chinese :
                                R.string.english
                        );
                        break;
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.ivPageBack, R.id.flAboutUs, R.id.flScore, R.id.flInvited, R.id.flFeedback, R.id.flGetPro, R.id.flMoreApp,
            R.id.flSelectLanguage})
    public void onClick(View v) {
        // Every click passes through onViewClicked before dispatch.
        ViewClickHelper.onViewClicked(v);
        switch (v.getId()) {
            case R.id.ivPageBack: // 返回
                finish();
                break;
            case R.id.flGetPro: // 获取Pro
                // 防止快速点击跳转多次跳转VIP界面
                if (ActivityUtils.getTopActivity() instanceof ProVipActivity) return;
                // The event fires only after the top-activity guard, so a doubled tap is counted
                // once. The properties value click_setting_pro_vip later selects
                // success_setting_pro in ProVipActivity.
                reportEvent("click_setting_pro");
                startActivity(new Intent(this, ProVipActivity.class)
                        .putExtra("properties", "click_setting_pro_vip"));
                break;
            case R.id.flInvited: // 分享
                BFYMethod.share(this);
                break;
            case R.id.flFeedback: // 反馈
                if (ActivityUtils.getTopActivity() instanceof WebActivity) return;
                BFYMethod.openUrl(this, UrlType.UrlTypeFeedBack);
                break;
            case R.id.flScore: // 评分
                BFYMethod.score(this);
                break;
            case R.id.flAboutUs: // 关于我们
                // 防止快速点击多次跳转关于我们界面
                if (ActivityUtils.getTopActivity() instanceof PrecautionsActivity)
                    return;
                startActivity(new Intent(this, PrecautionsActivity.class));
                break;
            case R.id.flSelectLanguage: // 选择语言
                // 防止快速点击多次跳转语言选择界面
                if (ActivityUtils.getTopActivity() instanceof LanguageActivity) return;
                // Request code 1 must match the case in onActivityResult for the label to refresh.
                startActivityForResult(new Intent(this, LanguageActivity.class).putExtra("isChange", true), 1);
                break;
            case R.id.flMoreApp: // 更多应用
                // 防止快速点击多次跳转
                if (ActivityUtils.getTopActivity() instanceof WebActivity) return;
                BFYMethod.openUrl(this, UrlType.UrlTypeMoreApp);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume rather than once in initData, so the tag view is re-evaluated
        // after returning from any screen opened here.
        privacyPolicyShowState(viewTag);
    }
}
