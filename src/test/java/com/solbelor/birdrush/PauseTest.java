/*
 * Plays for 60 frames, then pauses with the medal at (800, 430) and checks that 20 frames change
 * neither the score nor the bird's height. It then drives the panel's three buttons in turn:
 * resume keeps the run going, restart zeroes the score, and menu returns with the music player
 * stopped.
 */
package com.solbelor.birdrush;

import com.solbelor.birdrush.game.Bird;
import com.solbelor.birdrush.scene.ScoreManager;

import android.media.MediaPlayer;

import com.solbelor.birdrush.audio.BgMusicPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
public class PauseTest {
    @Test
    public void medalPausesAndItsButtonsResumeRestartOrLeave() {
        GameHost host = new GameHost().frames(5);
        host.click(650, 430).click(400, 240).frames(60);
        host.click(800, 430); // medal
        assertEquals("pause", GameHost.screen());
        int score = ScoreManager.getInstance().score;
        float y = Bird.getInstance().getY();
        // A positive score makes the unchanged-score check meaningful.
        assertTrue(score > 0);
        host.frames(20);
        assertEquals(score, ScoreManager.getInstance().score);
        assertEquals(y, Bird.getInstance().getY(), 0f);

        host.click(350, 360); // resume: the run goes on from where it was
        assertEquals("play", GameHost.screen());
        // score + 1 shows the run kept its score and gained one point in the frame after the
        // resume touch, rather than starting again from 0.
        assertEquals(score + 1, ScoreManager.getInstance().score);

        host.click(800, 430).click(350, 270); // restart
        assertEquals("play", GameHost.screen());
        assertEquals(0, ScoreManager.getInstance().score);

        host.click(800, 430).click(350, 160); // menu
        assertEquals("menu", GameHost.screen());
        // Back at the menu, the player still exists but is not playing.
        assertFalse(((MediaPlayer) GameHost.read(BgMusicPlayer.class, "player")).isPlaying());
    }
}
