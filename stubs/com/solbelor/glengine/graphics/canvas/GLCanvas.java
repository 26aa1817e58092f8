/* Stand-in for the maker's GL engine, which cannot be had (see README). */
package com.solbelor.glengine.graphics.canvas;

public interface GLCanvas extends com.solbelor.glengine.graphics.render.Renderer {
}
