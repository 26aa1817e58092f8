/* Stand-in for the maker's GL engine, which cannot be had (see README). */
package com.solbelor.glengine.sprite.listener;

public interface AnimationListener {
    void onAnimationEnd();
}
