/* Stand-in for the maker's GL engine, which cannot be had (see README). */
package com.solbelor.glengine.scene.event;

public interface ClickListener {
    void onClick();
}
