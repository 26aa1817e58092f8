package com.solbelor.birdrush.effect;

import com.solbelor.birdrush.scene.GameScene;
import com.solbelor.birdrush.scene.ScoreManager;
import com.solbelor.birdrush.game.Bird;
import com.solbelor.birdrush.audio.SoundEffectPlayer;
import com.solbelor.birdrush.sprite.ObstacleManager;

public final class SpawnEffect implements Effect {

	@Override
	public final void start() {
		ObstacleManager.getInstance().spawnItem.reset();
		ObstacleManager.popupFrames = 0L;
		// Sound, pause and input lock are skipped during a rush or freeze, but stop
		// always unlocks input and clears the pause.
		if(!GameScene.isRushing && !GameScene.isFrozen) {
			SoundEffectPlayer.playSound(SoundEffectPlayer.HOHO);
			GameScene.isPaused = true;
			Bird.getInstance()
			.lockInput();
		}
		// random amount of 1, 10, 100 or 1000
		int amount = (int) Math.pow(10.0, (int) (4.0 * Math.random()));
		ScoreManager.getInstance().showScorePopup(amount);
	}

	@Override
	public final void stop() {
		Bird.getInstance().unlockInput();
		GameScene.isPaused = false;
	}

}
