/*
 * A base class for scrolling game objects built on SceneNode. Every move or moveTo also refreshes
 * hitBox, and update scrolls the sprite through checkBounds while it is active and not stopped. A
 * sprite becomes visible once its left edge is on screen, and it resets after leaving past the
 * left edge. respawn resets the sprite, activates it and places it at the position from the
 * subclass's randomStartPos. checkCollision latches hit, so a sprite reports at most one hit
 * between resets.
 */
package com.solbelor.birdrush.sprite;

import com.solbelor.birdrush.game.Bird;
import com.solbelor.birdrush.game.HitBox;
import com.solbelor.glengine.display.Screen;
import com.solbelor.glengine.graphics.render.Canvas;
import com.solbelor.glengine.graphics.texture.TextureRegion;
import com.solbelor.glengine.node.SceneNode;
import com.solbelor.glengine.node.anim.Animation;

import junit.framework.Assert;

public abstract class Sprite extends SceneNode {
    public HitBox hitBox;
    public boolean active;
    public boolean stopped;
    public Animation sprite;

    public boolean visible;
    public boolean hit;
    public float scrollSpeed;

    public Sprite(final TextureRegion[] array) {
        this.active = false;
        this.visible = false;
        this.hit = false;
        // The unscaled default is overwritten after reset with the value scaled by scaleX.
        this.scrollSpeed = -10.0f;
        this.stopped = false;
        this.sprite = new Animation(array);
        this.addAnimation(0, this.sprite);
        this.setAnimation(0);
        this.hitBox = new HitBox();
        this.reset();
        this.scrollSpeed = Screen.scaleX * -10.0f;
    }

    public Sprite(final TextureRegion[] array, final int[] array2) {
        this.active = false;
        this.visible = false;
        this.hit = false;
        this.scrollSpeed = -10.0f;
        this.stopped = false;
        // Each frame needs one matching int entry for the Animation.
        Assert.assertTrue(array.length == array2.length);
        this.sprite = new Animation(array, array2);
        this.addAnimation(0, this.sprite);
        this.setAnimation(0);
        this.hitBox = new HitBox();
        this.reset();
        this.scrollSpeed = Screen.scaleX * -10.0f;
    }

    @Override
    public final void move(final float n, final float n2) {
        super.move(n, n2);
        this.updateHitBox();
    }

    @Override
    public final void moveTo(final float n, final float n2) {
        super.moveTo(n, n2);
        this.updateHitBox();
    }

    private void updateHitBox() {
        // The box is rebuilt from the current edges after every move, so collision tests never see
        // a stale position.
        this.hitBox.setBounds(this.getLeft(), this.getBottom(), this.getRight(), this.getTop());
    }

    public void draw(final Canvas canvas, final float n, final float n2) {
        if (this.visible) {
            // The offset is temporary. The sprite moves by (n, n2) for the draw and back
            // afterwards, so its position and hitBox end unchanged. The move is skipped when both
            // values are zero.
            if (n != 0.0f || n2 != 0.0f) {
                this.move(n, n2);
            }
            super.draw(canvas);
            if (n != 0.0f || n2 != 0.0f) {
                this.move(-n, -n2);
            }
        }
    }

    @Override
    public void update() {
        if (this.active) {
            super.update();
            if (!this.stopped) {
                this.checkBounds();
            }
        }
    }

    protected void checkBounds() {
        this.move(this.scrollSpeed, 0.0f);
        // With width 40, left -39 counts as visible and left -41 resets the sprite. A left edge at
        // or beyond Screen.width leaves the flags unchanged.
        if (this.getLeft() > -this.getWidth() && this.getLeft() < Screen.width) {
            this.visible = true;
        } else if (this.getLeft() < -this.getWidth()) {
            this.reset();
        }
    }

    public void reset() {
        // Only the flags are cleared; the position stays where it was.
        this.active = false;
        this.visible = false;
        this.hit = false;
    }

    public final void setScrollSpeed(final float scrollSpeed) {
        this.scrollSpeed = scrollSpeed;
    }

    public void respawn() {
        this.reset();
        this.active = true;
        final float[] randomStartPos = this.randomStartPos();
        this.moveTo(randomStartPos[0], randomStartPos[1]);
    }

    abstract float[] randomStartPos();

    public final boolean checkCollision(final Bird bird, final float n, final float n2) {
        // Invisible or already-hit sprites never collide. Otherwise the test goes to the bird's
        // bounds against hitBox, with n and n2 each passed twice.
        if (!this.visible || this.hit || !bird.bounds.intersects(this.hitBox, n, n2, n, n2)) {
            return false;
        }
        this.hit = true;
        return true;
    }

    public final void setActive(final boolean active) {
        this.active = active;
    }

    public final void setVisible(final boolean visible) {
        this.visible = visible;
    }

    public final boolean isWithin(final float n) {
        // The result is true when the gap from the bird's right edge is at most n, which includes
        // overlap.
        return !(this.getLeft() - Bird.getInstance().getRight() > n);
    }

    public final boolean isActive() {
        return this.active;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    public final void stop() {
        // Stopping skips only checkBounds; the SceneNode update still runs.
        this.stopped = true;
    }
}
