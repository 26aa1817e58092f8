package com.solbelor.birdrush.mode;

import com.solbelor.birdrush.e.GameConfig;
import com.solbelor.birdrush.scene.GameScene;
import com.solbelor.birdrush.game.Bird;
import com.solbelor.birdrush.sprite.ObstacleManager;

public class BaseMode implements Mode {

	@Override
	public boolean isRunning() {
		return GameScene.gameOver;
	}

	@Override
	public void finish() {
		Bird.getInstance().win();
	}

	@Override
	public void begin() {
		// Resets the scene and turns every option off; subclasses call this first and then switch
		// back on what they need.
		GameScene.reset();
		
		GameConfig.musicEnabled = false;
		GameConfig.vibrationEnabled = false;
		GameConfig.tutorialEnabled = false;
		GameConfig.effectsEnabled = false;
		GameConfig.hintsEnabled = false;
		ObstacleManager.firstRun = false;
		GameScene.spawner.init();
	}

}
