/* Stand-in for the maker's GL engine, which cannot be had (see README). */
package com.solbelor.glengine.input;

/** A touch in engine coordinates; actions are MotionEvent's: 0 down, 1 up, 2 move. */
public class TouchEvent {
    private final int action;
    private final float x;
    private final float y;

    public TouchEvent(int action, float x, float y) {
        this.action = action;
        this.x = x;
        this.y = y;
    }

    public int getAction() { return action; }

    public float getX() { return x; }

    public float getY() { return y; }
}
