/*
 * A Panel that adds nothing: its constructor and draw pass straight to Panel, which draws the
 * given image.
 */
package com.solbelor.birdrush.stage2;

import com.solbelor.glengine.graphics.render.Renderer;
import com.solbelor.glengine.graphics.texture.Texture;

public final class ShapePanel extends Panel
{
	public ShapePanel(Texture image, int type, StageStep step)
	{
		super(image, type, step);
	}

	@Override
	public final void draw(Renderer batch)
	{
		super.draw(batch);
	}
}
