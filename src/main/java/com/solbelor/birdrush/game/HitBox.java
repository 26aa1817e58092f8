/*
 * Axis-aligned box, built on Rect, used for collision tests between the bird and the stage bands.
 */
package com.solbelor.birdrush.game;

import com.solbelor.glengine.graphics.geometry.Rect;

import junit.framework.Assert;

public final class HitBox extends Rect {
    public HitBox() {
    }

    /**
     * The arguments are bottom, right and top in that order; left is always 0.
     */
    public HitBox(float bottom, float right, float top) {
        super.set(0.0f, top, right, bottom);
    }

    public final boolean intersects(HitBox hitBox2) {
        return intersects(hitBox2, 0.0f, 0.0f, 0.0f, 0.0f);
    }

    public final boolean intersects(HitBox hitBox2, float left, float top, float right, float bottom) {
        // The other box is shrunk by the given insets before the overlap test.
        float left2 = hitBox2.getLeft() + left;
        float top2 = hitBox2.getTop() - top;
        float right2 = hitBox2.getRight() - right;
        float bottom2 = hitBox2.getBottom() + bottom;
        Assert.assertTrue(left2 < right2);
        Assert.assertTrue(bottom2 < top2);
        // Returns true unless this box lies wholly left, right, above or below the shrunk box, so
        // touching edges count as overlap. The assertions fail if the insets leave no width or
        // height.
        return (!(getLeft() > right2) || !(getRight() > left2)) && (!(getLeft() < right2) || !(getRight() < left2))
                && (!(getTop() > bottom2) || !(getBottom() > top2)) && (!(getTop() < bottom2) || !(getBottom() < top2));
    }

    @Override
    public final String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("left: " + getLeft() + "\n");
        sb.append("top: " + getTop() + "\n");
        sb.append("right: " + getRight() + "\n");
        sb.append("bottom: " + getBottom() + "\n");
        return sb.toString();
    }
}
