/*
 * One scenery segment that scrolls left and fades into its successor. update() moves through phase
 * 0 (fading in), phase 1 (fully shown) and phase 2 (fading out while also updating and drawing
 * next). In phase 2 it moves the owner StageList's current stage on once the segment's length has
 * scrolled past. The static progress is shared: the stage in phase 2 writes it, the next stage in
 * phase 0 draws with it as alpha, and this stage draws with 1 - progress. Collision with the bird
 * is tested against one band at the top of the screen and one at the bottom.
 */
package com.solbelor.birdrush.stage;

import com.solbelor.birdrush.util.GameTextures;
import com.solbelor.birdrush.game.Bird;
import com.solbelor.birdrush.game.HitBox;
import com.solbelor.glengine.display.Screen;
import com.solbelor.glengine.graphics.render.Renderer;
import com.solbelor.glengine.graphics.texture.TextureRegion;
import com.solbelor.glengine.sprite.Sprite;

public final class Stage {
    /**
     * Truncated to whole units, and both use scaleY; for example scaleY 1.5 gives 30.
     */
    public static final float GAP_X = ((int) (Screen.scaleY * 20.0f));
    public static final float GAP_Y = ((int) (Screen.scaleY * 20.0f));
    public static float progress;
    /**
     * Horizontal step added to the tiles on each update; negative values scroll left and increase
     * distance.
     */
    public static int scrollSpeed = 0;
    public int baseHeight;
    public HitBox bounds;
    public int distance;
    public int endDistance;
    public Background farBackground;
    public HitBox hitBox;
    public Sprite leftSprite;
    public String name;
    public Background nearBackground;
    public StageList owner;
    public int phase;
    public Sprite rightSprite;
    public Stage next;
    public int startDistance;

    /**
     * Distances are in screen widths. With length 10 and width 800, baseHeight 800 ends phase 0,
     * endDistance 7200 starts the fade-out and startDistance 8000 hands over to next.
     */
    public Stage(TextureRegion left, TextureRegion right, int length, String name2) {
        this.startDistance = (int) (Screen.width * ((float) length));
        this.baseHeight = (int) Screen.width;
        this.endDistance = (int) (Screen.width * ((float) (length - 1)));
        this.leftSprite = new Sprite(left);
        this.rightSprite = new Sprite(right);
        this.name = name2;
        this.farBackground = new Background(GameTextures.titleLogo, 0);
        this.nearBackground = new Background(GameTextures.titleBanner, 1);
        // bounds covers the strip from Screen.height - GAP_X to Screen.height, and hitBox the
        // strip from 0 to GAP_Y, both across the full width.
        this.bounds = new HitBox(Screen.height, Screen.width, Screen.height - GAP_X);
        this.hitBox = new HitBox(GAP_Y, Screen.width, 0.0f);
    }

    public static void setScrollSpeed(int speed) {
        scrollSpeed = speed;
    }

    /**
     * dx and dy shift the tiles only for this call; the backgrounds and next apply the same offset
     * themselves.
     */
    public final void draw(Renderer batch, float dx, float dy) {
        if (!(dx == 0.0f && dy == 0.0f)) {
            this.leftSprite.translate(dx, dy);
            this.rightSprite.translate(dx, dy);
        }
        switch (this.phase) {
            case 0:
                batch.save();
                batch.setAlpha(progress);
                this.leftSprite.draw(batch);
                this.rightSprite.draw(batch);
                drawBackgrounds(batch, dx, dy);
                batch.restore();
                break;
            case 1:
                this.leftSprite.draw(batch);
                this.rightSprite.draw(batch);
                drawBackgrounds(batch, dx, dy);
                break;
            case 2:
                // Fade this stage out while the next one is drawn on top.
                batch.save();
                batch.setAlpha(1.0f - progress);
                this.leftSprite.draw(batch);
                this.rightSprite.draw(batch);
                drawBackgrounds(batch, dx, dy);
                batch.restore();
                this.next.draw(batch, dx, dy);
                break;
        }
        if (!(dx == 0.0f && dy == 0.0f)) {
            this.leftSprite.translate(-dx, -dy);
            this.rightSprite.translate(-dx, -dy);
        }
    }

    private void drawBackgrounds(Renderer batch, float dx, float dy) {
        this.nearBackground.draw(batch, dx, dy);
        this.farBackground.draw(batch, dx, dy);
    }

    /**
     * Phase 2 dereferences next and owner, so both need to be set before a stage reaches it.
     */
    public final void update() {
        switch (this.phase) {
            case 0:
                if (this.distance > this.baseHeight) {
                    this.phase = 1;
                }
                updateBackgrounds();
                scrollSprites();
                return;
            case 1:
                if (this.distance > this.endDistance) {
                    this.phase = 2;
                    progress = 0.0f;
                    this.next.reset();
                }
                updateBackgrounds();
                scrollSprites();
                return;
            case 2:
                if (this.distance > this.startDistance) {
                    // owner.current, which StageList.draw() draws, now points at next.
                    this.owner.current = this.owner.current.next;
                }
                // For example, endDistance 7200, width 800 and distance 7600 give progress 0.5;
                // above 1 it is clamped.
                float until = ((float) (this.distance - this.endDistance)) / (1.0f * Screen.width);
                progress = until;
                if (until > 1.0f) {
                    progress = 1.0f;
                }
                this.next.update();
                updateBackgrounds();
                scrollSprites();
                return;
            default:
                return;
        }
    }

    private void updateBackgrounds() {
        this.nearBackground.scroll();
        this.farBackground.scroll();
    }

    /**
     * Returns to phase 0 at distance 0 with the tiles back at x 0. It is called on next when this
     * stage enters phase 2, so next's distance counts from the start of the fade.
     */
    public final void reset() {
        this.phase = 0;
        this.distance = 0;
        this.leftSprite.setPosition(0.0f, 0.0f);
        this.rightSprite.setPosition(this.leftSprite.getRight(), 0.0f);
        this.nearBackground.reposition();
        this.farBackground.reposition();
    }

    /**
     * For example, scrollSpeed -5 moves both tiles 5 to the left and adds 5 to distance. A tile
     * whose right edge passes 0 is moved to the other tile's right edge.
     */
    private void scrollSprites() {
        int offset = -scrollSpeed;
        this.leftSprite.translate(scrollSpeed, 0.0f);
        this.rightSprite.translate(scrollSpeed, 0.0f);
        if (this.leftSprite.getRight() < 0.0f) {
            this.leftSprite.setPosition(this.rightSprite.getRight(), 0.0f);
        }
        if (this.rightSprite.getRight() < 0.0f) {
            this.rightSprite.setPosition(this.leftSprite.getRight(), 0.0f);
        }
        this.distance += offset;
    }

    /**
     * True when the bird's bounds meet either band.
     */
    public final boolean checkCollision() {
        return this.bounds.intersects(Bird.getInstance().bounds) || this.hitBox.intersects(Bird.getInstance().bounds);
    }
}
