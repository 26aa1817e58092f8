package com.solbelor.birdrush.achievement;

import java.util.ArrayList;

/**
 * for each kind of achievement series.
 */
public final class AchievementSeries
{
    /**
     * index of next achievement to achieve.
     */
    private int nextIndex = 0;

    /**
     * all the achievement in this series have been done.
     */
    public boolean finished = false;

    /**
     * items
     */
    private ArrayList<Achievement> items = new ArrayList<Achievement>();

    /**
     * listener
     */
    private AchievementListener listener = null;

    /**
     * construct.
     * @param initLevel init level value, index.
     */
    public AchievementSeries(int initLevel)
    {
        // Level -1 (nothing earned) gives nextIndex 0; level 2 means items 0..2 are done, so
        // tracking starts at item 3.
        this.nextIndex = initLevel + 1;
    }

    /**
     * set achievement listener.
     * @param listener
     */
    public final void setListener(AchievementListener listener)
    {
        this.listener = listener;
    }

    /**
     * add achievement to series.
     * @param item
     */
    public final void addItem(Achievement item)
    {
        this.items.add(item);

        // An item is pre-unlocked when its index is below nextIndex; with nextIndex 3 the first
        // three added items start unlocked.
        if (this.items.size() <= nextIndex)
        {
            item.unlocked = true;
        }
    }

    public final void update(int progress)
    {
        // Completion is counted once, on the update after the last item unlocks; finished stops
        // any later counting.
        if (nextIndex == items.size() && !finished)
        {
            finished = true;

            // All the achievements were achieved.
            AchievementManager.completedCount ++;
        }
        else if (!finished) // we just update the next achievement.
        {
            Achievement item = items.get(nextIndex);

            // Only count items take the progress value; other kinds judge themselves.
            if (item instanceof CountAchievement)
            {
                CountAchievement countItem = (CountAchievement)item;
                countItem.progress = progress;
            }

            item.unlocked = item.isAchieved();
            if (item.unlocked)
            {
                // invoke achievement achieved method.
                if (listener != null)
                {
                    listener.onAchieved(item);
                }

                nextIndex++; // move to next achievement.
            }
        }
    }

    /**
     * get all the items.
     * @return all achievements.
     */
    public final ArrayList<Achievement> getItems()
    {
        return items;
    }

    /**
     * get current level.
     * @return current index.
     */
    public final int getCurrentLevel()
    {
        // nextIndex 0 gives -1, meaning nothing earned; the result is never below -1.
        int i = nextIndex - 1;
        return i >= -1 ? i : -1;
    }
}
