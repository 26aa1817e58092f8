/*
 * Touch state while a finger is down. Release within 200 ms of pressTime counts as a tap: it
 * boosts the bird and returns to click state. update moves to long press once 200 ms have passed.
 */
package com.solbelor.birdrush.state;

import com.solbelor.birdrush.game.Bird;

public final class PressState extends TouchState
{
	@Override
    public final void onDown() throws StateException
	{
		throw new StateException();
	}
	
	@Override
    public final void onUp() throws StateException
	{
		Bird.getInstance().boost();
		TouchStateMachine.getInstance().setState(TouchStateMachine.getInstance().getClickState());
	}
	
	@Override
    public final void onHold() throws StateException
	{
		
	}
	
	@Override
    public final void update()
	{
		if(System.currentTimeMillis() -  TouchStateMachine.pressTime > 200)
		{
			TouchStateMachine.getInstance().setState(TouchStateMachine.getInstance().getLongPressState());
		}
	}

	@Override
	public final String toString()
	{
		return "press state";
	}
}
