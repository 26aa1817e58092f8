/* Stand-in for the maker's GL engine, which cannot be had (see README). */
package com.solbelor.glengine.display;

/** One scale for sizes and speeds that do not depend on direction. */
public class Display {
    public static float scale = 1f;
}
