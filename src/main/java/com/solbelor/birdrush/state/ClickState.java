/*
 * Resting tap state where the machine starts and where it returns after errors.
 */
package com.solbelor.birdrush.state;

public final class ClickState extends TapState
{
	@Override
	public final String toString()
	{
		return "click state";
	}
}
