/*
 * Calls ModeManager.prepareMode directly for each gameMode value and checks which mode it picks,
 * through the private currentMode's toString. It also checks the flags and values each mode sets
 * in GameConfig, GameScene, CloudGroup and Bird. All modes are prepared in turn within one test,
 * so each check also sees whatever the earlier modes left unchanged.
 */
package com.solbelor.birdrush;

import com.solbelor.birdrush.e.GameConfig;
import com.solbelor.birdrush.game.Bird;
import com.solbelor.birdrush.mode.ModeManager;
import com.solbelor.birdrush.scene.GameScene;
import com.solbelor.birdrush.sprite.CloudGroup;
import com.solbelor.birdrush.sprite.ObstacleManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
public class ModePrepareTest {
    /**
     * Sets the static mode number, prepares it, and reads the chosen mode by reflection.
     */
    private static Object prepare(int gameMode) {
        GameConfig.gameMode = gameMode;
        ModeManager.getInstance().prepareMode();
        return GameHost.read(ModeManager.getInstance(), "currentMode");
    }

    @Test
    public void eachModeBeginsItsOwnRun() {
        new GameHost().frames(5);
        assertEquals("normal mode", prepare(0).toString());
        assertTrue(GameConfig.balloonEnabled && GameConfig.rushItemEnabled && ObstacleManager.firstRun);
        assertEquals(0, GameHost.read(Bird.getInstance(), "lives")); // one balloon

        assertEquals("score mode", prepare(1).toString());
        assertFalse(GameConfig.balloonEnabled || GameConfig.rushItemEnabled || GameConfig.freezeItemEnabled);
        assertTrue(GameConfig.shieldItemEnabled && GameConfig.spawnItemEnabled);
        // Score mode sets lives to -1, where normal mode sets 0.
        assertEquals(-1, GameHost.read(Bird.getInstance(), "lives"));

        assertEquals("time mode", prepare(2).toString());
        assertTrue(GameScene.canScore);

        assertEquals("collision mode", prepare(3).toString());
        assertEquals(7, CloudGroup.maxCount);
        assertEquals(6, GameConfig.currentLevel);
        assertFalse(GameScene.canScore);

        // outside 0..3 the last mode begins again
        GameScene.canScore = true;
        assertEquals("collision mode", prepare(4).toString());
        assertFalse(GameScene.canScore);
    }
}
