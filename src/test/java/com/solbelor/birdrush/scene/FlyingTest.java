/*
 * Checks flight and progress in a normal run. Holding raises the bird, releasing after a long
 * press lowers its velocity, and a quick tap raises it. A frame mid-screen adds one point and one
 * coin, and pushing coins over a threshold raises the level to 2 with that row's speed and cloud
 * limit. The test then sets the first stage's distance to its end to start the cross-fade, and
 * back to its start to see the world move on to the next stage.
 */
package com.solbelor.birdrush.scene;

import android.view.MotionEvent;

import com.solbelor.birdrush.GameHost;
import com.solbelor.birdrush.e.GameConfig;
import com.solbelor.birdrush.game.Bird;
import com.solbelor.birdrush.sprite.CloudGroup;
import com.solbelor.birdrush.stage.Background;
import com.solbelor.birdrush.stage.Stage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
public class FlyingTest {
    @Test
    public void touchesFlyTheBirdWhileScoreCoinsLevelAndStagesAdvance() throws Exception {
        GameHost host = GameHost.tutorialDone().frames(5).play();
        Bird bird = Bird.getInstance();
        assertEquals(1, GameConfig.currentLevel);

        bird.setPosition(bird.getX(), 150);
        host.touch(MotionEvent.ACTION_DOWN, 400, 240);
        float y = bird.getY();
        host.frames(10);
        assertTrue("holding rises", bird.getY() > y);
        // The sleep lets real time pass so the press counts as long before the next frame is
        // stepped.
        Thread.sleep(250); // a long press
        host.frames(1);
        float v = bird.getVelocity();
        host.touch(MotionEvent.ACTION_UP, 400, 240);
        assertTrue("release falls", bird.getVelocity() < v);

        host.touch(MotionEvent.ACTION_DOWN, 400, 240);
        v = bird.getVelocity();
        host.touch(MotionEvent.ACTION_UP, 400, 240);
        assertTrue("a quick tap boosts", bird.getVelocity() > v);

        int score = ScoreManager.getInstance().score;
        int coins = ScoreManager.getInstance().coins;
        bird.setPosition(bird.getX(), 200);
        host.frames(1);
        assertEquals(score + 1, ScoreManager.getInstance().score);
        assertEquals(coins + 1, ScoreManager.getInstance().coins);

        // The frame below also adds a coin, taking 1999 to 2000, and the level goes to 2, whose
        // levelTable row sets the target speed and the cloud limit checked next.
        ScoreManager.getInstance().coins = 1999;
        host.frames(1);
        assertEquals(2, GameConfig.currentLevel);
        assertEquals(GameConfig.levelTable[2][0], GameScene.targetSpeed, 0f);
        assertEquals(GameConfig.levelTable[2][2], CloudGroup.maxCount);

        Stage first = GameScene.world.current;
        Background near = first.nearBackground; // its halves have wrapped by now
        assertEquals(near.first.getBottom(), near.second.getBottom(), 0f);
        first.distance = first.endDistance;
        bird.setPosition(bird.getX(), 200);
        host.frames(2);
        assertEquals(2, first.phase); // cross-fading into the next stage
        first.distance = first.startDistance;
        bird.setPosition(bird.getX(), 200);
        host.frames(2);
        assertSame(first.next, GameScene.world.current);
    }
}
