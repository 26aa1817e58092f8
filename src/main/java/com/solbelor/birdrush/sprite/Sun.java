/*
 * Spins a sprite pinned over a Bird. Each update turns it 7.2 degrees, about one full turn every
 * 50 updates, runs the base update and then re-centres the sprite on the bird's centre.
 */
package com.solbelor.birdrush.sprite;

import com.solbelor.birdrush.util.GameTextures;
import com.solbelor.birdrush.e.GameConfig;
import com.solbelor.birdrush.game.Bird;

public final class Sun extends Sprite {
	float angle;
	float halfHeight;
	float halfWidth;
	Bird target;

	public Sun(final Bird target) {
		super(GameTextures.rowIconsD, GameConfig.gridSizes[4]);
		halfWidth = getWidth() / 2.0f;
		halfHeight = getHeight() / 2.0f;
		this.target = target;
	}

	@Override
	public final float[] randomStartPos() {
		return new float[]{0.0f, 0.0f};
	}

	@Override
	public final void update() {
		angle = (float) (angle + 7.2);
		if (angle >= 360.0f) {
			angle = 0.0f;
		}
		setRotation(angle);
		super.update();
		moveTo(this.target.getCenterX() - this.halfWidth, this.target.getCenterY() - this.halfHeight);
	}
}
