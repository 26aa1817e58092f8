/* Stand-in for the maker's GL engine, which cannot be had (see README). */
package com.solbelor.glengine.graphics.render;

public interface GraphicsContext extends Canvas {
}
