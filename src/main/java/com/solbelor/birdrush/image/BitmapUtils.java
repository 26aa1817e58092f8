/*
 * Loads a drawable resource resized by separate x and y factors, recycling the bitmap it replaces.
 */
package com.solbelor.birdrush.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapUtils {
    /**
     * Decodes the drawable and returns it scaled by sx and sy. The old bitmap, when there is one,
     * is recycled.
     */
    public static Bitmap loadScaled(Bitmap old, int resId, Resources res, float sx, float sy) {
        Bitmap decoded = BitmapFactory.decodeResource(res, resId);
        // Both sizes round to nearest and are kept at least 1, because createScaledBitmap needs
        // positive sizes: a 100 px width at sx 0.004 gives round(0.4) = 0, raised to 1.
        Bitmap scaled = Bitmap.createScaledBitmap(decoded, Math.max(1, Math.round(decoded.getWidth() * sx)), Math.max(1, Math.round(decoded.getHeight() * sy)), true);
        // Recycled only after the new bitmap exists; the caller must stop drawing old once this
        // returns.
        if (old != null) {
            old.recycle();
        }
        return scaled;
    }
}
