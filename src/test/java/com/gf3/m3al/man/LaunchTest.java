/*
 * Tests SplashActivity's two launch paths. With no stored app version, a privacy dialog comes up:
 * agreeing seeds 3 free uses and 1 free test, stores the current version and starts
 * LanguageActivity, and disagreeing finishes with no screen started. With the version already
 * stored and a language chosen, the splash goes straight to MainActivity and shows no dialog. One
 * test checks that a granted phone-state permission is passed on to BFYMethod.
 */
package com.gf3.m3al.man;

import static com.gf3.m3al.man.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;

import com.blankj.utilcode.util.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() {
        reset();
    }

    @Test
    public void firstLaunchAsksPrivacyThenOpensLanguageWithFreeCounters() {
        SplashActivity splash = start(SplashActivity.class);
        // The privacy dialog appears only after the splash's own startup work, so the test waits
        // for it instead of reading it at once.
        waitUntil(() -> dialog() != null);
        Dialog privacy = dialog();
        assertNotNull(privacy.findViewById(R.id.tvAgree));

        click(privacy, R.id.tvAgree);
        // The splash finishes through later posted work, not inside the click itself.
        waitUntil(splash::isFinishing);

        assertEquals(LanguageActivity.class.getName(), next(splash).getComponent().getClassName());
        assertEquals(3, store().getInt("free_use_count"));
        assertEquals(1, store().getInt("free_testing_count"));
        assertEquals(AppUtils.getAppVersionName(), PreferenceUtil.getString("app_version", ""));
    }

    @Test
    public void grantedPhoneStateReachesTheAdSdk() {
        // A static field that reset() leaves alone, so it is cleared here to show that this launch
        // set it.
        BFYMethod.phoneState = false;
        // This config value makes the splash ask for the init permissions, which are granted
        // below.
        config("isApplyInitPermission", "true");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        start(SplashActivity.class);
        waitUntil(() -> dialog() != null);
        click(dialog(), R.id.tvAgree);
        assertTrue(BFYMethod.phoneState);
    }

    @Test
    public void disagreeingClosesTheApp() {
        SplashActivity splash = start(SplashActivity.class);
        waitUntil(() -> dialog() != null);
        click(dialog(), R.id.tvDisagree);
        assertTrue(splash.isFinishing());
        assertNull(next(splash));
    }

    @Test
    public void laterLaunchGoesStraightHome() {
        // A stored version equal to the running one marks a later launch; together with a stored
        // language it skips both the privacy and the language screens.
        PreferenceUtil.put("app_version", AppUtils.getAppVersionName());
        store().put("language", "language_en");
        SplashActivity splash = start(SplashActivity.class);
        waitUntil(splash::isFinishing);

        Intent home = next(splash);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertNull(dialog());
    }
}
