/* Stand-in for the maker's GL engine, which cannot be had (see README). */
package com.solbelor.glengine.graphics.texture;

/** Uploads textures to the GPU in the engine; bitmaps are drawn directly here. */
public final class TextureManager {
    private static final TextureManager INSTANCE = new TextureManager();

    public static TextureManager getInstance() {
        return INSTANCE;
    }

    public void load(Texture texture) {
    }
}
