/* Stand-in for the maker's GL engine, which cannot be had (see README). */
package com.solbelor.glengine.graphics.texture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class TextureAtlasLoader {
    private static final TextureAtlasLoader INSTANCE = new TextureAtlasLoader();

    public static TextureAtlasLoader getInstance() {
        return INSTANCE;
    }

    /** Decodes a drawable at its own pixel size. */
    public Texture loadTexture(Context context, int drawableId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        return new Texture(BitmapFactory.decodeResource(context.getResources(), drawableId, options));
    }

    /** Wraps the bitmap that a TextureSource hands over. */
    public Texture createTexture(Object data, Context context) {
        return new Texture((Bitmap) data);
    }
}
