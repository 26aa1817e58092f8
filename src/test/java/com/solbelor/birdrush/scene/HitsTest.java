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

    private int lives() {
        return (Integer) GameHost.read(bird, "lives");
    }

    /** Frames with the bird held mid-screen and no clouds in the way. */
    private void hover(int frames) {
        for (int i = 0; i < frames; i++) {
            bird.setPosition(bird.getX(), 200);
            CloudManager.setCloudCount(0);
            GameScene.spawner.left.visibleCount = 0;
            GameScene.spawner.right.visibleCount = 0;
            host.frames(1);
        }
    }

    private void hit(int type, Sprite obstacle) {
        ObstacleManager.getInstance().resetObstacle(type);
        obstacle.moveTo(bird.getX() + 10, 200);
        hover(1);
    }

    @Test
    public void cloudsCostBalloonsStripsEndRunsAndObstaclesStartTheirEffects() {
        host = GameHost.tutorialDone().frames(5).play();
        bird = Bird.getInstance();
        ObstacleManager obstacles = ObstacleManager.getInstance();
        assertEquals(0, lives());
        assertTrue("ground pipes come once at the start", obstacles.groundPipes.isActive());
        obstacles.groundPipes.reset();
        ScoreManager.getInstance().coins = (int) obstacles.nextSpawnD + 1; // flyers' threshold
        hover(1);
        assertTrue(obstacles.flyers.isActive());
        obstacles.flyers.reset();
        // no more spawns by coins: the hits below come one at a time
        GameConfig.musicEnabled = GameConfig.vibrationEnabled = GameConfig.hintsEnabled = false;
        GameConfig.tutorialEnabled = GameConfig.effectsEnabled = false;

        host.hitCloud();
        assertEquals(-1, lives());
        assertTrue("a shield follows a hit", GameScene.isBoosting);
        hover(60);
        assertFalse(GameScene.isBoosting);

        hit(0, obstacles.groundPipes);
        assertEquals(0, lives());
        assertFalse(obstacles.groundPipes.isActive());
        hit(0, obstacles.groundPipes);
        hit(0, obstacles.groundPipes);
        int score = ScoreManager.getInstance().score;
        hit(0, obstacles.groundPipes); // at three balloons: +5000 and back to one
        assertEquals(0, lives());
        assertTrue(ScoreManager.getInstance().score >= score + 5000);

        hit(1, obstacles.ceilingPipes);
        assertTrue(GameScene.isPaused);
        assertTrue(ScoreManager.getInstance().isPopupVisible);
        hover(101);
        assertFalse(GameScene.isPaused);

        hit(3, obstacles.flyers);
        assertTrue(GameScene.isBoosting);
        assertTrue(obstacles.bonuses.isActive());
        assertEquals(1, ScoreTiers.birds);
        hover(201);
        assertFalse(GameScene.isBoosting);

        hit(5, obstacles.speedObstacles);
        assertTrue(GameScene.isDead);
        assertEquals(GameConfig.topOffset, GameScene.targetSpeed, 0f);
        hover(201);
        assertFalse(GameScene.isDead);
        hover(51);

        hit(2, obstacles.rushObstacles);
        assertTrue(GameScene.isCountdown);
        assertEquals(6, bird.getState());
        hover(201);
        assertFalse(GameScene.isCountdown);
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
