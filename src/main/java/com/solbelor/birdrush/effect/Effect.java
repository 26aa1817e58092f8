/*
 * Contract for timed power-ups: start applies an effect, stop reverts it.
 */
package com.solbelor.birdrush.effect;

public interface Effect {
	void start();

	void stop();
	
}
