/*
 * Clicking the menu's more-apps button at (80, 400) must make MoreApps record a request for the
 * game's own package name, which the test reads from its static lastRequest.
 */
package com.solbelor.birdrush;

import com.solbelor.bannerad.promo.MoreApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
public class MoreAppsTest {
    @Test
    public void buttonAsksThePromotionServiceForThisPackage() {
        GameHost host = new GameHost().frames(5);
        host.click(80, 400);
        assertEquals(host.activity().getPackageName(), MoreApps.lastRequest);
    }
}
