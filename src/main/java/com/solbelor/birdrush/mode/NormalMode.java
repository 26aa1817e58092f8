package com.solbelor.birdrush.mode;

import com.solbelor.birdrush.e.GameConfig;
import com.solbelor.birdrush.scene.GameScene;
import com.solbelor.birdrush.scene.ScoreManager;
import com.solbelor.birdrush.sprite.CloudManager;
import com.solbelor.birdrush.sprite.ObstacleManager;
import com.solbelor.birdrush.sprite.ScoreBar;
import com.solbelor.birdrush.stage2.StageManager;

public final class NormalMode extends BaseMode {
	@Override
	public final void finish() {
		super.finish();
	}

	@Override
	public final void begin() {
		super.begin();
		// Base begin switched all five items' spawning and firstRun off; normal mode turns them all
		// back on.
		GameConfig.balloonEnabled = true;
		GameConfig.shieldItemEnabled = true;
		GameConfig.rushItemEnabled = true;
		GameConfig.spawnItemEnabled = true;
		GameConfig.freezeItemEnabled = true;
		ObstacleManager.firstRun = true;
		// Without tutorialFinished the clouds, spawner and stage are reset and a new record is flagged;
		// with it only the score bar follows firstRunNormal.
		if (!GameConfig.tutorialFinished) {
			CloudManager.setCloudCount(0);
			GameScene.spawner.init();
			StageManager.getInstance().reset();
			ScoreBar.showScore = false;
			ScoreManager.getInstance().isNewRecord = true;
		} else {
			if (GameConfig.firstRunNormal) {
				ScoreBar.showScore = false;
			} else {
				ScoreBar.showScore = true;
			}
		}
	}

	@Override
	public final boolean isRunning() {
		return super.isRunning();

	}

	@Override
	public final String toString() {
		return "normal mode";
	}

}
