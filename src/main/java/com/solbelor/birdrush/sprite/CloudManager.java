/*
 * Two CloudGroups leapfrog along the track. Each update scrolls both groups, and any group whose
 * right edge has gone past x = 0 is rebuilt at the other group's right edge. init must run first,
 * so that left starts at the screen's right edge and right follows it.
 */
package com.solbelor.birdrush.sprite;

import com.solbelor.birdrush.stage.Background;
import com.solbelor.birdrush.stage.Stage;
import com.solbelor.birdrush.scene.GameScene;
import com.solbelor.glengine.display.Screen;

import junit.framework.Assert;

public final class CloudManager {
    public CloudGroup left;
    public CloudGroup right;

    public CloudManager() {
        this.left = new CloudGroup();
        this.right = new CloudGroup();
    }

    public final void update() {
        this.left.scroll();
        this.right.scroll();
        if (this.left.getRightEdge() < 0.0f) {
            // Left is checked first. If both groups pass zero in the same frame, right is rebuilt
            // after left's new edge.
            this.left.reset(this.right.getRightEdge());
        }
        if (this.right.getRightEdge() < 0.0f) {
            this.right.reset(this.left.getRightEdge());
        }
    }

    public static void setCloudCount(final int maxCount) {
        // The count cannot exceed seven because each group holds exactly seven leaves.
        Assert.assertTrue(maxCount <= 7);
        CloudGroup.maxCount = maxCount;
    }

    public final void applySpeed(final float targetSpeed) {
        this.left.setSpeed(targetSpeed);
        this.right.setSpeed(targetSpeed);
        // Stage gets half of GameScene.targetSpeed rather than the argument. The cast comes before
        // the integer division, so 7.9 becomes 7 and then 3.
        Stage.setScrollSpeed((int) GameScene.targetSpeed / 2);
        Background.scrollOffset = (int) GameScene.targetSpeed;
    }

    public final void init() {
        this.left.reset(Screen.width);
        this.right.reset(this.left.getRightEdge());
    }

    @Override
    public final String toString() {
        return String.valueOf(this.left.toString()) + this.right.toString();
    }
}
