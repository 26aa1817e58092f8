/* Stand-in for the maker's GL engine, which cannot be had (see README). */
package com.solbelor.glengine.sprite;

import com.solbelor.glengine.graphics.render.Renderer;
import com.solbelor.glengine.graphics.texture.TextureRegion;
import com.solbelor.glengine.sprite.animation.Animation;

import java.util.HashMap;

/** A position (its bottom-left corner), a rotation and animations by id; sized by the current frame. */
public class Sprite {
    private final HashMap<Integer, Animation> animations = new HashMap<>();
    private Animation animation;
    private int animationId = -1;
    private float x;
    private float y;
    private float rotation;

    public Sprite() {
    }

    public Sprite(TextureRegion region) {
        addAnimation(0, new Animation(new TextureRegion[] {region}));
    }

    /** The first animation added is current until setAnimation. */
    public void addAnimation(int id, Animation animation) {
        animations.put(id, animation);
        if (this.animation == null) {
            this.animation = animation;
            animationId = id;
        }
    }

    public void setAnimation(int id) {
        if (animations.containsKey(id)) {
            animation = animations.get(id);
            animationId = id;
        }
    }

    public int getCurrentAnimation() {
        return animationId;
    }

    public void setFrame(int frame) {
        animation.setFrame(frame);
    }

    public void update() {
        if (animation != null) {
            animation.update();
        }
    }

    public void draw(Renderer renderer) {
        TextureRegion frame = animation == null ? null : animation.getFrame();
        if (frame == null) {
            return;
        }
        renderer.save();
        if (rotation != 0f) {
            renderer.rotate(rotation, getCenterX(), getCenterY());
        }
        renderer.drawTexture(frame, x, y);
        renderer.restore();
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void translate(float dx, float dy) {
        x += dx;
        y += dy;
    }

    public void setRotation(float degrees) {
        rotation = degrees;
    }

    public float getX() { return x; }

    public float getY() { return y; }

    public float getLeft() { return x; }

    public float getBottom() { return y; }

    public float getRight() { return x + getWidth(); }

    public float getTop() { return y + getHeight(); }

    public float getWidth() {
        return animation == null || animation.getFrame() == null ? 0f : animation.getFrame().getWidth();
    }

    public float getHeight() {
        return animation == null || animation.getFrame() == null ? 0f : animation.getFrame().getHeight();
    }

    public float getCenterX() { return x + getWidth() / 2f; }

    public float getCenterY() { return y + getHeight() / 2f; }
}
