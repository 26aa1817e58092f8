/* Stand-in for the maker's GL engine, which cannot be had (see README). */
package com.solbelor.glengine.ui;

import com.solbelor.glengine.graphics.render.Renderer;
import com.solbelor.glengine.input.TouchEvent;
import com.solbelor.glengine.scene.Director;
import com.solbelor.glengine.scene.Sprite;

/** Draws the Director's scene and gives it touches first. */
public final class Widgets {
    private static Sprite held;

    public static void draw(Renderer renderer) {
        if (Director.getScene() != null) {
            Director.getScene().draw(renderer);
        }
    }

    /**
     * True when the touch is on a visible sprite with a click listener (of a visible group, or of
     * the scene itself); its click fires when the touch is released inside it.
     */
    public static boolean handleTouch(TouchEvent event) {
        Sprite hit = Director.getScene() == null ? null : Director.getScene().find(event.getX(), event.getY());
        switch (event.getAction()) {
            case 0:
                held = hit;
                if (hit != null) {
                    hit.setPressed(true);
                }
                return hit != null;
            case 1:
                Sprite released = held;
                held = null;
                if (released == null) {
                    return hit != null;
                }
                released.setPressed(false);
                if (released == hit) {
                    hit.click();
                }
                return true;
            default:
                if (held != null) {
                    held.setPressed(held == hit);
                }
                return held != null;
        }
    }
}
