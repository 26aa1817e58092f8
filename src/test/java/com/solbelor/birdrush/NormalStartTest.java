/*
 * Follows a normal start. The menu's top button opens help and writes the records, and an unlock
 * sent to AchievementManager shows the achievement popup. A tap then starts play with the pause
 * medal present, and the pause panel's menu button returns to the menu, where the top button is
 * pressed again. Standard error is captured meanwhile and restored in finally, even when an assert
 * fails.
 */
package com.solbelor.birdrush;

import com.solbelor.birdrush.achievement.AchievementManager;
import com.solbelor.birdrush.achievement.AchievementPopup;
import com.solbelor.glengine.scene.Director;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
public class NormalStartTest {
    @Test
    public void topButtonShowsHelpSavesRecordsAndATapPlays() {
        GameHost host = new GameHost().frames(5);
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        PrintStream oldErr = System.err;
        // Autoflush makes each printed line reach the buffer at once.
        System.setErr(new PrintStream(err, true));
        try {
            host.click(650, 430); // menu top button
            assertEquals("help", GameHost.screen());
            assertEquals(22, AchievementManager.getAll().size()); // the series hold 5 + 4 * 4 + 1
            // an unlock goes to the popup
            AchievementManager.updateProgress(2000, 0, 0, 0, 0);
            assertEquals(true, GameHost.read(AchievementPopup.getInstance(), "visible"));
            host.click(400, 240);
            assertEquals("play", GameHost.screen());
            assertNotNull(Director.getScene().find(800, 430)); // the pause medal
            // back to the menu through the pause panel, and start again
            host.click(800, 430).click(350, 160).click(650, 430);
        } finally {
            System.setErr(oldErr);
        }
        // Splitting with limit -1 keeps trailing empty parts, so the number of parts minus one
        // counts the log lines: one for each press of the top button.
        assertEquals(2, err.toString().split("\\[DINO_DB\\]: update success!", -1).length - 1);
    }
}
