/* Stand-in for the maker's GL engine, which cannot be had (see README). */
package com.solbelor.glengine.framework.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.solbelor.glengine.display.Screen;
import com.solbelor.glengine.graphics.render.GLCanvas;
import com.solbelor.glengine.ui.TouchEvent;

/**
 * Runs a GameLogic on the main thread: once sized it sets Screen, loads and inits the game, then
 * about 60 times a second updates it and draws it into its frame; touches go to the game.
 */
public class GameView extends View {
    private static final long FRAME_MS = 16;
    private final GameLogic logic;
    private final GLCanvas canvas = new GLCanvas();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Bitmap frame;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            logic.onUpdate();
            render();
            handler.postDelayed(this, FRAME_MS);
        }
    };

    public GameView(Context context, GameLogic logic) {
        super(context);
        this.logic = logic;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w == 0 || h == 0) {
            return;
        }
        Screen.setSize(w, h);
        frame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        if (oldw == 0 && oldh == 0) {
            logic.onLoad(canvas, getContext());
            logic.onInit(getContext());
            handler.post(tick);
        }
    }

    private void render() {
        frame.eraseColor(0xFF000000);
        canvas.setCanvas(new Canvas(frame));
        logic.onDraw(canvas);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas target) {
        if (frame != null) {
            target.drawBitmap(frame, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        logic.onTouch(new TouchEvent(event.getActionMasked(), event.getX(), getHeight() - event.getY()));
        return true;
    }

    /** As a GL surface does, it draws no frames while its window is hidden. */
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        handler.removeCallbacks(tick);
        if (visibility == VISIBLE && frame != null) {
            handler.post(tick);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(tick);
        logic.onDestroy();
    }
}
