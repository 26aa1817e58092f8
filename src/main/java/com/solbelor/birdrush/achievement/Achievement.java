/*
 * Base achievement with title, content, an unlocked flag and a completion test.
 */
package com.solbelor.birdrush.achievement;

public abstract class Achievement {
    public String title;

    public String content;

    public boolean unlocked = false;

    public abstract boolean isAchieved();
}
