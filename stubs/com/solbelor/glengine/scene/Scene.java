/* Stand-in for the maker's GL engine, which cannot be had (see README). */
package com.solbelor.glengine.scene;

import com.solbelor.glengine.graphics.render.Renderer;

import java.util.ArrayList;

/** Groups, and sprites of its own drawn over them. */
public class Scene {
    private final ArrayList<Group> groups = new ArrayList<>();
    private final Group children = new Group(null);

    public void addGroup(Group group) {
        groups.add(group);
    }

    public void addChild(Sprite sprite, float x, float y) {
        children.addChild(sprite, x, y);
    }

    public void draw(Renderer renderer) {
        for (Group group : groups) {
            if (group.isVisible()) {
                group.draw(renderer);
            }
        }
        children.draw(renderer);
    }

    /** The topmost visible sprite with a click listener at (x, y), or null. */
    public Sprite find(float x, float y) {
        Sprite hit = children.find(x, y);
        for (int i = groups.size() - 1; hit == null && i >= 0; i--) {
            if (groups.get(i).isVisible()) {
                hit = groups.get(i).find(x, y);
            }
        }
        return hit;
    }
}
