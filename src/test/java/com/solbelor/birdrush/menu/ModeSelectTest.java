/*
 * Walks the mode-select screen. It checks the tier marks shown for each stored best, the refusal
 * to start with no mode chosen, what choosing a slot sets, and a full start in collision mode. The
 * private mark sprites are read by name through GameHost.read. The static bests are set after the
 * menu is up but before the screen opens, so the marks reflect these values.
 */
package com.solbelor.birdrush.menu;

import com.solbelor.birdrush.GameHost;
import com.solbelor.birdrush.R;
import com.solbelor.birdrush.e.GameConfig;
import com.solbelor.birdrush.e.ScoreTiers;
import com.solbelor.birdrush.scene.GameScene;
import com.solbelor.birdrush.sprite.CloudGroup;
import com.solbelor.birdrush.util.GameTextures;
import com.solbelor.glengine.scene.Sprite;

import org.robolectric.shadows.ShadowToast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
public class ModeSelectTest {
    private static Sprite mark(String name) {
        return (Sprite) GameHost.read(ResultScreen.class, name);
    }

    @Test
    public void tiersShowAndStartNeedsAChosenMode() {
        GameHost host = new GameHost().frames(5);
        // These three bests feed the three marks checked below; a best of 0 leaves its mark
        // hidden, as coinTierMark shows.
        ScoreTiers.scoreModeBest = 35000;
        ScoreTiers.timeModeBest = 0;
        ScoreTiers.collisionBest = 50000;
        host.click(650, 290); // menu low button
        assertEquals("mode select", GameHost.screen());
        assertSame(GameTextures.modeSelectMid, mark("scoreTierMark").getTexture());
        assertFalse(mark("coinTierMark").isVisible());
        assertSame(GameTextures.modeSelectBottom, mark("distanceTierMark").getTexture());

        host.click(750, 100); // start, no mode chosen
        assertEquals("mode select", GameHost.screen());
        assertEquals(host.activity().getString(R.string.no_mode), ShadowToast.getTextOfLatestToast());

        host.click(100, 300); // score slot
        assertEquals(1, GameConfig.gameMode);
        assertSame(GameTextures.modeLarge, ResultScreen.modeSlotOne.getTexture());
        assertNull(ResultScreen.modeSlotTwo.getTexture());
        assertTrue(ResultScreen.selectAllMark.isVisible());
        assertFalse(ResultScreen.modeWideButton.isVisible());

        host.click(80, 100); // back
        assertEquals("menu", GameHost.screen());

        // After going back, the screen is opened again and a different slot is chosen; start now
        // goes on to the help screen instead of refusing, so a chosen mode is all that start
        // needs.
        host.click(650, 290).click(650, 300).click(750, 100); // collision slot, start
        assertEquals("help", GameHost.screen());
        assertEquals(3, GameConfig.gameMode);
        assertEquals(7, CloudGroup.maxCount);
        assertFalse(GameScene.canScore);
    }
}
