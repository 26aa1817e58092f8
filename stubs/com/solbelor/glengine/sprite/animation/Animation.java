/* Stand-in for the maker's GL engine, which cannot be had (see README). */
package com.solbelor.glengine.sprite.animation;

import com.solbelor.glengine.graphics.texture.TextureRegion;

/** Frames shown in turn, each for its number of updates (one when none is given); loops. */
public class Animation {
    protected final TextureRegion[] frames;
    private final int[] ticksPerFrame;
    protected int index;
    private int ticks;

    public Animation(TextureRegion[] frames) {
        this(frames, null);
    }

    public Animation(TextureRegion[] frames, int[] ticksPerFrame) {
        this.frames = frames;
        this.ticksPerFrame = ticksPerFrame;
    }

    public void update() {
        int length = ticksPerFrame == null ? 1 : ticksPerFrame[index];
        if (++ticks >= length) {
            ticks = 0;
            nextFrame();
        }
    }

    protected void nextFrame() {
        index = (index + 1) % frames.length;
    }

    public void reset() {
        setFrame(0);
    }

    public void setFrame(int frame) {
        index = frame;
        ticks = 0;
    }

    public TextureRegion getFrame() {
        return frames[index];
    }
}
