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
        RecordStore.load();
        ScoreTiers.musicOn = false;
        ScoreTiers.score = 35000;
        ScoreTiers.coins = 120000;
        ScoreTiers.distance = -7;
        ScoreTiers.deaths = Integer.MAX_VALUE;
        ScoreTiers.revives = 1;
        ScoreTiers.shields = 2;
        ScoreTiers.magnets = 3;
        ScoreTiers.birds = 4;
        assertTrue(RecordStore.save());
        ScoreTiers.musicOn = true;
        ScoreTiers.score = ScoreTiers.coins = ScoreTiers.distance = ScoreTiers.deaths = 0;
        ScoreTiers.revives = ScoreTiers.shields = ScoreTiers.magnets = ScoreTiers.birds = 0;
        RecordStore.load();
        assertFalse(ScoreTiers.musicOn);
        assertEquals(35000, ScoreTiers.score);
        assertEquals(120000, ScoreTiers.coins);
        assertEquals(-7, ScoreTiers.distance);
        assertEquals(Integer.MAX_VALUE, ScoreTiers.deaths);
        assertEquals(1 + 2 + 3 + 4, ScoreTiers.revives + ScoreTiers.shields + ScoreTiers.magnets + ScoreTiers.birds);
        assertEquals(4, ScoreTiers.birds);
    }
}
