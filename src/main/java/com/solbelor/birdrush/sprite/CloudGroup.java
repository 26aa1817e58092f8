/*
 * Lays out a fixed set of seven FallingLeaf sprites from a table of platform positions, scrolls
 * them together and tests them against the Bird. reset chooses a layout slot, places each leaf at
 * its table coordinates shifted by offsetX and gives it a weighted random lane. scroll advances
 * every leaf and offsetX, while draw and checkHit touch only the first visibleCount leaves.
 * getRightEdge (offsetX plus spacing) lets a caller chain groups end to end. Choosing a layout may
 * consume a queued SpawnSlot from GameScene.world.
 */
package com.solbelor.birdrush.sprite;

import com.solbelor.birdrush.e.GameConfig;
import com.solbelor.birdrush.game.Bird;
import com.solbelor.birdrush.math.RandomPicker;
import com.solbelor.birdrush.scene.GameScene;
import com.solbelor.birdrush.scene.ScoreManager;
import com.solbelor.glengine.display.Screen;
import com.solbelor.glengine.graphics.render.Canvas;

import java.util.ArrayList;
import java.util.Iterator;

public final class CloudGroup {
    /**
     * This is a shared cap on how many of the seven leaves are drawn and hit-tested. reset copies
     * it into visibleCount unless a SpawnSlot supplies its own limit.
     */
    public static int maxCount;

    public float baseHeight;
    public float baseY;
    public ArrayList<FallingLeaf> clouds;
    public float offsetX;
    public RandomPicker randomSource;
    public int visibleCount;
    public float spacing;
    public float speed;

    public CloudGroup() {
        randomSource = new RandomPicker();
        clouds = new ArrayList<FallingLeaf>();
        for (int i = 0; i < 7; i++) {
            clouds.add(new FallingLeaf());
        }
        // A group spans two screen widths, so getRightEdge marks where the following group should
        // begin.
        spacing = 2.0f * Screen.width;
        baseHeight = Screen.height;
        reset(0.0f);
    }

    /**
     * For gameMode 0–2, a queued SpawnSlot is taken first, under GameScene.lock, and sets both
     * the layout and visibleCount. Otherwise a weighted pick is offset by 11. For gameMode 3
     * the pick is not offset.
     */
    public final void reset(final float offsetX) {
        this.offsetX = offsetX;
        final float baseHeight = this.baseHeight;
        final float baseHeight2 = 0.0f;
        this.baseY = baseHeight2 + baseHeight;
        this.visibleCount = CloudGroup.maxCount;
        // Layout used when gameMode matches no case.
        int slot = 11;

        switch (GameConfig.gameMode) {
            case 0:
            case 1:
            case 2:
                // The empty check, the read of the head entry and its removal all run under one
                // lock, so each queued entry is used only once.
                synchronized (GameScene.lock) {
                    if (GameScene.world.items.size() != 0) {
                        final SpawnSlot spawnSlot = GameScene.world.items.get(0);
                        slot = spawnSlot.slot;
                        this.visibleCount = spawnSlot.limit;
                        GameScene.world.items.remove(0);
                    } else {
                        this.randomSource.setWeights(GameConfig.unlockCostsB);
                        slot = 11 + this.randomSource.next();
                    }
                }
                break;
            case 3: {
                this.randomSource.setWeights(GameConfig.unlockCostsA);
                slot = this.randomSource.next();
                break;
            }
        }

        // slot indexes platformPositions. Each row needs at least seven [x, y] pairs in unscaled
        // units, with y counted down from the top.
        final float[][] array = GameConfig.platformPositions[slot];
        // The lane weights come from the current level's wave table and are used for all seven
        // leaves below.
        this.randomSource.setWeights(GameConfig.waveWeights[GameConfig.currentLevel]);

        for (int i = 0; i < 7; i++) {
            int lane;
            // outside the middle band the lane is capped at 4
            if (!(array[i][1] < 214.0f) && !(array[i][1] > 319.0f)) {
                lane = this.randomSource.next();
            } else {
                lane = Math.min(4, this.randomSource.next());
            }

            // The order matters. reset clears falling and active, placeAt moves the leaf and syncs
            // its scroll speed, and setLane picks the animation and reactivates the leaf.
            this.clouds.get(i).reset();
            // The table's y is turned into a bottom-up screen coordinate: y 100 with scaleY 1
            // lands at Screen.height - 100.
            this.clouds.get(i).placeAt(array[i][0] * Screen.scaleX + this.offsetX, Screen.height - array[i][1] * Screen.scaleY);
            this.clouds.get(i).setLane(lane);
        }
    }

    public final void scroll() {
        for (int i = 0; i < 7; ++i) {
            this.clouds.get(i).update();
        }
        // offsetX moves with the leaves so that getRightEdge stays aligned with them. With a
        // negative speed it falls until CloudManager rebuilds the group once the edge drops below
        // zero.
        this.offsetX += this.speed;
        this.baseY += 0.0f;
    }

    /**
     * n and n2 are passed to each leaf's draw, which shifts the leaf only for that draw.
     */
    public final void draw(final Canvas canvas, final float n, final float n2) {
        for (int i = 0; i < this.visibleCount; ++i) {
            this.clouds.get(i).draw(canvas, n, n2);
        }
    }

    /**
     * Returns on the first visible leaf hit. Scoring and falling happen only during a rush or
     * freeze. Sprite.checkCollision latches hit, so a leaf reports only once until it is reset.
     */
    public final boolean checkHit() {
        // Only leaves below visibleCount are tested, so the hidden tail of the list never scores.
        for (int i = 0; i < this.visibleCount; ++i) {
            if (this.clouds.get(i).checkCollision(Bird.getInstance(), FallingLeaf.frameWidth, FallingLeaf.frameHeight)) {
                if (GameScene.isRushing || GameScene.isFrozen) {
                    ScoreManager.getInstance().showScorePopup(GameConfig.laneScores[this.clouds.get(i).laneIndex]);
                    this.clouds.get(i).startFalling();
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Leaf 0 is reused at an exact point with lane 5. visibleCount is raised to at least 1 so that
     * this leaf is drawn and hit-tested.
     */
    public final void spawnAt(final float x, final float y) {
        if (this.visibleCount <= 0) {
            this.visibleCount = 1;
        }
        this.clouds.get(0).reset();
        this.clouds.get(0).placeAt(x, y);
        this.clouds.get(0).setLane(5);
    }

    /**
     * The speed is pushed to all seven leaves, including those beyond visibleCount.
     */
    public final void setSpeed(final float speed) {
        final Iterator<FallingLeaf> iterator = this.clouds.iterator();
        this.speed = speed;
        while (iterator.hasNext()) {
            iterator.next().setScrollSpeed(this.speed);
        }
    }

    public final float getRightEdge() {
        return this.offsetX + this.spacing;
    }

    public final boolean isApproaching(final float n) {
        // Only leaf 0 is checked. The result is true when it is active and its left edge is within
        // n of the bird's right edge, which includes overlap (a negative gap).
        return this.visibleCount > 0 && this.clouds.get(0).isActive() && this.clouds.get(0).getLeft() - Bird.getInstance().getRight() <= n;
    }

    @Override
    public final String toString() {
        final StringBuffer sb = new StringBuffer();
        sb.append("\n");
        sb.append("--------------cloud Group-------------");
        for (int i = 0; i < this.visibleCount; ++i) {
            sb.append(this.clouds.get(i));
        }
        return sb.toString();
    }
}
