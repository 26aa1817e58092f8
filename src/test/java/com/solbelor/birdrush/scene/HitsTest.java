/*
 * Runs one normal run through every kind of hit, one at a time. The sequence is a cloud hit with
 * the shield that follows it, balloons collected up to the bonus, the spawn, shield, freeze and
 * rush items, and finally the cloud hits that end the run. hover holds the bird mid-screen and
 * clears all clouds each frame. hit resets an obstacle, puts it just ahead of the bird and plays
 * one such frame, so each effect is seen on its own.
 */
package com.solbelor.birdrush.scene;

import com.solbelor.birdrush.GameHost;
import com.solbelor.birdrush.e.GameConfig;
import com.solbelor.birdrush.e.ScoreTiers;
import com.solbelor.birdrush.game.Bird;
import com.solbelor.birdrush.sprite.CloudManager;
import com.solbelor.birdrush.sprite.ObstacleManager;
import com.solbelor.birdrush.sprite.Sprite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
public class HitsTest {
    private Bird bird;
    private GameHost host;

    /**
     * Reads the bird's lives field by name, so renaming that field breaks this helper.
     */
    private int lives() {
        return (Integer) GameHost.read(bird, "lives");
    }

    /** Frames with the bird held mid-screen and no clouds in the way. */
    private void hover(int frames) {
        for (int i = 0; i < frames; i++) {
            bird.setPosition(bird.getX(), 200);
            CloudManager.setCloudCount(0);
            // Both spawner sides are cleared along with the cloud count on every frame, so no
            // cloud is on screen when the frame runs.
            GameScene.spawner.left.visibleCount = 0;
            GameScene.spawner.right.visibleCount = 0;
            host.frames(1);
        }
    }

    private void hit(int type, Sprite obstacle) {
        ObstacleManager.getInstance().resetObstacle(type);
        // Ten units ahead of the bird, at the hover height of 200, places the obstacle on the bird
        // for the next frame.
        obstacle.moveTo(bird.getX() + 10, 200);
        hover(1);
    }

    @Test
    public void cloudsCostBalloonsStripsEndRunsAndObstaclesStartTheirEffects() {
        host = GameHost.tutorialDone().frames(5).play();
        bird = Bird.getInstance();
        ObstacleManager obstacles = ObstacleManager.getInstance();
        assertEquals(0, lives());
        assertTrue("ground pipes come once at the start", obstacles.balloon.isActive());
        obstacles.balloon.reset();
        // Coins one past nextShieldItemCoins make the next frame spawn the shield item, which is
        // then reset so it is not hit by accident.
        ScoreManager.getInstance().coins = (int) obstacles.nextShieldItemCoins + 1; // the shield item's threshold
        hover(1);
        assertTrue(obstacles.shieldItem.isActive());
        obstacles.shieldItem.reset();
        // no more spawns by coins: the hits below come one at a time
        GameConfig.balloonEnabled = GameConfig.shieldItemEnabled = GameConfig.freezeItemEnabled = false;
        GameConfig.rushItemEnabled = GameConfig.spawnItemEnabled = false;

        host.hitCloud();
        // Lives start at 0 and a cloud hit takes them to -1, while a balloon brings them back to
        // 0; at -1 a further cloud hit ends the run, as the end of the test shows.
        assertEquals(-1, lives());
        assertTrue("a shield follows a hit", GameScene.isShielded);
        hover(60);
        assertFalse(GameScene.isShielded);

        hit(0, obstacles.balloon);
        assertEquals(0, lives());
        assertFalse(obstacles.balloon.isActive());
        hit(0, obstacles.balloon);
        hit(0, obstacles.balloon);
        int score = ScoreManager.getInstance().score;
        hit(0, obstacles.balloon); // at three balloons: +5000 and back to one
        assertEquals(0, lives());
        assertTrue(ScoreManager.getInstance().score >= score + 5000);

        hit(1, obstacles.spawnItem);
        assertTrue(GameScene.isPaused);
        assertTrue(ScoreManager.getInstance().isPopupVisible);
        hover(101);
        assertFalse(GameScene.isPaused);

        hit(3, obstacles.shieldItem);
        assertTrue(GameScene.isShielded);
        assertTrue(obstacles.shieldAura.isActive());
        // gemCount is static and starts this run at 0, so picking up the shield item is what
        // brings it to 1.
        assertEquals(1, ScoreTiers.gemCount);
        hover(201);
        assertFalse(GameScene.isShielded);

        hit(5, obstacles.freezeItem);
        assertTrue(GameScene.isFrozen);
        assertEquals(GameConfig.freezeSpeed, GameScene.targetSpeed, 0f);
        hover(201);
        assertFalse(GameScene.isFrozen);
        hover(51);

        hit(2, obstacles.rushItem);
        assertTrue(GameScene.isRushing);
        assertEquals(6, bird.getState());
        hover(201);
        assertFalse(GameScene.isRushing);
        hover(51);

        host.hitCloud();
        assertEquals(-1, lives());
        hover(60);
        host.hitCloud(); // the last balloon
        assertTrue(GameScene.gameOver);
        host.frames(1);
        assertEquals("run end", GameHost.screen());
    }
}
