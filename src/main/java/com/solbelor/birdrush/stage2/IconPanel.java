/*
 * Draws the final tutorial panel, which is paired with the tutorial-ending step. It shows Panel's
 * title and backdrop but no center image, and while active it draws four hint textures at
 * positions scaled once in the constructor.
 */
package com.solbelor.birdrush.stage2;

import com.solbelor.birdrush.util.GameTextures;
import com.solbelor.glengine.graphics.render.Renderer;
import com.solbelor.glengine.screen.Screen;

public final class IconPanel extends Panel
{
	public int hintFourX = 223;
	public int hintFourY = 308;
	public int hintFiveX = 493;
	public int hintFiveY = 308;
	public int hintSixX = 223;
	public int hintSixY = 207;
	public int hintSevenX = 462;
	public int hintSevenY = 207;
	
	public IconPanel(StageStep step)
	{
		// A null image makes Panel.draw skip the center image, and type 7 matches this panel's id
		// in NodeFactory.
		super(null, 7, step);
		
		// The int cast truncates: 308 at scaleY 0.75 gives 231.
		this.hintFourX = (int) (hintFourX * Screen.scaleX);
		this.hintFourY = (int) (hintFourY * Screen.scaleY);
		
		this.hintFiveX = (int) (hintFiveX * Screen.scaleX);
		this.hintFiveY = (int) (hintFiveY * Screen.scaleY);
		
		this.hintSixX = (int) (hintSixX * Screen.scaleX);
		this.hintSixY = (int) (hintSixY * Screen.scaleY);
		
		this.hintSevenX = (int) (hintSevenX * Screen.scaleX);
		this.hintSevenY = (int) (hintSevenY * Screen.scaleY);
	}

	@Override
	public final void draw(Renderer batch)
	{
		super.draw(batch);
		
		if (active == true)
		{
			batch.draw(GameTextures.tutorialHintFour, hintFourX, hintFourY);
			batch.draw(GameTextures.tutorialHintFive, hintFiveX, hintFiveY);
			batch.draw(GameTextures.tutorialHintSix, hintSixX, hintSixY);
			batch.draw(GameTextures.tutorialHintSeven, hintSevenX, hintSevenY);
		}
	}
}
