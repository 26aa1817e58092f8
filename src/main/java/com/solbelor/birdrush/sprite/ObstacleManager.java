/*
 * Manages five collectible sprites (a balloon and four PipeObstacle items) and a shield aura, and
 * decides when each appears, what touching it does and when a timed effect ends. reset() sets the
 * coin thresholds that the spawn checks rely on, so it belongs before play; after that, update(),
 * checkCollisions() and draw() run each frame. update() compares ScoreManager coins with a
 * threshold for each kind and respawns items, while checkCollisions() starts the matching Effect.
 * State is shared through statics: GameScene flags tell update() which effects are running, the
 * frame counters here time them out, and GameConfig holds the enable switches and intervals that
 * reset() restores and update() grows.
 */
package com.solbelor.birdrush.sprite;

import com.solbelor.birdrush.audio.SoundEffectPlayer;
import com.solbelor.birdrush.e.GameConfig;
import com.solbelor.birdrush.e.ScoreTiers;
import com.solbelor.birdrush.effect.Effect;
import com.solbelor.birdrush.effect.FreezeEffect;
import com.solbelor.birdrush.effect.RushEffect;
import com.solbelor.birdrush.effect.ShieldEffect;
import com.solbelor.birdrush.effect.SpawnEffect;
import com.solbelor.birdrush.scene.GameScene;
import com.solbelor.birdrush.scene.ScoreManager;
import com.solbelor.birdrush.game.Bird;
import com.solbelor.birdrush.particle.FeatherEmitter;
import com.solbelor.birdrush.util.GameTextures;
import com.solbelor.glengine.graphics.render.GraphicsContext;

import junit.framework.Assert;

public class ObstacleManager
{
	public Balloon balloon;
	public PipeObstacle spawnItem;
	public PipeObstacle shieldItem;
	public PipeObstacle freezeItem;
	public PipeObstacle rushItem;
	public Sun shieldAura;
	/**
	 * Frame counters for the timed effects. They are static, so they are shared by every instance,
	 * and reset() leaves them as they are.
	 */
	public static long shieldFrames = 0;
	public static long freezeFrames = 0;
	public static long rushFrames = 0;
	public static long popupFrames = 0;
	/**
	 * Coin totals that must be exceeded before each kind respawns. reset() sets each one to its
	 * kind's interval, and update() raises it by that interval after each spawn.
	 */
	public long nextBalloonCoins;
	public long nextFreezeItemCoins;
	public long nextRushItemCoins;
	public long nextShieldItemCoins;
	public long nextSpawnItemCoins;
	/**
	 * Coin count at which the intervals last grew. The value -1 means they have not grown since
	 * reset(), so a count of 0 still qualifies.
	 */
	private int grownAtCoins = -1;
	public static boolean firstRun = true;
	public static ObstacleManager instance;
	public Effect freezeEffect;
	public Effect spawnEffect;
	public Effect shieldEffect;
	public Effect rushEffect;

	/**
	 * Builds the one ObstacleManager lazily. The constructor reads GameTextures icon rows and
	 * Bird.getInstance(), so these must be ready by the first call.
	 */
	public static ObstacleManager getInstance()
	{
		if (instance == null)
		{
			synchronized (ObstacleManager.class)
			{
				instance = new ObstacleManager();
			}

		}

		return instance;
	}

	private ObstacleManager()
	{
		// The gridSizes indices 1, 3, 5 and 2 match the type numbers that resetObstacle and
		// isTypeActive use for those same items.
		this.balloon = new Balloon();
		this.spawnItem = new PipeObstacle(GameTextures.rowIconsA, GameConfig.gridSizes[1]);
		this.shieldItem = new PipeObstacle(GameTextures.rowIconsZ, GameConfig.gridSizes[3]);
		this.freezeItem = new PipeObstacle(GameTextures.rowIconsB, GameConfig.gridSizes[5]);
		this.rushItem = new PipeObstacle(GameTextures.rowIconsC, GameConfig.gridSizes[2]);
		this.shieldAura = new Sun(Bird.getInstance());
		// The aura is stopped at once, so it stays idle until something starts it again.
		this.shieldAura.stop();
		this.rushEffect = new RushEffect();
		this.freezeEffect = new FreezeEffect();
		this.shieldEffect = new ShieldEffect();
		this.spawnEffect = new SpawnEffect();
	}

	public final void draw(GraphicsContext graphics, float x, float y)
	{
		// The items draw in this fixed order with the same x, y offset, and the aura draws after
		// all of them.
		this.balloon.draw(graphics, x, y);
		this.shieldItem.draw(graphics, x, y);
		this.freezeItem.draw(graphics, x, y);
		this.rushItem.draw(graphics, x, y);
		this.spawnItem.draw(graphics, x, y);
		this.shieldAura.draw(graphics, x, y);
	}

	public final void update()
	{
		// The balloon respawns once after each reset(); firstRun is cleared here and set again
		// only in reset().
		if ((Bird.getInstance().getState() != 0) && (firstRun) && (GameConfig.tutorialFinished))
		{
			this.balloon.respawn();
			firstRun = false;
		}

		// Each counter advances only while its flag holds, because && stops before the ++
		// otherwise. For example, shieldFrames at 200 becomes 201 and stopShield() runs.
		if ((GameScene.isShielded) && (++shieldFrames > 200L))
			stopShield();

		// Skipped entirely when gameMode is 3.
		if ((GameScene.isFrozen) && (++freezeFrames > 200L) && (GameConfig.gameMode != 3))
			stopFreeze();

		if ((GameScene.isRushing) && (++rushFrames > 200L))
			stopRush();

		if ((GameScene.isPaused) && (++popupFrames > 100L))
			stopSpawn();

		// The sprites update before the spawn checks below, so an item respawned in this frame
		// first moves on the next update().
		this.balloon.update();
		this.spawnItem.update();
		this.shieldItem.update();
		this.freezeItem.update();
		this.rushItem.update();
		this.shieldAura.update();
		// Each kind respawns once coins pass its threshold, then the threshold moves up by that
		// kind's interval. With reset() defaults, shieldItem first spawn past 800 coins, then past
		// 1600.
		if ((GameConfig.tutorialFinished) || (GameConfig.gameMode != 0))
		{
			// Spawning is held back while a rush or freeze item, a rush or a freeze is active,
			// or while any item is active.
			if ((ScoreManager.getInstance().coins > this.nextShieldItemCoins) && (!isSpeedActive()) && (!hasActiveObstacle()) && (GameConfig.shieldItemEnabled))
			{
				// The threshold rises by one interval rather than jumping to the current coins.
				// For example, if the threshold is 800 and coins jump to 2000, the item spawns and
				// the threshold becomes 1600, which is still below coins, so it is eligible again
				// on a later frame once nothing is active.
				this.nextShieldItemCoins += GameConfig.shieldItemInterval;
				this.shieldItem.respawn();
			}

			// hasActiveObstacle() is evaluated again for each kind, so if a respawn above leaves
			// its item active, the kinds checked after it wait for a later frame.
			if ((ScoreManager.getInstance().coins > this.nextFreezeItemCoins) && (!isSpeedActive()) && (!hasActiveObstacle()) && (GameConfig.freezeItemEnabled))
			{
				this.nextFreezeItemCoins += GameConfig.freezeItemInterval;
				this.freezeItem.respawn();
			}

			if ((ScoreManager.getInstance().coins > this.nextRushItemCoins) && (!isSpeedActive()) && (!hasActiveObstacle()) && (GameConfig.rushItemEnabled))
			{
				this.nextRushItemCoins += GameConfig.rushItemInterval;
				this.rushItem.respawn();
			}

			if ((ScoreManager.getInstance().coins > this.nextBalloonCoins) && (!isSpeedActive()) && (!hasActiveObstacle()) && (GameConfig.balloonEnabled))
			{
				this.nextBalloonCoins += GameConfig.balloonInterval;
				this.balloon.respawn();
			}

			if ((ScoreManager.getInstance().coins > this.nextSpawnItemCoins) && (!isSpeedActive()) && (!hasActiveObstacle()) && (GameConfig.spawnItemEnabled))
			{
				this.nextSpawnItemCoins += GameConfig.spawnItemInterval;
				this.spawnItem.respawn();
			}
		}

		// Spawn intervals grow every 100 coins, once for each count even while the coins stand
		if (ScoreManager.getInstance().coins % 100 == 0 && ScoreManager.getInstance().coins != this.grownAtCoins)
		{
			// Coins are recorded first so this branch runs once for each multiple of 100. With the
			// reset() defaults, the first growth gives balloonInterval 1470 and spawnItemInterval
			// 1501. A grown interval only takes effect the next time a threshold is raised.
			this.grownAtCoins = ScoreManager.getInstance().coins;
			GameConfig.balloonInterval += 20L;
			GameConfig.spawnItemInterval += 1L;
			GameConfig.shieldItemInterval += 10L;
			GameConfig.freezeItemInterval += 10L;
			GameConfig.rushItemInterval += 5L;
		}
	}

	/**
	 * Respawns one item by type number (0 balloon, 1 spawn, 2 rush, 3 shield, 5 freeze) unless it
	 * is already active. Type 4 and any other number fall through to Assert.fail(), which throws
	 * JUnit's AssertionFailedError.
	 */
	public final void resetObstacle(int type)
	{
		switch (type)
		{
		case 0:
			if (isTypeActive(0))
				return;
			this.balloon.respawn();
			return;
		case 1:
			if (isTypeActive(1))
				return;
			this.spawnItem.respawn();
			return;
		case 2:
			if (isTypeActive(2))
				return;
			this.rushItem.respawn();
			return;
		case 3:
			if (isTypeActive(3))
				return;
			this.shieldItem.respawn();
			return;
		case 5:
			if (isTypeActive(5))
				return;
			this.freezeItem.respawn();
			return;
		}
		Assert.fail();
	}

	/**
	 * The balloon ends in catchBalloon with no tally. The other kinds bump a ScoreTiers counter only
	 * when tutorialFinished is set and gameMode is 0.
	 */
	public final void checkCollisions()
	{
		// Each item is tested on its own, so touching two items in one frame starts both effects.
		if ((this.balloon.isVisible()) && (this.balloon.checkCollision(Bird.getInstance(), 0.0F, 0.0F)))
			catchBalloon();

		if ((this.shieldItem.isVisible()) && (this.shieldItem.checkCollision(Bird.getInstance(), 0.0F, 0.0F)))
		{
			startShield();
			if ((GameConfig.tutorialFinished) && (GameConfig.gameMode == 0))
				ScoreTiers.gemCount += 1;
		}

		if ((this.freezeItem.isVisible()) && (this.freezeItem.checkCollision(Bird.getInstance(), 0.0F, 0.0F)))
		{
			startFreeze();
			if ((GameConfig.tutorialFinished) && (GameConfig.gameMode == 0))
				ScoreTiers.meatCount += 1;
		}

		if ((this.rushItem.isVisible()) && (this.rushItem.checkCollision(Bird.getInstance(), 0.0F, 0.0F)))
		{
			startRush();
			if ((GameConfig.tutorialFinished) && (GameConfig.gameMode == 0))
				ScoreTiers.rocketCount += 1;
		}

		if ((this.spawnItem.isVisible()) && (this.spawnItem.checkCollision(Bird.getInstance(), 0.0F, 0.0F)))
		{
			startSpawn();
			if ((GameConfig.tutorialFinished) && (GameConfig.gameMode == 0))
				ScoreTiers.singCount += 1;
		}
	}

	/**
	 * True also during a rush or freeze, so no timed spawn happens then.
	 */
	private boolean isSpeedActive()
	{
		return (this.rushItem.isActive()) || (this.freezeItem.isActive()) || (GameScene.isRushing) || (GameScene.isFrozen);
	}

	/**
	 * Static check on the scene flags alone; unlike isSpeedActive(), it ignores whether the items
	 * are active.
	 */
	public static boolean isEffectActive()
	{
		return (GameScene.isFrozen) || (GameScene.isRushing);
	}

	private boolean isTypeActive(int type)
	{
		// Uses the same type numbers as resetObstacle, with 4 mapping to the shield aura; unknown
		// numbers give false.
		switch (type)
		{
		case 0:
			return this.balloon.isActive();
		case 1:
			return this.spawnItem.isActive();
		case 2:
			return this.rushItem.isActive();
		case 3:
			return this.shieldItem.isActive();
		case 4:
			return this.shieldAura.isActive();
		case 5:
			return this.freezeItem.isActive();
		}
		return false;
	}

	private boolean hasActiveObstacle()
	{
		// The aura is left out, so a running aura alone does not hold back spawns.
		return (this.shieldItem.isActive()) || (this.balloon.isActive()) || (this.rushItem.isActive()) || (this.spawnItem.isActive()) || (this.freezeItem.isActive());
	}

	public final void reset()
	{
		// Sets up a new run: every kind is enabled, the intervals return to their base values, and
		// each threshold equals its interval, so a kind first appears once coins exceed one
		// interval. Every sprite is reset too.
		GameConfig.balloonEnabled = true;
		GameConfig.spawnItemEnabled = true;
		GameConfig.shieldItemEnabled = true;
		GameConfig.freezeItemEnabled = true;
		GameConfig.rushItemEnabled = true;
		GameConfig.balloonInterval = 1450L;
		GameConfig.spawnItemInterval = 1500L;
		GameConfig.shieldItemInterval = 800L;
		GameConfig.freezeItemInterval = 2200L;
		GameConfig.rushItemInterval = 3000L;
		this.nextFreezeItemCoins = GameConfig.freezeItemInterval;
		this.nextBalloonCoins = GameConfig.balloonInterval;
		this.nextSpawnItemCoins = GameConfig.spawnItemInterval;
		this.nextRushItemCoins = GameConfig.rushItemInterval;
		this.nextShieldItemCoins = GameConfig.shieldItemInterval;
		this.grownAtCoins = -1;
		// Re-arms the one-time balloon respawn in update().
		firstRun = true;
		this.shieldItem.reset();
		this.spawnItem.reset();
		this.freezeItem.reset();
		this.rushItem.reset();
		this.shieldAura.reset();
		this.balloon.reset();
	}

	public final void startSpawn()
	{
		// Starts the spawn effect and raises the scene hint with its frame count zeroed.
		this.spawnEffect.start();
		GameScene.isHintActive = true;
		GameScene.hintFrames = 0;
		GameScene.stageIndex = -1;
	}

	public final void startShield()
	{
		this.shieldEffect.start();
		GameScene.stageIndex = -1;
	}

	/**
	 * A running shield effect is stopped before the freeze starts.
	 */
	public final void startFreeze()
	{
		if (GameScene.isShielded)
			this.shieldEffect.stop();
		this.freezeEffect.start();
		GameScene.phase = 0;
		GameScene.frameCounter = 0;
		GameScene.stageIndex = -1;
	}

	public final void startRush()
	{
		if (GameScene.isShielded)
			this.shieldEffect.stop();
		this.rushEffect.start();
		GameScene.phase = 0;
		GameScene.frameCounter = 0;
		// Unlike the other starts, rush sets stageIndex to 0 rather than -1 and also zeroes
		// tickCounter.
		GameScene.stageIndex = 0;
		GameScene.tickCounter = 0;
	}

	/**
	 * Resets the balloon after the hit, so it stays out of play until the next respawn.
	 */
	public final void catchBalloon()
	{
		SoundEffectPlayer.playSound(SoundEffectPlayer.EGG);
		Bird.getInstance().addLife();
		this.balloon.reset();
		GameScene.stageIndex = -1;
	}

	public final void stopEffects()
	{
		// Stops all four effects in this order whether or not each is running, then sets
		// stageIndex to -1. The balloon and items stay as they are.
		stopShield();
		stopRush();
		stopSpawn();
		stopFreeze();
		GameScene.stageIndex = -1;
	}

	private void stopShield()
	{
		this.shieldEffect.stop();
	}

	private void stopFreeze()
	{
		this.freezeEffect.stop();
	}

	/**
	 * The feather emitter is stopped along with the rush effect.
	 */
	private void stopRush()
	{
		FeatherEmitter.getInstance().stop();
		this.rushEffect.stop();
	}

	private void stopSpawn()
	{
		this.spawnEffect.stop();
	}

	@Override
	public String toString()
	{
		// Labels freezeItem visibility "speed" and rushItem visibility "rush", one per line; no
		// other item is reported.
		return new StringBuffer().append("speed " + this.freezeItem.isVisible()).append("\nrush " + this.rushItem.isVisible()).toString();
	}

	// True only if the obstacle of the given type is within the given value and active
	public final boolean canSpawn(int type, float x)
	{
		// Starts true, and each case clears it unless both tests pass. Type 4 and unknown types
		// reach default and give false.
		boolean result = true;
		switch (type)
		{
		case 0:
			if ((this.balloon.isWithin(x)) && (this.balloon.isActive()))
				break;
			result = false;
			break;
		case 1:
			if ((this.spawnItem.isWithin(x)) && (this.spawnItem.isActive()))
				break;
			result = false;
			break;
		case 2:
			if ((this.rushItem.isWithin(x)) && (this.rushItem.isActive()))
				break;
			result = false;
			break;
		case 3:
			if ((this.shieldItem.isWithin(x)) && (this.shieldItem.isActive()))
				break;
			result = false;
			break;
		case 5:
			if ((this.freezeItem.isWithin(x)) && (this.freezeItem.isActive()))
				break;
			result = false;
			break;
		default:
			result = false;
			break;
		}
		return result;
	}
}
