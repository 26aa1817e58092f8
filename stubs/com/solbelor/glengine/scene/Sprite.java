/* Stand-in for the maker's GL engine, which cannot be had (see README). */
package com.solbelor.glengine.scene;

import com.solbelor.glengine.graphics.render.Renderer;
import com.solbelor.glengine.graphics.texture.TextureRegion;
import com.solbelor.glengine.scene.event.ClickListener;

/** A menu picture; it keeps its first size, so a slot whose texture is cleared still takes clicks. */
public class Sprite {
    private TextureRegion texture;
    private final float width;
    private final float height;
    float x;
    float y;
    private boolean visible = true;
    boolean pressed;
    ClickListener listener;

    public Sprite(TextureRegion texture) {
        this.texture = texture;
        width = texture == null ? 0f : texture.getWidth();
        height = texture == null ? 0f : texture.getHeight();
    }

    public void setTexture(TextureRegion texture) {
        this.texture = texture;
    }

    public TextureRegion getTexture() {
        return texture;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setClickListener(ClickListener listener) {
        this.listener = listener;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    public void click() {
        listener.onClick();
    }

    boolean contains(float px, float py) {
        return px >= x && px <= x + width && py >= y && py <= y + height;
    }

    void draw(Renderer renderer) {
        if (getTexture() != null) {
            renderer.drawTexture(getTexture(), x, y);
        }
    }
}
