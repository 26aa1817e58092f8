/*
 * Tiles a texture twice, side by side, as a looping strip. scroll() moves both copies by the
 * floored, shared scrollOffset and moves a copy that has gone off to the left behind the other.
 * reposition() places the pair along the top edge in mode 0 or below the bottom edge in mode 1;
 * other modes leave them where they are.
 */
package com.solbelor.birdrush.stage;

import com.solbelor.glengine.display.Screen;
import com.solbelor.glengine.graphics.render.Renderer;
import com.solbelor.glengine.graphics.texture.TextureRegion;
import com.solbelor.glengine.sprite.Sprite;

public final class Background {
    /**
     * Fixed when the class loads, from Screen.scaleY at that moment.
     */
    public static final float LARGE_GAP = 20.0f * Screen.scaleY;
    public static final float SMALL_GAP = 10.0f * Screen.scaleY;
    /**
     * Shared by every Background and read by Bird's exit state. It is floored before use, so -2.5
     * moves -3.
     */
    public static float scrollOffset = 0.0f;
    public Sprite first;
    public Sprite second;
    int mode;

    public Background(TextureRegion textureRegion, int orientation) {
        this.first = new Sprite(textureRegion);
        this.second = new Sprite(textureRegion);
        this.mode = orientation;
        reposition();
    }

    public final void reposition() {
        if (this.mode == 0) {
            this.first.setPosition(0.0f, (Screen.height - this.first.getHeight()) + LARGE_GAP);
            this.second.setPosition(this.first.getRight(), this.first.getBottom());
        } else if (this.mode == 1) {
            this.first.setPosition(0.0f, -LARGE_GAP);
            this.second.setPosition(this.first.getRight(), this.first.getBottom());
        }
    }

    public final void draw(Renderer batch, float dx, float dy) {
        if (!(dx == 0.0f && dy == 0.0f)) {
            this.first.translate(dx, dy);
            this.second.translate(dx, dy);
        }
        this.first.draw(batch);
        this.second.draw(batch);
        if (dx != 0.0f || dy != 0.0f) {
            this.first.translate(-dx, -dy);
            this.second.translate(-dx, -dy);
        }
    }

    public final void scroll() {
        float step = (float) Math.floor(scrollOffset);
        this.first.translate(step, 0.0f);
        this.second.translate(step, 0.0f);
        // Wrap whichever half has scrolled off to the left behind the other one.
        if (this.first.getRight() <= Screen.scaleX * 7.0f) {
            this.first.setPosition((float) Math.floor(this.second.getRight()), this.second.getBottom());
        } else if (this.second.getRight() <= Screen.scaleX * 7.0f) {
            this.second.setPosition((float) Math.floor(this.first.getRight()), this.first.getBottom());
        }
    }
}
