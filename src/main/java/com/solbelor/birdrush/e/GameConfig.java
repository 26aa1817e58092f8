/*
 * Holds the game's tuning values and shared mutable state as public statics, all set in one static
 * initializer that runs when the class is first used. ScoreTiers.updateTiers reads the three
 * threshold triples to rank the best results of the score, time and collision modes.
 * scaleEffectSpeeds rewrites freezeSpeed and rushSpeed in place from DisplayConfig.scale, so their
 * values depend on when and how often it runs. The arrays are final only as references, so their
 * elements stay writable by any caller.
 */
package com.solbelor.birdrush.e;

import com.solbelor.glengine.display.DisplayConfig;

/**
 * Every member is static, so each reader and writer shares one copy of every value for the life of
 * the class.
 */
public final class GameConfig {
	/**
	 * This field and pausedScreen both start at 1, and gameMode starts at 0.
	 */
	public static int currentScreen;
	public static int pausedScreen;
	public static int gameMode;

	/**
	 * ScoreTiers.updateTiers compares scoreModeBest against these with inclusive checks from tier
	 * three down, so the triple has to rise from one to three for every tier to be reachable; a
	 * best of exactly 50000 reaches tier 3.
	 */
	public static int scoreTierOne;
	public static int scoreTierTwo;
	public static int scoreTierThree;

	/**
	 * The time thresholds are larger than the score ones: a timeModeBest of 149999 stays at tier
	 * 1, and 150000 moves it to tier 2.
	 */
	public static int timeTierOne;
	public static int timeTierTwo;
	public static int timeTierThree;

	/**
	 * These start with the same values as the score thresholds but are separate fields, so
	 * changing one triple leaves the other unchanged.
	 */
	public static int collisionTierOne;
	public static int collisionTierTwo;
	public static int collisionTierThree;

	/**
	 * Eight steps of 100, from 100 to 800. This is the same count as the rows of levelTable and
	 * waveWeights.
	 */
	public static final int[] laneScores;

	public static int currentLevel;

	/**
	 * Eight rows of three ints. Across the rows the first column falls by one from -16 to -23, the
	 * second rises from 0 to 18000, and the third rises from 2 to 7 and then holds at 7 for the
	 * last three rows. Unlike most of the arrays here, the field is not final, so the whole table
	 * can be replaced.
	 */
	public static int[][] levelTable;

	/**
	 * Six rows. The first has two entries, every other row has six, and every entry is 4.
	 */
	public static final int[][] gridSizes;

	/**
	 * This flag and the four item flags below all start true.
	 */
	public static boolean balloonEnabled;

	public static boolean spawnItemEnabled;

	public static boolean shieldItemEnabled;

	public static boolean freezeItemEnabled;

	public static boolean rushItemEnabled;

	/**
	 * The coins between two spawns of each item. As set below, they order as shield item 800 <
	 * balloon 1450 < spawn item 1500 < freeze item 2200 < rush item 3000.
	 */
	public static long balloonInterval;

	public static long spawnItemInterval;

	public static long shieldItemInterval;

	public static long freezeItemInterval;

	public static long rushItemInterval;

	/**
	 * Starts negative and unscaled; scaleEffectSpeeds replaces it with the scaled value.
	 */
	public static int freezeSpeed;

	/**
	 * Like freezeSpeed, this starts negative and is rescaled in place by scaleEffectSpeeds.
	 */
	public static int rushSpeed;

	/**
	 * This flag, the three firstRun flags below and tutorialFinished all start false.
	 */
	public static boolean firstRunNormal;

	public static boolean firstRunScore;

	public static boolean firstRunCollision;

	public static boolean firstRunTime;

	public static boolean tutorialFinished;

	/**
	 * Eleven entries: nine of 10 followed by two of 5, a total of 100. unlockCostsB holds the same
	 * values but is a separate array, so writing to one leaves the other unchanged.
	 */
	public static final int[] unlockCostsA;

	public static final int[] unlockCostsB;

	/**
	 * Twenty-two rows, each holding seven {x, y} pairs. Rows 9 and 10 are identical. Rows 15 and
	 * 16 hold the same five points, with row 16 ordered by rising x. Several rows repeat the pair
	 * {1000, 1000} in their later slots.
	 */
	public static final float[][][] platformPositions;

	/**
	 * Eight rows. Every row sums to 100, and the first column falls from 60 in row 0 to 12 in row
	 * 7; for example, row 1 is 55+16+15+5+3+2+2+2 = 100.
	 */
	public static final int[][] waveWeights;

	static {
		// Runs once, on first use of the class. Later writes to the non-final fields are not
		// undone by it.
		currentScreen = 1;
		pausedScreen = 1;
		gameMode = 0;
		scoreTierOne = 10000;
		scoreTierTwo = 30000;
		scoreTierThree = 50000;
		timeTierOne = 90000;
		timeTierTwo = 150000;
		timeTierThree = 300000;
		collisionTierOne = 10000;
		collisionTierTwo = 30000;
		collisionTierThree = 50000;
		laneScores = new int[] { 100, 200, 300, 400, 500, 600, 700, 800 };
		currentLevel = 0;
		levelTable = new int[8][];
		levelTable[0] = new int[] { -16, 0, 2 };
		levelTable[1] = new int[] { -17, 1000, 3 };
		levelTable[2] = new int[] { -18, 2000, 4 };
		levelTable[3] = new int[] { -19, 4000, 5 };
		levelTable[4] = new int[] { -20, 6500, 6 };
		levelTable[5] = new int[] { -21, 10000, 7 };
		levelTable[6] = new int[] { -22, 14000, 7 };
		levelTable[7] = new int[] { -23, 18000, 7 };
		gridSizes = new int[][] { { 4, 4 }, { 4, 4, 4, 4, 4, 4 }, { 4, 4, 4, 4, 4, 4 }, { 4, 4, 4, 4, 4, 4 },
				{ 4, 4, 4, 4, 4, 4 }, { 4, 4, 4, 4, 4, 4 } };
		balloonEnabled = true;
		spawnItemEnabled = true;
		shieldItemEnabled = true;
		freezeItemEnabled = true;
		rushItemEnabled = true;
		balloonInterval = 1450L;
		spawnItemInterval = 1500L;
		shieldItemInterval = 800L;
		freezeItemInterval = 2200L;
		rushItemInterval = 3000L;
		// Both speeds start negative. scaleEffectSpeeds multiplies by the scale and does not
		// change the sign for a positive scale.
		freezeSpeed = -35;
		rushSpeed = -50;
		firstRunNormal = false;
		firstRunScore = false;
		firstRunCollision = false;
		firstRunTime = false;
		tutorialFinished = false;
		unlockCostsA = new int[] { 10, 10, 10, 10, 10, 10, 10, 10, 10, 5, 5 };
		unlockCostsB = new int[] { 10, 10, 10, 10, 10, 10, 10, 10, 10, 5, 5 };
		// The table is built in a local variable and stored in the final field only once, at the
		// end, because a static final field can be assigned just once in the initializer.
		final float[][][] positions = new float[22][][];
		final float[][] level0 = new float[7][];
		level0[0] = new float[] { 163.0f, 378.0f };
		level0[1] = new float[] { 303.0f, 378.0f };
		level0[2] = new float[] { 481.0f, 378.0f };
		level0[3] = new float[] { 662.0f, 378.0f };
		level0[4] = new float[] { 817.0f, 378.0f };
		level0[5] = new float[] { 956.0f, 378.0f };
		level0[6] = new float[] { 1097.0f, 378.0f };
		positions[0] = level0;
		final float[][] level1 = new float[7][];
		level1[0] = new float[] { 163.0f, 103.0f };
		level1[1] = new float[] { 303.0f, 103.0f };
		level1[2] = new float[] { 481.0f, 103.0f };
		level1[3] = new float[] { 662.0f, 103.0f };
		level1[4] = new float[] { 817.0f, 103.0f };
		level1[5] = new float[] { 956.0f, 103.0f };
		level1[6] = new float[] { 1097.0f, 103.0f };
		positions[1] = level1;
		final float[][] level2 = new float[7][];
		level2[0] = new float[] { 163.0f, 213.0f };
		level2[1] = new float[] { 303.0f, 213.0f };
		level2[2] = new float[] { 481.0f, 213.0f };
		level2[3] = new float[] { 662.0f, 213.0f };
		level2[4] = new float[] { 817.0f, 213.0f };
		level2[5] = new float[] { 956.0f, 213.0f };
		level2[6] = new float[] { 1097.0f, 213.0f };
		positions[2] = level2;
		final float[][] level3 = new float[7][];
		level3[0] = new float[] { 94.0f, 120.0f };
		level3[1] = new float[] { 315.0f, 167.0f };
		level3[2] = new float[] { 547.0f, 198.0f };
		level3[3] = new float[] { 791.0f, 254.0f };
		level3[4] = new float[] { 985.0f, 325.0f };
		level3[5] = new float[] { 1190.0f, 332.0f };
		level3[6] = new float[] { 1000.0f, 1000.0f };
		positions[3] = level3;
		final float[][] level4 = new float[7][];
		level4[0] = new float[] { 131.0f, 409.0f };
		level4[1] = new float[] { 275.0f, 392.0f };
		level4[2] = new float[] { 433.0f, 377.0f };
		level4[3] = new float[] { 521.0f, 300.0f };
		level4[4] = new float[] { 733.0f, 252.0f };
		level4[5] = new float[] { 901.0f, 175.0f };
		level4[6] = new float[] { 1109.0f, 168.0f };
		positions[4] = level4;
		final float[][] level5 = new float[7][];
		level5[0] = new float[] { 107.0f, 166.0f };
		level5[1] = new float[] { 96.0f, 391.0f };
		level5[2] = new float[] { 663.0f, 134.0f };
		level5[3] = new float[] { 663.0f, 294.0f };
		level5[4] = new float[] { 664.0f, 415.0f };
		level5[5] = new float[] { 1182.0f, 157.0f };
		level5[6] = new float[] { 1172.0f, 430.0f };
		positions[5] = level5;
		final float[][] level6 = new float[7][];
		level6[0] = new float[] { 80.0f, 390.0f };
		level6[1] = new float[] { 268.0f, 255.0f };
		level6[2] = new float[] { 405.0f, 130.0f };
		level6[3] = new float[] { 667.0f, 363.0f };
		level6[4] = new float[] { 910.0f, 100.0f };
		level6[5] = new float[] { 1058.0f, 260.0f };
		level6[6] = new float[] { 1186.0f, 387.0f };
		positions[6] = level6;
		final float[][] level7 = new float[7][];
		level7[0] = new float[] { 117.0f, 221.0f };
		level7[1] = new float[] { 292.0f, 303.0f };
		level7[2] = new float[] { 466.0f, 400.0f };
		level7[3] = new float[] { 687.0f, 129.0f };
		level7[4] = new float[] { 847.0f, 405.0f };
		level7[5] = new float[] { 1062.0f, 281.0f };
		level7[6] = new float[] { 1031.0f, 201.0f };
		positions[7] = level7;
		final float[][] level8 = new float[7][];
		level8[0] = new float[] { 93.0f, 281.0f };
		level8[1] = new float[] { 287.0f, 187.0f };
		level8[2] = new float[] { 483.0f, 176.0f };
		level8[3] = new float[] { 678.0f, 828.0f };
		level8[4] = new float[] { 845.0f, 404.0f };
		level8[5] = new float[] { 1041.0f, 409.0f };
		level8[6] = new float[] { 1190.0f, 288.0f };
		positions[8] = level8;
		final float[][] level9 = new float[7][];
		level9[0] = new float[] { 211.0f, 150.0f };
		level9[1] = new float[] { 200.0f, 277.0f };
		level9[2] = new float[] { 198.0f, 400.0f };
		level9[3] = new float[] { 501.0f, 281.0f };
		level9[4] = new float[] { 843.0f, 283.0f };
		level9[5] = new float[] { 1111.0f, 284.0f };
		level9[6] = new float[] { 1111.0f, 400.0f };
		positions[9] = level9;
		final float[][] level10 = new float[7][];
		level10[0] = new float[] { 211.0f, 150.0f };
		level10[1] = new float[] { 200.0f, 277.0f };
		level10[2] = new float[] { 198.0f, 400.0f };
		level10[3] = new float[] { 501.0f, 281.0f };
		level10[4] = new float[] { 843.0f, 283.0f };
		level10[5] = new float[] { 1111.0f, 284.0f };
		level10[6] = new float[] { 1111.0f, 400.0f };
		positions[10] = level10;
		final float[][] level11 = new float[7][];
		level11[0] = new float[] { 160.0f, 231.0f };
		level11[1] = new float[] { 1014.0f, 335.0f };
		level11[2] = new float[] { 703.0f, 210.0f };
		level11[3] = new float[] { 470.0f, 400.0f };
		level11[4] = new float[] { 1000.0f, 1000.0f };
		level11[5] = new float[] { 1000.0f, 1000.0f };
		level11[6] = new float[] { 1000.0f, 1000.0f };
		positions[11] = level11;
		final float[][] level12 = new float[7][];
		level12[0] = new float[] { 160.0f, 180.0f };
		level12[1] = new float[] { 1014.0f, 390.0f };
		level12[2] = new float[] { 448.0f, 197.0f };
		level12[3] = new float[] { 671.0f, 400.0f };
		level12[4] = new float[] { 1000.0f, 1000.0f };
		level12[5] = new float[] { 1000.0f, 1000.0f };
		level12[6] = new float[] { 1000.0f, 1000.0f };
		positions[12] = level12;
		final float[][] level13 = new float[7][];
		level13[0] = new float[] { 154.0f, 310.0f };
		level13[1] = new float[] { 998.0f, 273.0f };
		level13[2] = new float[] { 724.0f, 230.0f };
		level13[3] = new float[] { 380.0f, 230.0f };
		level13[4] = new float[] { 1000.0f, 1000.0f };
		level13[5] = new float[] { 1000.0f, 1000.0f };
		level13[6] = new float[] { 1000.0f, 1000.0f };
		positions[13] = level13;
		final float[][] level14 = new float[7][];
		level14[0] = new float[] { 233.0f, 144.0f };
		level14[1] = new float[] { 1092.0f, 362.0f };
		level14[2] = new float[] { 216.0f, 361.0f };
		level14[3] = new float[] { 652.0f, 240.0f };
		level14[4] = new float[] { 1143.0f, 115.0f };
		level14[5] = new float[] { 1000.0f, 1000.0f };
		level14[6] = new float[] { 1000.0f, 1000.0f };
		positions[14] = level14;
		final float[][] level15 = new float[7][];
		level15[0] = new float[] { 109.0f, 449.0f };
		level15[1] = new float[] { 547.0f, 372.0f };
		level15[2] = new float[] { 701.0f, 286.0f };
		level15[3] = new float[] { 1132.0f, 99.0f };
		level15[4] = new float[] { 338.0f, 432.0f };
		level15[5] = new float[] { 1000.0f, 1000.0f };
		level15[6] = new float[] { 1000.0f, 1000.0f };
		positions[15] = level15;
		final float[][] level16 = new float[7][];
		level16[0] = new float[] { 109.0f, 449.0f };
		level16[1] = new float[] { 338.0f, 432.0f };
		level16[2] = new float[] { 547.0f, 372.0f };
		level16[3] = new float[] { 701.0f, 286.0f };
		level16[4] = new float[] { 1132.0f, 99.0f };
		level16[5] = new float[] { 1000.0f, 1000.0f };
		level16[6] = new float[] { 1000.0f, 1000.0f };
		positions[16] = level16;
		final float[][] level17 = new float[7][];
		level17[0] = new float[] { 92.0f, 158.0f };
		level17[1] = new float[] { 93.0f, 361.0f };
		level17[2] = new float[] { 1077.0f, 171.0f };
		level17[3] = new float[] { 1068.0f, 424.0f };
		level17[4] = new float[] { 601.0f, 121.0f };
		level17[5] = new float[] { 580.0f, 412.0f };
		level17[6] = new float[] { 1000.0f, 1000.0f };
		positions[17] = level17;
		final float[][] level18 = new float[7][];
		level18[0] = new float[] { 126.0f, 149.0f };
		level18[1] = new float[] { 112.0f, 370.0f };
		level18[2] = new float[] { 617.0f, 378.0f };
		level18[3] = new float[] { 1118.0f, 157.0f };
		level18[4] = new float[] { 631.0f, 103.0f };
		level18[5] = new float[] { 637.0f, 309.0f };
		level18[6] = new float[] { 1118.0f, 404.0f };
		positions[18] = level18;
		final float[][] level19 = new float[7][];
		level19[0] = new float[] { 155.0f, 399.0f };
		level19[1] = new float[] { 1002.0f, 329.0f };
		level19[2] = new float[] { 1180.0f, 210.0f };
		level19[3] = new float[] { 411.0f, 193.0f };
		level19[4] = new float[] { 645.0f, 104.0f };
		level19[5] = new float[] { 825.0f, 199.0f };
		level19[6] = new float[] { 1000.0f, 1000.0f };
		positions[19] = level19;
		final float[][] level20 = new float[7][];
		level20[0] = new float[] { 137.0f, 132.0f };
		level20[1] = new float[] { 143.0f, 1000.0f };
		level20[2] = new float[] { 1048.0f, 1000.0f };
		level20[3] = new float[] { 1029.0f, 413.0f };
		level20[4] = new float[] { 133.0f, 396.0f };
		level20[5] = new float[] { 755.0f, 273.0f };
		level20[6] = new float[] { 1036.0f, 128.0f };
		positions[20] = level20;
		final float[][] level21 = new float[7][];
		level21[0] = new float[] { 147.0f, 241.0f };
		level21[1] = new float[] { 890.0f, 342.0f };
		level21[2] = new float[] { 1076.0f, 237.0f };
		level21[3] = new float[] { 289.0f, 340.0f };
		level21[4] = new float[] { 605.0f, 434.0f };
		level21[5] = new float[] { 636.0f, 108.0f };
		level21[6] = new float[] { 1000.0f, 1000.0f };
		positions[21] = level21;
		platformPositions = positions;
		waveWeights = new int[][] { { 60, 15, 15, 5, 2, 1, 1, 1 }, { 55, 16, 15, 5, 3, 2, 2, 2 },
				{ 47, 15, 15, 8, 5, 4, 3, 3 }, { 39, 13, 13, 13, 8, 5, 5, 4 }, { 32, 13, 13, 11, 10, 8, 7, 6 },
				{ 26, 13, 13, 13, 13, 12, 10 }, { 20, 11, 11, 12, 12, 12, 11, 11 },
				{ 12, 12, 12, 12, 13, 13, 13, 13 } };
	}

	// Scales the offsets by the display scale factor.
	public static final void scaleEffectSpeeds() {
		// The cast to int truncates toward zero. With a scale of 1.5, freezeSpeed goes from -35 to
		// -52.5 and is stored as -52, and rushSpeed goes from -50 to -75. A second call with the
		// same scale multiplies again, giving -78 for freezeSpeed, so repeated calls compound the
		// scaling.
		GameConfig.freezeSpeed = (int) (GameConfig.freezeSpeed * DisplayConfig.scale);
		GameConfig.rushSpeed = (int) (GameConfig.rushSpeed * DisplayConfig.scale);
	}
}
