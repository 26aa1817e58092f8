/*
 * Plays a normal run with the normal first-run flag cleared, so the new-record celebration is
 * expected as soon as play starts. The record tip is shown once and fades, and the best tracks the
 * score. After the run, going back to the menu and starting again saves the records. The test then
 * reads the bird table of bird.db directly and checks that the score is not stored as plain
 * digits. It decodes the stored text with TextCodec and then IntCodec, and finally reloads through
 * RecordStore.
 */
package com.solbelor.birdrush.scene;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solbelor.birdrush.GameHost;
import com.solbelor.birdrush.e.ScoreTiers;
import com.solbelor.birdrush.storage.RecordStore;
import com.solbelor.util.TextCodec;
import com.solbelor.util.codec.IntCodec;
import com.solbelor.util.prefs.PrefsUtil;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
public class RecordsTest {
    @Test
    public void aNewBestCelebratesOnceAndIsSavedEncoded() throws Exception {
        PrefsUtil.putBoolean(RuntimeEnvironment.getApplication(), "IS_FIRST_RUN_NORMAL", false);
        GameHost host = GameHost.tutorialDone().frames(5).play();
        assertTrue(ScoreManager.getInstance().isNewRecord);
        assertTrue(GameScene.showRecordTip);
        assertTrue(ScoreTiers.recordTipShown);
        host.frames(40); // the record animation ends and the tip fades
        assertFalse(ScoreTiers.recordTipShown);
        assertTrue(GameScene.isFading);
        assertFalse("the record sound's countdown is over", GameScene.isCountingDown);
        host.frames(5);
        assertFalse("once per run", ScoreTiers.recordTipShown);
        assertEquals(ScoreManager.getInstance().score, ScoreTiers.normalBest);

        host.until("result");
        int best = ScoreTiers.normalBest;
        host.click(500, 185).click(650, 430); // menu, start: the records are saved
        SQLiteDatabase db = SQLiteDatabase.openDatabase(host.activity().getDatabasePath("bird.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor cursor = db.query("bird", new String[] {"score"}, null, null, null, null, null);
        cursor.moveToFirst();
        String stored = cursor.getString(0);
        cursor.close();
        db.close();
        assertNotEquals(String.valueOf(best), stored);
        assertEquals(best, IntCodec.decode(TextCodec.decode(stored)));
        // Zeroing the best before the load shows that the value comes back from the database
        // rather than staying in memory.
        ScoreTiers.normalBest = 0;
        RecordStore.load(); // as the next launch does
        assertEquals(best, ScoreTiers.normalBest);
    }
}
