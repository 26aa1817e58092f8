/*
 * Checks which action button and tier mark the result dialog picks from the current mode's score
 * and GameConfig's thresholds. assertDialog calls ResultScreen.showDialog, then reads the private
 * dialogAction, dialogTierMark and failedTier fields by name. The static gameMode and score must
 * therefore be set before each call.
 */
package com.solbelor.birdrush.menu;

import com.solbelor.birdrush.GameHost;
import com.solbelor.birdrush.e.GameConfig;
import com.solbelor.birdrush.e.ScoreTiers;
import com.solbelor.birdrush.util.GameTextures;
import com.solbelor.glengine.graphics.texture.TextureRegion;
import com.solbelor.glengine.scene.Sprite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
public class ResultDialogTest {
    private static void assertDialog(TextureRegion action, TextureRegion tier, boolean failed) {
        ResultScreen.showDialog();
        assertSame(action, ((Sprite) GameHost.read(ResultScreen.class, "dialogAction")).getTexture());
        assertSame(tier, ((Sprite) GameHost.read(ResultScreen.class, "dialogTierMark")).getTexture());
        assertEquals(failed, GameHost.read(ResultScreen.class, "failedTier"));
    }

    @Test
    public void tiersPickTheHighestThresholdMetInEachMode() {
        new GameHost().frames(5);
        GameConfig.gameMode = 1;
        ScoreTiers.scoreModeScore = GameConfig.scoreTierThree;
        assertDialog(GameTextures.buttonYes, GameTextures.modeSelectBottom, false);
        ScoreTiers.scoreModeScore = GameConfig.scoreTierTwo;
        assertDialog(GameTextures.buttonCancel, GameTextures.modeSelectMid, false);
        // One point under tier one is the highest failing score, so it tests the boundary: no
        // mark, the no button and the failed flag.
        ScoreTiers.scoreModeScore = GameConfig.scoreTierOne - 1;
        assertDialog(GameTextures.buttonNo, null, true);

        GameConfig.gameMode = 2; // time mode: the run's time, with the rank badge
        ScoreTiers.timeModeMillis = GameConfig.timeTierOne;
        assertDialog(GameTextures.buttonOk, GameTextures.modeSelectTop, false);
        assertTrue(((Sprite) GameHost.read(ResultScreen.class, "dialogRankBadge")).isVisible());
        assertTrue(ResultScreen.dialogGroup.isVisible());

        GameConfig.gameMode = 3;
        // One below tier three falls back to tier two and the middle mark, so the highest
        // threshold met is the one shown.
        ScoreTiers.collisionScore = GameConfig.collisionTierThree - 1;
        assertDialog(GameTextures.buttonCancel, GameTextures.modeSelectMid, false);
        assertFalse(((Sprite) GameHost.read(ResultScreen.class, "dialogRankBadge")).isVisible());

        GameConfig.gameMode = 0; // no tiers: the last result stands
        // With mode 0 showDialog leaves the dialog as it was, so this check expects the textures
        // from the collision case above and depends on running right after it.
        assertDialog(GameTextures.buttonCancel, GameTextures.modeSelectMid, false);
    }
}
