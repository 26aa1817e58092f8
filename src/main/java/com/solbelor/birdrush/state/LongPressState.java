/*
 * Touch state after a press has been held past 200 ms. Release moves to long click without a
 * boost, and another down throws, which resets the machine.
 */
package com.solbelor.birdrush.state;

public final class LongPressState extends TouchState
{
	@Override
	public final void onDown() throws StateException
	{
		throw new StateException();
	}
	
	@Override
	public final void onUp() throws StateException
	{
		TouchStateMachine.getInstance().setState(TouchStateMachine.getInstance().getLongClickState());
	}
	
	@Override
	public final void onHold() throws StateException
	{
		
	}
	
	@Override
	public final void update()
	{
		
	}

	@Override
	public final String toString()
	{
		return "long press state";
	}
}
