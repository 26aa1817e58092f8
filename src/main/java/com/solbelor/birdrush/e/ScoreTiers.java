package com.solbelor.birdrush.e;

import com.solbelor.birdrush.achievement.AchievementManager;

/**
 * Mutable run and profile counters shared as statics. The tier fields are derived by updateTiers
 * from score, coins and distance.
 */
public final class ScoreTiers {
	public static int scoreTier;

	public static int coinTier;

	public static int distanceTier;

	public static boolean musicOn;

	public static int lastScore;

	public static int bestScore;

	public static int lastCoins;

	public static int score;

	public static int coins;

	public static int distance;

	public static String playerName;

	public static int gamesPlayed;

	public static int deaths;

	public static int revives;

	public static int shields;

	public static int magnets;

	public static int birds;

	public static int powerUps;

	public static boolean paused;

	public static boolean resultShown;

	static {
		// resultShown is not assigned here and keeps the Java default of false.
		ScoreTiers.scoreTier = 0;
		ScoreTiers.coinTier = 0;
		ScoreTiers.distanceTier = 0;
		ScoreTiers.musicOn = true;
		ScoreTiers.lastScore = 0;
		ScoreTiers.bestScore = 0;
		ScoreTiers.lastCoins = 0;
		ScoreTiers.score = 0;
		ScoreTiers.coins = 0;
		ScoreTiers.distance = 0;
		ScoreTiers.playerName = "";
		ScoreTiers.gamesPlayed = 0;
		ScoreTiers.deaths = 0;
		ScoreTiers.revives = 0;
		ScoreTiers.shields = 0;
		ScoreTiers.magnets = 0;
		ScoreTiers.birds = 0;
		ScoreTiers.powerUps = 0;
		ScoreTiers.paused = false;
	}

	public static void refreshScore() {
		AchievementManager.refreshLevels();
	}

	/**
	 * Each tier is 0 to 3, checked from the highest threshold down with inclusive bounds. With the
	 * GameConfig values, a score of 35000 gives tier 2, coins of exactly 90000 give tier 1, and
	 * any negative value gives 0.
	 */
	public static void updateTiers() {
		if (ScoreTiers.score >= GameConfig.scoreTierThree) {
			ScoreTiers.scoreTier = 3;
		} else if (ScoreTiers.score >= GameConfig.scoreTierTwo) {
			ScoreTiers.scoreTier = 2;
		} else if (ScoreTiers.score >= GameConfig.scoreTierOne) {
			ScoreTiers.scoreTier = 1;
		} else {
			ScoreTiers.scoreTier = 0;
		}
		if (ScoreTiers.coins >= GameConfig.timeTierThree) {
			ScoreTiers.coinTier = 3;
		} else if (ScoreTiers.coins >= GameConfig.timeTierTwo) {
			ScoreTiers.coinTier = 2;
		} else if (ScoreTiers.coins >= GameConfig.timeTierOne) {
			ScoreTiers.coinTier = 1;
		} else {
			ScoreTiers.coinTier = 0;
		}
		if (ScoreTiers.distance >= GameConfig.collisionTierThree) {
			ScoreTiers.distanceTier = 3;
		} else if (ScoreTiers.distance >= GameConfig.collisionTierTwo) {
			ScoreTiers.distanceTier = 2;
		} else if (ScoreTiers.distance >= GameConfig.collisionTierOne) {
			ScoreTiers.distanceTier = 1;
		} else {
			ScoreTiers.distanceTier = 0;
		}
	}
}
