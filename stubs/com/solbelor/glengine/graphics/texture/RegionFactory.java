/* Stand-in for the maker's GL engine, which cannot be had (see README). */
package com.solbelor.glengine.graphics.texture;

public final class RegionFactory {
    public static TextureRegion create(Texture texture, float left, float top, float right, float bottom) {
        return new TextureRegion(texture, left, top, right, bottom, right - left, bottom - top);
    }

    /** A copy of the region that is drawn at width x height. */
    public static TextureRegion resize(TextureRegion region, float width, float height) {
        android.graphics.Rect s = region.getSource();
        return new TextureRegion(region, s.left, s.top, s.right, s.bottom, width, height);
    }

    /** One region for each four values (left, top, right, bottom). */
    public static TextureRegion[] createAll(Texture texture, float[] boxes) {
        TextureRegion[] regions = new TextureRegion[boxes.length / 4];
        for (int i = 0; i < regions.length; i++) {
            regions[i] = create(texture, boxes[4 * i], boxes[4 * i + 1], boxes[4 * i + 2], boxes[4 * i + 3]);
        }
        return regions;
    }
}
