/* Stand-in for the maker's GL engine, which cannot be had (see README). */
package com.solbelor.glengine.scene;

import com.solbelor.glengine.graphics.texture.TextureRegion;

/** Shows its pressed texture while held. */
public class SpriteButton extends Sprite {
    private final TextureRegion pressedTexture;

    public SpriteButton(TextureRegion normal, TextureRegion pressed) {
        super(normal);
        pressedTexture = pressed;
    }

    @Override
    public TextureRegion getTexture() {
        return pressed ? pressedTexture : super.getTexture();
    }
}
