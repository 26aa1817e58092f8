/* Stand-in for the maker's GL engine, which cannot be had (see README). */
package com.solbelor.glengine.scene;

import com.solbelor.glengine.graphics.render.Renderer;
import com.solbelor.glengine.graphics.texture.TextureRegion;

import java.util.ArrayList;

/** A screen of sprites over a background drawn at the origin. */
public class Group {
    private final TextureRegion background;
    private final ArrayList<Sprite> children = new ArrayList<>();
    private boolean visible = true;

    public Group(TextureRegion background) {
        this.background = background;
    }

    public void addChild(Sprite sprite, float x, float y) {
        sprite.x = x;
        sprite.y = y;
        children.add(sprite);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    Sprite find(float x, float y) {
        for (int i = children.size() - 1; i >= 0; i--) {
            Sprite sprite = children.get(i);
            if (sprite.isVisible() && sprite.listener != null && sprite.contains(x, y)) {
                return sprite;
            }
        }
        return null;
    }

    void draw(Renderer renderer) {
        if (background != null) {
            renderer.drawTexture(background, 0f, 0f);
        }
        for (Sprite sprite : children) {
            if (sprite.isVisible()) {
                sprite.draw(renderer);
            }
        }
    }
}
