/*
 * Holds one animated sprite that plays the key 1 animation from GameTextures.flyFrames at (92, 75)
 * scaled by the screen factors. getInstance() creates it lazily with double-checked locking on a
 * volatile field.
 */
package com.solbelor.birdrush.game;

import com.solbelor.birdrush.util.GameTextures;
import com.solbelor.glengine.display.Screen;
import com.solbelor.glengine.sprite.AnimatedSprite;
import com.solbelor.glengine.sprite.animation.Animation;

public class MainScreen extends AnimatedSprite {
    private static volatile MainScreen instance;
    private Animation button = new Animation(GameTextures.flyFrames, new int[]{2, 2, 2, 2, 2, 2, 2, 2});

    public MainScreen() {
        addAnimation(1, this.button);
        setPosition(92.0f * Screen.scaleX, 75.0f * Screen.scaleY);
        setAnimation(1);
    }

    public static MainScreen getInstance() {
        if (instance == null) {
            synchronized (MainScreen.class) {
                if (instance == null) {
                    instance = new MainScreen();
                }
            }
        }
        return instance;
    }
}
