/*
 * Holds a shared pair of random jitter offsets in screen-scaled units. init() builds the Random
 * and sizes the ranges from the Screen scale, generate() draws a new offsetY and offsetX, and
 * reset() zeroes them. init() must run before generate(), because random is null until then.
 */
package com.solbelor.birdrush.sprite;

import com.solbelor.glengine.display.Screen;

import java.util.Random;

public final class OffsetGenerator
{
	public static float rangeA;

	public static float rangeB;

	public static float offsetA;

	public static float offsetB;

	public static float offsetX;

	public static float offsetY;

	/**
	 * Starting from true, the two nextOffset calls in each generate() flip this twice, so offsetY
	 * comes out positive and offsetX negative unless signFlip is changed elsewhere.
	 */
	public static boolean signFlip = true;

	public static Random random;

	public static void init()
	{
		random = new Random();
		rangeA = (10.0F * Screen.scaleY);
		rangeB = 10.0F * Screen.scaleY;
		offsetA = 4.0F * Screen.scaleX;
		offsetB = 2.0F * Screen.scaleX;
		reset();
	}

	public static void generate()
	{
		offsetY = nextOffset((int)rangeB, (int)rangeA);
		// The base and range are truncated to int. With Screen.scaleX 1.5 this call gets base 3
		// and range 6, so offsetX lies within 3 to 9 pixels of zero.
		offsetX = nextOffset((int)offsetB, (int)offsetA);
	}

	public static void reset()
	{
		offsetX = 0.0F;
		offsetY = 0.0F;
	}

	// Random offset whose sign alternates on every call
	private static float nextOffset(int base, int range)
	{
		boolean negative = !signFlip;
		signFlip = negative;
		if (negative)
			return -(base + random.nextFloat() * range);
		return base + random.nextFloat() * range;
	}
}
