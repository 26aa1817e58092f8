/*
 * A HUD progress bar that shows only when the static showScore flag is set. updateLabel computes
 * the filled width as a fraction of maxWidth and rewrites the text label from the current mode's
 * best score. draw then paints the frame and the icon, the cap clipped to barWidth, the fill cell
 * at the bar's end, and the label to the right of the icon.
 */
package com.solbelor.birdrush.sprite;

import com.solbelor.birdrush.util.GameTextures;
import com.solbelor.birdrush.e.GameConfig;
import com.solbelor.birdrush.e.ScoreTiers;
import com.solbelor.birdrush.mode.TimeFormatter;
import com.solbelor.glengine.display.Screen;
import com.solbelor.glengine.graphics.render.Canvas;
import com.solbelor.glengine.graphics.texture.TextureRegion;

public final class ScoreBar {
    public static boolean showScore;
    public float barWidth;
    public TextureRegion capCell;
    public float originX;
    public float originY;
    public StringBuffer label;
    public float maxWidth;
    public float height;
    public TextureRegion fillCell;
    public TextureRegion frameCell;
    public TextureRegion iconCell;

    static {
        ScoreBar.showScore = false;
    }

    public ScoreBar(final TextureRegion frameCell, final TextureRegion capCell, final TextureRegion fillCell, final TextureRegion iconCell) {
        // Each layout value is an unscaled constant multiplied by the screen scale, so the bar
        // keeps its relative place on every screen.
        this.originX = 330.0f * Screen.scaleX;
        this.originY = 0.0f * Screen.scaleY;
        this.maxWidth = 317.0f * Screen.scaleX;
        this.height = 32.0f * Screen.scaleY;
        this.frameCell = frameCell;
        this.capCell = capCell;
        this.fillCell = fillCell;
        this.iconCell = iconCell;
        this.label = new StringBuffer();
    }

    public final void draw(final Canvas canvas) {
        if (ScoreBar.showScore) {
            canvas.draw(this.frameCell, this.originX, this.originY);
            canvas.draw(this.iconCell, this.originX + this.maxWidth, this.originY);
            canvas.save();
            // The clip shows only the first barWidth of the cap texture. restore drops the clip
            // before the fill cell is drawn.
            canvas.clipRect(this.originX, this.originY, this.originX + this.barWidth, this.originY + this.height);
            canvas.draw(this.capCell, this.originX, this.originY);
            canvas.restore();
            canvas.draw(this.fillCell, this.originX + this.barWidth, this.originY);
            // The label's y is fixed at 2 × scaleY and does not follow originY.
            canvas.drawText(this.label.toString(), this.originX + this.maxWidth + 52.0f * Screen.scaleX, 2.0f * Screen.scaleY, GameTextures.numberFont);
        }
    }

    public final void updateLabel(final int n, final int n2) {
        if (ScoreBar.showScore) {
            final int n3;
            // The divisor is the larger of the two arguments, so the ratio stays at or below 1 for
            // non-negative n. For example n 30 and n2 120 give a quarter of maxWidth, while n 150
            // and n2 120 fill the whole bar.
            if (n > n2) {
                n3 = n;
            } else {
                n3 = n2;
            }
            this.barWidth = this.maxWidth * (n / (1.0f * n3));
            // The label source depends on the mode. Mode 2 formats coins/1000. Any other
            // gameMode leaves the label unchanged.
            switch (GameConfig.gameMode) {
                case 2:
                    // Every case empties the reused buffer before writing into it.
                    this.label.delete(0, this.label.length());
                    // The time best is divided by 1000 first, so 65000 is passed to TimeFormatter
                    // as 65.
                    TimeFormatter.format(this.label, ScoreTiers.timeModeBest / 1000);
                    break;
                case 0:
                    this.label.delete(0, this.label.length());
                    this.label.append(ScoreTiers.normalBest);
                    break;
                case 1:
                    this.label.delete(0, this.label.length());
                    this.label.append(ScoreTiers.scoreModeBest);
                    break;
                case 3:
                    this.label.delete(0, this.label.length());
                    this.label.append(ScoreTiers.collisionBest);
                    break;
            }
        }
    }
}
