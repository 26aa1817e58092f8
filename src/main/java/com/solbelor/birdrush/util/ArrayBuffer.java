package com.solbelor.birdrush.util;

import com.solbelor.glengine.graphics.texture.Texture;

/**
 * A buffer for ArrayUtils. It holds a texture array and its size.
 */
public final class ArrayBuffer {
    /**
     * Refers to the caller's array and holds no copy. size marks the used part.
     */
    Texture[] items;
    int size;

    public ArrayBuffer() {
        this.items = new Texture[1];
        this.size = 1;
    }
}
