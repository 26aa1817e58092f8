/*
 * A Sprite whose random start lies beyond the right screen edge, within spawnRange pixels of
 * Screen.width, at a height between 0.3 and 0.8 of the screen.
 */
package com.solbelor.birdrush.sprite;

import com.solbelor.birdrush.util.GameTextures;
import com.solbelor.glengine.display.Screen;
import com.solbelor.glengine.graphics.texture.TextureRegion;

public final class PipeObstacle extends Sprite
{
	private float spawnRange = 50.0F;

	private float spawnOffset = 0.3F;

	public PipeObstacle(TextureRegion[] frames, int[] gridSizes)
	{
		super(frames, gridSizes);
		// Scaled once here; for example, Screen.scaleX 2 gives a 100-pixel band past Screen.width.
		this.spawnRange *= Screen.scaleX;
	}

	@Override
	public final float[] randomStartPos()
	{
		return new float[] { Screen.width + this.spawnRange * GameTextures.random.nextFloat(), Screen.height * (this.spawnOffset + GameTextures.random.nextFloat() / 2.0F) };
	}
}
