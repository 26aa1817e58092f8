/* Stand-in for the maker's GL engine, which cannot be had (see README). */
package com.solbelor.glengine.graphics.font;

import com.solbelor.glengine.graphics.texture.Texture;

/** The glyph art is a placeholder, so text is drawn as plain text at the glyph height. */
public class BitmapFont {
    private final float height;

    public BitmapFont(Texture texture, String chars, float[] glyphBoxes) {
        this.height = glyphBoxes[3] - glyphBoxes[1];
    }

    /** Plain text has every character, so there is nothing to add. */
    public void setExtraChars(String extraChars) {
    }

    public float getHeight() {
        return height;
    }
}
