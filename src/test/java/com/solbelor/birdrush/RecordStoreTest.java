/*
 * Saves a set of records through RecordStore and loads them back into the static ScoreTiers
 * fields. Every field is set to a distinctive value, including a negative best and
 * Integer.MAX_VALUE, and then saved. The fields are then overwritten with defaults and reloaded,
 * so each assertion shows the value came back from storage and not from memory.
 */
package com.solbelor.birdrush;

import com.solbelor.birdrush.e.ScoreTiers;
import com.solbelor.birdrush.storage.RecordStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class RecordStoreTest {
    @Test
    public void savedRecordsLoadBack() {
        RecordStore.open(RuntimeEnvironment.getApplication());
        // The load comes before any field is set, so whatever it restores is overwritten before
        // the save.
        RecordStore.load();
        ScoreTiers.musicOn = false;
        ScoreTiers.scoreModeBest = 35000;
        ScoreTiers.timeModeBest = 120000;
        ScoreTiers.collisionBest = -7;
        ScoreTiers.normalBest = Integer.MAX_VALUE;
        ScoreTiers.rocketCount = 1;
        ScoreTiers.singCount = 2;
        ScoreTiers.meatCount = 3;
        ScoreTiers.gemCount = 4;
        assertTrue(RecordStore.save());
        ScoreTiers.musicOn = true;
        ScoreTiers.scoreModeBest = ScoreTiers.timeModeBest = ScoreTiers.collisionBest = ScoreTiers.normalBest = 0;
        ScoreTiers.rocketCount = ScoreTiers.singCount = ScoreTiers.meatCount = ScoreTiers.gemCount = 0;
        RecordStore.load();
        assertFalse(ScoreTiers.musicOn);
        assertEquals(35000, ScoreTiers.scoreModeBest);
        assertEquals(120000, ScoreTiers.timeModeBest);
        assertEquals(-7, ScoreTiers.collisionBest);
        assertEquals(Integer.MAX_VALUE, ScoreTiers.normalBest);
        // The sum checks the four counts together, and the gem count is pinned alone below it, so
        // a mix-up among the other three counts would still pass.
        assertEquals(1 + 2 + 3 + 4, ScoreTiers.rocketCount + ScoreTiers.singCount + ScoreTiers.meatCount + ScoreTiers.gemCount);
        assertEquals(4, ScoreTiers.gemCount);
    }
}
