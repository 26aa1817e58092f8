/*
 * Plays a normal run to its end and follows what comes next. The bird keeps moving right after the
 * run-end screen, and the result screen opens once the bird has dropped below the bottom edge. It
 * shows the failure panel and copies the score into ScoreTiers.normalScore. Play again then resets
 * the score to 0.
 */
package com.solbelor.birdrush.menu;

import com.solbelor.birdrush.GameHost;
import com.solbelor.birdrush.e.ScoreTiers;
import com.solbelor.birdrush.game.Bird;
import com.solbelor.birdrush.scene.ScoreManager;
import com.solbelor.glengine.scene.Group;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
public class RunEndTest {
    @Test
    public void birdFliesOffAndTheFailurePanelShowsTheScore() {
        GameHost host = GameHost.tutorialDone().frames(5).play();
        host.until("run end");
        float x = Bird.getInstance().getX();
        host.frames(5);
        assertTrue("flies off", Bird.getInstance().getX() > x);
        // Frames are stepped one at a time until the bird's bottom goes below 0, capped at 500 so
        // that a bird that never falls ends the loop instead of hanging the test; the frame after
        // the loop lets the screen change.
        for (int i = 0; i < 500 && Bird.getInstance().getBottom() >= 0; i++) {
            host.frames(1);
        }
        host.frames(1);
        assertEquals("result", GameHost.screen());
        assertTrue(((Group) GameHost.read(ResultScreen.class, "failureGroup")).isVisible());
        assertTrue(ResultScreen.drawStats);
        assertEquals(ScoreManager.getInstance().score, ScoreTiers.normalScore);

        host.click(330, 185); // play again
        assertEquals("play", GameHost.screen());
        assertEquals(0, ScoreManager.getInstance().score);
        host.until("result").click(500, 185); // menu
        assertEquals("menu", GameHost.screen());
    }
}
