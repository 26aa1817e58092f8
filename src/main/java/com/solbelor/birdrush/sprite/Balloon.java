/*
 * A balloon sprite that spawns in a band just past the right screen edge and then hovers toward a
 * target height. updateHover pulls velocityY toward targetY in proportion to the gap from the
 * sprite's bottom edge, then adds a quadratic drag term from dampingForce.
 */
package com.solbelor.birdrush.sprite;

import com.solbelor.birdrush.util.GameTextures;
import com.solbelor.birdrush.e.GameConfig;
import com.solbelor.glengine.display.Screen;

public final class Balloon extends Sprite {
    public static float spawnSpan;
    private static float spawnWidth;
    private static float minHeightRatio;
    public static float gravity;
    public static float followSpeed;
    public static float scaledOffset;
    public float targetY;
    public float velocityY;

    static {
        gravity = 0.01f;
        followSpeed = 0.08f;
        spawnSpan = 50.0f;
        spawnWidth = 50.0f;
        minHeightRatio = 0.3f;
    }

    public Balloon() {
        super(GameTextures.rowIconsY, GameConfig.gridSizes[0]);
        // The spawn span is scaled by Screen.scaleX here, and randomStartPos uses it as the width
        // of the spawn band beyond Screen.width.
        Balloon.spawnWidth = Balloon.spawnSpan * Screen.scaleX;
        Balloon.scaledOffset = 20.0f * Screen.scaleY;
    }

    @Override
    public final float[] randomStartPos() {
        // y is Screen.height times a value in [0.3, 0.8), because nextFloat() / 2 spans [0, 0.5)
        // and minHeightRatio adds 0.3.
        return new float[]{GameTextures.random.nextFloat() * Balloon.spawnWidth + Screen.width, Screen.height * (GameTextures.random.nextFloat() / 2.0f + Balloon.minHeightRatio)};
    }

    public final void setTargetY(float taregetY) {
        this.targetY = taregetY;
    }

    public final void updateHover() {
        final float velocityY = this.velocityY;
        final float bottom = this.getBottom();
        // Spring step: with targetY 100, bottom 80 and followSpeed 0.08, velocityY gains 1.6.
        this.velocityY = velocityY + (targetY - bottom) * Balloon.followSpeed;
        this.velocityY += dampingForce(Balloon.gravity, this.velocityY);
    }

    /**
     * The drag has size light * speed² and its sign opposes speed; light 0.01 with speed 2 gives
     * -0.04, with speed -2 gives +0.04, and zero speed gives zero.
     */
    public static float dampingForce(float light, float speed) {
        float damp;
        if (speed > 0.0f) {
            damp = -light * speed * speed;
        } else {
            damp = light * speed * speed;
        }
        return damp;
    }
}
