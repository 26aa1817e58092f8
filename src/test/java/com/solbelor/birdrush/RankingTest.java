/*
 * Plays two runs, uploads both scores and checks that the ranking screen lists them best first.
 * The ranking helper presses the ranking button and takes the intent the game activity started. It
 * checks that the intent carries the game's package name, builds the ScoreRank activity from it
 * and returns the text of the first view in its content. runToResult waits for the result screen
 * and reads the score from the ScoreManager singleton. The test first expects the no-scores text.
 * It then plays, uploads, plays again flying higher, uploads, and compares the listing.
 */
package com.solbelor.birdrush;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solbelor.birdrush.scene.ScoreManager;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
public class RankingTest {
    private static String ranking(GameHost host) {
        host.click(650, 60); // ranking button
        Intent intent = shadowOf(host.activity()).getNextStartedActivity();
        assertEquals(host.activity().getPackageName(), intent.getStringExtra("package_name"));
        ScoreRank rank = Robolectric.buildActivity(ScoreRank.class, intent).setup().get();
        // The text comes from the first child of the content view, so this helper relies on
        // ScoreRank placing its TextView there.
        return ((TextView) ((ViewGroup) rank.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
    }

    private static int runToResult(GameHost host) {
        host.until("result");
        return ScoreManager.getInstance().score;
    }

    @Test
    public void uploadedScoresAreRankedBestFirst() {
        GameHost host = new GameHost().frames(5);
        assertEquals(host.activity().getString(R.string.no_scores), ranking(host));
        host.click(650, 430).click(400, 240);
        int first = runToResult(host);
        host.click(530, 300); // upload on the failure panel
        host.click(330, 185).frames(60).touch(0, 400, 300).frames(15).touch(1, 400, 300); // play again, flying higher
        int second = runToResult(host);
        // The ordering check at the end needs two different scores, because with equal ones max
        // and min would match and the order would go unchecked.
        assertNotEquals(first, second);
        host.click(530, 300).click(500, 185); // upload, menu
        assertEquals("menu", GameHost.screen());
        assertEquals("1. " + Math.max(first, second) + "\n2. " + Math.min(first, second), ranking(host));
    }
}
