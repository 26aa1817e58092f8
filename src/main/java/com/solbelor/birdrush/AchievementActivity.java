/*
 * Builds the achievements screen in code: a scrolling vertical list with one row per entry of
 * AchievementManager.getAll(). Each row holds a mark image, picked by the entry's unlocked flag,
 * and a column with a large title and a smaller text. Everything is read once in onCreate, so a
 * change to an achievement while the screen is open does not show until the activity is built
 * again.
 */
package com.solbelor.birdrush;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solbelor.birdrush.achievement.Achievement;
import com.solbelor.birdrush.achievement.AchievementManager;
import com.solbelor.birdrush.util.GameTextures;

/**
 * Lists every achievement with its title, its text and the done or undone mark.
 */
public class AchievementActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        // Rows follow getAll()'s order, and AchievementScreenTest finds rows by position, so
        // reordering that list moves the rows it checks.
        for (Achievement achievement : AchievementManager.getAll()) {
            LinearLayout row = new LinearLayout(this);
            ImageView mark = new ImageView(this);
            mark.setImageBitmap(achievement.unlocked ? GameTextures.achievementDone : GameTextures.achievementUndo);
            row.addView(mark);
            LinearLayout text = new LinearLayout(this);
            text.setOrientation(LinearLayout.VERTICAL);
            text.addView(label(achievement.title, 20));
            text.addView(label(achievement.content, 14));
            row.addView(text);
            list.addView(row);
        }
        // A ScrollView takes a single child, so the whole list goes in as one view and scrolls
        // over the shared background.
        ScrollView scroll = new ScrollView(this);
        scroll.setBackground(GameTextures.achievementBgDrawable);
        scroll.addView(list);
        setContentView(scroll);
    }

    /**
     * Makes a white label; size is in scaled pixels, the default unit of setTextSize(float).
     */
    private TextView label(String text, float size) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(size);
        view.setTextColor(Color.WHITE);
        return view;
    }
}
