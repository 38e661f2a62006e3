/*
 * Checks that JfColors reads theme colours from SingletonClass settings in #rrggbb, rgb() or
 * rgba() form, and falls back by role when a key is missing or does not parse.
 */
package com.evravan.jewelflowpro.helper;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JfColorsTest {

    @Before
    public void setUp() {
        // Settings live on the singleton, so a fresh one keeps colours written by another test out
        // of these.
        SingletonClass.setInstance(null);
        SingletonClass.initinstance();
    }

    /** Theme colours come from the company settings, in hex or rgb form, with an optional opacity. */
    @Test
    public void colourIsReadFromTheCompanySettings() {
        SingletonClass.getinstance().settings.put("nav_bar_bg_color", "#112233");
        SingletonClass.getinstance().settings.put("btn_primary_color", "rgb(10, 20, 30)");

        assertEquals(Color.rgb(0x11, 0x22, 0x33), JfColors.get("nav_bar_bg_color"));
        assertEquals(Color.rgb(10, 20, 30), JfColors.get("btn_primary_color"));
        // A float opacity is scaled to 0–255: 0.8 × 255 = 204.
        assertEquals(Color.argb(204, 10, 20, 30), JfColors.get("btn_primary_color", 0.8f));
        // An int opacity is used as the alpha as it stands.
        assertEquals(Color.argb(150, 0x11, 0x22, 0x33), JfColors.get("nav_bar_bg_color", 150));
        // An rgba alpha of 0.5 comes out as 128.
        assertEquals(Color.argb(128, 1, 2, 3), JfColors.getColorFromRgbStr("rgba(1,2,3,0.5)"));
    }

    /** A missing or broken colour falls back so that text stays readable: dark text on a light background. */
    @Test
    public void missingOrBrokenColourFallsBackByItsRole() {
        SingletonClass.getinstance().settings.put("menu_text_color", "not a colour");

        assertEquals(Color.BLACK, JfColors.get("menu_text_color"));
        // nav_bar_foreground_color is never set, so a missing key falls back the same way as one
        // that does not parse.
        assertEquals(Color.BLACK, JfColors.get("nav_bar_foreground_color"));
        assertEquals(Color.WHITE, JfColors.get("body_background"));
        assertEquals(Color.GRAY, JfColors.get("cart_hairline_color"));
    }
}
