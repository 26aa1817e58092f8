/* Stand-in for the maker's GL engine, which cannot be had (see README). */
package com.solbelor.glengine.graphics.render;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.solbelor.glengine.display.Screen;
import com.solbelor.glengine.graphics.font.BitmapFont;
import com.solbelor.glengine.graphics.source.TextureSource;
import com.solbelor.glengine.graphics.texture.Texture;
import com.solbelor.glengine.graphics.texture.TextureRegion;

import java.util.ArrayDeque;

/** The one drawing class: engine coordinates over an android Canvas, y flipped. */
public class GLCanvas implements GraphicsContext, SpriteBatch, com.solbelor.glengine.graphics.canvas.GLCanvas, TextureSource {
    private android.graphics.Canvas canvas;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArrayDeque<float[]> states = new ArrayDeque<>();
    private float alpha = 1f;
    private float scale = 1f;

    public void setCanvas(android.graphics.Canvas canvas) {
        this.canvas = canvas;
        states.clear();
        setAlpha(1f);
        scale = 1f;
    }

    /** A screen-sized bitmap for the loading picture. */
    @Override
    public Object getData() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(854, (int) Screen.width), Math.max(480, (int) Screen.height), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 40, 40));
        return bitmap;
    }

    private float flip(float y) {
        return Screen.height - y;
    }

    @Override
    public void draw(Texture texture, float x, float y) {
        if (texture == null) {
            return;
        }
        float w = texture.getWidth() * scale;
        float h = texture.getHeight() * scale;
        canvas.drawBitmap(texture.getBitmap(), texture.getSource(), new RectF(x, flip(y + h), x + w, flip(y)), paint);
    }

    @Override
    public void drawTexture(TextureRegion region, float x, float y) {
        draw(region, x, y);
    }

    /** Light text over a dark shadow, readable on any placeholder colour; y is the text's bottom. */
    @Override
    public void drawText(String string, float x, float y, BitmapFont font) {
        text.setTextSize(font.getHeight() * scale);
        text.setColor(Color.argb(paint.getAlpha(), 0, 0, 0));
        canvas.drawText(string, x + 2, flip(y) + 2, text);
        text.setColor(Color.argb(paint.getAlpha(), 255, 255, 255));
        canvas.drawText(string, x, flip(y), text);
    }

    @Override
    public void save() {
        states.push(new float[] {alpha, scale});
        canvas.save();
    }

    @Override
    public void restore() {
        canvas.restore();
        float[] state = states.pop();
        setAlpha(state[0]);
        scale = state[1];
    }

    @Override
    public void setAlpha(float alpha) {
        this.alpha = Math.max(0f, Math.min(1f, alpha));
        paint.setAlpha((int) (this.alpha * 255));
    }

    @Override
    public void setScale(float scale) {
        this.scale = scale;
    }

    @Override
    public void clipRect(float left, float bottom, float right, float top) {
        canvas.clipRect(left, flip(top), right, flip(bottom));
    }

    @Override
    public void rotate(float degrees, float x, float y) {
        canvas.rotate(-degrees, x, flip(y));
    }
}
