package com.solbelor.birdrush.effect;

import com.solbelor.birdrush.scene.GameScene;
import com.solbelor.birdrush.sprite.ObstacleManager;

public final class SlowEffect implements Effect {

	@Override
	public final void start() {
		GameScene.isBoosting = true;
		// Starts idleFrames at 150 rather than the 0 ShieldEffect uses; rush and freeze start this
		// effect when they stop.
		ObstacleManager.idleFrames = 150L;
		ObstacleManager.getInstance().bonuses.setActive(true);
		ObstacleManager.getInstance().bonuses.setVisible(true);
	}

	@Override
	public final void stop() {
		ObstacleManager.getInstance().bonuses.setActive(false);
		ObstacleManager.getInstance().bonuses.setVisible(false);
		
		GameScene.isBoosting = false;
		
	}

}
