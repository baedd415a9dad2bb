/*
 * Lets the user pick Chinese or English, shown by which of two tick images is visible, and saves
 * the choice in SPUtils under language. Opened with the isChange extra, it acts as a settings
 * screen that returns RESULT_OK to its caller; without that extra, confirming starts MainActivity.
 * In both cases a LanguageEvent with the chosen code is posted on the default EventBus before the
 * activity finishes.
 */
package com.gf3.m3al.man;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.gf3.m3al.man.bean.LanguageEvent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;

import org.greenrobot.eventbus.EventBus;

public class LanguageActivity extends BaseActivity {

    @BindView(R.id.ivSelectCn)
    public ImageView ivSelectCn;
    @BindView(R.id.ivSelectEn)
    public ImageView ivSelectEn;
    @BindView(R.id.ivPageBack)
    public ImageView ivPageBack;

    /**
     * Holds language_cn or language_en once a language is chosen or restored. It stays null until
     * then, which makes tvSure refuse with a toast.
     */
    public String selectedLanguage;
    public SPUtils preferences = SPUtils.getInstance();
    public boolean isChanging;

    @Override
    public int getLayoutId() {
        return R.layout.activity_language;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The back button is made visible only when changing an existing choice; otherwise it
        // keeps the visibility set in the layout.
        isChanging = getIntent().getBooleanExtra("isChange", false);
        if (isChanging) {
            ivPageBack.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(preferences.getString("language"))) {
            selectedLanguage = preferences.getString("language");
            // Any stored value other than language_cn shows the English tick.
            if (selectedLanguage.equals("language_cn")) {
                ivSelectEn.setVisibility(View.GONE);
                ivSelectCn.setVisibility(View.VISIBLE);
            } else {
                ivSelectEn.setVisibility(View.VISIBLE);
                ivSelectCn.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.ivLanguageCn, R.id.ivLanguageEn, R.id.tvSure, R.id.ivPageBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLanguageCn:
                ivSelectCn.setVisibility(View.VISIBLE);
                ivSelectEn.setVisibility(View.GONE);
                selectedLanguage = "language_cn";
                break;
            case R.id.ivLanguageEn:
                ivSelectCn.setVisibility(View.GONE);
                ivSelectEn.setVisibility(View.VISIBLE);
                selectedLanguage = "language_en";
                break;
            case R.id.tvSure:
                // Ignored while MainActivity is already on top, which stops a repeat tap from
                // starting it twice.
                if (ActivityUtils.getTopActivity() instanceof MainActivity) return;

                if (TextUtils.isEmpty(selectedLanguage)){
                    ToastUtils.showShort(R.string.toast_select_language);
                    return;
                }
                // The preference is written before MainActivity starts or the result is set, and
                // before the event is posted.
                preferences.put("language", selectedLanguage);
                if (!isChanging) {
                    startActivity(new Intent(this, MainActivity.class));
                } else {
                    setResult(RESULT_OK, new Intent());
                }

                EventBus.getDefault().post(new LanguageEvent(selectedLanguage));
                finish();
                break;
            case R.id.ivPageBack:
                finish();
                break;
        }
    }


}
