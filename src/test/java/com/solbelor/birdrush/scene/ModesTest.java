/*
 * Plays the score, time and collision modes through to the tier dialog and checks what each one
 * records. startMode opens mode select, picks the slot at the given x, starts, dismisses help and
 * flies 60 frames. toDialog waits for the result screen and checks that the dialog is shown.
 * firstRun reads the per-mode first-run flag, which a finished run is expected to clear. The modes
 * run one after another on one host, each going back to the menu before the next.
 */
package com.solbelor.birdrush.scene;

import com.solbelor.birdrush.GameHost;
import com.solbelor.birdrush.e.GameConfig;
import com.solbelor.birdrush.e.ScoreTiers;
import com.solbelor.birdrush.game.Bird;
import com.solbelor.birdrush.menu.ResultScreen;
import com.solbelor.birdrush.sprite.CloudGroup;
import com.solbelor.glengine.scene.Group;
import com.solbelor.util.prefs.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
public class ModesTest {
    private GameHost host;

    /** Mode select, a slot, start, past the help screen; the bird has taken off. */
    private void startMode(float slotX) {
        host.click(650, 290).click(slotX, 300).click(750, 100).click(400, 240).frames(60);
    }

    private void toDialog() {
        host.until("result");
        assertTrue(((Group) GameHost.read(ResultScreen.class, "dialogGroup")).isVisible());
    }

    private boolean firstRun(String mode) {
        // The default is true, so a mode that was never played reads as a first run; the checks
        // expect false once a run in that mode has ended.
        return Prefs.getBoolean(host.activity(), "IS_FIRST_RUN_" + mode, true);
    }

    @Test
    public void scoreTimeAndCollisionRunsEndInTheTierDialog() throws Exception {
        host = GameHost.tutorialDone().frames(5);

        startMode(100); // score: one life
        assertEquals(1, GameConfig.gameMode);
        host.hitCloud();
        assertTrue(GameScene.gameOver);
        toDialog();
        assertEquals(ScoreManager.getInstance().score, ScoreTiers.scoreModeScore);
        assertEquals(true, GameHost.read(ResultScreen.class, "failedTier"));
        assertFalse(firstRun("SCORE"));
        host.click(500, 185); // menu

        startMode(380); // time: mm:ss, the best kept in ms
        // Time mode counts real seconds, so sleeping just over one second makes at least one
        // elapse; the best is then expected in ms as seconds times 1000, for example 1 second
        // gives 1000.
        Thread.sleep(1100);
        host.frames(2);
        long seconds = ScoreManager.getInstance().elapsedSeconds; // counted in real time
        assertTrue(seconds >= 1);
        assertEquals(String.format("%02d:%02d", seconds / 60, seconds % 60), ScoreManager.getInstance().timeText.toString());
        assertEquals(1000 * seconds, ScoreTiers.timeModeBest);
        host.hitCloud();
        toDialog();
        assertFalse(firstRun("TIME"));
        host.click(500, 185);

        startMode(650); // collision: seven clouds, clouds hit are knocked away for points
        assertEquals(7, CloudGroup.maxCount);
        assertTrue("the freeze stays on", GameScene.isFrozen);
        int score = ScoreManager.getInstance().score;
        host.hitCloud();
        assertEquals(score + GameConfig.laneScores[5], ScoreManager.getInstance().score);
        assertFalse(GameScene.gameOver);
        // At two coins a frame while frozen, 2498 reaches 2500 in one frame; the bird then starts
        // its dive, and a few frames later the balloon interval has grown by 20.
        ScoreManager.getInstance().coins = 2498; // two a frame while frozen
        host.frames(1);
        assertEquals(8, Bird.getInstance().getState()); // dives off to the right
        long interval = GameConfig.balloonInterval;
        host.frames(3);
        assertEquals("the intervals grow once at 2500 coins", interval + 20, GameConfig.balloonInterval);
        toDialog();
        assertTrue(Bird.getInstance().getX() >= 854);
        assertEquals(ScoreManager.getInstance().score, ScoreTiers.collisionScore);
        assertFalse(firstRun("COLLISION"));

        host.click(330, 185).frames(60); // again; the top strip ends it the usual way
        Bird.getInstance().setPosition(Bird.getInstance().getX(), 430); // across the top strip
        host.frames(1);
        assertEquals("run end", GameHost.screen());
        toDialog();
    }
}
