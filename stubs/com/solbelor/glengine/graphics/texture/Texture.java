/* Stand-in for the maker's GL engine, which cannot be had (see README). */
package com.solbelor.glengine.graphics.texture;

import android.graphics.Bitmap;

/** A whole bitmap, drawn at its own size. */
public class Texture {
    protected final Bitmap bitmap;
    protected float width;
    protected float height;

    public Texture(Bitmap bitmap) {
        this(bitmap, bitmap.getWidth(), bitmap.getHeight());
    }

    protected Texture(Bitmap bitmap, float width, float height) {
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
    }

    public Bitmap getBitmap() { return bitmap; }

    /** The part of the bitmap that is drawn. */
    public android.graphics.Rect getSource() {
        return new android.graphics.Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    public float getWidth() { return width; }

    public float getHeight() { return height; }
}
