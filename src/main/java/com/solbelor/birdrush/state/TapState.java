/*
 * Idle touch state. A down records pressTime and moves to press state; an up or hold here throws,
 * and the machine answers by resetting.
 */
package com.solbelor.birdrush.state;

public class TapState extends TouchState
{
	@Override
	public final void onDown() throws StateException 
	{
		TouchStateMachine.pressTime = System.currentTimeMillis();
		TouchStateMachine.getInstance().setState(TouchStateMachine.getInstance().getPressState());
	}
	
	@Override
	public final void onUp() throws StateException
	{
		throw new StateException();
	}
	
	@Override
	public final void onHold() throws StateException
	{
		throw new StateException();		
	}
	
	@Override
	public final void update()
	{
		
	}
}
