package com.solbelor.birdrush.e;

import com.solbelor.birdrush.achievement.AchievementManager;

/**
 * Mutable run and profile counters shared as statics. The tier fields are derived by updateTiers
 * from the score, time and collision modes' bests.
 */
public final class ScoreTiers {
	public static int scoreTier;

	public static int timeTier;

	public static int collisionTier;

	public static boolean musicOn;

	public static int scoreModeScore;

	public static int timeModeMillis;

	public static int collisionScore;

	public static int scoreModeBest;

	public static int timeModeBest;

	public static int collisionBest;

	public static String playerName;

	public static int normalScore;

	public static int normalBest;

	public static int rocketCount;

	public static int singCount;

	public static int meatCount;

	public static int gemCount;

	public static int rowId;

	public static boolean largeScreen;

	public static boolean recordTipShown;

	static {
		// recordTipShown is not assigned here and keeps the Java default of false.
		ScoreTiers.scoreTier = 0;
		ScoreTiers.timeTier = 0;
		ScoreTiers.collisionTier = 0;
		ScoreTiers.musicOn = true;
		ScoreTiers.scoreModeScore = 0;
		ScoreTiers.timeModeMillis = 0;
		ScoreTiers.collisionScore = 0;
		ScoreTiers.scoreModeBest = 0;
		ScoreTiers.timeModeBest = 0;
		ScoreTiers.collisionBest = 0;
		ScoreTiers.playerName = "";
		ScoreTiers.normalScore = 0;
		ScoreTiers.normalBest = 0;
		ScoreTiers.rocketCount = 0;
		ScoreTiers.singCount = 0;
		ScoreTiers.meatCount = 0;
		ScoreTiers.gemCount = 0;
		ScoreTiers.rowId = 0;
		ScoreTiers.largeScreen = false;
	}

	public static void refreshAchievements() {
		AchievementManager.refreshLevels();
	}

	/**
	 * Each tier is 0 to 3, checked from the highest threshold down with inclusive bounds. With the
	 * GameConfig values, a best score of 35000 gives tier 2, a best time of exactly 90000 gives
	 * tier 1, and any negative value gives 0.
	 */
	public static void updateTiers() {
		if (ScoreTiers.scoreModeBest >= GameConfig.scoreTierThree) {
			ScoreTiers.scoreTier = 3;
		} else if (ScoreTiers.scoreModeBest >= GameConfig.scoreTierTwo) {
			ScoreTiers.scoreTier = 2;
		} else if (ScoreTiers.scoreModeBest >= GameConfig.scoreTierOne) {
			ScoreTiers.scoreTier = 1;
		} else {
			ScoreTiers.scoreTier = 0;
		}
		if (ScoreTiers.timeModeBest >= GameConfig.timeTierThree) {
			ScoreTiers.timeTier = 3;
		} else if (ScoreTiers.timeModeBest >= GameConfig.timeTierTwo) {
			ScoreTiers.timeTier = 2;
		} else if (ScoreTiers.timeModeBest >= GameConfig.timeTierOne) {
			ScoreTiers.timeTier = 1;
		} else {
			ScoreTiers.timeTier = 0;
		}
		if (ScoreTiers.collisionBest >= GameConfig.collisionTierThree) {
			ScoreTiers.collisionTier = 3;
		} else if (ScoreTiers.collisionBest >= GameConfig.collisionTierTwo) {
			ScoreTiers.collisionTier = 2;
		} else if (ScoreTiers.collisionBest >= GameConfig.collisionTierOne) {
			ScoreTiers.collisionTier = 1;
		} else {
			ScoreTiers.collisionTier = 0;
		}
	}
}
