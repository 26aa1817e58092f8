/* Stand-in for the maker's GL engine, which cannot be had (see README). */
package com.solbelor.glengine.framework.activity;

import android.content.Context;

import com.solbelor.glengine.graphics.render.GLCanvas;
import com.solbelor.glengine.ui.TouchEvent;

/** A game run by a GameView: load, init, then update and draw each frame, touches in between. */
public abstract class GameLogic {
    public abstract void onLoad(GLCanvas canvas, Context context);

    protected abstract void onInit(Context context);

    protected abstract void onUpdate();

    protected abstract void onDraw(GLCanvas canvas);

    protected abstract boolean onTouch(TouchEvent touch);

    public abstract void onDestroy();
}
