/*
 * Keeps one instance of each of the four modes and routes the round lifecycle to the one that
 * GameConfig.gameMode selects. prepareMode picks that mode and begins it. isActive reports the
 * mode's isRunning, which for the shown modes returns GameScene.gameOver. finishMode ends the mode
 * and then clears its first-run flag and saves it through IOUtil with the stored context, which
 * setContext supplies. Those flags are changed under ScoreManager.lock, the lock TimeMode also
 * holds while reading its flag.
 */
package com.solbelor.birdrush.mode;

import android.content.Context;

import com.solbelor.birdrush.e.GameConfig;
import com.solbelor.birdrush.scene.ScoreManager;
import com.solbelor.util.io.IOUtil;

public class ModeManager {
	public static ModeManager instance;
	Mode normalMode = new NormalMode();
	Mode scoreMode = new ScoreMode();
	Mode timeMode = new TimeMode();
	Mode collisionMode = new CollisionMode();

	Mode currentMode = normalMode;

	public Context context;

	/**
	 * Creates the singleton lazily; the null check and creation both run inside the class lock, so
	 * concurrent first calls share one instance.
	 */
	public static ModeManager getInstance() {
		synchronized (ModeManager.class) {
			if (instance == null) {
				instance = new ModeManager();
			}
		}
		return instance;
	}

	public final static int NORMAL_MODE = 0;
	public final static int SCORE_MODE = 1;
	public final static int TIME_MODE = 2;
	public final static int COLLISION_MODE = 3;

	public final boolean isActive() {
		return currentMode.isRunning();
	}

	/**
	 * True only in collision mode with at least 2500 coins; 2499 coins gives false.
	 */
	public static boolean isCollisionUnlocked() {
		return GameConfig.gameMode == COLLISION_MODE
				&& ScoreManager.getInstance().coins >= 2500;
	}

	public final void prepareMode() {
		// Any gameMode outside 0 to 3 keeps the previous mode, which is then begun again.
		switch (GameConfig.gameMode) {
		case NORMAL_MODE:
			currentMode = normalMode;
			break;
		case SCORE_MODE:
			currentMode = scoreMode;
			break;
		case TIME_MODE:
			currentMode = timeMode;
			break;
		case COLLISION_MODE:
			currentMode = collisionMode;
			break;
		}
		currentMode.begin();

	}

	public final void finishMode() {
		currentMode.finish();
		if (currentMode instanceof NormalMode) {
			// Normal mode clears its flag and saves only when tutorialFinished is set.
			if (GameConfig.tutorialFinished) {
				synchronized (ScoreManager.lock) {
					GameConfig.firstRunNormal = false;
					IOUtil.saveBoolean(this.context, "IS_FIRST_RUN_NORMAL",
							false);
				}
			}
		} else if (currentMode instanceof CollisionMode) {
			synchronized (ScoreManager.lock) {
				GameConfig.firstRunCollision = false;
				IOUtil.saveBoolean(this.context, "IS_FIRST_RUN_COLLISION",
						false);
			}
		} else if (currentMode instanceof TimeMode) {
			synchronized (ScoreManager.lock) {
				GameConfig.firstRunTime = false;
			}
			IOUtil.saveBoolean(this.context, "IS_FIRST_RUN_TIME",
					false);
		} else if (currentMode instanceof ScoreMode) {
			synchronized (ScoreManager.lock) {
				GameConfig.firstRunScore = false;
				IOUtil.saveBoolean(this.context, "IS_FIRST_RUN_SCORE",
						false);
			}
		}
	}

	public final void setContext(Context context) {
		this.context = context;
	}
}
