/*
 * A collectible sprite that scrolls left with an animation chosen by its lane. Once hit, it can
 * play a fall-away sequence in which it moves in growing vertical steps, fades, spins, and resets
 * when scrollY drops below minus its width. Each leaf registers all eight shared animations, and
 * setLane selects one of them by laneIndex. The static sizes and offsets are scaled to the screen
 * once, in the static initializer.
 */
package com.solbelor.birdrush.sprite;

import com.solbelor.birdrush.util.GameTextures;
import com.solbelor.birdrush.e.GameConfig;
import com.solbelor.birdrush.scene.GameScene;
import com.solbelor.glengine.display.Screen;
import com.solbelor.glengine.graphics.render.Canvas;
import com.solbelor.glengine.graphics.texture.TextureRegion;
import com.solbelor.glengine.node.anim.Animation;

import junit.framework.Assert;

public final class FallingLeaf extends Sprite {
    private static float baseRatio = 0.2f;
    private static float alphaStep = -0.06f;
    private static float fallX = -0.3f;
    private static float startAlpha = 1.0f;
    public static float frameWidth = 34.0f;
    private static float swayX = 0.6f;
    private static float swayRange = 0.1f;
    public static float frameHeight = 34.0f;
    private static float spawnOffset = 50.0f;
    public static float spinOffset = 30.0f;
    private static float spinSpeed = 30.0f;
    public static float stepY = -8.0f;
    public static TextureRegion[][] frames;
    public static Animation[] frameSprites;

    private float scrollY;
    private boolean falling;
    private float angle;
    private float alpha;
    private int stepIndex;
    private int variant;

    public int laneIndex;

    static {
        FallingLeaf.swayX *= Screen.width;
        FallingLeaf.swayRange *= Screen.width;
        FallingLeaf.spawnOffset *= Screen.scaleX;
        FallingLeaf.fallX *= Screen.scaleX;
        FallingLeaf.spinOffset *= Screen.scaleX;
        FallingLeaf.stepY *= Screen.scaleY;
        FallingLeaf.frameWidth *= Screen.scaleX;
        FallingLeaf.frameHeight *= Screen.scaleY;
        // There are eight texture rows, one per lane. The Animation objects built from them are
        // shared by every leaf.
        frames = new TextureRegion[8][];
        for (int i = 0; i < 8; ++i) {
            frames[i] = GameTextures.worldBackdrops[i];
        }
        FallingLeaf.frameSprites = new Animation[8];
        for (int j = 0; j < 8; ++j) {
            frameSprites[j] = new Animation(FallingLeaf.frames[j]);
        }
    }

    public FallingLeaf() {
        super(FallingLeaf.frames[0]);
        this.falling = false;
        this.angle = 0.0f;
        this.alpha = 1.0f;
        this.stepIndex = 0;
        this.variant = 0;
        this.laneIndex = 0;
        for (int i = 0; i < FallingLeaf.frameSprites.length; ++i) {
            this.addAnimation(i, FallingLeaf.frameSprites[i]);
        }
        // After construction the leaf is inactive, and setLane or respawn activates it.
        this.reset();
    }

    @Override
    public final void reset() {
        super.reset();
        this.falling = false;
        this.stepIndex = 0;
        this.alpha = FallingLeaf.startAlpha;
        this.angle = 0.0f;
        this.setRotation(this.angle);
        // The animation is chosen from the current laneIndex, so setLane has to store laneIndex
        // before it calls reset.
        this.setAnimation(this.laneIndex);
    }

    public final void setLane(final int laneIndex) {
        // The lane must lie in 0–7, matching the eight registered animations.
        Assert.assertTrue(laneIndex >= 0 && laneIndex <= 7);
        this.laneIndex = laneIndex;
        this.reset();
        // Activation comes after reset because reset clears active.
        this.active = true;
    }

    @Override
    public final void draw(final Canvas canvas, final float n, final float n2) {
        if (super.visible) {
            if (this.falling) {
                // save and restore confine the faded alpha to this leaf's draw.
                canvas.save();
                canvas.setAlpha(this.alpha);
                super.draw(canvas, n, n2);
                canvas.restore();
            } else {
                super.draw(canvas, n, n2);
            }
        }
    }

    @Override
    public final String toString() {
        return "------>left " + this.getLeft() + "----->top " + this.getTop();
    }

    public static void setSpinOffset(final float spinOffset) {
        FallingLeaf.spinOffset = spinOffset;
    }

    @Override
    protected final void checkBounds() {
        super.checkBounds();
        if (this.falling) {
            // While falling, the horizontal step becomes spinOffset, which is positive (30 times
            // scaleX) unless setSpinOffset has given it another value.
            super.scrollSpeed = FallingLeaf.spinOffset;
            // The steps grow each frame: stepY × 0.5, then × 1.5, then × 2.5. With an unscaled
            // stepY of -8 that gives -4, -12, -20.
            this.move(0.0f, FallingLeaf.stepY * (this.stepIndex + 0.5f));
            ++this.stepIndex;
            // alpha drops by 0.06 per frame from 1.0 and is not clamped here.
            this.alpha += FallingLeaf.alphaStep;
            // scrollY starts at the left edge recorded by startFalling. Only a negative
            // targetSpeed ever takes it below -width and triggers the reset.
            this.scrollY += GameScene.targetSpeed;
            this.angle += FallingLeaf.spinSpeed;
            // The angle is cast to int before the modulo, so 390.0 becomes 30.
            this.setRotation((int) this.angle % 360);
            if (this.scrollY < -this.getWidth()) {
                this.reset();
            }
        }
    }

    @Override
    public final void respawn() {
        super.respawn();
        // Mode 3 picks any of the 8 lanes. Other modes pick from lanes 0 to currentLevel.
        if (GameConfig.gameMode == 3) {
            this.setLane(GameTextures.random.nextInt(8));
        } else {
            // The bound is inclusive of currentLevel, so level 2 yields lane 0, 1 or 2.
            this.setLane(GameTextures.random.nextInt(GameConfig.currentLevel + 1));
        }
        super.scrollSpeed = GameScene.targetSpeed;
    }

    @Override
    final float[] randomStartPos() {
        // x lies at least Screen.width plus up to swayRange; y is Screen.height times a value in
        // [0.2, 0.7).
        return new float[]{Screen.width + GameTextures.random.nextFloat() * FallingLeaf.swayRange + this.variant * FallingLeaf.swayX, Screen.height * (GameTextures.random.nextFloat() / 2.0f + FallingLeaf.baseRatio)};
    }

    public final void placeAt(final float n, final float n2) {
        super.moveTo(n, n2);
        // Placing the leaf also syncs its scroll speed to the current GameScene.targetSpeed.
        super.scrollSpeed = GameScene.targetSpeed;
    }

    public final void startFalling() {
        this.falling = true;
        this.scrollY = this.getLeft();
    }
}
