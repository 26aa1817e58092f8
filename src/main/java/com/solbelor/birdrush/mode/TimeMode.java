/*
 * Sets up a timed round. After the base reset it gives the bird zero lives, stores the start time
 * in milliseconds in ScoreManager, and turns shield and spawn item spawning back on. It shows the
 * score bar unless firstRunTime is set.
 */
package com.solbelor.birdrush.mode;

import com.solbelor.birdrush.e.GameConfig;
import com.solbelor.birdrush.scene.ScoreManager;
import com.solbelor.birdrush.game.Bird;
import com.solbelor.birdrush.sprite.ScoreBar;

public final class TimeMode extends BaseMode {
	public final boolean isRunning() {
		return super.isRunning();
	}

	public final void finish() {
		super.finish();
	}

	public final void begin() {
		super.begin();
		Bird.getInstance().setLives(0);
		ScoreManager.getInstance().startTime = System.currentTimeMillis();
		GameConfig.shieldItemEnabled = true;
		GameConfig.spawnItemEnabled = true;
		ScoreBar.showScore = true;
		// firstRunTime is read under ScoreManager.lock, the lock finishMode holds while clearing it.
		synchronized (ScoreManager.lock) {
			if (GameConfig.firstRunTime) {
				ScoreBar.showScore = false;
			}
		}
	}

	public final String toString() {
		return "time mode";
	}
}
