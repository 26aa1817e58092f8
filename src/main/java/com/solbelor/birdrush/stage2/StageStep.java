/*
 * Behaviour of one stage: a per-tick action, a state-change hook and a completion test.
 */
package com.solbelor.birdrush.stage2;

public interface StageStep 
{
	void onTick();
	void onEnter();
	boolean isComplete();
}
