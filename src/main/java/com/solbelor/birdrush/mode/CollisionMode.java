/*
 * Sets up and ends a collision round. begin runs the base reset and then sets zero lives, turns
 * scoring off, and sets seven clouds and level 6. It re-initialises the spawner after the level is
 * set.
 */
package com.solbelor.birdrush.mode;

import com.solbelor.birdrush.e.GameConfig;
import com.solbelor.birdrush.scene.GameScene;
import com.solbelor.birdrush.game.Bird;
import com.solbelor.birdrush.sprite.CloudManager;
import com.solbelor.birdrush.sprite.ScoreBar;
import com.solbelor.birdrush.menu.ResultScreen;
import com.solbelor.glengine.display.Screen;

public final class CollisionMode extends BaseMode {
	@Override
	public final boolean isRunning() {
		return super.isRunning();
	}

	@Override
	public final void finish() {
		// The result screen is shown only once the bird reaches the right screen edge; otherwise
		// the base end of run applies.
		if (Bird.getInstance().getX() >= Screen.width) {
			GameConfig.currentScreen = 8;
			if (GameConfig.gameMode == ModeManager.NORMAL_MODE) {
				ResultScreen.showFailure();
			} else {
				ResultScreen.showDialog();
			}
		} else {
			super.finish();
		}
	}

	@Override
	public final void begin() {
		super.begin();
		Bird.getInstance().setLives(0);
		GameScene.canScore = false;
		CloudManager.setCloudCount(7);
		GameScene.setLevel(6);
		GameScene.spawner.init();
		ScoreBar.showScore = true;
		// The score bar stays hidden while firstRunCollision is set; ModeManager.finishMode clears it
		// after a collision round.
		if (GameConfig.firstRunCollision) {
			ScoreBar.showScore = false;
		}
	}

	@Override
	public final String toString() {
		return "collision mode";
	}
}
