package com.solbelor.birdrush.effect;

import com.solbelor.birdrush.scene.GameScene;
import com.solbelor.birdrush.audio.SoundEffectPlayer;
import com.solbelor.birdrush.sprite.ObstacleManager;

public final class ShieldEffect implements Effect {

	@Override
	public final void start() {
		SoundEffectPlayer.playSound(SoundEffectPlayer.JEWEL);
		
		ObstacleManager.getInstance().shieldItem.reset();
		GameScene.isShielded = true;
		// shieldFrames restarts at 0 here; SlowEffect sets 150 instead and otherwise starts the same
		// way.
		ObstacleManager.shieldFrames = 0L;
		ObstacleManager.getInstance().shieldAura.setActive(true);
		ObstacleManager.getInstance().shieldAura.setVisible(true);
	}

	@Override
	public final void stop() {
		// stop reverts only the shieldAura and the shielded flag; the shieldItem and shieldFrames
		// stay as start left them.
		ObstacleManager.getInstance().shieldAura.setActive(false);
		ObstacleManager.getInstance().shieldAura.setVisible(false);
		
		GameScene.isShielded = false;
	}
	

}
