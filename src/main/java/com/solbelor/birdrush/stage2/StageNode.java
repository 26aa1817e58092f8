/*
 * One tutorial stage that StageManager draws, updates and checks for completion, linked through
 * next.
 */
package com.solbelor.birdrush.stage2;

import com.solbelor.glengine.graphics.render.Renderer;

public abstract class StageNode
{
	public boolean active;
	public int type;
	public StageNode next;
	public StageStep step;

	public abstract void draw(Renderer batch);

	public abstract boolean isComplete();

	public abstract void update();
}
