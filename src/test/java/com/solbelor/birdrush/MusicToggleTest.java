/*
 * Clicking the music icon at (770, 60) on the menu must flip ScoreTiers.musicOn and swap which of
 * ResultScreen's two private icon sprites is visible. After turning the music off and starting
 * play, the test sets the flag back on in memory and reloads the records. The false that comes
 * back can therefore only be the saved value.
 */
package com.solbelor.birdrush;

import com.solbelor.birdrush.e.ScoreTiers;
import com.solbelor.birdrush.menu.ResultScreen;
import com.solbelor.glengine.scene.Sprite;
import com.solbelor.birdrush.storage.RecordStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
public class MusicToggleTest {
    private static boolean musicOffShown() {
        // Both must hold: the off icon shown and the on icon hidden, so having both shown fails.
        return ((Sprite) GameHost.read(ResultScreen.class, "musicOffIcon")).isVisible()
                && !((Sprite) GameHost.read(ResultScreen.class, "musicOnIcon")).isVisible();
    }

    @Test
    public void iconsToggleTheSoundAndTheStartSavesIt() {
        GameHost host = new GameHost().frames(5);
        host.click(770, 60);
        assertFalse(ScoreTiers.musicOn);
        assertTrue(musicOffShown());
        host.click(770, 60);
        assertTrue(ScoreTiers.musicOn);
        assertFalse(musicOffShown());
        host.click(770, 60).click(650, 430); // off, then start: saved with the records
        ScoreTiers.musicOn = true;
        RecordStore.load();
        assertFalse(ScoreTiers.musicOn);
    }
}
