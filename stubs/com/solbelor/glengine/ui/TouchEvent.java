/* Stand-in for the maker's GL engine, which cannot be had (see README). */
package com.solbelor.glengine.ui;

public class TouchEvent extends com.solbelor.glengine.input.TouchEvent {
    public TouchEvent(int action, float x, float y) {
        super(action, x, y);
    }
}
