/*
 * Starts the game, runs 30 frames and checks what launch must leave behind: the menu background
 * scaled to the 854 px screen width, a bird.db database on disk, the menu screen current, and the
 * menu's top button found at (600, 400).
 */
package com.solbelor.birdrush;

import com.solbelor.birdrush.util.GameTextures;
import com.solbelor.glengine.scene.Director;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
public class LaunchTest {
    @Test
    public void launchLoadsTexturesAndRecordsAndShowsTheMenu() {
        GameHost host = new GameHost().frames(30);
        // At mdpi one dp is one pixel, so the w854dp qualifier makes the screen 854 px wide.
        assertEquals(854f, GameTextures.menuBackground.getWidth(), 0f);
        assertTrue(host.activity().getDatabasePath("bird.db").exists());
        assertEquals("menu", GameHost.screen());
        // the menu group's top button takes clicks
        assertNotNull(Director.getScene().find(600, 400));
    }
}
