/*
 * Tests SettingActivity. The language label, the get-pro entry, which is hidden for VIP, and the
 * privacy dot, which shows when the config flag is true, follow the store. About opens
 * PrecautionsActivity. Changing the language starts LanguageActivity for a result with request
 * code 1 and isChange set; that screen returns RESULT_OK instead of opening home, and delivering
 * the result updates both the settings label and the home screen that is already open.
 */
package com.gf3.m3al.man;

import static com.gf3.m3al.man.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() {
        reset();
    }

    @Test
    public void labelProEntryAndPrivacyDotFollowTheStore() {
        store().put("language", "language_en");
        store().put("isVip", true);
        config("privacy_policy_update", "true");
        SettingActivity settings = start(SettingActivity.class);

        assertEquals(settings.getString(R.string.english), text(settings, R.id.tvLanguage));
        assertEquals(View.GONE, settings.flGetPro.getVisibility());
        assertEquals(View.VISIBLE, settings.viewTag.getVisibility());
    }

    @Test
    public void aboutOpensThePrecautionsPage() {
        SettingActivity settings = start(SettingActivity.class);
        assertEquals(View.VISIBLE, settings.flGetPro.getVisibility());
        click(settings, R.id.flAboutUs);
        assertEquals(PrecautionsActivity.class.getName(), next(settings).getComponent().getClassName());
    }

    @Test
    public void languageChangedFromSettingsUpdatesLabelAndHome() {
        store().put("language", "language_en");
        MainActivity home = start(MainActivity.class);
        // groupCards stays null until the home screen's groups are loaded.
        waitUntil(() -> home.groupCards != null);
        assertEquals("Asia", text(home, R.id.tvCardType));

        SettingActivity settings = start(SettingActivity.class);
        click(settings, R.id.flSelectLanguage);
        ShadowActivity.IntentForResult request = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(1, request.requestCode);
        assertTrue(request.intent.getBooleanExtra("isChange", false));
        // The same start is also in the plain started-activity list; draining it keeps later
        // next() calls from seeing it.
        next(settings);

        // The request intent is used to start the language screen, just as the settings screen
        // asked.
        LanguageActivity language = start(LanguageActivity.class, request.intent);
        // With isChange set, the language screen shows a back button.
        assertEquals(View.VISIBLE, language.ivPageBack.getVisibility());
        click(language, R.id.ivLanguageCn);
        click(language, R.id.tvSure);
        assertEquals(Activity.RESULT_OK, shadowOf(language).getResultCode());
        // Opened from settings, confirming sets a result and starts no home screen.
        assertNull(next(language));

        shadowOf(settings).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        assertEquals(settings.getString(R.string.chinese), text(settings, R.id.tvLanguage));
        // The home screen opened earlier also switches to the Chinese title, though the test never
        // restarts it.
        assertEquals("亚洲", text(home, R.id.tvCardType));
    }
}
