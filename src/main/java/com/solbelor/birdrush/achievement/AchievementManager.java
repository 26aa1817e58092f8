/*
 * Tracks six achievement series (points, rockets, sings, gems, meats, and one that counts finished
 * series) in a static sorted map keyed by one-letter strings. init must run first. It resets
 * completedCount, derives each series' starting level from the stored ScoreTiers totals, and
 * builds every series so that the tiers already reached start unlocked. setListener must follow
 * each init, because init replaces every series. updateProgress then feeds the current totals to
 * each series in turn and copies any advanced level back into the level fields.
 */
package com.solbelor.birdrush.achievement;

import android.content.Context;

import com.solbelor.birdrush.R;
import com.solbelor.birdrush.e.ScoreTiers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

/**
 * achievements manager.
 */
public final class AchievementManager
{
    /**
     * Count of series that have finished. AchievementSeries.update adds one when it finds all of a
     * series' items achieved, and init resets it to zero. It is the progress given to series F.
     */
    public static int completedCount = 0;

    // categories
    private static final String A = "a";
    private static final String B = "b";
    private static final String C = "c";
    private static final String D = "d";
    private static final String E = "e";
    private static final String F = "f";

    /**
     * series list.
     */
    private static TreeMap<String, AchievementSeries> seriesByKey =
            new TreeMap<String, AchievementSeries>();

    // current achievement index.
    private static int levelA = -1;
    private static int levelB = -1;
    private static int levelC = -1;
    private static int levelE = -1;
    private static int levelD = -1;
    private static int levelF = -1;

    /**
     * refresh current level values.
     */
    public static final void refreshLevels()
    {
        // A: total points
        if (ScoreTiers.normalBest >= 100000)
        {
            // Each level is the index of the highest tier reached in the matching list built by
            // init, so 100000 points selects the fifth item, index 4.
            levelA = 4;
            

        }
        else if (ScoreTiers.normalBest >= 50000)
        {
            levelA = 3;
            
            
        }
        else if (ScoreTiers.normalBest >= 10000)
        {
            // A best of 12000 fails the 100000 and 50000 tests and lands here. Index 2 is the
            // 10000 target, so the series gets nextIndex 3 and its 2000, 5000 and 10000 items
            // start unlocked.
            levelA = 2;
            
            
        }
        else if (ScoreTiers.normalBest >= 5000)
        {
            levelA = 1;
            
            
        }
        else if (ScoreTiers.normalBest >= 2000)
        {
            levelA = 0;
            
            
        }
        else
        {
            // Below the first tier of 2000, nextIndex becomes 0 and no item starts unlocked.
            levelA = -1;
            

        }

        // B: total rockets
        if (ScoreTiers.rocketCount >= 100)
        {
            levelB = 3;
        }
        else if (ScoreTiers.rocketCount >= 50)
        {
            levelB = 2;
        }
        else if (ScoreTiers.rocketCount >= 10)
        {
            levelB = 1;
        }
        else if (ScoreTiers.rocketCount > 0)
        {
            // Rockets, sings, meats and gems use > 0 for their first tier, matching the target of
            // 1 set in init.
            levelB = 0;
        }
        else
        {
            levelB = -1;
        }

        // C: total sings
        if (ScoreTiers.singCount >= 100)
        {
            levelC = 3;
        }
        else if (ScoreTiers.singCount >= 50)
        {
            levelC = 2;
        }
        else if (ScoreTiers.singCount >= 10)
        {
            levelC = 1;
        }
        else if (ScoreTiers.singCount > 0)
        {
            levelC = 0;
        }
        else
        {
            levelC = -1;
        }

        //        E:total meats
        if (ScoreTiers.meatCount >= 100)
        {
            levelE = 3;
            
            
        }
        else if (ScoreTiers.meatCount >= 50)
        {
            levelE = 2;
            

        }
        else if (ScoreTiers.meatCount >= 10)
        {
            levelE = 1;
            

        }
        else if (ScoreTiers.meatCount > 0)
        {
            levelE = 0;
            
            
        }
        else
        {
            levelE = -1;
            

        }

        // D: total gems.
        if (ScoreTiers.gemCount >= 100)
        {
            levelD = 3;
        }
        else if (ScoreTiers.gemCount >= 50)
        {
            levelD = 2;
        }
        else if (ScoreTiers.gemCount >= 10)
        {
            levelD = 1;
        }
        else if (ScoreTiers.gemCount > 0)
        {
            levelD = 0;
        }
        else
        {
            levelD = -1;
        }
    }

    /**
     * init achievement series.
     */
    public static final void init(Context context)
    {
        // Clearing makes a repeat init replace every series, and each new series starts with no
        // listener.
        if (seriesByKey != null)
        {
            seriesByKey.clear();
        }

        // Levels must be derived before the series are built, because each constructor uses its
        // level to decide which items start unlocked.
        refreshLevels();

        // Finished flags are lost with the old series, so a series that is already complete counts
        // again on its first update after init.
        completedCount = 0;

        // points
        AchievementSeries series_a = new AchievementSeries(levelA);
        // Item order must match the thresholds in refreshLevels, because a level is used as an
        // index into this list.
        series_a.addItem(createAchievement(2000, R.string.achivement_score1_title, R.string.achivement_score1_content, context));
        series_a.addItem(createAchievement(5000, R.string.achivement_score2_title, R.string.achivement_score2_content, context));
        series_a.addItem(createAchievement(10000, R.string.achivement_score3_title, R.string.achivement_score3_content, context));
        series_a.addItem(createAchievement(50000, R.string.achivement_score4_title, R.string.achivement_score4_content, context));
        series_a.addItem(createAchievement(100000, R.string.achivement_score5_title, R.string.achivement_score5_content, context));
        seriesByKey.put(A, series_a);

        // rockets
        AchievementSeries series_b = new AchievementSeries(levelB);
        series_b.addItem(createAchievement(1, R.string.achivement_rocket1_title, R.string.achivement_rocket1_content, context));
        series_b.addItem(createAchievement(10, R.string.achivement_rocket2_title, R.string.achivement_rocket2_content, context));
        series_b.addItem(createAchievement(50, R.string.achivement_rocket3_title, R.string.achivement_rocket3_content, context));
        series_b.addItem(createAchievement(100, R.string.achivement_rocket4_title, R.string.achivement_rocket4_content, context));
        seriesByKey.put(B, series_b);

        // sings
        AchievementSeries series_c = new AchievementSeries(levelC);
        series_c.addItem(createAchievement(1, R.string.achivement_sing1_title, R.string.achivement_sing1_content, context));
        series_c.addItem(createAchievement(10, R.string.achivement_sing2_title, R.string.achivement_sing2_content, context));
        series_c.addItem(createAchievement(50, R.string.achivement_sing3_title, R.string.achivement_sing3_content, context));
        series_c.addItem(createAchievement(100, R.string.achivement_sing4_title, R.string.achivement_sing4_content, context));
        seriesByKey.put(C, series_c);

        // gems
        AchievementSeries series_d = new AchievementSeries(levelD);
        series_d.addItem(createAchievement(1, R.string.achivement_gem1_title, R.string.achivement_gem1_content, context));
        series_d.addItem(createAchievement(10, R.string.achivement_gem2_title, R.string.achivement_gem2_content, context));
        series_d.addItem(createAchievement(50, R.string.achivement_gem3_title, R.string.achivement_gem3_content, context));
        series_d.addItem(createAchievement(100, R.string.achivement_gem4_title, R.string.achivement_gem4_content, context));
        seriesByKey.put(D, series_d);

        // meats
        AchievementSeries series_e = new AchievementSeries(levelE);
        series_e.addItem(createAchievement(1, R.string.achivement_meat1_title, R.string.achivement_meat1_content, context));
        series_e.addItem(createAchievement(10, R.string.achivement_meat2_title, R.string.achivement_meat2_content, context));
        series_e.addItem(createAchievement(50, R.string.achivement_meat3_title, R.string.achivement_meat3_content, context));
        series_e.addItem(createAchievement(100, R.string.achivement_meat4_title, R.string.achivement_meat4_content, context));
        seriesByKey.put(E, series_e);

        // all
        AchievementSeries series_f = new AchievementSeries(levelF);
        // refreshLevels never sets levelF, so this series starts from -1 on the first init and
        // otherwise from the last level updateSeries stored for F. Its single target of 5 is
        // compared against completedCount.
        series_f.addItem(createAchievement(5, R.string.achivement_all_title, R.string.achivement_all_content, context));
        seriesByKey.put(F, series_f);
    }

    /**
     * set achievement listener.
     * @param listener
     */
    public static final void setListener(AchievementListener listener)
    {
        // Only the series that exist now get the listener; a later init drops it.
        Iterator iterator = seriesByKey.keySet().iterator();
        while (iterator.hasNext())
        {
            Object obj = iterator.next();
            seriesByKey.get(obj).setListener(listener);
        }
    }

    /**
     * get all the achievements.
     */
    public static final ArrayList<Achievement> getAll()
    {
        ArrayList<Achievement> items = new ArrayList<Achievement>();
        // TreeMap yields the keys in sorted order a to f. The list therefore runs points, rockets,
        // sings, gems, meats, then the combined item, each in tier order, and holds the series'
        // own item objects.
        Iterator iterator = seriesByKey.keySet().iterator();
        while (iterator.hasNext())
        {
            Object obj = iterator.next();
            items.addAll(seriesByKey.get(obj).getItems());
        }

        return items;
    }

    /**
     * whether we can achieve the achievement.
     * @param points
     */
    public static final void updateProgress(int points, int rockets, int sings, int gems, int meats)
    {
        // F goes last so that a series finishing in this same call is already counted. If the
        // fifth series completes here, completedCount reaches 5 and F's target of 5 is met in this
        // call.
        updateSeries(A, points);
        updateSeries(B, rockets);
        updateSeries(C, sings);
        updateSeries(D, gems);
        updateSeries(E, meats);
        updateSeries(F, completedCount);
    }

    /**
     * Forwards progress to one series, then copies its level into the matching field; an unknown
     * key does nothing. A level of -1 is not copied, so the value set by refreshLevels stays.
     */
    private static final void updateSeries(String seriesKey, int progress)
    {
        if (seriesByKey.containsKey(seriesKey))
        {
            // A series advances at most one tier per call, so a total that jumps past several
            // targets unlocks one of them per updateProgress call.
            seriesByKey.get(seriesKey).update(progress);

            int levelValue = seriesByKey.get(seriesKey).getCurrentLevel();
            if (levelValue >= 0)
            {
                if (seriesKey.equals(A))
                {
                    levelA = levelValue;
                    
                    
                }
                else if(seriesKey.equals(B))
                {
                    levelB = levelValue;
                }
                else if (seriesKey.equals(C))
                {
                    levelC = levelValue;
                }
                else if(seriesKey.equals(D))
                {
                    levelD = levelValue;
                }
                else if (seriesKey.equals(E))
                {
                    levelE = levelValue;
                }	
                else if (seriesKey.endsWith(F))
                {
                    levelF = levelValue;
                }
            }
        }
    }

    /**
     * Title and content are resolved through context here, so the item keeps the strings that were
     * current at init.
     */
    private static final CountAchievement createAchievement(int value, int nameResId,
                                                               int contentResId, Context context)
    {
        CountAchievement item = new CountAchievement();
        item.target = value;
        item.title = context.getString(nameResId);
        item.content = context.getString(contentResId);
        return item;
    }
}
