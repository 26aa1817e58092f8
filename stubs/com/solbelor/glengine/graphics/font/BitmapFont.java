/* Stand-in for the maker's GL engine, which cannot be had (see README). */
package com.solbelor.glengine.graphics.font;

import com.solbelor.glengine.graphics.texture.Texture;

/** The glyph art is a placeholder, so text is drawn as plain text at the glyph height. */
public class BitmapFont {
    private final String chars;
    private final float height;
    private String extraChars = "";

    public BitmapFont(Texture texture, String chars, float[] glyphBoxes) {
        this.chars = chars;
        this.height = glyphBoxes[3] - glyphBoxes[1];
    }

    public void setExtraChars(String extraChars) {
        this.extraChars = extraChars;
    }

    public float getHeight() {
        return height;
    }
}
