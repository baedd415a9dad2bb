/*
 * Robolectric tests of ProVipActivity covering how config values become price labels, what a
 * purchase does when the PayUtil stub answers unpaid or paid, and where a paid purchase leads for
 * each payType. The payType extra set by vipIntent decides the outcome: "card_detail" finishes the
 * page and starts MainActivity, which then opens DetailActivity from a dialog, while
 * "card_testing" returns the GroupCard to the caller as a result. setUp calls TestSupport.reset
 * before each test.
 */
package com.gf3.m3al.man;

import static com.gf3.m3al.man.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;

import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.gf3.m3al.man.bean.GroupCard;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VipTest {

    @Before
    public void setUp() {
        reset();
    }

    /**
     * The "properties" extra is fixed, so payType is the only thing the tests vary.
     */
    public Intent vipIntent(String payType) {
        return new Intent(RuntimeEnvironment.getApplication(), ProVipActivity.class)
                .putExtra("payType", payType).putExtra("properties", "click_detail_pro_vip");
    }

    @Test
    public void pricesShowOneLabelWhenEqualAndStrikeTheOriginalOtherwise() {
        // Equal money and original_price give a single label, "¥19.9元", and hide the original
        // price.
        config("money", "19.9");
        config("original_price", "19.9");
        ProVipActivity same = start(ProVipActivity.class);
        assertEquals("¥19.9元", same.tvMoney.getText().toString());
        assertEquals(View.GONE, same.tvOriginalMoney.getVisibility());

        // Once original_price (99) differs from money (19.9), the label changes to "¥ 19.9" plus
        // the forever string, and the original is shown struck through.
        config("original_price", "99");
        ProVipActivity different = start(ProVipActivity.class);
        assertEquals("¥ 19.9" + different.getString(R.string.forever), different.tvMoney.getText().toString());
        assertEquals("¥99元", different.tvOriginalMoney.getText().toString());
        assertTrue((different.tvOriginalMoney.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
    }

    @Test
    public void buyingUnpaidChangesNothing() {
        ProVipActivity vip = start(ProVipActivity.class, vipIntent("card_detail"));
        click(vip, R.id.tvBuyNow);
        click(vip, R.id.tvRestore);

        // Unpaid, neither buy nor restore reaches the success path, so isVip stays unset, no
        // activity starts and the page stays open.
        assertFalse(store().getBoolean("isVip"));
        assertNull(next(vip));
        assertFalse(vip.isFinishing());
    }

    @Test
    public void paidPurchaseStoresVipAndReturnsHomeToTheDetail() {
        store().put("language", "language_en");
        MainActivity home = start(MainActivity.class);
        // MainActivity must be running with groupCards loaded, so that it can take the intent the
        // purchase sends back.
        waitUntil(() -> home.groupCards != null);
        ProVipActivity vip = start(ProVipActivity.class, vipIntent("card_detail"));
        // Paid, the stub calls onSuccess at once on this thread, so the results can be asserted
        // right after the click.
        PayUtil.setPaid(true);
        click(vip, R.id.tvBuyNow);

        assertTrue(store().getBoolean("isVip"));
        assertTrue(vip.isFinishing());
        Intent back = next(vip);
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // Robolectric only records a started intent and does not deliver it, so the test hands it
        // to the running home screen itself.
        home.onNewIntent(back);
        // The new intent hides the pro button and shows a dialog, and its begin-use button closes
        // the dialog and opens DetailActivity.
        assertEquals(View.GONE, home.ivOpenPro.getVisibility());
        click(dialog(), R.id.tvBeginUse);
        assertNull(dialog());
        assertEquals(DetailActivity.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void paidTestingPurchaseReturnsTheCardToTheList() {
        GroupCard card = new GroupCard();
        card.groupTitle_en = "Africa";
        // The card goes in as a Parcelable extra and must come back in the result with its fields
        // intact.
        ProVipActivity vip = Robolectric.buildActivity(ProVipActivity.class,
                vipIntent("card_testing").putExtra("groupCard", card)).setup().get();
        PayUtil.setPaid(true);
        click(vip, R.id.tvBuyNow);

        assertEquals(Activity.RESULT_OK, shadowOf(vip).getResultCode());
        GroupCard returned = shadowOf(vip).getResultIntent().getParcelableExtra("groupCard");
        assertEquals("Africa", returned.groupTitle_en);
        assertTrue(vip.isFinishing());
        assertNull(next(vip));
    }
}
