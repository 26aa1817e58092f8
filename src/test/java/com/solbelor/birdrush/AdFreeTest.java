/*
 * Turns AdConfig's ad-free flag on before GameHost starts the activity, so the menu is built with
 * the flag set. The menu must then have nothing touchable at the more-apps button's point, while
 * the achievements button is still found.
 */
package com.solbelor.birdrush;

import com.solbelor.glengine.scene.Director;
import com.solbelor.util.AdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
public class AdFreeTest {
    @Test
    public void adFreeMenuLeavesTheMoreAppsButtonOut() {
        AdConfig.setAdFree(true);
        new GameHost().frames(5);
        // (80, 400) is where MoreAppsTest clicks the more-apps button; find gives null when
        // nothing there takes touches.
        assertNull(Director.getScene().find(80, 400));
        assertNotNull(Director.getScene().find(50, 50)); // the achievements button stays
    }
}
