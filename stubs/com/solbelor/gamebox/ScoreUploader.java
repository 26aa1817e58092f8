/* Stand-in for the client of the maker's score server (see README): scores stay on this device. */
package com.solbelor.gamebox;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;

public final class ScoreUploader {
    private final SharedPreferences store;

    public ScoreUploader(Activity activity) {
        store = store(activity);
    }

    private static SharedPreferences store(Context context) {
        return context.getSharedPreferences("gamebox_scores", Context.MODE_PRIVATE);
    }

    public void submit(Activity activity, int score) {
        String key = activity.getPackageName();
        String scores = store.getString(key, "");
        store.edit().putString(key, scores.isEmpty() ? "" + score : scores + "," + score).apply();
    }

    /** The scores submitted for a package, best first. */
    public static ArrayList<Integer> ranking(Context context, String packageName) {
        ArrayList<Integer> scores = new ArrayList<>();
        for (String score : store(context).getString(packageName, "").split(",")) {
            if (!score.isEmpty()) {
                scores.add(Integer.parseInt(score));
            }
        }
        Collections.sort(scores, Collections.reverseOrder());
        return scores;
    }
}
