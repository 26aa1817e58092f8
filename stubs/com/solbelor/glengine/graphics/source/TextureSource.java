/* Stand-in for the maker's GL engine, which cannot be had (see README). */
package com.solbelor.glengine.graphics.source;

/** Hands over the data of the first texture, shown while the others load. */
public interface TextureSource {
    Object getData();
}
