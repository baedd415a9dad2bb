/*
 * Robolectric tests checking that NetWebActivity shows the right title and loads the right URL,
 * both when it is reached through the splash privacy dialog's links and when it gets an explicit
 * title and url.
 */
package com.gf3.m3al.man;

import static com.gf3.m3al.man.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebTest {

    @Before
    public void setUp() {
        reset();
    }

    public NetWebActivity open(Intent intent) {
        return start(NetWebActivity.class, intent);
    }

    public String loadedUrl(NetWebActivity web) {
        // The page's WebView is the first child of lnWeb, because that is where the AgentWeb
        // stub's go() adds it, and the shadow reports the last URL loaded into it.
        return shadowOf((WebView) web.lnWeb.getChildAt(0)).getLastLoadedUrl();
    }

    @Test
    public void privacyDialogLinksOpenTheirPages() {
        SplashActivity splash = start(SplashActivity.class);
        waitUntil(() -> dialog() != null);
        click(dialog(), R.id.tvTermsOfUse);
        // Clicking a link only records an intent on the splash, so the test launches the web page
        // itself from that intent.
        NetWebActivity terms = open(next(splash));
        assertEquals(terms.getString(R.string.terms_of_use), text(terms, R.id.tvPageTitle));
        assertTrue(loadedUrl(terms).endsWith("service-protocol.html"));

        // The dialog is still showing after the first link, so the second link is clicked on it.
        click(dialog(), R.id.tvPrivacyPolicy);
        NetWebActivity privacy = open(next(splash));
        assertEquals(privacy.getString(R.string.privacy_policy), text(privacy, R.id.tvPageTitle));
        assertTrue(loadedUrl(privacy).contains("privacy/index-cn.html"));
    }

    @Test
    public void givenPageShowsTheGivenTitleAndUrl() {
        // With pageValue 3, the title and URL come from the extras unchanged.
        NetWebActivity web = open(new Intent(RuntimeEnvironment.getApplication(), NetWebActivity.class)
                .putExtra("pageValue", 3).putExtra("web_title", "Help").putExtra("web_url", "https://help.example/"));
        assertEquals("Help", text(web, R.id.tvPageTitle));
        assertEquals("https://help.example/", loadedUrl(web));
    }
}
