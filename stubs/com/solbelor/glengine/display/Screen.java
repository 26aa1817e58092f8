/* Stand-in for the maker's GL engine, which cannot be had (see README). */
package com.solbelor.glengine.display;

/** Screen size in pixels and its scale against the 854 x 480 layout the art is drawn for. */
public class Screen {
    public static float width = 854f;
    public static float height = 480f;
    public static float scaleX = 1f;
    public static float scaleY = 1f;

    public static void setSize(float width, float height) {
        Screen.width = width;
        Screen.height = height;
        scaleX = width / 854f;
        scaleY = height / 480f;
        Display.scale = scaleX;
    }
}
