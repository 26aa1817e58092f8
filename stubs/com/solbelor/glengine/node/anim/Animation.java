/* Stand-in for the maker's GL engine, which cannot be had (see README). */
package com.solbelor.glengine.node.anim;

import com.solbelor.glengine.graphics.texture.TextureRegion;

public class Animation extends com.solbelor.glengine.sprite.animation.Animation {
    public Animation(TextureRegion[] frames) {
        super(frames);
    }

    public Animation(TextureRegion[] frames, int[] ticksPerFrame) {
        super(frames, ticksPerFrame);
    }
}
