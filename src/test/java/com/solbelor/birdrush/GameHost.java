/*
 * Drives BirdRushActivity under Robolectric for the tests and for Launcher. The constructor sets
 * up the activity, finds the GameView inside the content view and runs one frame. Frames come from
 * idling the paused main looper 16 ms at a time, so game time moves only when frames is called.
 * click flips game coordinates (y up) into view coordinates; screen, status and read look into the
 * game's static and private state by name.
 */
package com.solbelor.birdrush;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.solbelor.birdrush.e.GameConfig;
import com.solbelor.birdrush.e.ScoreTiers;
import com.solbelor.birdrush.game.Bird;
import com.solbelor.birdrush.scene.GameScene;
import com.solbelor.birdrush.scene.ScoreManager;
import com.solbelor.glengine.framework.activity.GameView;

import com.solbelor.util.prefs.PrefsUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the host's part for BirdRushActivity: starts it, runs its frames and hands it touches
 * given in screen pixels (y down, as on a phone).
 */
public final class GameHost {
    /**
     * Indexed by GameConfig.currentScreen, so the order must match the game's screen ids; for
     * example, index 2 is "play".
     */
    static final String[] SCREENS = {"", "menu", "play", "pause", "run end", "mode select", "shop", "help", "result", "tutorial"};

    public final ActivityController<BirdRushActivity> controller;
    public final GameView view;

    public GameHost() {
        // The device's media decoder: every sound is a short clip that plays.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        // setup moves the activity through create, start and resume and makes its window visible.
        controller = Robolectric.buildActivity(BirdRushActivity.class).setup();
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        // Child 0 of content is the activity's FrameLayout root, whose child 0 is the GameView;
        // the banner is its child 1.
        view = (GameView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        // One frame runs so the first game update has happened before the caller's first step.
        frames(1);
    }

    public BirdRushActivity activity() {
        return controller.get();
    }

    /** Runs n frames of about 16 ms. */
    public GameHost frames(int n) {
        for (int i = 0; i < n; i++) {
            // idleFor moves the paused looper's clock forward and runs every message that falls
            // due within those 16 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        return this;
    }

    public GameHost touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Coordinates go to dispatchTouchEvent unchanged, so here they are view pixels with y
        // down.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        // A frame after each touch lets the game handle it before the next action arrives.
        return frames(1);
    }

    /** A click at a point given in the game's own coordinates (y up), as ResultScreen lays out. */
    public GameHost click(float x, float y) {
        // y is flipped against the view height: with a 480 px tall view, click(650, 430) touches
        // at y 50.
        touch(MotionEvent.ACTION_DOWN, x, view.getHeight() - y);
        return touch(MotionEvent.ACTION_UP, x, view.getHeight() - y);
    }

    /** A new install whose player has already finished the tutorial. */
    public static GameHost tutorialDone() {
        // Written before the activity is built, so the game finds the flag already set when it
        // launches.
        PrefsUtil.putBoolean(RuntimeEnvironment.getApplication(), "isTutorialFinished", true);
        return new GameHost();
    }

    /** From the menu: the top button, then a tap on the help screen; the bird has taken off. */
    public GameHost play() {
        // (650, 430) is the menu's top button and (400, 240) the middle of the help screen; the 60
        // frames are about one second of play.
        click(650, 430).click(400, 240);
        return frames(60);
    }

    /** Runs frames until the screen shows, for 2000 at the most. */
    public GameHost until(String screen) {
        // Gives up after 2000 frames, about 32 s of game time, and then the assert fails with the
        // screen actually reached.
        for (int i = 0; i < 2000 && !screen.equals(screen()); i++) {
            frames(1);
        }
        assertEquals(screen, screen());
        return this;
    }

    /** Holds the bird mid-screen and puts a cloud in its way, hit on the next frame. */
    public GameHost hitCloud() {
        Bird bird = Bird.getInstance();
        // Only y changes, so the cloud spawned 16 px ahead at the same height of 200 lies right in
        // the bird's path.
        bird.setPosition(bird.getX(), 200);
        GameScene.spawner.left.spawnAt(bird.getX() + 16, 200);
        return frames(1);
    }

    /** The ad banner's stand-in view. */
    public View banner() {
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        return ((ViewGroup) content.getChildAt(0)).getChildAt(1);
    }

    /** A field the game keeps to itself, of an object or (given a Class) a static one. */
    public static Object read(Object owner, String name) {
        try {
            // A Class argument means a static field, read with a null owner; getDeclaredField
            // finds only fields declared by that exact class, not inherited ones.
            Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner instanceof Class ? null : owner);
        } catch (ReflectiveOperationException e) {
            // A missing or unreadable field fails the test, with the reflective error as its
            // cause.
            throw new AssertionError(e);
        }
    }

    public static String screen() {
        return SCREENS[GameConfig.currentScreen];
    }

    public static String status() {
        ScoreManager scores = ScoreManager.getInstance();
        // One line of scores and bests, printed by Launcher after every command.
        return "screen=" + screen() + " score=" + scores.score + " coins=" + scores.coins
                + " best: normal=" + ScoreTiers.normalBest + " score=" + ScoreTiers.scoreModeBest + " time=" + ScoreTiers.timeModeBest
                + " collision=" + ScoreTiers.collisionBest;
    }
}
