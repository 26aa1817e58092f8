/*
 * Achievement met once the progress set by its series reaches the fixed target.
 */
package com.solbelor.birdrush.achievement;

public final class CountAchievement extends Achievement
{
    public int progress = 0;
    public int target = 0;

    @Override
    public final boolean isAchieved()
    {
        return progress >= target;
    }
}
