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
		Bird.getInstance().endRun();
	}

	@Override
	public void begin() {
		// Resets the scene and turns every item's spawning off; subclasses call this first and then switch
		// back on what they need.
		GameScene.reset();
		
		GameConfig.balloonEnabled = false;
		GameConfig.shieldItemEnabled = false;
		GameConfig.rushItemEnabled = false;
		GameConfig.spawnItemEnabled = false;
		GameConfig.freezeItemEnabled = false;
		ObstacleManager.firstRun = false;
		GameScene.spawner.init();
	}

}
