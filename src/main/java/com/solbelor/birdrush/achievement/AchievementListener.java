/*
 * Callback that achievement series invoke with each item they newly unlock.
 */
package com.solbelor.birdrush.achievement;

public interface AchievementListener
{
	public abstract void onAchieved(Achievement achievement);
}
