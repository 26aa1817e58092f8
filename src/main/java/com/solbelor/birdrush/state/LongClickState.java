/*
 * Tap state entered when a long press is released; it handles input like click state.
 */
package com.solbelor.birdrush.state;

public final class LongClickState extends TapState
{
	@Override
	public final String toString()
	{
		return "long click state";
	}
}
