/*
 * Lifecycle of a game mode: begin sets a round up, finish ends it.
 */
package com.solbelor.birdrush.mode;

public interface Mode {
	boolean isRunning();

	void finish();

	void begin();
}
