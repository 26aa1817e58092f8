/*
 * Plays a first normal run on a fresh host, before the tutorial is done, through its eight steps
 * in a fixed order. Each step is played until the screen becomes "tutorial", at which point its
 * node is active. A down and an up then close the step and, for every node but the last, return to
 * play. Afterwards the tutorial must be marked finished both in memory and in preferences, the
 * score must stay at 2 or less, and play must go on in normal mode.
 */
package com.solbelor.birdrush.stage2;

import android.view.MotionEvent;

import com.solbelor.birdrush.GameHost;
import com.solbelor.birdrush.e.GameConfig;
import com.solbelor.birdrush.game.Bird;
import com.solbelor.birdrush.scene.GameScene;
import com.solbelor.birdrush.scene.ScoreManager;
import com.solbelor.birdrush.sprite.CloudManager;
import com.solbelor.util.prefs.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
public class TutorialTest {
    private GameHost host;

    private void touch(int action) {
        host.touch(action, 400, 240);
    }

    /** Plays until the step is done, the bird held mid-screen and, but for the fly step, no clouds. */
    private void playStep(StageManager stages) {
        // The 1000-frame cap ends the loop if a step never completes, so the assertion after it
        // fails instead of the test hanging.
        for (int i = 0; i < 1000 && !"tutorial".equals(GameHost.screen()); i++) {
            Bird.getInstance().setPosition(Bird.getInstance().getX(), 200);
            if (stages.currentNode != stages.flyNode) {
                CloudManager.setCloudCount(0);
                GameScene.spawner.left.visibleCount = 0;
                GameScene.spawner.right.visibleCount = 0;
            }
            host.frames(1);
        }
    }

    @Test
    public void aFirstNormalRunLeadsThroughEightStepsThenPlaysOn() {
        host = new GameHost().frames(5);
        host.click(650, 430).click(400, 240);
        StageManager stages = StageManager.getInstance();
        StageNode[] order = {stages.walkNode, stages.flyNode, stages.jumpNode, stages.climbNode,
                stages.slideNode, stages.spinNode, stages.swimNode, stages.tutorialNode};
        for (StageNode node : order) {
            assertSame(node, stages.currentNode);
            assertFalse(node.active);
            playStep(stages);
            assertEquals("tutorial", GameHost.screen());
            assertTrue(node.active);
            if (node == stages.walkNode) {
                assertTrue(ScoreManager.getInstance().getScore() >= 100);
                // On the walk step, an up with no down and two downs in a row must leave the state
                // machine in its normal state and the step still open; only the down-up pair that
                // follows closes it.
                touch(MotionEvent.ACTION_UP); // an up without a down waits
                touch(MotionEvent.ACTION_DOWN);
                touch(MotionEvent.ACTION_DOWN); // two downs wait too
                assertSame(stages.stateMachine.normal, stages.stateMachine.current);
                assertEquals("tutorial", GameHost.screen());
                assertSame(node, stages.currentNode);
            }
            touch(MotionEvent.ACTION_DOWN);
            touch(MotionEvent.ACTION_UP);
            assertFalse(node.active);
            if (node != stages.tutorialNode) {
                assertEquals("play", GameHost.screen());
            }
        }
        assertTrue(GameConfig.tutorialFinished);
        assertTrue(Prefs.getBoolean(host.activity(), "isTutorialFinished", false));
        assertTrue(ScoreManager.getInstance().score <= 2);
        assertEquals("play", GameHost.screen());
        assertEquals("normal mode", GameHost.read(com.solbelor.birdrush.mode.ModeManager.getInstance(), "currentMode").toString());
        host.frames(10);
        assertEquals("play", GameHost.screen());
    }
}
