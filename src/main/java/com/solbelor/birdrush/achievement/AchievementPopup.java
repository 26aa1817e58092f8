/*
 * Shows one achievement title as a banner that fades in, holds, then fades out. Callers call show,
 * then update once per frame to advance the fade and draw to paint it. The single shared instance
 * means a new show replaces the text and restarts the fade.
 */
package com.solbelor.birdrush.achievement;

import com.solbelor.birdrush.util.GameTextures;
import com.solbelor.glengine.graphics.canvas.GLCanvas;
import com.solbelor.glengine.screen.ScreenScale;

public class AchievementPopup
{
    private String text;
    private boolean visible = false;

    private float alpha = 0;

    /**
     * Phase 0 fades in, 1 holds, 2 fades out, and 3 hides the banner and rewinds to 0.
     */
    private int phase = 0;
    private int timer = 0;

    private static AchievementPopup instance;

    private float x = 65 * ScreenScale.scaleX;
    private float y = 412 * ScreenScale.scaleY;

    private float textX = 148 * ScreenScale.scaleX;
    private float textY = 427 * ScreenScale.scaleY;

    public final void show(Achievement achievement)
    {
        this.visible = true;

        this.text = achievement.title;
        text = text.toLowerCase();
        alpha = 0;
        // timer is left as is, so a show during the hold phase restarts the fade with part of the
        // hold already used. The centring below uses integer division: a 10-character title gives
        // (20 - 10) / 2 * 27 = 135, so textX = 285 before scaling.
        phase = 0;

        // roughly center the title text
        textX = (150 + (20 - (text != null ? text.length() : 0)) / 2 * 27) * ScreenScale.scaleX;
    }

    public static AchievementPopup getInstance()
    {
        synchronized (AchievementPopup.class)
        {
            if (instance == null)
            {
                instance = new AchievementPopup();
            }

            return instance;
        }
    }

    public final void draw(GLCanvas canvas)
    {
        if (visible)
        {
            canvas.save();

            canvas.setAlpha(this.alpha);
            canvas.drawTexture(GameTextures.helpFooter, x, y);
            canvas.drawText(this.text, textX, textY, GameTextures.textFont);
            canvas.restore();
        }
    }

    public final void update()
    {
        if (visible)
        {
            if (phase == 0)
            {
                if (alpha < 1)
                {
                    // Steps of 0.02 take about 50 calls to go from 0 to 1, and the float sum may
                    // end slightly past 1.
                    alpha += 0.02f;
                }
                else
                {
                    phase++;
                }
            }
            else if (phase == 1)
            {
                timer++;
                // The hold lasts 50 update calls.
                if (timer >= 50)
                {
                    timer = 0;
                    phase++;
                }
            }
            else if (phase == 2)
            {
                if (alpha > 0)
                {
                    alpha -= 0.02f;
                }
                else
                {
                    phase++;
                }
            }
        }

        // This check sits outside the visible test and runs in the same call that reached phase 3,
        // so the banner hides as soon as the fade-out ends.
        if (phase == 3)
        {
            visible = false;
            phase = 0;
        }
    }

    public final void reset()
    {
        phase = 0;
        timer = 0;
        alpha = 0;
        visible = false;
    }
}
