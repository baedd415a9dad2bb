/*
 * Tests MainActivity's group carousel: the title and ImageSwitcher for the current group,
 * wrap-around previous and next buttons, swipes on the switcher, and the open button. Opening a
 * free group, or a pro group for VIP or with a free use, starts DetailActivity with the group's
 * items as JSON under "result"; otherwise it shows a buy dialog whose reward ad can also open the
 * group. home() stores the language before starting, because the title and image follow it, and
 * then waits for the title. Remote card data replaces the bundled groups only when it parses to a
 * non-empty list.
 */
package com.gf3.m3al.man;

import static com.gf3.m3al.man.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.bfy.adlibrary.BFYAdMethod;
import com.gf3.m3al.man.bean.ChildCard;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() {
        reset();
    }

    private static MainActivity home(String language) {
        store().put("language", language);
        MainActivity home = start(MainActivity.class);
        // The title stays empty until the groups are loaded; waitUntil runs the looper and sleeps
        // so the app's worker thread can finish.
        waitUntil(() -> !text(home, R.id.tvCardType).isEmpty());
        return home;
    }

    /**
     * Whether the switcher holds the image. Robolectric's ShadowViewAnimator keeps its own
     * displayed child, so ImageSwitcher fills the same child each time: search both children.
     */
    private static boolean shows(MainActivity home, int image) {
        for (int i = 0; i < home.imageSwitcher.getChildCount(); i++) {
            Drawable d = ((ImageView) home.imageSwitcher.getChildAt(i)).getDrawable();
            // getCreatedFromResId gives the resource a drawable was loaded from; children with no
            // drawable are skipped.
            if (d != null && shadowOf(d).getCreatedFromResId() == image) return true;
        }
        return false;
    }

    private static void drag(MainActivity home, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        // Only a down and an up, 100 ms apart with no move events between. For drag(-100, 30) the
        // finger goes from (200, 200) to (100, 230).
        home.imageSwitcher.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 200, 0));
        home.imageSwitcher.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 200 + dx, 200 + dy, 0));
        idle();
    }

    private static List<ChildCard> items(Intent detail) {
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        // The TypeToken keeps the element type, so Gson builds ChildCard objects rather than maps.
        return new Gson().fromJson(detail.getStringExtra("result"), new TypeToken<List<ChildCard>>() {}.getType());
    }

    @Test
    public void homeShowsFirstGroupWrapsAroundAndSwipes() {
        MainActivity cn = home("language_cn");
        // Chinese shows the Chinese title and the _ch image of the same first group.
        assertEquals("亚洲", text(cn, R.id.tvCardType));
        assertTrue(shows(cn, R.mipmap.ic_asia_ch));

        MainActivity home = home("language_en");
        assertEquals("Asia", text(home, R.id.tvCardType));
        assertTrue(shows(home, R.mipmap.ic_asia_en));

        click(home, R.id.ivPrevious);
        // Previous from the first group wraps to the last, Oceania; next from there comes back to
        // Asia.
        assertEquals("Oceania", text(home, R.id.tvCardType));
        assertTrue(shows(home, R.mipmap.ic_oceania_en));
        click(home, R.id.ivNext);
        assertEquals("Asia", text(home, R.id.tvCardType));

        // A long, mostly flat leftward drag moves forward, as the next button does.
        drag(home, -100, 30);
        assertEquals("North America", text(home, R.id.tvCardType));
        assertTrue(shows(home, R.mipmap.ic_north_america_en));
    }

    @Test
    public void openGroupFreeOrBuyDialogOrSpendsFreeUse() throws Exception {
        MainActivity home = home("language_en");
        click(home, R.id.ivOpen);
        // Asia is free, so open goes straight to the detail screen with the first group's items.
        assertEquals(assetGroups().get(0).items, items(next(home)));

        click(home, R.id.ivNext);
        click(home, R.id.ivOpen);
        Dialog buy = dialog();
        // Here the buy dialog carries the group's name, unlike the test title in the examination
        // list.
        assertEquals("North America", text(buy, R.id.tvDialogTitle));
        assertNull(next(home));
        click(buy, R.id.ivDismiss);

        // Set while the dialog is closed; the next open reads it, finds a free use and spends it,
        // 1 to 0.
        store().put("free_use_count", 1);
        click(home, R.id.ivOpen);
        assertEquals(assetGroups().get(1).items, items(next(home)));
        assertEquals(0, store().getInt("free_use_count"));
    }

    @Test
    public void freeUseIsSpentOnlyByNonVipOnProGroups() throws Exception {
        // Stored before the screen starts, so a free group is opened with one free use on hand.
        store().put("free_use_count", 1);
        MainActivity home = home("language_en");
        click(home, R.id.ivOpen);
        assertNotNull(next(home));
        assertEquals("a free group spends nothing", 1, store().getInt("free_use_count"));

        store().put("isVip", true);
        click(home, R.id.ivNext);
        click(home, R.id.ivOpen);
        assertEquals(assetGroups().get(1).items, items(next(home)));
        assertEquals("VIP spends nothing", 1, store().getInt("free_use_count"));
    }

    @Test
    public void onlyLongFlatDragsChangeTheGroup() {
        MainActivity home = home("language_en");
        // Per the test name: 60 left with 80 down is steeper than flat and is ignored; 40 flat is
        // too short; 100 right with 40 up goes back to Oceania. The exact thresholds lie somewhere
        // between these values.
        drag(home, -60, 80);
        assertEquals("steep drag", "Asia", text(home, R.id.tvCardType));
        drag(home, -40, 0);
        assertEquals("short drag", "Asia", text(home, R.id.tvCardType));
        drag(home, 100, -40);
        assertEquals("right swipe", "Oceania", text(home, R.id.tvCardType));
    }

    @Test
    public void rewardAdOnBuyDialogOpensOnlyWhenCompleted() throws Exception {
        MainActivity home = home("language_en");
        click(home, R.id.ivNext);
        click(home, R.id.ivOpen);
        Dialog buy = dialog();

        // A reward not watched to the end shows its toast, keeps the dialog up and starts no
        // screen.
        BFYAdMethod.setNextRewardVideo(false);
        click(buy, R.id.flFreeAd);
        idleFor(400);
        assertEquals("未看完，不能获得奖励！", toast());
        assertTrue(buy.isShowing());
        assertNull(next(home));

        // No reward answer is set for this tap; within 6100 ms of looper time the load-failure
        // toast shows and the dialog stays.
        click(buy, R.id.flFreeAd);
        idleFor(6100);
        assertEquals("加载失败，请重试", toast());
        assertTrue(buy.isShowing());

        BFYAdMethod.setNextRewardVideo(true);
        // Counted before the successful tap; 6100 ms is long enough for a failure toast, so an
        // unchanged count shows none came.
        int toasts = ShadowToast.shownToastCount();
        click(buy, R.id.flFreeAd);
        idleFor(6100);
        assertEquals(assetGroups().get(1).items, items(next(home)));
        assertFalse(buy.isShowing());
        assertEquals("no failure toast once the ad showed", toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void configCardDataIsUsedUnlessEmptyOrMalformed() {
        // A valid one-group list replaces the bundled groups, and the title is its groupTitle_en.
        config("child_literacy_card_data", "[{\"groupTitle\":\"测试\",\"groupTitle_en\":\"Test\",\"isPro\":0,\"items\":[]}]");
        assertEquals("Test", text(home("language_en"), R.id.tvCardType));
        // An empty array, an empty string and a single object instead of an array each fall back
        // to card.json, so Asia is first again.
        config("child_literacy_card_data", "[]");
        assertEquals("Asia", text(home("language_en"), R.id.tvCardType));
        config("child_literacy_card_data", "");
        assertEquals("Asia", text(home("language_en"), R.id.tvCardType));
        config("child_literacy_card_data", "{\"groupTitle\":\"测试\"}");
        assertEquals("Asia", text(home("language_en"), R.id.tvCardType));
    }
}
