/* Stand-in for the maker's GL engine, which cannot be had (see README). */
package com.solbelor.glengine.graphics.geometry;

/** A rectangle in engine coordinates (y grows upwards). */
public class Rect {
    private float left, top, right, bottom;

    public void set(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public void setBounds(float left, float bottom, float right, float top) {
        set(left, top, right, bottom);
    }

    public float getLeft() { return left; }

    public float getTop() { return top; }

    public float getRight() { return right; }

    public float getBottom() { return bottom; }
}
