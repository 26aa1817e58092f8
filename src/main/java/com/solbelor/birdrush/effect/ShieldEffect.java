package com.solbelor.birdrush.effect;

import com.solbelor.birdrush.scene.GameScene;
import com.solbelor.birdrush.audio.SoundEffectPlayer;
import com.solbelor.birdrush.sprite.ObstacleManager;

public final class ShieldEffect implements Effect {

	@Override
	public final void start() {
		SoundEffectPlayer.playSound(SoundEffectPlayer.JEWEL);
		
		ObstacleManager.getInstance().flyers.reset();
		GameScene.isBoosting = true;
		// idleFrames restarts at 0 here; SlowEffect sets 150 instead and otherwise starts the same
		// way.
		ObstacleManager.idleFrames = 0L;
		ObstacleManager.getInstance().bonuses.setActive(true);
		ObstacleManager.getInstance().bonuses.setVisible(true);
	}

	@Override
	public final void stop() {
		// stop reverts only the bonuses and the boosting flag; the flyers and idleFrames stay as
		// start left them.
		ObstacleManager.getInstance().bonuses.setActive(false);
		ObstacleManager.getInstance().bonuses.setVisible(false);
		
		GameScene.isBoosting = false;
	}
	

}
