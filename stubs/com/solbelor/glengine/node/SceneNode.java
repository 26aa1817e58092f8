/* Stand-in for the maker's GL engine, which cannot be had (see README). */
package com.solbelor.glengine.node;

import com.solbelor.glengine.sprite.AnimatedSprite;

public class SceneNode extends AnimatedSprite {
    public void move(float dx, float dy) {
        translate(dx, dy);
    }

    public void moveTo(float x, float y) {
        setPosition(x, y);
    }
}
