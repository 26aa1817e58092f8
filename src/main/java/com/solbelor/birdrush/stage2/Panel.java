/*
 * Base tutorial panel that scales its design coordinates once in the constructor. It always draws
 * the title hint, and while active it also draws the backdrop, the optional image and two hints.
 * isComplete and update hand straight to the paired StageStep, so a panel's timing and completion
 * come from its step.
 */
package com.solbelor.birdrush.stage2;

import com.solbelor.birdrush.util.GameTextures;
import com.solbelor.glengine.graphics.render.Renderer;
import com.solbelor.glengine.graphics.texture.Texture;
import com.solbelor.glengine.screen.Screen;

public class Panel extends StageNode
{
	public float titleX = 9f;
	public float titleY = 406f;
	public float topX = 458f;
	public float topY = 17f;
	
	public float bottomX = 602f;
	public float bottomY = 54f;
	
	public Texture image;
	public float imageX;
	public float imageY;
	
	public Panel(Texture image, int type, StageStep step)
	{
		this.image = image;
		this.type = type;
		this.step = step;

		this.imageX = 46f * Screen.scaleX;
		this.imageY = 251f * Screen.scaleY;
		
		this.titleX *= Screen.scaleX;
		this.titleY *= Screen.scaleY;
		
		this.topX *= Screen.scaleX;
		this.topY *= Screen.scaleY;
		
		this.bottomX *= Screen.scaleX;
		this.bottomY *= Screen.scaleY;
	}
	
	@Override
	public final boolean isComplete()
	{
		return step.isComplete();
	}

	@Override
	public void draw(Renderer batch)
	{
		batch.draw(GameTextures.tutorialHintOne, titleX, titleY);

		// StageManager.update sets active once the step completes, and onStateChange or reset
		// clears it, so this part shows only between those events.
		if (active == true)
		{
			batch.draw(GameTextures.gameBackdrop, 0f, 0f);
			
			if (image != null)
				batch.draw(image, imageX, imageY);
			
			batch.draw(GameTextures.tutorialHintThree, topX, topY);
			batch.draw(GameTextures.tutorialHintTwo, bottomX, bottomY);
		}
	}
	
	@Override
	public final void update()
	{
		step.onTick();
	}
}
