/*
 * Starting play from the menu must start the background music; pausing the activity must pause the
 * player, and destroying it must leave BgMusicPlayer's private player field null.
 */
package com.solbelor.birdrush;

import android.media.MediaPlayer;

import com.solbelor.birdrush.audio.BgMusicPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
public class LeavingTest {
    @Test
    public void pauseStopsTheMusicAndDestroyReleasesIt() {
        GameHost host = new GameHost().frames(5);
        host.click(650, 430);
        // Read after the click that starts play, when the music is expected to be playing.
        MediaPlayer player = (MediaPlayer) GameHost.read(BgMusicPlayer.class, "player");
        assertTrue(player.isPlaying());
        host.controller.pause();
        assertFalse(player.isPlaying());
        // stop comes before destroy, following the lifecycle order.
        host.controller.stop().destroy();
        assertNull(GameHost.read(BgMusicPlayer.class, "player"));
    }
}
