/*
 * Checks game rules directly on their objects, with no game loop running. It covers hit-box
 * overlap with insets, the minutes-and-seconds time text, achievement series unlocking, the touch
 * state machine's transitions and the weighted random picker. Each test builds its objects or
 * takes the singletons, then asserts on their state after a few calls.
 */
package com.solbelor.birdrush;

import com.solbelor.birdrush.achievement.Achievement;
import com.solbelor.birdrush.achievement.AchievementManager;
import com.solbelor.birdrush.achievement.AchievementSeries;
import com.solbelor.birdrush.achievement.CountAchievement;
import com.solbelor.birdrush.e.GameConfig;
import com.solbelor.birdrush.game.HitBox;
import com.solbelor.birdrush.math.RandomPicker;
import com.solbelor.birdrush.mode.TimeFormatter;
import com.solbelor.birdrush.state.TouchStateMachine;
import com.solbelor.glengine.input.TouchEvent;

import junit.framework.AssertionFailedError;

import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.*;

/** The rules the jobs rest on, without the game running. */
public class RulesTest {
    private static HitBox box(float left, float bottom, float right, float top) {
        HitBox box = new HitBox();
        box.setBounds(left, bottom, right, top);
        return box;
    }

    @Test
    public void hitBoxesOverlapUnlessApartAfterInsets() {
        HitBox bird = box(0, 0, 10, 10);
        assertTrue(bird.intersects(box(5, 5, 15, 15)));
        assertTrue("touching edges count", bird.intersects(box(10, 0, 20, 10)));
        assertFalse(bird.intersects(box(11, 0, 20, 10)));
        assertFalse(bird.intersects(box(0, 11, 10, 20)));
        assertFalse("insets shrink the other box", bird.intersects(box(8, 0, 30, 10), 5, 0, 0, 0));
        try {
            // Insets of 6 on both sides of a box 10 wide would leave a width of 10 - 12 = -2, and
            // intersects is expected to raise an AssertionFailedError instead of returning.
            bird.intersects(box(0, 0, 10, 10), 6, 0, 6, 0);
            fail();
        } catch (AssertionFailedError expected) {
        }
    }

    @Test
    public void timeIsMinutesAndSecondsWithoutHours() {
        StringBuffer text = new StringBuffer();
        // 3725 seconds is 62 minutes and 5 seconds; with no hour field the minutes wrap to 2,
        // giving 02:05.
        TimeFormatter.format(text, 3725);
        assertEquals("02:05", text.toString());
    }

    @Test
    public void aSeriesUnlocksOneItemAnUpdateInOrder() {
        AchievementManager.completedCount = 0;
        AchievementSeries series = new AchievementSeries(-1);
        for (int target : new int[] {1, 10}) {
            CountAchievement item = new CountAchievement();
            item.target = target;
            series.addItem(item);
        }
        ArrayList<Achievement> unlocked = new ArrayList<>();
        series.setListener(unlocked::add);
        // An update of 50 passes both targets, 1 and 10, yet only the first item unlocks, so a
        // series advances at most one item per update.
        series.update(50);
        assertEquals(1, unlocked.size());
        assertSame(series.getItems().get(0), unlocked.get(0));
        series.update(5);
        assertEquals("below the next target", 1, unlocked.size());
        series.update(50);
        assertEquals(2, unlocked.size());
        assertEquals(1, series.getCurrentLevel());
        series.update(50);
        series.update(50);
        assertTrue(series.finished);
        assertEquals("counted once", 1, AchievementManager.completedCount);

        // The constructor argument sets where the series starts: with 0 the first item added is
        // unlocked at once and the second is not, while the series built with -1 above waited for
        // an update to unlock its first item.
        AchievementSeries started = new AchievementSeries(0);
        started.addItem(new CountAchievement());
        started.addItem(new CountAchievement());
        assertTrue(started.getItems().get(0).unlocked);
        assertFalse(started.getItems().get(1).unlocked);
    }

    @Test
    public void touchesOutOfOrderFallBackToTheClickState() {
        TouchStateMachine machine = TouchStateMachine.getInstance();
        machine.onTouch(new TouchEvent(1, 0, 0)); // up without a down
        assertSame(machine.getClickState(), machine.current);
        machine.onTouch(new TouchEvent(0, 0, 0));
        assertSame(machine.getPressState(), machine.current);
        machine.onTouch(new TouchEvent(0, 0, 0)); // a second down
        assertSame(machine.getClickState(), machine.current);
        machine.onTouch(new TouchEvent(0, 0, 0));
        // Moving pressTime back by 500 makes the current press look 500 ms old without waiting, so
        // update switches to the long-press state, and the release then counts as a long click.
        TouchStateMachine.pressTime -= 500;
        machine.update();
        assertSame(machine.getLongPressState(), machine.current);
        machine.onTouch(new TouchEvent(1, 0, 0));
        assertSame(machine.getLongClickState(), machine.current);
    }

    @Test
    public void pickerFollowsTheWeights() {
        RandomPicker picker = new RandomPicker();
        // Weights of 0 give lanes 0 and 2 no picks, and the 5s split the 1000 picks between lanes
        // 1 and 3; the bound of 400 each leaves room for random spread.
        picker.setWeights(new int[] {0, 5, 0, 5});
        int[] picks = new int[4];
        for (int i = 0; i < 1000; i++) {
            picks[picker.next()]++;
        }
        assertEquals(0, picks[0] + picks[2]);
        assertTrue(picks[1] > 400 && picks[3] > 400);
        picker.setWeights(GameConfig.waveWeights[5]); // seven lanes at level 5
        for (int i = 0; i < 1000; i++) {
            assertTrue(picker.next() < 7);
        }
    }
}
