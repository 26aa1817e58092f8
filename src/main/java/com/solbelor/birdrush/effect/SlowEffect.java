package com.solbelor.birdrush.effect;

import com.solbelor.birdrush.scene.GameScene;
import com.solbelor.birdrush.sprite.ObstacleManager;

public final class SlowEffect implements Effect {

	@Override
	public final void start() {
		GameScene.isShielded = true;
		// Starts shieldFrames at 150 rather than the 0 ShieldEffect uses; rush and freeze start this
		// effect when they stop.
		ObstacleManager.shieldFrames = 150L;
		ObstacleManager.getInstance().shieldAura.setActive(true);
		ObstacleManager.getInstance().shieldAura.setVisible(true);
	}

	@Override
	public final void stop() {
		ObstacleManager.getInstance().shieldAura.setActive(false);
		ObstacleManager.getInstance().shieldAura.setVisible(false);
		
		GameScene.isShielded = false;
		
	}

}
