/*
 * Draws the first tutorial panel, which is paired with the walk step. On top of Panel's drawing it
 * adds two side images and draws the two hint textures again at its own scaled positions, and it
 * does this only while active. Positions start as design coordinates and are multiplied once by
 * Screen's scale factors in the constructor.
 */
package com.solbelor.birdrush.stage2;

import com.solbelor.birdrush.util.GameTextures;
import com.solbelor.glengine.graphics.render.Renderer;
import com.solbelor.glengine.graphics.texture.Texture;
import com.solbelor.glengine.screen.Screen;

public final class HudPanel extends Panel
{
	public int leftX = 277;
	public int leftY = 420;
	public int rightX = 236;
	public int rightY = 9;

	public float topX2 = 458f;
	public float topY2 = 17f;

	public float bottomX2 = 602f;
	public float bottomY2 = 54f;
	
	public Texture leftImage;
	public Texture rightImage;	
	public Texture centerImage;

	public HudPanel(Texture leftImage, Texture rightImage, Texture centerImage, StageStep step)
	{
		super(centerImage, 0, step);

		this.leftImage = leftImage;
		this.rightImage = rightImage;
		this.centerImage = centerImage;
		
		this.step = step;

		this.type = 0;

		// Field initializers have already run by this point, so each value is still a design
		// coordinate. The int cast truncates: 277 at scaleX 1.5 gives 415.
		this.leftX = (int) (leftX * Screen.scaleX);
		this.leftY = (int) (leftY * Screen.scaleY);

		this.rightX = (int) (rightX * Screen.scaleX);
		this.rightY = (int) (rightY * Screen.scaleY);
		
		this.topX2 *= Screen.scaleX;
		this.topY2 *= Screen.scaleY;
		
		this.bottomX2 *= Screen.scaleX;
		this.bottomY2 *= Screen.scaleY;
	}

	@Override
	public final void draw(Renderer batch)
	{
		super.draw(batch);

		if (active == true)
		{
			batch.draw(leftImage, leftX, leftY);
			batch.draw(rightImage, rightX, rightY);

			batch.draw(GameTextures.tutorialHintThree, topX2, topY2);
			batch.draw(GameTextures.tutorialHintTwo, bottomX2, bottomY2);
		}
	}
}
