/*
 * Tests LanguageActivity on first launch. Choosing English and confirming stores language_en,
 * starts MainActivity and finishes the screen; confirming with nothing chosen shows the
 * select-language toast, stays open and stores nothing.
 */
package com.gf3.m3al.man;

import static com.gf3.m3al.man.TestSupport.*;
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    @Before
    public void setUp() {
        reset();
    }

    @Test
    public void firstLaunchChoiceIsStoredAndOpensHome() {
        LanguageActivity language = start(LanguageActivity.class);
        click(language, R.id.ivLanguageEn);
        click(language, R.id.tvSure);

        assertEquals("language_en", store().getString("language"));
        assertEquals(MainActivity.class.getName(), next(language).getComponent().getClassName());
        assertTrue(language.isFinishing());
    }

    @Test
    public void confirmingWithoutChoiceToastsAndStays() {
        LanguageActivity language = start(LanguageActivity.class);
        click(language, R.id.tvSure);

        assertEquals(language.getString(R.string.toast_select_language), toast());
        assertFalse(language.isFinishing());
        // SPUtils.getString returns "" for a missing key, so this shows no language was written.
        assertEquals("", store().getString("language"));
    }
}
