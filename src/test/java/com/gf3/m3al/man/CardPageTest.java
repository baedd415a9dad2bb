/*
 * Robolectric tests of the card screens: one follows a card from DetailActivity's grid into
 * ShareActivity and checks its text, one saves a card image to the Pictures folder, and one checks
 * that the storage permission dialog appears once per action. Each starts from reset() in setUp,
 * and the expected names depend on the first asset group's cards.
 */
package com.gf3.m3al.man;

import static com.gf3.m3al.man.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gf3.m3al.man.bean.ChildCard;
import com.google.gson.Gson;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CardPageTest {

    @Before
    public void setUp() {
        reset();
    }

    /** Asia's cards as MainActivity hands them on. */
    private static List<ChildCard> asia() {
        // The first group of the bundled assets; the tests expect it to hold five cards, China
        // first and Japan second.
        return assetGroups().get(0).items;
    }

    private static ShareActivity share(ChildCard card) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class).putExtra("result", card);
        return start(ShareActivity.class, intent);
    }

    @Test
    public void cardOpensShareShowingItsNamesOneViewPerCharacter() throws Exception {
        // Chinese is stored first so the grid shows name_ch on each row.
        store().put("language", "language_cn");
        List<ChildCard> cards = asia();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("result", new Gson().toJson(cards));
        DetailActivity detail = start(DetailActivity.class, intent);
        RecyclerView list = detail.findViewById(R.id.rvContent);
        assertEquals(5, list.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition returns null for a row not yet laid out, so this relies
        // on the grid having laid out its second row.
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("日本", ((TextView) second.findViewById(R.id.tvName)).getText().toString());

        second.performClick();
        Intent opened = next(detail);
        assertEquals(ShareActivity.class.getName(), opened.getComponent().getClassName());
        ChildCard card = opened.getParcelableExtra("result");
        // Passes because ChildCard compares by field values, so the copy rebuilt from the parcel
        // equals the original.
        assertEquals(cards.get(1), card);

        ShareActivity page = share(card);
        assertEquals("Japan", text(page, R.id.tvEnglish));
        assertEquals(card.spell_ep, text(page, R.id.tvEnglishSpell));
        assertEquals(View.VISIBLE, page.lnInfoCn.getVisibility());
        // One view per character of name_ch: two characters give two children, in order.
        assertEquals(2, page.lnInfoCn.getChildCount());
        assertEquals("日", ((TextView) page.lnInfoCn.getChildAt(0).findViewById(R.id.tvChineseWord)).getText().toString());
        assertEquals("本", ((TextView) page.lnInfoCn.getChildAt(1).findViewById(R.id.tvChineseWord)).getText().toString());
    }

    @Test
    public void saveWritesTheCardImageUnderPictures() throws Exception {
        store().put("language", "language_en");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShareActivity page = share(asia().get(0));
        // A bar above the content, as on a device: the card no longer sits at the screen's origin.
        page.getWindow().getDecorView().setPadding(0, 60, 0, 0);
        idle();
        assertTrue(page.flShareRootView.getHeight() > 0);

        click(page, R.id.tvSaveLocal);

        // The expected file name matches the card's English name, with English stored at the
        // test's start.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "China.png");
        assertTrue("nothing written at " + saved, saved.length() > 0);
        assertEquals(page.getString(R.string.toast_save_success), toast());
    }

    @Test
    public void permissionDialogShowsOncePerActionThenSettingsToast() throws Exception {
        ShareActivity page = share(asia().get(0));

        click(page, R.id.tvShare);
        assertNotNull(dialog().findViewById(R.id.tvKnow));
        // The flag is already set while the dialog is open, before any answer.
        assertTrue(store().getBoolean("isShowPermissionshare"));
        click(dialog(), R.id.tvRefuse);
        assertNull(dialog());

        // With the flag set and permission still missing, a second tap shows no dialog, only the
        // settings toast.
        click(page, R.id.tvShare);
        assertNull(dialog());
        assertEquals("请到设置-应用-权限管理中开启存储权限", toast());

        click(page, R.id.tvSaveLocal);
        assertNotNull("save has its own flag", dialog());
        assertTrue(store().getBoolean("isShowPermissionsave"));
    }
}
