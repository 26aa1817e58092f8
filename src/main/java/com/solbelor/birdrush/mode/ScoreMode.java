/*
 * Sets up a score round. After the base reset it turns spawning back on for the shield and spawn
 * items only and gives the bird zero lives. It shows the score bar unless firstRunScore is set,
 * while finish and isRunning defer to the base.
 */
package com.solbelor.birdrush.mode;

import com.solbelor.birdrush.e.GameConfig;
import com.solbelor.birdrush.game.Bird;
import com.solbelor.birdrush.sprite.ScoreBar;

public final class ScoreMode extends BaseMode {
	@Override

	public final boolean isRunning() {
		return super.isRunning();

	}

	public final void finish() {
		super.finish();
	}

	public final void begin() {
		super.begin();
		GameConfig.shieldItemEnabled = true;
		GameConfig.spawnItemEnabled = true;
		Bird.getInstance().setLives(0);
		ScoreBar.showScore = true;
		// Score bar stays hidden until ModeManager.finishMode clears firstRunScore after a score
		// round.
		if (GameConfig.firstRunScore) {
			ScoreBar.showScore = false;
		}
	}

	public final String toString() {
		return "score mode";
	}
}
