package com.solbelor.birdrush.effect;

import com.solbelor.birdrush.e.GameConfig;
import com.solbelor.birdrush.scene.GameScene;
import com.solbelor.birdrush.audio.SoundEffectPlayer;
import com.solbelor.birdrush.sprite.FallingLeaf;
import com.solbelor.birdrush.sprite.ObstacleManager;
import com.solbelor.birdrush.sprite.SpawnSlot;
import com.solbelor.glengine.display.Screen;

public final class FreezeEffect implements Effect {

	Effect fallback = new SlowEffect();
	
	@Override
	public final void start() {
		
		SoundEffectPlayer.playSound(SoundEffectPlayer.MEAT);
		
		ObstacleManager.getInstance().freezeItem.reset();
        // isFrozen stays true until stop; SpawnEffect skips its pause while it is set.
        GameScene.isFrozen = true;
		
		// speed keeps the pre-freeze target so stop can restore it before the top offset takes
		// over.
		GameScene.speed = GameScene.targetSpeed;
		ObstacleManager.freezeFrames = 0L;
		
		GameScene.targetSpeed = GameConfig.freezeSpeed;
		GameScene.spawner.applySpeed(GameScene.targetSpeed);
		FallingLeaf.setSpinOffset(35.0F * Screen.scaleX);

		
		// When gameMode is 3, the collision mode, the current slots are kept; otherwise they
		// become slots 0 and 1 under GameScene.lock.
		if(GameConfig.gameMode != 3) {
			synchronized (GameScene.lock) {
				GameScene.world.items
						.clear();
				GameScene.world.items.add(new SpawnSlot(0));
				GameScene.world.items.add(new SpawnSlot(1));
				
			}
		}
	}

	@Override
	public final void stop() {
		
        GameScene.isFrozen = false;
		GameScene.targetSpeed = GameScene.speed;
		GameScene.spawner.applySpeed(GameScene.targetSpeed);

		FallingLeaf.setSpinOffset(20.0F * Screen.scaleX);
		// Hands over to the slow effect once the freeze ends.
		fallback.start();
	}

}
