/* Stand-in for the maker's GL engine, which cannot be had (see README). */
package com.solbelor.glengine.sprite;

public class AnimatedSprite extends Sprite {
    /** Called before update each frame; frames advance in update, so there is nothing to do. */
    public void prepare() {
    }
}
