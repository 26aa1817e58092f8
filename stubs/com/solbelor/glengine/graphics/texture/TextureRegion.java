/* Stand-in for the maker's GL engine, which cannot be had (see README). */
package com.solbelor.glengine.graphics.texture;

/** A rectangle of a sheet (pixels, y down as in the file), drawn at width x height. */
public class TextureRegion extends Texture {
    private final android.graphics.Rect source;

    public TextureRegion(Texture sheet, float left, float top, float right, float bottom, float width, float height) {
        super(sheet.getBitmap(), width, height);
        source = new android.graphics.Rect((int) left, (int) top, (int) right, (int) bottom);
    }

    @Override
    public android.graphics.Rect getSource() {
        return new android.graphics.Rect(source);
    }
}
