/*
 * Formats a second count as two-digit minutes and seconds, wrapping minutes at 60; 3725 seconds
 * appends 02:05.
 */
package com.solbelor.birdrush.mode;

public final class TimeFormatter {
	
	// appends the seconds as mm:ss
	public static void format(StringBuffer stringBuffer, long totalSeconds) {
		int seconds = (int) (totalSeconds % 60);
		int minutes = (int) (totalSeconds / 60 % 60);

		stringBuffer.append(minutes / 10 % 10).append(minutes % 10)
				.append(":");
		stringBuffer.append(seconds / 10 % 10).append(seconds % 10);

	}

}
