/*
 * Runs the rush power-up. start plays a sound, emits feathers just beside the bird, resets the
 * rush item and frame counter, and puts the bird in its rush pose. It then switches speed and leaf
 * spin and replaces the world items with slots 9, 3 and 4. stop resumes the bird's fall and puts
 * back the target speed that start saved in GameScene.speed, so start must run before stop. It
 * also restores the leaf spin and starts a SlowEffect.
 */
package com.solbelor.birdrush.effect;

import com.solbelor.birdrush.e.GameConfig;
import com.solbelor.birdrush.scene.GameScene;
import com.solbelor.birdrush.game.Bird;
import com.solbelor.birdrush.particle.FeatherEmitter;
import com.solbelor.birdrush.audio.SoundEffectPlayer;
import com.solbelor.birdrush.sprite.FallingLeaf;
import com.solbelor.birdrush.sprite.ObstacleManager;
import com.solbelor.birdrush.sprite.OffsetGenerator;
import com.solbelor.birdrush.sprite.SpawnSlot;
import com.solbelor.glengine.display.Screen;

public final class RushEffect implements Effect {

	/**
	 * Started from stop, so the shielded state of the slow effect follows every rush.
	 */
	Effect fallback = new SlowEffect();
	@Override
	public final void start() {
		
		SoundEffectPlayer.playSound(SoundEffectPlayer.ROCKET);
		FeatherEmitter.getInstance().start(
				Bird.getInstance().getX() + 28.0F * Screen.scaleX,
				Bird.getInstance().getY() - 20.0F * Screen.scaleY
				);

		ObstacleManager.getInstance().rushItem.reset();
		GameScene.isRushing = true;
		ObstacleManager.rushFrames = 0L;
		Bird.getInstance().startRushPose();
		// speed keeps the current target so stop can restore it; the target then switches to
		// GameConfig.rushSpeed.
		GameScene.speed = GameScene.targetSpeed;
		GameScene.targetSpeed = GameConfig.rushSpeed;
		GameScene.spawner.applySpeed(GameScene.targetSpeed);

		FallingLeaf.setSpinOffset(25.0F * Screen.scaleX);

		GameScene.needsRefresh = true;

		// The item list is cleared and refilled under GameScene.lock, the lock FreezeEffect also
		// holds when it rebuilds the list.
		synchronized (GameScene.lock) {
			GameScene.world.items
					.clear();
			GameScene.world.items.add(new SpawnSlot(9));
			GameScene.world.items.add(new SpawnSlot(3));
			
			GameScene.world.items.add(new SpawnSlot(4));
		}
	}

	@Override
	public final void stop() {
		Bird.getInstance().resumeFall();
		
		GameScene.isRushing = false;
		GameScene.targetSpeed = GameScene.speed;
		GameScene.spawner.applySpeed(GameScene.targetSpeed);

		FallingLeaf.setSpinOffset(20.0F * Screen.scaleX);
		
		fallback.start();
		
		GameScene.needsRefresh = false;
		OffsetGenerator.reset();
	}

}
