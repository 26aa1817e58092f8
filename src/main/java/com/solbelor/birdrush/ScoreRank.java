/*
 * Fetches the ranking for the package named in the intent's "package_name" extra through
 * ScoreUploader.ranking and shows it as one white text block. Each entry becomes one numbered
 * line, in the order the list is received. An empty list shows the no_scores string instead.
 */
package com.solbelor.birdrush;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.solbelor.gamebox.ScoreUploader;

import java.util.ArrayList;

/**
 * Shows the ranking of the package named by the "package_name" extra, best first, as the score
 * server holds it.
 */
public class ScoreRank extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called inside onCreate on the main thread, so the screen appears only after ranking
        // returns.
        ArrayList<Integer> scores = ScoreUploader.ranking(this, getIntent().getStringExtra("package_name"));
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < scores.size(); i++) {
            // i + 1 makes ranks start at 1: scores [900, 500] give "1. 900\n2. 500\n".
            text.append(i + 1).append(". ").append(scores.get(i)).append('\n');
        }
        TextView view = new TextView(this);
        view.setTextSize(20);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(20, 20, 40));
        // trim drops the newline the loop leaves after the last line.
        view.setText(scores.isEmpty() ? getString(R.string.no_scores) : text.toString().trim());
        setContentView(view);
    }
}
