/*
 * Builds and holds, in public static fields, every texture region, font, bitmap and sprite the
 * game draws. Each region is cut by a pixel rectangle from an atlas texture loaded through
 * TextureAtlasLoader. loadBaseTexture sets up only rootTexture and its full-screen region, from a
 * TextureSource. loadAllTextures loads the remaining atlases, slices and rescales them with the
 * private helpers sliceFrames and scaleRegions, calls loadBackdrops for the scenery, and finally
 * loads three scaled bitmaps. Other code reads the fields directly, so each stays null until the
 * load that sets it has run, and an out-of-memory failure is reported through loadAllTextures'
 * boolean result.
 */
package com.solbelor.birdrush.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.solbelor.birdrush.BirdRushActivity;
import com.solbelor.birdrush.R;
import com.solbelor.birdrush.e.GameConfig;
import com.solbelor.birdrush.e.ScoreTiers;
import com.solbelor.birdrush.image.BitmapUtils;
import com.solbelor.birdrush.scene.GameScene;
import com.solbelor.glengine.config.Screen;
import com.solbelor.glengine.graphics.font.BitmapFont;
import com.solbelor.glengine.graphics.source.TextureSource;
import com.solbelor.glengine.graphics.texture.RegionFactory;
import com.solbelor.glengine.graphics.texture.Texture;
import com.solbelor.glengine.graphics.texture.TextureAtlasLoader;
import com.solbelor.glengine.graphics.texture.TextureRegion;
import com.solbelor.glengine.sprite.Sprite;
import com.solbelor.glengine.sprite.animation.FrameAnimation;
import com.solbelor.glengine.sprite.listener.AnimationListener;

import java.lang.reflect.Array;
import java.util.Random;

import junit.framework.Assert;

/**
 * All state is static, so every caller shares one set of regions, and a second loadAllTextures
 * call replaces the fields it assigns.
 */
public final class GameTextures {
	/**
	 * Seeded from the clock each time loadAllTextures runs; nothing in this class draws from it.
	 */
	public static Random random;

	/**
	 * Creates the texture from the source's data and cuts fullScreen as the 854 by 480 region at
	 * its origin; loadAllTextures neither calls this nor reads rootTexture, so callers run it
	 * separately.
	 */
	public static void loadBaseTexture(TextureSource source, Context context) {
		rootTexture = TextureAtlasLoader.getInstance().createTexture(source.getData(), context);
		fullScreen = RegionFactory.create(rootTexture, 0.0F, 0.0F, 854.0F, 480.0F);
	}

	/**
	 * Returns true once every atlas, region, font, sprite and bitmap below is built. On
	 * OutOfMemoryError it shows the load error and returns false, leaving fields assigned before
	 * the failure at their new values and the rest at their old ones.
	 */
	public static boolean loadAllTextures(Context context) {
		random = new Random(System.currentTimeMillis());
		boolean success;
		try {
			// Most regions up to and including the world backdrops are cut from this one texture.
			Texture backdropTextureA = TextureAtlasLoader.getInstance().loadTexture(context, com.solbelor.birdrush.R.drawable.game_element);
			// The arrays get fixed lengths before slicing because sliceFrames requires the array
			// length to equal its frame count and fails otherwise.
			birdFrames = new TextureRegion[4];
			birdFramesAlt = new TextureRegion[4];
			hazardFrames = new TextureRegion[3];
			explosionFrames = new TextureRegion[8];
			flapFrames = new TextureRegion[6];
			pipeFrames = new TextureRegion[2];
			coinFrames = new TextureRegion[1];
			rowIconsA = new TextureRegion[6];
			rowIconsC = new TextureRegion[6];
			rowIconsZ = new TextureRegion[6];
			rowIconsB = new TextureRegion[6];
			rowIconsY = new TextureRegion[2];
			rowIconsD = new TextureRegion[6];
			// Each world backdrop is a one-element array so that scaleRegions, which only takes
			// arrays, can rescale it.
			worldBackdrops = new TextureRegion[8][];
			worldBackdrops[0] = new TextureRegion[1];
			worldBackdrops[1] = new TextureRegion[1];
			worldBackdrops[2] = new TextureRegion[1];
			worldBackdrops[3] = new TextureRegion[1];
			worldBackdrops[4] = new TextureRegion[1];
			worldBackdrops[5] = new TextureRegion[1];
			worldBackdrops[6] = new TextureRegion[1];
			worldBackdrops[7] = new TextureRegion[1];
			// The four numbers are the left, top, right and bottom corners in texture pixels, as
			// sliceFrames' own call shows, so this region is 21 by 19.
			stepIndicatorA = RegionFactory.create(backdropTextureA, 908.0F, 444.0F, 929.0F, 463.0F);
			stepIndicatorB = RegionFactory.create(backdropTextureA, 950.0F, 444.0F, 969.0F, 463.0F);
			stepIndicatorC = RegionFactory.create(backdropTextureA, 991.0F, 444.0F, 1009.0F, 463.0F);
			// Cut at 405 by 240 and then stretched to the whole screen, the resized region
			// replacing the unscaled one.
			gameBackdrop = RegionFactory.create(backdropTextureA, 586.0F, 580.0F, 991.0F, 820.0F);
			gameBackdrop = RegionFactory.resize(gameBackdrop, Screen.width, Screen.height);
			TextureRegion[] birdSliceFrames = new TextureRegion[3];
			// Three 95 by 101 cells from x 1 cover 1–96, 96–191 and 191–286, so sliceFrames
			// returns 286, exactly where the hazard row below starts.
			sliceFrames(backdropTextureA, 3, 1, 1, 95, 101, birdSliceFrames);
			// Every slice is resized to 0.8 of the first slice's size, so 95 by 101 becomes 76 by
			// 80.8.
			scaleRegions(birdSliceFrames, 0.8F);
			// The four entries alternate slice 0 and slice 2; slice 1 is not placed in this array.
			ArrayUtils.setElement(birdFrames, 0, birdSliceFrames[0]);
			ArrayUtils.setElement(birdFrames, 1, birdSliceFrames[2]);
			ArrayUtils.setElement(birdFrames, 2, birdSliceFrames[0]);
			ArrayUtils.setElement(birdFrames, 3, birdSliceFrames[2]);
			// birdFramesAlt is filled by spliceArray from birdFrames with a count of 4, so that
			// line must follow the four setElement calls above.
			ArrayUtils.spliceArray(birdFramesAlt, 0, birdFrames, 4, false);
			// Starts at 286, the x that the bird row ends on, and three cells later ends at 571,
			// where the explosion row begins.
			sliceFrames(backdropTextureA, 3, 286, 1, 95, 101, hazardFrames);
			scaleRegions(hazardFrames, 0.8F);
			TextureRegion[] explosionSlices = new TextureRegion[4];
			sliceFrames(backdropTextureA, 4, 571, 1, 95, 101, explosionSlices);
			scaleRegions(explosionSlices, 0.8F);
			// explosionFrames is filled from the same four slices twice, at offsets 0 and 4, which
			// is why it was created with length 8.
			ArrayUtils.spliceArray(explosionFrames, 0, explosionSlices, 4, false);
			ArrayUtils.spliceArray(explosionFrames, 4, explosionSlices, 4, false);
			// Second row of the sheet at y 103, six cells wide, running from x 1 to x 571.
			sliceFrames(backdropTextureA, 6, 1, 103, 95, 101, flapFrames);
			scaleRegions(flapFrames, 0.8F);
			// Both pipe regions are 150 by 101, and become 120 by 80.8 after the 0.8 scale.
			pipeFrames[0] = RegionFactory.create(backdropTextureA, 611.0F, 103.0F, 761.0F, 204.0F);
			pipeFrames[1] = RegionFactory.create(backdropTextureA, 801.0F, 103.0F, 951.0F, 204.0F);
			scaleRegions(pipeFrames, 0.8F);
			// The coin is given birdFrames[1], which the setElement calls above filled from
			// birdSliceFrames[2], so it carries the same 0.8 scaling.
			ArrayUtils.setElement(coinFrames, 0, birdFrames[1]);
			TextureRegion[] rowIcon1 = new TextureRegion[3];
			// Icon rows sit at y 205 in 57 by 56 cells. Each set of three spans 171 pixels, which
			// is why the following sets start at 172, 343, 514 and 685.
			sliceFrames(backdropTextureA, 3, 1, 205, 57, 56, rowIcon1);
			scaleRegions(rowIcon1, 0.8F);
			ArrayUtils.spliceArray(rowIconsA, 0, rowIcon1, 3, false);
			// Indices 0–2 and 3–5 of each six-slot icon array are filled from the same three
			// slices, the second splice passing true instead of false.
			ArrayUtils.spliceArray(rowIconsA, 3, rowIcon1, 3, true);
			TextureRegion[] rowIcon2 = new TextureRegion[3];
			sliceFrames(backdropTextureA, 3, 172, 205, 57, 56, rowIcon2);
			scaleRegions(rowIcon2, 0.8F);
			ArrayUtils.spliceArray(rowIconsC, 0, rowIcon2, 3, false);
			ArrayUtils.spliceArray(rowIconsC, 3, rowIcon2, 3, true);
			TextureRegion[] rowIcon3 = new TextureRegion[3];
			sliceFrames(backdropTextureA, 3, 343, 205, 57, 56, rowIcon3);
			scaleRegions(rowIcon3, 0.8F);
			ArrayUtils.spliceArray(rowIconsZ, 0, rowIcon3, 3, false);
			ArrayUtils.spliceArray(rowIconsZ, 3, rowIcon3, 3, true);
			TextureRegion[] rowIcon4 = new TextureRegion[3];
			sliceFrames(backdropTextureA, 3, 514, 205, 57, 56, rowIcon4);
			scaleRegions(rowIcon4, 0.8F);
			ArrayUtils.spliceArray(rowIconsB, 0, rowIcon4, 3, false);
			ArrayUtils.spliceArray(rowIconsB, 3, rowIcon4, 3, true);
			// Only two 56 by 56 cells here, so rowIconsY was created with length 2 to satisfy
			// sliceFrames.
			sliceFrames(backdropTextureA, 2, 685, 205, 56, 56, rowIconsY);
			scaleRegions(rowIconsY, 0.8F);
			TextureRegion[] rowIcon5 = new TextureRegion[3];
			// These three 95 by 101 slices are not passed to scaleRegions, so rowIconsD keeps the
			// unscaled size, unlike the other icon rows.
			sliceFrames(backdropTextureA, 3, 1, 262, 95, 101, rowIcon5);
			ArrayUtils.spliceArray(rowIconsD, 0, rowIcon5, 3, false);
			ArrayUtils.spliceArray(rowIconsD, 3, rowIcon5, 3, true);
			titleLogo = RegionFactory.create(backdropTextureA, 289.0F, 351.0F, 1020.0F, 419.0F);
			// Stretched to 1.05 times the screen width and one fifth of the screen height.
			titleLogo = RegionFactory.resize(titleLogo, Screen.width * 1.05F, Screen.height * 0.2F);
			titleBanner = RegionFactory.create(backdropTextureA, 1.0F, 841.0F, 859.0F, 926.0F);
			// Only the width is stretched, to 1.05 screen widths; the height stays the region's
			// own, 85 pixels as cut.
			titleBanner = RegionFactory.resize(titleBanner, Screen.width * 1.05F, titleBanner.getHeight());
			cloudFrames = new TextureRegion[2];
			// The two cloud regions keep their cut sizes, 56 by 57 and 54 by 64, because
			// scaleRegions is not applied to them.
			cloudFrames[0] = RegionFactory.create(backdropTextureA, 1.0F, 364.0F, 57.0F, 421.0F);
			cloudFrames[1] = RegionFactory.create(backdropTextureA, 58.0F, 364.0F, 112.0F, 428.0F);
			// Each backdrop is scaled by 0.85 on its own; this first one, 116 by 91, becomes 98.6
			// by 77.35.
			worldBackdrops[0][0] = RegionFactory.create(backdropTextureA, 123.0F, 364.0F, 239.0F, 455.0F);
			scaleRegions(worldBackdrops[0], 0.85F);
			worldBackdrops[1][0] = RegionFactory.create(backdropTextureA, 240.0F, 429.0F, 385.0F, 531.0F);
			scaleRegions(worldBackdrops[1], 0.85F);
			worldBackdrops[2][0] = RegionFactory.create(backdropTextureA, 385.0F, 429.0F, 554.0F, 547.0F);
			scaleRegions(worldBackdrops[2], 0.85F);
			worldBackdrops[3][0] = RegionFactory.create(backdropTextureA, 555.0F, 429.0F, 741.0F, 559.0F);
			scaleRegions(worldBackdrops[3], 0.85F);
			worldBackdrops[4][0] = RegionFactory.create(backdropTextureA, 742.0F, 429.0F, 901.0F, 559.0F);
			scaleRegions(worldBackdrops[4], 0.85F);
			worldBackdrops[5][0] = RegionFactory.create(backdropTextureA, 240.0F, 548.0F, 411.0F, 688.0F);
			scaleRegions(worldBackdrops[5], 0.85F);
			worldBackdrops[6][0] = RegionFactory.create(backdropTextureA, 412.0F, 560.0F, 586.0F, 700.0F);
			scaleRegions(worldBackdrops[6], 0.85F);
			worldBackdrops[7][0] = RegionFactory.create(backdropTextureA, 1.0F, 456.0F, 157.0F, 616.0F);
			scaleRegions(worldBackdrops[7], 0.85F);
			// All UI atlases load before any of their regions are cut, and each region below must
			// be cut from the texture its coordinates were measured on.
			Texture menuTextureA = TextureAtlasLoader.getInstance().loadTexture(context, com.solbelor.birdrush.R.drawable.ui_menu);
			Texture menuBgTextureA = TextureAtlasLoader.getInstance().loadTexture(context, com.solbelor.birdrush.R.drawable.menu_bg);
			Texture pauseTextureA = TextureAtlasLoader.getInstance().loadTexture(context, com.solbelor.birdrush.R.drawable.ui_pause);
			Texture failureTextureA = TextureAtlasLoader.getInstance().loadTexture(context, com.solbelor.birdrush.R.drawable.ui_failure);
			Texture helpTextureA = TextureAtlasLoader.getInstance().loadTexture(context, com.solbelor.birdrush.R.drawable.ui_help);
			menuButtonTopLeft = RegionFactory.create(menuTextureA, 3.0F, 2.0F, 258.0F, 127.0F);
			menuButtonTopRight = RegionFactory.create(menuTextureA, 250.0F, 125.0F, 492.0F, 200.0F);
			menuButtonMidLeft = RegionFactory.create(menuTextureA, 1.0F, 127.0F, 243.0F, 200.0F);
			menuButtonMidRight = RegionFactory.create(menuTextureA, 250.0F, 205.0F, 492.0F, 282.0F);
			menuButtonLowLeft = RegionFactory.create(menuTextureA, 1.0F, 205.0F, 243.0F, 282.0F);
			menuButtonLowRight = RegionFactory.create(menuTextureA, 250.0F, 284.0F, 492.0F, 361.0F);
			menuLogo = RegionFactory.create(menuTextureA, 1.0F, 284.0F, 243.0F, 361.0F);
			carouselNext = RegionFactory.create(menuTextureA, 308.0F, 405.0F, 403.0F, 500.0F);
			carouselPrev = RegionFactory.create(menuTextureA, 108.0F, 405.0F, 203.0F, 500.0F);
			carouselBack = RegionFactory.create(menuTextureA, 2.0F, 405.0F, 103.0F, 510.0F);
			carouselForward = RegionFactory.create(menuTextureA, 205.0F, 405.0F, 306.0F, 510.0F);
			helpPageOne = RegionFactory.create(helpTextureA, 702.0F, 1.0F, 868.0F, 166.0F);
			helpPageTwo = RegionFactory.create(helpTextureA, 702.0F, 167.0F, 868.0F, 332.0F);
			helpPageThree = RegionFactory.create(helpTextureA, 874.0F, 1.0F, 988.0F, 115.0F);
			helpPageFour = RegionFactory.create(helpTextureA, 874.0F, 116.0F, 988.0F, 230.0F);
			// The full 854 by 480 sheet, the same rectangle that fullScreen takes from
			// rootTexture.
			menuBackground = RegionFactory.create(menuBgTextureA, 0.0F, 0.0F, 854.0F, 480.0F);
			pauseResume = RegionFactory.create(pauseTextureA, 1.0F, 1.0F, 254.0F, 93.0F);
			pauseRestart = RegionFactory.create(pauseTextureA, 256.0F, 1.0F, 509.0F, 93.0F);
			pauseHome = RegionFactory.create(pauseTextureA, 1.0F, 94.0F, 254.0F, 186.0F);
			pauseShare = RegionFactory.create(pauseTextureA, 256.0F, 94.0F, 509.0F, 186.0F);
			pauseRate = RegionFactory.create(pauseTextureA, 1.0F, 187.0F, 254.0F, 279.0F);
			pauseSound = RegionFactory.create(pauseTextureA, 256.0F, 187.0F, 509.0F, 279.0F);
			failurePanel = RegionFactory.create(failureTextureA, 1.0F, 1.0F, 377.0F, 258.0F);
			failureRetry = RegionFactory.create(failureTextureA, 0.0F, 365.0F, 165.0F, 432.0F);
			failureShare = RegionFactory.create(failureTextureA, 166.0F, 365.0F, 331.0F, 432.0F);
			failureHome = RegionFactory.create(failureTextureA, 0.0F, 297.0F, 165.0F, 364.0F);
			failureMore = RegionFactory.create(failureTextureA, 166.0F, 297.0F, 331.0F, 364.0F);
			failureWideOne = RegionFactory.create(failureTextureA, 1.0F, 434.0F, 107.0F, 473.0F);
			failureWideTwo = RegionFactory.create(failureTextureA, 109.0F, 434.0F, 215.0F, 473.0F);
			// Both fonts are built from the help atlas with the same character string and the same
			// coordinate table, so their glyph regions match.
			textFont = new BitmapFont(helpTextureA, "1234567890:,+abcdefghijklmnopqrstuvwxyz ", new float[] { 2.0F, 471.0F, 29.0F, 505.0F, 34.0F, 471.0F, 61.0F, 505.0F, 66.0F, 471.0F, 93.0F, 505.0F,
					99.0F, 471.0F, 126.0F, 505.0F, 131.0F, 471.0F, 158.0F, 505.0F, 163.0F, 471.0F, 190.0F, 505.0F,
					195.0F, 471.0F, 222.0F, 505.0F, 227.0F, 471.0F, 254.0F, 505.0F, 259.0F, 471.0F, 286.0F, 505.0F,
					291.0F, 471.0F, 318.0F, 505.0F, 895.0F, 274.0F, 913.0F, 306.0F, 924.0F, 287.0F, 943.0F, 314.0F,
					956.0F, 275.0F, 986.0F, 305.0F, 9.0F, 915.0F, 36.0F, 949.0F, 40.0F, 915.0F, 67.0F, 949.0F, 72.0F,
					915.0F, 99.0F, 949.0F, 104.0F, 915.0F, 131.0F, 949.0F, 134.0F, 915.0F, 161.0F, 949.0F, 163.0F,
					915.0F, 190.0F, 949.0F, 192.0F, 915.0F, 219.0F, 949.0F, 225.0F, 915.0F, 252.0F, 949.0F, 254.0F,
					915.0F, 281.0F, 949.0F, 287.0F, 915.0F, 314.0F, 949.0F, 317.0F, 915.0F, 344.0F, 949.0F, 345.0F,
					915.0F, 372.0F, 949.0F, 375.0F, 915.0F, 402.0F, 949.0F, 410.0F, 915.0F, 437.0F, 949.0F, 444.0F,
					915.0F, 471.0F, 949.0F, 476.0F, 915.0F, 503.0F, 949.0F, 510.0F, 915.0F, 537.0F, 949.0F, 541.0F,
					915.0F, 568.0F, 949.0F, 570.0F, 915.0F, 597.0F, 949.0F, 599.0F, 915.0F, 626.0F, 949.0F, 629.0F,
					915.0F, 656.0F, 949.0F, 663.0F, 915.0F, 690.0F, 949.0F, 697.0F, 915.0F, 724.0F, 949.0F, 729.0F,
					915.0F, 756.0F, 949.0F, 762.0F, 915.0F, 789.0F, 949.0F, 793.0F, 915.0F, 820.0F, 949.0F, 823.0F,
					915.0F, 850.0F, 949.0F });
			numberFont = new BitmapFont(helpTextureA, "1234567890:,+abcdefghijklmnopqrstuvwxyz ", new float[] { 2.0F, 471.0F, 29.0F, 505.0F, 34.0F, 471.0F, 61.0F, 505.0F, 66.0F, 471.0F, 93.0F, 505.0F,
					99.0F, 471.0F, 126.0F, 505.0F, 131.0F, 471.0F, 158.0F, 505.0F, 163.0F, 471.0F, 190.0F, 505.0F,
					195.0F, 471.0F, 222.0F, 505.0F, 227.0F, 471.0F, 254.0F, 505.0F, 259.0F, 471.0F, 286.0F, 505.0F,
					291.0F, 471.0F, 318.0F, 505.0F, 895.0F, 274.0F, 913.0F, 306.0F, 924.0F, 287.0F, 943.0F, 314.0F,
					956.0F, 275.0F, 986.0F, 305.0F, 9.0F, 915.0F, 36.0F, 949.0F, 40.0F, 915.0F, 67.0F, 949.0F, 72.0F,
					915.0F, 99.0F, 949.0F, 104.0F, 915.0F, 131.0F, 949.0F, 134.0F, 915.0F, 161.0F, 949.0F, 163.0F,
					915.0F, 190.0F, 949.0F, 192.0F, 915.0F, 219.0F, 949.0F, 225.0F, 915.0F, 252.0F, 949.0F, 254.0F,
					915.0F, 281.0F, 949.0F, 287.0F, 915.0F, 314.0F, 949.0F, 317.0F, 915.0F, 344.0F, 949.0F, 345.0F,
					915.0F, 372.0F, 949.0F, 375.0F, 915.0F, 402.0F, 949.0F, 410.0F, 915.0F, 437.0F, 949.0F, 444.0F,
					915.0F, 471.0F, 949.0F, 476.0F, 915.0F, 503.0F, 949.0F, 510.0F, 915.0F, 537.0F, 949.0F, 541.0F,
					915.0F, 568.0F, 949.0F, 570.0F, 915.0F, 597.0F, 949.0F, 599.0F, 915.0F, 626.0F, 949.0F, 629.0F,
					915.0F, 656.0F, 949.0F, 663.0F, 915.0F, 690.0F, 949.0F, 697.0F, 915.0F, 724.0F, 949.0F, 729.0F,
					915.0F, 756.0F, 949.0F, 762.0F, 915.0F, 789.0F, 949.0F, 793.0F, 915.0F, 820.0F, 949.0F, 823.0F,
					915.0F, 850.0F, 949.0F });
			// This extra-characters setting is the only difference between numberFont and
			// textFont.
			numberFont.setExtraChars(":");
			scoreHeader = RegionFactory.create(helpTextureA, 879.0F, 237.0F, 996.0F, 262.0F);
			medalBadge = RegionFactory.create(helpTextureA, 900.0F, 319.0F, 983.0F, 402.0F);
			rankBadge = RegionFactory.create(helpTextureA, 901.0F, 409.0F, 1006.0F, 441.0F);
			Texture modeTextureA = TextureAtlasLoader.getInstance().loadTexture(context, com.solbelor.birdrush.R.drawable.ui_mode);
			modeBanner = RegionFactory.create(modeTextureA, 1.0F, 1.0F, 830.0F, 457.0F);
			modeEasy = RegionFactory.create(modeTextureA, 265.0F, 624.0F, 397.0F, 788.0F);
			modeHard = RegionFactory.create(modeTextureA, 399.0F, 624.0F, 531.0F, 788.0F);
			modeNormal = RegionFactory.create(modeTextureA, 265.0F, 459.0F, 429.0F, 623.0F);
			modeExtreme = RegionFactory.create(modeTextureA, 431.0F, 459.0F, 595.0F, 623.0F);
			modeLarge = RegionFactory.create(modeTextureA, 1.0F, 459.0F, 262.0F, 721.0F);
			modeWide = RegionFactory.create(modeTextureA, 599.0F, 493.0F, 935.0F, 620.0F);
			modeSelectTop = RegionFactory.create(modeTextureA, 543.0F, 637.0F, 671.0F, 669.0F);
			modeSelectMid = RegionFactory.create(modeTextureA, 543.0F, 684.0F, 671.0F, 716.0F);
			modeSelectBottom = RegionFactory.create(modeTextureA, 543.0F, 734.0F, 671.0F, 766.0F);
			// Spans y 637 to 766, covering the top, middle and bottom selector regions cut just
			// above, together with the gaps between them.
			modeSelectAll = RegionFactory.create(modeTextureA, 543.0F, 637.0F, 671.0F, 766.0F);
			characterSlotA = RegionFactory.create(modeTextureA, 839.0F, 147.0F, 973.0F, 279.0F);
			characterSlotB = RegionFactory.create(modeTextureA, 839.0F, 291.0F, 973.0F, 423.0F);
			// characterSlot starts out as the very same region object as characterSlotA.
			characterSlot = characterSlotA;
			// The help atlas also supplies both fonts, the score badges and these shop and dialog
			// regions, so one texture backs all of them.
			shopBanner = RegionFactory.create(helpTextureA, 1.0F, 1.0F, 701.0F, 466.0F);
			shopItemTop = RegionFactory.create(helpTextureA, 702.0F, 333.0F, 897.0F, 406.0F);
			shopItemBottom = RegionFactory.create(helpTextureA, 702.0F, 409.0F, 897.0F, 482.0F);
			helpPanel = RegionFactory.create(helpTextureA, 4.0F, 514.0F, 442.0F, 785.0F);
			helpFooter = RegionFactory.create(helpTextureA, 5.0F, 951.0F, 706.0F, 1020.0F);
			helpTitle = RegionFactory.create(helpTextureA, 706.0F, 484.0F, 916.0F, 558.0F);
			dialogPanel = RegionFactory.create(helpTextureA, 644.0F, 564.0F, 1020.0F, 821.0F);
			buttonYes = RegionFactory.create(helpTextureA, 611.0F, 824.0F, 810.0F, 866.0F);
			buttonNo = RegionFactory.create(helpTextureA, 828.0F, 824.0F, 1020.0F, 866.0F);
			buttonOk = RegionFactory.create(helpTextureA, 611.0F, 871.0F, 810.0F, 913.0F);
			buttonCancel = RegionFactory.create(helpTextureA, 828.0F, 871.0F, 1020.0F, 913.0F);
			Texture flyTextureA = TextureAtlasLoader.getInstance().loadTexture(context, com.solbelor.birdrush.R.drawable.fly);
			// Unlike the other frame arrays, flyFrames is not allocated beforehand; it takes
			// whatever array createAll returns.
			flyFrames = RegionFactory.createAll(flyTextureA, new float[] { 1.0F, 1.0F, 342.0F, 330.0F, 342.0F, 1.0F, 683.0F, 330.0F, 683.0F, 1.0F, 1024.0F, 330.0F,
					1.0F, 330.0F, 342.0F, 659.0F, 342.0F, 330.0F, 683.0F, 659.0F, 683.0F, 330.0F, 1024.0F, 659.0F, 1.0F,
					659.0F, 342.0F, 988.0F, 342.0F, 659.0F, 683.0F, 988.0F });
			// Tutorial regions load only when tutorialFinished is false. Otherwise those fields keep
			// whatever they held before, which is null on a first load.
			if (!GameConfig.tutorialFinished) {
				Texture tutorialTextureA = TextureAtlasLoader.getInstance().loadTexture(context, com.solbelor.birdrush.R.drawable.tutorial);
				tutorialStepOne = RegionFactory.create(tutorialTextureA, 1.0F, 1.0F, 757.0F, 140.0F);
				tutorialStepTwo = RegionFactory.create(tutorialTextureA, 1.0F, 140.0F, 757.0F, 279.0F);
				tutorialStepThree = RegionFactory.create(tutorialTextureA, 1.0F, 279.0F, 757.0F, 418.0F);
				tutorialStepFour = RegionFactory.create(tutorialTextureA, 1.0F, 418.0F, 757.0F, 557.0F);
				tutorialStepFive = RegionFactory.create(tutorialTextureA, 1.0F, 696.0F, 757.0F, 853.0F);
				tutorialTextA = RegionFactory.create(tutorialTextureA, 31.0F, 870.0F, 330.0F, 916.0F);
				tutorialTextB = RegionFactory.create(tutorialTextureA, 345.0F, 863.0F, 724.0F, 916.0F);
				tutorialFooter = RegionFactory.create(tutorialTextureA, 1.0F, 835.0F, 757.0F, 974.0F);
				// Assigned last, but cut from y 557 to 696, the band between step four and step
				// five on the sheet.
				tutorialStepSix = RegionFactory.create(tutorialTextureA, 1.0F, 557.0F, 757.0F, 696.0F);
				tutorialHintOne = RegionFactory.create(tutorialTextureA, 762.0F, 732.0F, 972.0F, 798.0F);
				tutorialHintTwo = RegionFactory.create(tutorialTextureA, 767.0F, 807.0F, 879.0F, 977.0F);
				tutorialHintThree = RegionFactory.create(tutorialTextureA, 5.0F, 980.0F, 377.0F, 1014.0F);
				tutorialHintFour = RegionFactory.create(tutorialTextureA, 759.0F, 1.0F, 1015.0F, 48.0F);
				tutorialHintFive = RegionFactory.create(tutorialTextureA, 759.0F, 48.0F, 906.0F, 95.0F);
				tutorialHintSix = RegionFactory.create(tutorialTextureA, 770.0F, 119.0F, 973.0F, 212.0F);
				tutorialHintSeven = RegionFactory.create(tutorialTextureA, 770.0F, 212.0F, 980.0F, 304.0F);
			}
			// The closing animation, the record badges, the digits and the achievement icons are
			// all cut from this texture.
			Texture recordTextureA = TextureAtlasLoader.getInstance().loadTexture(context, com.solbelor.birdrush.R.drawable.record);
			recordFrame = RegionFactory.create(recordTextureA, 190.0F, 480.0F, 507.0F, 511.0F);
			recordBadge = RegionFactory.create(recordTextureA, 190.0F, 448.0F, 507.0F, 479.0F);
			// After four smaller cells, frames 4 to 8 are full-width 71-pixel bands stepping up
			// the sheet from y 285 to y 1.
			TextureRegion[] scoreFrames = new TextureRegion[9];
			scoreFrames[0] = RegionFactory.create(recordTextureA, 461.0F, 356.0F, 509.0F, 428.0F);
			scoreFrames[1] = RegionFactory.create(recordTextureA, 369.0F, 356.0F, 470.0F, 427.0F);
			scoreFrames[2] = RegionFactory.create(recordTextureA, 1.0F, 427.0F, 178.0F, 498.0F);
			scoreFrames[3] = RegionFactory.create(recordTextureA, 1.0F, 356.0F, 268.0F, 427.0F);
			scoreFrames[4] = RegionFactory.create(recordTextureA, 1.0F, 285.0F, 509.0F, 356.0F);
			scoreFrames[5] = RegionFactory.create(recordTextureA, 1.0F, 214.0F, 509.0F, 285.0F);
			scoreFrames[6] = RegionFactory.create(recordTextureA, 1.0F, 143.0F, 509.0F, 214.0F);
			scoreFrames[7] = RegionFactory.create(recordTextureA, 1.0F, 72.0F, 509.0F, 143.0F);
			scoreFrames[8] = RegionFactory.create(recordTextureA, 1.0F, 1.0F, 509.0F, 72.0F);
			// Nine frames take nine durations: every frame holds 4 units except the last, which
			// holds 5.
			FrameAnimation recordCloseAnim = new FrameAnimation(scoreFrames, new int[] { 4, 4, 4, 4, 4, 4, 4, 4, 5 });
			// When the animation ends, the listener clears ScoreTiers.recordTipShown and sets
			// GameScene.isFading.
			recordCloseAnim.setListener(new AnimationListener() {
				@Override
				public final void onAnimationEnd()
				{
					ScoreTiers.recordTipShown = false;
					GameScene.isFading = true;
				}
			});
			// Each load builds a new Sprite, so anything still holding the previous sprite keeps
			// the previous animation.
			spriteAnimation = new Sprite();
			// The animation is stored under id 0.
			spriteAnimation.addAnimation(0, recordCloseAnim);
			// The position is given in design coordinates multiplied by Screen.scaleX and scaleY;
			// with a scaleX of 2, for example, x becomes 338.
			spriteAnimation.setPosition(169.0F * Screen.scaleX, 205.0F * Screen.scaleY);
			recordDigitA = RegionFactory.create(recordTextureA, 284.0F, 386.0F, 334.0F, 442.0F);
			recordDigitB = RegionFactory.create(recordTextureA, 340.0F, 414.0F, 362.0F, 442.0F);
			achievementIconA = RegionFactory.create(recordTextureA, 421.0F, 239.0F, 469.0F, 285.0F);
			achievementIconB = RegionFactory.create(recordTextureA, 346.0F, 300.0F, 395.0F, 348.0F);
			achievementIconC = RegionFactory.create(recordTextureA, 400.0F, 301.0F, 446.0F, 347.0F);
			achievementIconD = RegionFactory.create(recordTextureA, 454.0F, 292.0F, 501.0F, 337.0F);
			// The scenery textures load after every atlas above and before the bitmaps below.
			loadBackdrops(context);
			Resources resources = context.getResources();
			// Each loadScaled call receives the field's current bitmap as its first argument,
			// which is null on a first load, and its result replaces that field.
			achievementDone = BitmapUtils.loadScaled(achievementDone, R.drawable.achivement_done,
					resources, Screen.scaleX, Screen.scaleY);
			achievementUndo = BitmapUtils.loadScaled(achievementUndo,
					R.drawable.achivement_undo, resources, Screen.scaleX, Screen.scaleY);
			achievementBg = BitmapUtils.loadScaled(achievementBg, R.drawable.achivement_bg,
					resources, Screen.scaleX, Screen.scaleY);
			// Wraps the freshly loaded background bitmap, so this line must follow the
			// achievementBg assignment above.
			achievementBgDrawable = new BitmapDrawable(achievementBg);
			success = true;
		}
		catch (OutOfMemoryError e) {
			// Only OutOfMemoryError is caught; the AssertionFailedError thrown by the helpers'
			// Assert.fail calls, or any runtime exception, passes to the caller without
			// showLoadError.
			e.printStackTrace();
			BirdRushActivity.showLoadError();
			success = false;
		}
		return success;
	}
	/**
	 * Loads a day texture and a night texture for each of four scenes, cuts two full-screen panels
	 * from each into backdropPanels, then exposes each scene's panel pair under a named field.
	 */
	private static final void loadBackdrops(Context context) {
		// Array.newInstance with dimensions 4 and 2 allocates every inner array, so the indexed
		// stores below need no further allocation. The first index is the scene and the second is
		// 0 for day and 1 for night, going by the drawable names.
		backdropTextures = 
				(Texture[][])Array.newInstance(Texture.class, new int[] { 4, 2 });
		backdropTextures[0][0] = TextureAtlasLoader.getInstance().loadTexture(context, R.drawable.forest_daytime_1024);
		backdropTextures[1][0] = TextureAtlasLoader.getInstance().loadTexture(context, R.drawable.spring_daytime_1024);
		backdropTextures[2][0] = TextureAtlasLoader.getInstance().loadTexture(context, R.drawable.desert_daytime_1024);
		backdropTextures[3][0] = TextureAtlasLoader.getInstance().loadTexture(context, R.drawable.sea_daytime_1024);
		backdropTextures[0][1] = TextureAtlasLoader.getInstance().loadTexture(context, R.drawable.forest_night_1024);
		backdropTextures[1][1] = TextureAtlasLoader.getInstance().loadTexture(context, R.drawable.spring_night_1024);
		backdropTextures[2][1] = TextureAtlasLoader.getInstance().loadTexture(context, R.drawable.desert_night_1024);
		backdropTextures[3][1] = TextureAtlasLoader.getInstance().loadTexture(context, R.drawable.sea_night_1024);
		// screen size truncated to whole pixels
		float scale = (int) Screen.width;
		// Height is truncated like width; for example, 480.6 becomes 480.0, so the panels below
		// get whole-pixel sizes.
		float scale2 = (int) Screen.height;
		// Indexed first by scene, then by day or night, then by panel 0 or 1.
		backdropPanels = (TextureRegion[][][])Array.newInstance(TextureRegion.class, new int[] { 4, 2, 2 });
		for (int i = 0; i <= 3; i++)
		{
			for (int j = 0; j <= 1; j++)
			{
				// Panel 0 is cut at 729 by 477 from the top of the sheet and panel 1 at 730 by 477
				// from below it; both are then stretched to the truncated screen size.
				backdropPanels[i][j][0] = RegionFactory.create(backdropTextures[i][j], 3.0F, 3.0F, 732.0F, 480.0F);
				backdropPanels[i][j][0] = RegionFactory.resize(backdropPanels[i][j][0], scale, scale2);
				backdropPanels[i][j][1] = RegionFactory.create(backdropTextures[i][j], 3.0F, 485.0F, 733.0F, 962.0F);
				backdropPanels[i][j][1] = RegionFactory.resize(backdropPanels[i][j][1], scale, scale2);
			}
		}
		// The named fields are the same arrays held in backdropPanels, so a change made through
		// either is seen through the other. Scene index 1 is spring, 2 is desert and 3 is sea.
		forestDay = backdropPanels[0][0];
		forestNight = backdropPanels[0][1];
		seaDay = backdropPanels[3][0];
		seaNight = backdropPanels[3][1];
		desertDay = backdropPanels[2][0];
		desertNight = backdropPanels[2][1];
		springDay = backdropPanels[1][0];
		springNight = backdropPanels[1][1];
	}

	// Cuts count frames of the given size side by side, starting at (startX, y);
	// returns the x after the last frame, or -1 on bad arguments.
	private static int sliceFrames(Texture texture, int count, int startX, int y, int width, int height, TextureRegion[] regions) {
		// Stays -1 on the failure paths, but Assert.fail throws before either of them returns, so
		// in practice a value is returned only on success.
		int i = -1;
		if ((regions != null) && (count > 0))
		{
			int j = regions.length;
			// The destination must be exactly count long; a shorter or longer array hits
			// Assert.fail instead of being partly filled.
			if (count == j)
			{
				for (int k = 0; k < count; k++)
				{
					// startX advances by width after each cut, so the frames sit edge to edge with
					// no gap; for example, 57-wide cells from 1 start at 1, 58 and 115.
					regions[k] = RegionFactory.create(texture, startX, y, startX + width, y + height);
					startX += width;
				}
				// The callers here ignore this result and pass literal start coordinates that
				// agree with it.
				i = startX;
				return i;
			}
			Assert.fail();
		}
		else {
			Assert.fail();
		}
		return i;
	}

	// Resizes every region to the size of the first one multiplied by scale.
	private static TextureRegion[] scaleRegions(TextureRegion[] regions, float scale) {
		// Every region gets the first region's scaled size, so an array whose entries differ in
		// size comes out uniform.
		if ((regions != null) && (regions.length > 0))
		{
			// With a scale of 0.8 and a first region of 95 by 101, the target size is 76 by 80.8.
			float f1 = regions[0].getWidth() * scale;
			float f2 = regions[0].getHeight() * scale;
			// Repeats the null and length checks and also rejects a target size that is not
			// positive, as a zero or negative scale would give.
			if ((regions != null) && (regions.length > 0) && (f1 > 0.0F) && (f2 > 0.0F))
			{
				int i = regions.length;
				for (int j = 0; j < i; j++)
				{
					// A null entry triggers Assert.fail, which throws out of the loop, so earlier
					// entries stay resized and later ones are left untouched.
					if (regions[j] != null) {
						// Entries are replaced inside the caller's array, so the returned array is
						// that same array, and the callers here discard it.
						regions[j] = RegionFactory.resize(regions[j], f1, f2);
					}
					else {
						Assert.fail();
					}
				}
				return regions;
			}
			Assert.fail();
			regions = null;
		}
		else {
			Assert.fail();
			regions = null;
		}
		return regions;
	}

	/**
	 * Null until loadAllTextures reaches its final steps, where it is made to wrap achievementBg.
	 */
	public static BitmapDrawable achievementBgDrawable = null;

	public static Bitmap achievementDone;
	public static Bitmap achievementUndo;
	public static Bitmap achievementBg;
	/**
	 * Holds the same 1.05 factor that titleLogo and titleBanner are stretched by, though those
	 * lines use the literal rather than this field.
	 */
	public static float uiScale = 1.05F;
	/**
	 * The tutorial regions below are assigned only when GameConfig.tutorialFinished was false at
	 * load time.
	 */
	public static TextureRegion tutorialFooter;
	public static TextureRegion tutorialHintOne;
	public static TextureRegion tutorialHintTwo;
	public static TextureRegion tutorialHintThree;
	public static TextureRegion tutorialHintFour;
	public static TextureRegion tutorialHintFive;
	public static TextureRegion tutorialHintSix;
	public static TextureRegion tutorialHintSeven;
	public static TextureRegion tutorialStepOne;
	public static TextureRegion tutorialStepTwo;
	public static TextureRegion tutorialStepThree;
	public static TextureRegion tutorialStepFour;
	public static TextureRegion tutorialStepFive;
	public static TextureRegion tutorialStepSix;
	public static TextureRegion tutorialTextA;
	public static TextureRegion tutorialTextB;
	/**
	 * Its only entry is the same region object as birdFrames[1].
	 */
	public static TextureRegion[] coinFrames;
	public static TextureRegion[] hazardFrames;
	public static TextureRegion[] pipeFrames;
	public static TextureRegion[] flyFrames;
	public static TextureRegion[] explosionFrames;
	public static TextureRegion[] flapFrames;
	public static TextureRegion[] birdFrames;
	public static TextureRegion[] birdFramesAlt;
	/**
	 * One single-region array per world, each scaled by 0.85 rather than the 0.8 used for the
	 * sliced frames.
	 */
	public static TextureRegion[][] worldBackdrops;
	public static TextureRegion[] cloudFrames;
	public static TextureRegion titleLogo;
	public static TextureRegion titleBanner;
	public static TextureRegion gameBackdrop;
	/**
	 * Set by loadBaseTexture, not by loadAllTextures.
	 */
	public static TextureRegion fullScreen;
	public static TextureRegion[] rowIconsA;
	public static TextureRegion[] rowIconsB;
	public static TextureRegion[] rowIconsC;
	public static TextureRegion[] rowIconsD;
	public static TextureRegion[] rowIconsZ;
	public static TextureRegion[] rowIconsY;
	public static TextureRegion menuButtonTopLeft;
	public static TextureRegion menuButtonTopRight;
	public static TextureRegion menuButtonMidLeft;
	public static TextureRegion menuButtonMidRight;
	public static TextureRegion menuButtonLowLeft;
	public static TextureRegion menuButtonLowRight;
	public static TextureRegion menuLogo;
	public static TextureRegion helpPageOne;
	public static TextureRegion helpPageTwo;
	public static TextureRegion helpPageThree;
	public static TextureRegion helpPageFour;
	public static TextureRegion carouselPrev;
	public static TextureRegion carouselNext;
	public static TextureRegion carouselBack;
	public static TextureRegion carouselForward;
	public static TextureRegion menuBackground;
	public static TextureRegion pauseResume;
	public static TextureRegion pauseRestart;
	public static TextureRegion pauseHome;
	public static TextureRegion pauseShare;
	public static TextureRegion pauseRate;
	public static TextureRegion pauseSound;
	public static TextureRegion failureHome;
	public static TextureRegion failureMore;
	public static TextureRegion failureRetry;
	public static TextureRegion failureShare;
	public static TextureRegion failurePanel;
	public static TextureRegion failureWideOne;
	public static TextureRegion failureWideTwo;
	public static TextureRegion modeNormal;
	public static TextureRegion modeExtreme;
	public static TextureRegion modeEasy;
	public static TextureRegion modeHard;
	public static TextureRegion modeBanner;
	public static TextureRegion modeWide;
	public static TextureRegion modeLarge;
	public static TextureRegion modeSelectTop;
	public static TextureRegion modeSelectMid;
	public static TextureRegion modeSelectBottom;
	public static TextureRegion modeSelectAll;
	public static TextureRegion characterSlotA;
	public static TextureRegion characterSlotB;
	/**
	 * Starts as the same region object as characterSlotA.
	 */
	public static TextureRegion characterSlot;
	public static TextureRegion shopBanner;
	public static TextureRegion shopItemTop;
	public static TextureRegion shopItemBottom;
	public static TextureRegion helpPanel;
	public static TextureRegion helpFooter;
	public static TextureRegion helpTitle;
	public static TextureRegion dialogPanel;
	public static TextureRegion buttonYes;
	public static TextureRegion buttonNo;
	public static TextureRegion buttonOk;
	public static TextureRegion buttonCancel;
	public static TextureRegion recordFrame;
	public static TextureRegion recordBadge;
	/**
	 * Holds the record closing animation, already positioned at load time.
	 */
	public static Sprite spriteAnimation;
	public static TextureRegion recordDigitA;
	public static TextureRegion recordDigitB;
	public static TextureRegion scoreHeader;
	public static TextureRegion medalBadge;
	public static TextureRegion rankBadge;
	public static TextureRegion achievementIconA;
	public static TextureRegion achievementIconB;
	public static TextureRegion achievementIconC;
	public static TextureRegion achievementIconD;
	/**
	 * Only loadBackdrops fills it, and the panels in backdropPanels are cut from its textures.
	 */
	private static Texture[][] backdropTextures;
	/**
	 * Set only by loadBaseTexture.
	 */
	public static Texture rootTexture;
	public static BitmapFont textFont;
	public static BitmapFont numberFont;
	/**
	 * The eight named scene fields below are its inner arrays, not copies of them.
	 */
	public static TextureRegion[][][] backdropPanels;
	public static TextureRegion[] forestDay;
	public static TextureRegion[] forestNight;
	public static TextureRegion[] springDay;
	public static TextureRegion[] springNight;
	public static TextureRegion[] desertDay;
	public static TextureRegion[] desertNight;
	public static TextureRegion[] seaDay;
	public static TextureRegion[] seaNight;
	public static TextureRegion stepIndicatorA;
	public static TextureRegion stepIndicatorB;
	public static TextureRegion stepIndicatorC;

}
