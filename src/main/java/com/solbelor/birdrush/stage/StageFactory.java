/*
 * Builds one Stage per theme number 0 to 7, each from a pair of GameTextures regions, a length
 * from SEGMENT_LENGTHS and a display name. Any other number returns null.
 */
package com.solbelor.birdrush.stage;

import com.solbelor.birdrush.util.GameTextures;

public final class StageFactory {
    /**
     * Indexed by theme. Each entry is a length in screen widths, so 10 means the stage hands over
     * after more than 10 widths of scrolling.
     */
    public static final int[] SEGMENT_LENGTHS = {10, 10, 10, 10, 10, 10, 10, 10};

    public static Stage create(int theme) {
        switch (theme) {
            case 0:
                return new Stage(GameTextures.springDay[0], GameTextures.springDay[1], SEGMENT_LENGTHS[theme], "spring day");
            case 1:
                return new Stage(GameTextures.springNight[0], GameTextures.springNight[1], SEGMENT_LENGTHS[theme], "spring night");
            case 2:
                return new Stage(GameTextures.forestDay[0], GameTextures.forestDay[1], SEGMENT_LENGTHS[theme], "forest day");
            case 3:
                return new Stage(GameTextures.forestNight[0], GameTextures.forestNight[1], SEGMENT_LENGTHS[theme], "forest night");
            case 4:
                return new Stage(GameTextures.desertDay[0], GameTextures.desertDay[1], SEGMENT_LENGTHS[theme], "desert day");
            case 5:
                return new Stage(GameTextures.desertNight[0], GameTextures.desertNight[1], SEGMENT_LENGTHS[theme], "desert night");
            case 6:
                return new Stage(GameTextures.seaDay[0], GameTextures.seaDay[1], SEGMENT_LENGTHS[theme], "sea day");
            case 7:
                return new Stage(GameTextures.seaNight[0], GameTextures.seaNight[1], SEGMENT_LENGTHS[theme], "sea night");
            default:
                return null;
        }
    }
}
