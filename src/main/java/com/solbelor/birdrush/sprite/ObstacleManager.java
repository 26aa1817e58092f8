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

/**
 * Singleton that owns every obstacle kind, the bonus sprite and four effects, and decides from the
 * coin count when each obstacle respawns.
 */
public class ObstacleManager
{
	public Balloon groundPipes;
	public PipeObstacle ceilingPipes;
	public PipeObstacle flyers;
	public PipeObstacle speedObstacles;
	public PipeObstacle rushObstacles;
	public Sun bonuses;
	public static long idleFrames = 0;
	public static long rushFrames = 0;
	public static long slowFrames = 0;
	public static long stepFrames = 0;
	public long nextSpawnA;
	public long nextSpawnB;
	public long nextSpawnC;
	public long nextSpawnD;
	public long nextSpawnE;
	private int grownAtCoins = -1;
	public static boolean firstRun = true;
	public static ObstacleManager instance;
	public Effect flashEffect;
	public Effect ringEffect;
	public Effect shakeEffect;
	public Effect smokeEffect;

	/**
	 * Builds the instance on the first call.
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
		this.groundPipes = new Balloon();
		this.ceilingPipes = new PipeObstacle(GameTextures.rowIconsA, GameConfig.gridSizes[1]);
		this.flyers = new PipeObstacle(GameTextures.rowIconsZ, GameConfig.gridSizes[3]);
		this.speedObstacles = new PipeObstacle(GameTextures.rowIconsB, GameConfig.gridSizes[5]);
		this.rushObstacles = new PipeObstacle(GameTextures.rowIconsC, GameConfig.gridSizes[2]);
		this.bonuses = new Sun(Bird.getInstance());
		// The bonus sprite starts stopped.
		this.bonuses.stop();
		this.smokeEffect = new RushEffect();
		this.flashEffect = new FreezeEffect();
		this.shakeEffect = new ShieldEffect();
		this.ringEffect = new SpawnEffect();
	}

	public final void draw(GraphicsContext graphics, float x, float y)
	{
		this.groundPipes.draw(graphics, x, y);
		this.flyers.draw(graphics, x, y);
		this.speedObstacles.draw(graphics, x, y);
		this.rushObstacles.draw(graphics, x, y);
		this.ceilingPipes.draw(graphics, x, y);
		this.bonuses.draw(graphics, x, y);
	}

	public final void update()
	{
		// Ground pipes respawn once after each reset(); firstRun is cleared here and set again
		// only in reset().
		if ((Bird.getInstance().getState() != 0) && (firstRun) && (GameConfig.resetFlag))
		{
			this.groundPipes.respawn();
			firstRun = false;
		}

		// Each counter counts only frames where its flag is set; past the limit, the matching
		// effect is stopped on every such frame.
		if ((GameScene.isBoosting) && (++idleFrames > 200L))
			runShake();

		// Skipped entirely when startOffset is 3.
		if ((GameScene.isDead) && (++rushFrames > 200L) && (GameConfig.startOffset != 3))
			runFlash();

		if ((GameScene.isCountdown) && (++slowFrames > 200L))
			runSmoke();

		if ((GameScene.isPaused) && (++stepFrames > 100L))
			runRing();

		this.groundPipes.update();
		this.ceilingPipes.update();
		this.flyers.update();
		this.speedObstacles.update();
		this.rushObstacles.update();
		this.bonuses.update();
		// Each kind respawns once coins pass its threshold, then the threshold moves up by that
		// kind's interval. With reset() defaults, flyers first spawn past 800 coins, then past
		// 1600.
		if ((GameConfig.resetFlag) || (GameConfig.startOffset != 0))
		{
			// Spawning is held back while a rush or speed obstacle, countdown or death is active,
			// or while any obstacle is active.
			if ((ScoreManager.getInstance().coins > this.nextSpawnD) && (!isSpeedActive()) && (!hasActiveObstacle()) && (GameConfig.vibrationEnabled))
			{
				this.nextSpawnD += GameConfig.minDurationMs;
				this.flyers.respawn();
			}

			if ((ScoreManager.getInstance().coins > this.nextSpawnB) && (!isSpeedActive()) && (!hasActiveObstacle()) && (GameConfig.hintsEnabled))
			{
				this.nextSpawnB += GameConfig.slowDurationMs;
				this.speedObstacles.respawn();
			}

			if ((ScoreManager.getInstance().coins > this.nextSpawnC) && (!isSpeedActive()) && (!hasActiveObstacle()) && (GameConfig.tutorialEnabled))
			{
				this.nextSpawnC += GameConfig.maxDurationMs;
				this.rushObstacles.respawn();
			}

			if ((ScoreManager.getInstance().coins > this.nextSpawnA) && (!isSpeedActive()) && (!hasActiveObstacle()) && (GameConfig.musicEnabled))
			{
				this.nextSpawnA += GameConfig.fastDurationMs;
				this.groundPipes.respawn();
			}

			if ((ScoreManager.getInstance().coins > this.nextSpawnE) && (!isSpeedActive()) && (!hasActiveObstacle()) && (GameConfig.effectsEnabled))
			{
				this.nextSpawnE += GameConfig.normalDurationMs;
				this.ceilingPipes.respawn();
			}
		}

		// Spawn intervals grow every 100 coins, once for each count even while the coins stand
		if (ScoreManager.getInstance().coins % 100 == 0 && ScoreManager.getInstance().coins != this.grownAtCoins)
		{
			this.grownAtCoins = ScoreManager.getInstance().coins;
			GameConfig.fastDurationMs += 20L;
			GameConfig.normalDurationMs += 1L;
			GameConfig.minDurationMs += 10L;
			GameConfig.slowDurationMs += 10L;
			GameConfig.maxDurationMs += 5L;
		}
	}

	/**
	 * Respawns one obstacle kind unless it is already active. Valid types are 0, 1, 2, 3 and 5;
	 * any other type, including 4, reaches Assert.fail, which throws.
	 */
	public final void resetObstacle(int type)
	{
		switch (type)
		{
		case 0:
			if (isTypeActive(0))
				return;
			this.groundPipes.respawn();
			return;
		case 1:
			if (isTypeActive(1))
				return;
			this.ceilingPipes.respawn();
			return;
		case 2:
			if (isTypeActive(2))
				return;
			this.rushObstacles.respawn();
			return;
		case 3:
			if (isTypeActive(3))
				return;
			this.flyers.respawn();
			return;
		case 5:
			if (isTypeActive(5))
				return;
			this.speedObstacles.respawn();
			return;
		}
		Assert.fail();
	}

	/**
	 * Ground pipes end in onGameOver with no tally. The other kinds bump a ScoreTiers counter only
	 * when resetFlag is set and startOffset is 0.
	 */
	public final void checkCollisions()
	{
		if ((this.groundPipes.isVisible()) && (this.groundPipes.checkCollision(Bird.getInstance(), 0.0F, 0.0F)))
			onGameOver();

		if ((this.flyers.isVisible()) && (this.flyers.checkCollision(Bird.getInstance(), 0.0F, 0.0F)))
		{
			onDeath();
			if ((GameConfig.resetFlag) && (GameConfig.startOffset == 0))
				ScoreTiers.birds += 1;
		}

		if ((this.speedObstacles.isVisible()) && (this.speedObstacles.checkCollision(Bird.getInstance(), 0.0F, 0.0F)))
		{
			onCrash();
			if ((GameConfig.resetFlag) && (GameConfig.startOffset == 0))
				ScoreTiers.magnets += 1;
		}

		if ((this.rushObstacles.isVisible()) && (this.rushObstacles.checkCollision(Bird.getInstance(), 0.0F, 0.0F)))
		{
			onBoost();
			if ((GameConfig.resetFlag) && (GameConfig.startOffset == 0))
				ScoreTiers.revives += 1;
		}

		if ((this.ceilingPipes.isVisible()) && (this.ceilingPipes.checkCollision(Bird.getInstance(), 0.0F, 0.0F)))
		{
			onHit();
			if ((GameConfig.resetFlag) && (GameConfig.startOffset == 0))
				ScoreTiers.shields += 1;
		}
	}

	/**
	 * True also during countdown or death, so no timed spawn happens then.
	 */
	private boolean isSpeedActive()
	{
		return (this.rushObstacles.isActive()) || (this.speedObstacles.isActive()) || (GameScene.isCountdown) || (GameScene.isDead);
	}

	public static boolean isEffectActive()
	{
		return (GameScene.isDead) || (GameScene.isCountdown);
	}

	/**
	 * Type 4 is the bonus sprite; unknown types report inactive.
	 */
	private boolean isTypeActive(int type)
	{
		switch (type)
		{
		case 0:
			return this.groundPipes.isActive();
		case 1:
			return this.ceilingPipes.isActive();
		case 2:
			return this.rushObstacles.isActive();
		case 3:
			return this.flyers.isActive();
		case 4:
			return this.bonuses.isActive();
		case 5:
			return this.speedObstacles.isActive();
		}
		return false;
	}

	private boolean hasActiveObstacle()
	{
		return (this.flyers.isActive()) || (this.groundPipes.isActive()) || (this.rushObstacles.isActive()) || (this.ceilingPipes.isActive()) || (this.speedObstacles.isActive());
	}

	/**
	 * Restores the default intervals and sets each threshold to one interval, so spawn timing
	 * restarts from the current coin count.
	 */
	public final void reset()
	{
		GameConfig.musicEnabled = true;
		GameConfig.effectsEnabled = true;
		GameConfig.vibrationEnabled = true;
		GameConfig.hintsEnabled = true;
		GameConfig.tutorialEnabled = true;
		GameConfig.fastDurationMs = 1450L;
		GameConfig.normalDurationMs = 1500L;
		GameConfig.minDurationMs = 800L;
		GameConfig.slowDurationMs = 2200L;
		GameConfig.maxDurationMs = 3000L;
		this.nextSpawnB = GameConfig.slowDurationMs;
		this.nextSpawnA = GameConfig.fastDurationMs;
		this.nextSpawnE = GameConfig.normalDurationMs;
		this.nextSpawnC = GameConfig.maxDurationMs;
		this.nextSpawnD = GameConfig.minDurationMs;
		this.grownAtCoins = -1;
		// Re-arms the one-time ground pipe respawn in update().
		firstRun = true;
		this.flyers.reset();
		this.ceilingPipes.reset();
		this.speedObstacles.reset();
		this.rushObstacles.reset();
		this.bonuses.reset();
		this.groundPipes.reset();
	}

	public final void onHit()
	{
		this.ringEffect.start();
		GameScene.isHintActive = true;
		GameScene.hintFrames = 0;
		GameScene.stageIndex = -1;
	}

	public final void onDeath()
	{
		this.shakeEffect.start();
		GameScene.stageIndex = -1;
	}

	/**
	 * A running shake effect is stopped before the flash starts.
	 */
	public final void onCrash()
	{
		if (GameScene.isBoosting)
			this.shakeEffect.stop();
		this.flashEffect.start();
		GameScene.phase = 0;
		GameScene.frameCounter = 0;
		GameScene.stageIndex = -1;
	}

	public final void onBoost()
	{
		if (GameScene.isBoosting)
			this.shakeEffect.stop();
		this.smokeEffect.start();
		GameScene.phase = 0;
		GameScene.frameCounter = 0;
		// Unlike the other handlers, this one sets stageIndex to 0 rather than -1.
		GameScene.stageIndex = 0;
		GameScene.tickCounter = 0;
	}

	/**
	 * Resets ground pipes after the hit, so they stay out of play until the next respawn.
	 */
	public final void onGameOver()
	{
		SoundEffectPlayer.playSound(SoundEffectPlayer.EGG);
		Bird.getInstance().addLife();
		this.groundPipes.reset();
		GameScene.stageIndex = -1;
	}

	/**
	 * Stops all four effects and the feather emitter.
	 */
	public final void onRestart()
	{
		runShake();
		runSmoke();
		runRing();
		runFlash();
		GameScene.stageIndex = -1;
	}

	private void runShake()
	{
		this.shakeEffect.stop();
	}

	private void runFlash()
	{
		this.flashEffect.stop();
	}

	/**
	 * The feather emitter is stopped along with the smoke effect.
	 */
	private void runSmoke()
	{
		FeatherEmitter.getInstance().stop();
		this.smokeEffect.stop();
	}

	private void runRing()
	{
		this.ringEffect.stop();
	}

	@Override
	public String toString()
	{
		return new StringBuffer().append("speed " + this.speedObstacles.isVisible()).append("\nrush " + this.rushObstacles.isVisible()).toString();
	}

	// True only if the obstacle of the given type is within the given value and active
	public final boolean canSpawn(int type, float x)
	{
		boolean result = true;
		switch (type)
		{
		case 0:
			if ((this.groundPipes.isWithin(x)) && (this.groundPipes.isActive()))
				break;
			result = false;
			break;
		case 1:
			if ((this.ceilingPipes.isWithin(x)) && (this.ceilingPipes.isActive()))
				break;
			result = false;
			break;
		case 2:
			if ((this.rushObstacles.isWithin(x)) && (this.rushObstacles.isActive()))
				break;
			result = false;
			break;
		case 3:
			if ((this.flyers.isWithin(x)) && (this.flyers.isActive()))
				break;
			result = false;
			break;
		case 5:
			if ((this.speedObstacles.isWithin(x)) && (this.speedObstacles.isActive()))
				break;
			result = false;
			break;
		// Type 4 and unknown types give false.
		default:
			result = false;
			break;
		}
		return result;
	}
}
