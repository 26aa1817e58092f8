/*
 * Single shared machine that routes touch actions 0, 1 and 2 to onDown, onUp and onHold of the
 * current state, and lets states swap themselves out through setState. It starts in click state,
 * and update must run each frame so that a press can become a long press.
 */
package com.solbelor.birdrush.state;

import com.solbelor.glengine.input.TouchEvent;

public class TouchStateMachine 
{
	public TouchState clickState = new ClickState();
	public TouchState longClickState = new LongClickState();
	public TouchState pressState = new PressState();
	public TouchState longPressState = new LongPressState();
	
	public TouchState current = clickState;
	
	/**
	 * Written by TapState.onDown and read by PressState.update.
	 */
	public static long pressTime;
	
	public static TouchStateMachine instance;
	
	public static TouchStateMachine getInstance()
	{
		if(instance == null)
		{
			synchronized (TouchStateMachine.class)
			{
				if(instance == null)
				{
					instance = new TouchStateMachine();
				}	
			}	
		}

		return instance;
	}
	
	private TouchStateMachine()
	{
				
	}
	
	public final void onTouch(TouchEvent touchEvent)
	{
		try
		{
			switch(touchEvent.getAction())
			{
				case 0:
					current.onDown();
					break;
				case 1:
					current.onUp();
					break;
				case 2:
					current.onHold();
					break;
			}
		}
		catch(Exception e)
		{
			// Any exception, including a StateException from an event the state does not allow,
			// returns the machine to click state.
			current = clickState;
		}
	}
	
	public final void update()
	{
		current.update();
	}
	
	
	public final void setState(TouchState state)
	{
		current = state;
	}
	
	public final TouchState getClickState()
	{
		return clickState;
	}
	
	public final TouchState getLongClickState()
	{
		return longClickState;
	}
	
	public final TouchState getPressState()
	{
		return pressState;
	}
	
	public final TouchState getLongPressState()
	{
		return longPressState;
	}
}
