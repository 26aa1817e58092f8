/*
 * Checks when the activity's banner view is shown. It is visible only on the shop screen among the
 * menus. At the start of a run it stays hidden until BirdRushActivity.BANNER_DELAY_MS has passed,
 * and it is hidden again on pause.
 */
package com.solbelor.birdrush;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
public class ShopAndBannerTest {
    @Test
    public void shopShowsTheBannerAndRunsShowItLate() {
        GameHost host = new GameHost().frames(5);
        assertEquals(View.GONE, host.banner().getVisibility());
        host.click(650, 175); // menu mid button
        assertEquals("shop", GameHost.screen());
        assertEquals(View.VISIBLE, host.banner().getVisibility());
        host.click(680, 50); // shop button
        assertEquals("menu", GameHost.screen());
        assertEquals(View.GONE, host.banner().getVisibility());

        host.click(650, 430); // start: shown after a delay
        assertEquals(View.GONE, host.banner().getVisibility());
        // The frame count assumes about 16 ms per frame, so BANNER_DELAY_MS / 16 frames cover the
        // delay, and the two extra frames make up for the rounding down of the division.
        host.frames((int) (BirdRushActivity.BANNER_DELAY_MS / 16) + 2);
        assertEquals(View.VISIBLE, host.banner().getVisibility());
        host.click(800, 430); // pause hides it
        assertEquals(View.GONE, host.banner().getVisibility());
    }
}
