/* Stand-in for the maker's GL engine, which cannot be had (see README). */
package com.solbelor.glengine.graphics.render;

import com.solbelor.glengine.graphics.font.BitmapFont;
import com.solbelor.glengine.graphics.texture.Texture;
import com.solbelor.glengine.graphics.texture.TextureRegion;

/** Drawing in engine coordinates: x right, y up, origin bottom-left; (x, y) is a texture's bottom-left. */
public interface Renderer {
    void draw(Texture texture, float x, float y);

    void drawTexture(TextureRegion region, float x, float y);

    void drawText(String text, float x, float y, BitmapFont font);

    void save();

    void restore();

    void setAlpha(float alpha);

    void setScale(float scale);

    void clipRect(float left, float bottom, float right, float top);

    /** Turns what follows by degrees (counter-clockwise) about (x, y), until restore. */
    void rotate(float degrees, float x, float y);
}
