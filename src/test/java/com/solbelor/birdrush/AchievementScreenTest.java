/*
 * Checks that the menu's achievements button opens AchievementActivity and that the list shows
 * every achievement with the right mark. It sets a normal-mode best before clicking so that some
 * score achievements count as reached. It then builds the started activity from the captured
 * intent and walks its view tree: content, then the ScrollView, then the list of rows, each row
 * holding the mark and a text column.
 */
package com.solbelor.birdrush;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbelor.birdrush.achievement.AchievementManager;
import com.solbelor.birdrush.e.ScoreTiers;
import com.solbelor.birdrush.util.GameTextures;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
public class AchievementScreenTest {
    @Test
    public void listsAllAchievementsDoneOrNot() {
        GameHost host = new GameHost().frames(5);
        ScoreTiers.normalBest = 6000; // two score achievements reached
        host.click(50, 50); // achievements button
        // Robolectric starts no activity by itself; getNextStartedActivity returns the intent the
        // click asked for.
        Intent intent = shadowOf(host.activity()).getNextStartedActivity();
        assertEquals(AchievementActivity.class.getName(), intent.getComponent().getClassName());
        AchievementActivity screen = Robolectric.buildActivity(AchievementActivity.class, intent).setup().get();
        // The first child of content is the ScrollView; its only child is the list of rows.
        ViewGroup list = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        list = (ViewGroup) list.getChildAt(0);
        assertEquals(AchievementManager.getAll().size(), list.getChildCount());
        // Row 1 must carry the done mark and row 2 the undone one, given the best of 6000.
        assertMark(list, 1, GameTextures.achievementDone);
        assertMark(list, 2, GameTextures.achievementUndo);
        // Child 1 of row 0 is the text column, holding the title and then the content, in the
        // order the activity adds them.
        ViewGroup text = (ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(1);
        assertEquals("score 2000", ((TextView) text.getChildAt(0)).getText().toString());
        assertEquals("Reach a best score of 2000 points", ((TextView) text.getChildAt(1)).getText().toString());
    }

    private static void assertMark(ViewGroup list, int row, android.graphics.Bitmap mark) {
        ImageView image = (ImageView) ((ViewGroup) list.getChildAt(row)).getChildAt(0);
        // assertSame requires the ImageView's drawable to wrap the very GameTextures bitmap
        // object.
        assertSame(mark, ((BitmapDrawable) image.getDrawable()).getBitmap());
    }
}
