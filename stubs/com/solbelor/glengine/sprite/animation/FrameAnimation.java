/* Stand-in for the maker's GL engine, which cannot be had (see README). */
package com.solbelor.glengine.sprite.animation;

import com.solbelor.glengine.graphics.texture.TextureRegion;
import com.solbelor.glengine.sprite.listener.AnimationListener;

/** Plays once, stays on its last frame and then tells its listener. */
public class FrameAnimation extends Animation {
    private AnimationListener listener;
    private boolean ended;

    public FrameAnimation(TextureRegion[] frames, int[] ticksPerFrame) {
        super(frames, ticksPerFrame);
    }

    public void setListener(AnimationListener listener) {
        this.listener = listener;
    }

    @Override
    protected void nextFrame() {
        if (index < frames.length - 1) {
            index++;
        } else if (!ended) {
            ended = true;
            if (listener != null) {
                listener.onAnimationEnd();
            }
        }
    }

    @Override
    public void setFrame(int frame) {
        super.setFrame(frame);
        ended = false;
    }
}
