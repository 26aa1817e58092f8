/*
 * Drives one round from loading to play. onInit sets up audio, records, the stage ring, clouds and
 * the starting level, then sets isReady. Until then, update and draw do nothing beyond showing the
 * loading image. On each frame, onUpdate runs the play screen: effects, input state, movement,
 * hits, score and coins, then the record check, level-ups and the sound and flash timers. onDraw
 * paints the stage with its offsets and then the panels on top, while onTouch sends input to
 * widgets, the bird or the active screen. setLevel, reset, startRecordTip and stopRecordTip change
 * the shared static state, and ScoreManager calls the record-tip pair back.
 */
package com.solbelor.birdrush.scene;

import android.content.Context;
import android.util.Log;

import com.solbelor.birdrush.BirdRushActivity;
import com.solbelor.birdrush.achievement.AchievementManager;
import com.solbelor.birdrush.achievement.AchievementPopup;
import com.solbelor.birdrush.audio.BgMusicPlayer;
import com.solbelor.birdrush.audio.SoundEffectPlayer;
import com.solbelor.birdrush.e.GameConfig;
import com.solbelor.birdrush.e.ScoreTiers;
import com.solbelor.birdrush.game.Bird;
import com.solbelor.birdrush.game.MainScreen;
import com.solbelor.birdrush.mode.ModeManager;
import com.solbelor.birdrush.menu.ResultScreen;
import com.solbelor.birdrush.particle.FeatherEmitter;
import com.solbelor.birdrush.particle.SplashEmitter;
import com.solbelor.birdrush.sprite.CloudManager;
import com.solbelor.birdrush.sprite.ObstacleManager;
import com.solbelor.birdrush.sprite.OffsetGenerator;
import com.solbelor.birdrush.sprite.ScoreBar;
import com.solbelor.birdrush.stage.StageList;
import com.solbelor.birdrush.stage2.StageManager;
import com.solbelor.birdrush.state.TouchStateMachine;
import com.solbelor.birdrush.storage.RecordStore;
import com.solbelor.birdrush.util.GameTextures;
import com.solbelor.glengine.framework.activity.GameLogic;
import com.solbelor.glengine.graphics.render.GLCanvas;
import com.solbelor.glengine.graphics.texture.TextureManager;
import com.solbelor.glengine.screen.Screen;
import com.solbelor.glengine.ui.TouchEvent;
import com.solbelor.glengine.ui.Widgets;
import com.solbelor.util.prefs.Prefs;

import junit.framework.Assert;

/**
 * Runs the game loop's init, update, draw and touch steps. Most state is static so other classes
 * read and change it directly. GameConfig.currentScreen picks which screen each step handles, and
 * GameConfig.gameMode picks one of four variants (0 to 3) for the panel, scoring and records.
 */
public final class GameScene extends GameLogic
    {
    /**
     * Holds the left and right cloud rows. setLevel and reset call into it, so onInit creates it
     * before the first setLevel call.
     */
    public static CloudManager spawner;

    private static BirdRushActivity                activity;

    public static StageList world;

    /**
     * Keeps the speed last handed to spawner.applySpeed. A level change made under shield, rush or
     * freeze updates speed but not this value.
     */
    public static float  targetSpeed;
    public static float  speed;
    /**
     * Set by onUpdate when the bird hits a stage strip or when consumeLife reports no life left.
     * reset clears it.
     */
    public static boolean gameOver;
    /**
     * Created in the constructor. onDraw holds it while it reads the first-run flags and draws the
     * record panel. ScoreManager.lock is a separate object.
     */
    public static Object lock;

    /**
     * Any one of isShielded, isFrozen or isRushing stops a cloud hit from costing a life. Freeze
     * and rush also change the coins added per frame in onUpdate.
     */
    public static boolean isShielded      = false;
    public static boolean isRushing       = false;
    public static boolean isFrozen        = false;
    public static boolean isPaused        = false;
    public static boolean isSlowMotion    = false;

    /**
     * When false, onUpdate skips the per-frame point, but coins are still added.
     */
    public static boolean canScore        = true;

    public ScoreBar   scoreBar;
    public boolean    isRunning           = false;
    public boolean    isReady             = false;

    // rescale button layout coordinate by current screen
    public static int buttonX = 730 - 523;
    /**
     * Scaled with buttonX in onInit, then used as the help panel's position on screen 7.
     */
    public static int buttonY = 54;

    /**
     * While true, onUpdate calls OffsetGenerator.generate on every screen-2 frame. reset clears
     * it.
     */
    public static boolean needsRefresh = false;

    // music phase
    public static int phase         = -1;
    /**
     * Counts screen-2 frames while phase is 0 or more. It lets a hit under freeze or rush tell
     * whether it came within 25 frames of the last phase change.
     */
    public static int frameCounter  = 0;

    public static int  tickCounter  = 0;
    /**
     * At -1 the 60-frame rocket timer in onUpdate stays idle. Starting from 0, it plays two sounds
     * and then stops at 2.
     */
    public static int  stageIndex   = -1;

    public static int  hintFrames   = 0;
    /**
     * Once hintFrames reaches 20, onUpdate plays a random song and clears this flag, but it leaves
     * hintFrames as it is.
     */
    public static boolean isHintActive = false;

    // flash
    public static int flashTimer = 0;
    /**
     * flashTimer value at which the splash starts. flashEnd is the last value before the flash
     * stops, so a flash lasts 81 frames.
     */
    public static int flashStart = 20;
    public static int flashEnd   = 80;
    public static boolean isFlashing    = false;
    /**
     * Makes onDraw show the record sprite. Cleared by stopRecordTip or when a fade finishes.
     */
    public static boolean showRecordTip = false;

    // fade
    public static float fadeAlpha = 1f;
    /**
     * While true, onUpdate lowers fadeAlpha each frame. startRecordTip clears it and sets the
     * alpha back to 1.
     */
    public static boolean isFading   = false;

    public static boolean isCountingDown = false;
    public static int countdownTicks = 0;
    /**
     * NEW_RECORD plays once countdownTicks goes past this value, which is the 26th counted frame.
     */
    public static int countdownMax   = 25;

    /**
     * Keeps the activity for ResultScreen.init and hideBanner in onInit, and creates the draw
     * lock.
     */
    public GameScene(BirdRushActivity activity_)
        {
        GameScene.activity = activity_;
        lock = new Object();
        }

    @Override
    public final void onDestroy()
        {

        }

    /**
     * Order matters: records load before ScoreTiers.refreshAchievements reads them, and the
     * spawner exists before setLevel uses it.
     */
    @Override
    protected final void onInit(Context context)
        {
        // Everything below runs only if the textures load. Otherwise isReady stays false, onDraw
        // shows only fullScreen and onUpdate does nothing.
        if (GameTextures.loadAllTextures(context))
            {
            BgMusicPlayer.init(context);
            SoundEffectPlayer.init(context);
            // The store is opened before load reads from it.
            RecordStore.open(context);
            RecordStore.load();
            ScoreTiers.refreshAchievements();
            ResultScreen.init(activity);
            // Scales only column 0, the speed, of all eight rows 0 to 7, which is the same range
            // setLevel accepts.
            for (int i = 0; i <= 7; i++)
                {
                GameConfig.levelTable[i][0] *= Screen.scaleX; // get the enemy speed data and modify it to fit the current board
                }
            // The compound assignment truncates to int. For example, with scaleX 1.5 the panel x
            // of 207 becomes 310, not 310.5.
            buttonX *= Screen.scaleX;
            buttonY *= Screen.scaleY;

            GameConfig.scaleEffectSpeeds();
            world = new StageList();
            // link every stage back to the list
            do
                {
                // Walks next until it reaches forestDay, so current ends on forestDay. The loop
                // never ends if the chain does not lead back there.
                world.current.owner = world;
                world.current = world.current.next;
                }
            while (world.current != world.forestDay);
            world.reset();
            spawner = new CloudManager();
            // The count is zero while init runs. setLevel(1) below then sets it from row 1, or to
            // 7 in variant 3.
            CloudManager.setCloudCount(0);
            spawner.init();
            setLevel(1);
            OffsetGenerator.init();
            scoreBar = new ScoreBar(GameTextures.recordFrame, GameTextures.recordBadge, GameTextures.recordDigitA, GameTextures.recordDigitB);
            // setLevel(1) has just taken the speed from row 1. Both values are now set to row 0's
            // scaled speed while currentLevel stays 1, and the spawner keeps the row-1 speed that
            // setLevel passed it.
            targetSpeed = GameConfig.levelTable[0][0];
            speed = GameConfig.levelTable[0][0];
            // Set last, so draw and update never see a null world, spawner or scoreBar.
            isReady = true;
            StageManager.getInstance().setContext(context);
            ModeManager.getInstance().setContext(context);
            Log.e("robin", "width = " + Screen.width + " height = " + Screen.height);
            // Only screens wider than 1000 pixels set this. Narrower screens leave
            // ScoreTiers.largeScreen as it was.
            if (Screen.width > 1000f)
                {
                ScoreTiers.largeScreen = true;
                }
            Bird.scaleConstants();
            activity.hideBanner();
            TextureManager.getInstance().load(GameTextures.rootTexture);
            }
        }
    /**
     * Called by ScoreManager when a best is beaten. It shows the tip at full alpha and zeroes
     * flashTimer, so the splash starts flashStart frames later.
     */
    public static void startRecordTip()
        {
        isFading = false;
        isFlashing = true;
        showRecordTip = true;
        fadeAlpha = 1f;
        flashTimer = 0;
        }
    
    /**
     * Undoes startRecordTip. Clearing ScoreTiers.recordTipShown also stops onUpdate from animating
     * the sprite. ScoreManager.reset calls this at each round start.
     */
    public static void stopRecordTip()
        {
        isFlashing = false;
        ScoreTiers.recordTipShown = false;
        showRecordTip = false;
        SplashEmitter.getInstance().stop();
        }

    /**
     * The draw order sets the layering. Stage, clouds, obstacles, bird and feathers use the
     * OffsetGenerator offset. Score, stage manager, splash, record panel, popup, widgets and
     * result screen are drawn over them without it.
     */
    @Override
    protected final void onDraw(GLCanvas canvas)
        {
        float n;
        float n2;
        if (!this.isReady)
            {
            canvas.drawTexture(GameTextures.fullScreen, 0.0f, 0.0f);
            }
        else
            {
            n = OffsetGenerator.offsetX;
            n2 = OffsetGenerator.offsetY;
            switch (GameConfig.currentScreen)
                {
                default:
                    break;
                // Main menu: widgets first, then the menu screen over them.
                case 1:
                    Widgets.draw(canvas);
                    MainScreen.getInstance().draw(canvas);
                    break;
                case 4:
                case 3:
                case 2:
                case 8:
                case 9:
                    // The stage gets the offset cut to whole pixels, while clouds, obstacles and
                    // the bird get the float value.
                    world.draw(canvas, (int) n, (int) n2);
                    CloudManager spawner = GameScene.spawner;
                    spawner.left.draw(canvas, n, n2);
                    spawner.right.draw(canvas, n, n2);
                    ObstacleManager.getInstance().draw(canvas, n, n2);

                    final Bird bird = Bird.getInstance();
                    bird.draw(canvas, n, n2);
                    FeatherEmitter.getInstance().draw(canvas);

                    ScoreManager.getInstance().draw(canvas);
                    StageManager.getInstance().draw(canvas);
                    SplashEmitter.getInstance().draw(canvas, fadeAlpha);
                    
                    // Each variant draws the record panel only after its own first run. The four
                    // cases differ only in which first-run flag they test, and case 3 also draws
                    // the distance line.
                    switch (GameConfig.gameMode)
                        {
                        case 0:
                        synchronized (lock)
                            {
                            if (!GameConfig.firstRunNormal)
                                {
                                scoreBar.draw(canvas);
                                if (showRecordTip)
                                    {
                                    canvas.save();
                                    canvas.setAlpha(fadeAlpha);
                                    GameTextures.spriteAnimation.draw(canvas);
                                    canvas.restore();
                                    }
                                }
                            }
                        break;
                        case 1:
                        synchronized (lock)
                            {
                            if (!GameConfig.firstRunScore)
                                {
                                scoreBar.draw(canvas);
                                if (showRecordTip)
                                    {
                                    canvas.save();
                                    canvas.setAlpha(fadeAlpha);
                                    GameTextures.spriteAnimation.draw(canvas);
                                    canvas.restore();
                                    }
                                }
                            }
                        break;
                        case 2:
                            synchronized (lock)
                                {
                                if (!GameConfig.firstRunTime)
                                    {
                                    scoreBar.draw(canvas);
                                    if (showRecordTip)
                                        {
                                        canvas.save();
                                        canvas.setAlpha(fadeAlpha);
                                        GameTextures.spriteAnimation.draw(canvas);
                                        canvas.restore();
                                        }
                                    }
                                }
                            break;
                        case 3:
                            {
                            synchronized (lock)
                                {
                                if (!GameConfig.firstRunCollision)
                                    {
                                    scoreBar.draw(canvas);
                                    if (showRecordTip)
                                        {
                                        canvas.save();
                                        canvas.setAlpha(fadeAlpha);
                                        GameTextures.spriteAnimation.draw(canvas);
                                        canvas.restore();
                                        }
                                    }
                                }
                            // Distance left is 2500 minus coins, kept at 0 or above. For example,
                            // 400 coins shows :2100m and 2600 coins shows :0m.
                            int remain = 2500 - ScoreManager.getInstance().coins;
                            if (remain < 0)
                                {
                                remain = 0;
                                }
                            canvas.drawText("remain", 5.0f * Screen.scaleX, 430.0f * Screen.scaleY, GameTextures.textFont);
                            canvas.drawText(":" + remain + "m", 170.0f * Screen.scaleX, 435.0f * Screen.scaleY, GameTextures.numberFont);
                            }
                        break;
                        }
                    AchievementPopup.getInstance().draw(canvas);

                    Widgets.draw(canvas);

                    ResultScreen.draw(canvas);

                    break;
                case 5:
                case 6:
                    Widgets.draw(canvas);
                    break;
                // Help screen: the stage behind a backdrop, with the help panel at the scaled
                // buttonX, buttonY. In onTouch, action 1 on this screen switches to screen 2.
                case 7:
                    world.draw(canvas, n, n2);
                    canvas.drawTexture(GameTextures.gameBackdrop, 0.0f, 0.0f);
                    canvas.drawTexture(GameTextures.helpPanel, buttonX, buttonY);
                    break;
                }
            }
        }

    /**
     * On screen 2, while Bird's state is 0, no clouds, obstacles, hits, score or coins advance.
     * The stage update, record check, level check and timers still run on every frame. Screen 4
     * only moves the bird, stage, clouds and obstacles, with no hits or scoring.
     */
    @Override
    protected final void onUpdate()
        {
        if (!this.isReady)
            {
            return;
            }
        boolean flag = false;
        switch (GameConfig.currentScreen)
            {
            default:
                break;
            case 1:
                MainScreen.getInstance().update();
                break;
            case 2:
                SplashEmitter.getInstance().update();
                FeatherEmitter feathers = FeatherEmitter.getInstance();
                Bird.getInstance().prepare();
                feathers.update();
                AchievementPopup.getInstance().update();

                // Achievement progress is fed only in variant 0, and only once the tutorial is
                // done.
                if (GameConfig.tutorialFinished && GameConfig.gameMode == 0)
                    {
                    AchievementManager.updateProgress(ScoreTiers.normalBest, ScoreTiers.rocketCount, ScoreTiers.singCount, ScoreTiers.gemCount, ScoreTiers.meatCount);
                    }

                TouchStateMachine.getInstance().update();

                Bird.getInstance().update();
                if (Bird.getInstance().getState() != 0)
                    {
                    // In variant 3, startFreeze runs every frame while not frozen. Collisions and
                    // scoring then skip any frame where the bird is grounded.
                    if (GameConfig.gameMode == 3 && !isFrozen)
                        {
                        ObstacleManager.getInstance().startFreeze();
                        }
                    spawner.update();
                    ObstacleManager.getInstance().update();
                    if (GameConfig.gameMode != 3 || !Bird.getInstance().grounded)
                        {
                        ObstacleManager.getInstance().checkCollisions();
                        // Touching the top or bottom strip ends the game before any cloud hit is
                        // checked.
                        if (world.current.checkCollision())
                            {
                            gameOver = true;
                            }
                        else
                            {
                            CloudManager spawner = GameScene.spawner;
                            // Because of the short-circuit, right.checkHit is not called on a
                            // frame where left already reports a hit.
                            if (spawner.left.checkHit() || spawner.right.checkHit())
                                {
                                flag = true;
                                }
                            // A hit costs a life only when not shielded, frozen or rushing.
                            // The game ends when consumeLife returns false.
                            if (flag)
                                {
                                // Bird.tap runs before consumeLife, and HURT plays only while a
                                // life is left.
                                if (!isShielded && !isFrozen && !isRushing)
                                    {
                                    Bird.getInstance().tap();
                                    if (!Bird.getInstance().consumeLife())
                                        {
                                        gameOver = true;
                                        }
                                    else
                                        {
                                        SoundEffectPlayer.playSound(SoundEffectPlayer.HURT);
                                        }
                                    }
                                // Under freeze or rush, a hit moves the music phase on instead.
                                // For example, with phase 3, a hit 10 frames after the last change
                                // makes it 4. A hit 30 frames later restarts at 1, and from 7 a
                                // quick hit wraps to 1. Nothing changes while phase is -1.
                                if (isFrozen || isRushing)
                                    {
                                    if (phase >= 0)
                                        {
                                        if (frameCounter < 25)
                                            {
                                            phase++;
                                            if (phase > 7)
                                                {
                                                phase = 1;
                                                }
                                            frameCounter = 0;
                                            SoundEffectPlayer.playMusic(phase);
                                            }
                                        else
                                            {
                                            phase = 1;
                                            SoundEffectPlayer.playMusic(1);
                                            frameCounter = 0;
                                            }
                                        }
                                    }
                                }
                            }
                        // Score grows by one each frame while canScore is true, whatever the
                        // shield, freeze and rush flags are.
                        if (canScore)
                            {
                            ScoreManager.getInstance().addScore(1);
                            }
                        // Coins per frame are 1 normally or while shielded, 2 while isFrozen, and 3
                        // while isRushing (when not frozen). For example, 60 frames of rush
                        // add 180.
                        if (!isShielded)
                            {
                            if (isFrozen)
                                {
                                ScoreManager.getInstance().addCoins(2);
                                }
                            else if (isRushing)
                                {
                                ScoreManager.getInstance().addCoins(3);
                                }
                            else
                                {
                                ScoreManager.getInstance().addCoins(1);
                                }
                            }
                        else
                            {
                            ScoreManager.getInstance().addCoins(1);
                            }
                        }
                    }
                // Runs on every screen-2 frame, before or after the bird leaves state 0.
                world.current.update();
                ScoreManager.getInstance().checkNewRecord();
                // Moves up a level once coins reach the next row's column 1 value. The
                // currentLevel < 7 check keeps currentLevel + 1 within row 7 and within setLevel's
                // assert. Only one level is gained per frame.
                if (GameConfig.currentLevel < 7 && ScoreManager.getInstance().coins >= GameConfig.levelTable[GameConfig.currentLevel + 1][1])
                    {
                    setLevel(GameConfig.currentLevel + 1);
                    }
                // The record sprite animates only while recordTipShown is set. onNewRecord sets it
                // and stopRecordTip clears it.
                if (ScoreTiers.recordTipShown)
                    {
                    GameTextures.spriteAnimation.update();
                    }
                // Shows this round's value and the stored best for the current variant. These
                // values are refreshed only after that variant's first run.
                switch (GameConfig.gameMode)
                    {
                    case 0:
                        if (!GameConfig.firstRunNormal)
                            {
                            scoreBar.updateLabel(ScoreTiers.normalScore, ScoreTiers.normalBest);
                            }
                        break;
                    case 1:
                        if (!GameConfig.firstRunScore)
                            {
                            scoreBar.updateLabel(ScoreTiers.scoreModeScore, ScoreTiers.scoreModeBest);
                            }
                        break;
                    case 2:
                        if (!GameConfig.firstRunTime)
                            {
                            scoreBar.updateLabel(ScoreTiers.timeModeMillis, ScoreTiers.timeModeBest);
                            }
                        break;
                    case 3:
                        if (!GameConfig.firstRunCollision)
                            {
                            scoreBar.updateLabel(ScoreTiers.collisionScore, ScoreTiers.collisionBest);
                            }
                        break;
                    }
                // While collision mode is unlocked, the bird is forced grounded and dives off to the
                // right (state 8) on every frame.
                if (ModeManager.isCollisionUnlocked())
                    {
                    Bird.getInstance().grounded = true;
                    Bird.getInstance().beginDive();
                    }
                if (needsRefresh)
                    {
                    OffsetGenerator.generate();
                    }
                // A mode found active is finished on the same frame.
                if (ModeManager.getInstance().isActive())
                    {
                    ModeManager.getInstance().finishMode();
                    }
                StageManager.getInstance().update();
                // Counts toward the 25-frame window that the hit logic above checks on the next
                // hit.
                if (phase >= 0)
                    {
                    frameCounter++;
                    }
                // play a random song 20 frames later
                if (isHintActive)
                    {
                    // The delay counts from whatever value hintFrames had when isHintActive was
                    // set, since nothing here zeroes it.
                    hintFrames++;
                    if(hintFrames >= 20)
                        {
                        SoundEffectPlayer.playRandomSong();   
                        isHintActive = false;       
                        }
                    }
                // every 60 frames, at most twice
                if (stageIndex >= 0 && stageIndex < 2)
                    {
                    // Starting from stageIndex 0, the sound plays at frames 60 and 120, leaving
                    // stageIndex at 2 and the timer idle.
                    tickCounter++;
                    if (tickCounter >= 60)
                        {
                        tickCounter = 0;
                        stageIndex++;
                        SoundEffectPlayer.playSound(SoundEffectPlayer.ROCKET);
                        }
                    }
                if (isFlashing)
                    {
                    // After startRecordTip zeroes the timer, the splash starts on the 20th frame
                    // at the point scaled from 427, 240. It stops on the 81st frame, when the
                    // timer passes flashEnd.
                    flashTimer++;
                    if (flashTimer == flashStart)
                        {
                        SplashEmitter.getInstance().start(427 * Screen.scaleX, 240 * Screen.scaleY);
                        }
                    if (flashTimer > flashEnd)
                        {
                        isFlashing = false;
                        flashTimer = 0;
                        SplashEmitter.getInstance().stop();
                        }
                    }
                // fade out the tip
                if (isFading)
                    {
                    // Dropping 0.012 per frame from 1 reaches 0.02 or less after about 82 frames.
                    // The tip is then hidden, the fade stops and alpha goes back to 1 for the next
                    // showing.
                    fadeAlpha -= 0.012f; 
                    if (fadeAlpha <= 0.02)
                        {
                        showRecordTip = false;
                        isFading = false;
                        fadeAlpha = 1f;
                        }
                    }
                // countdown 
                if (isCountingDown)
                    {
                    // With countdownMax 25, the sound plays on the 26th frame after counting
                    // starts, and the ticks go back to 0.
                    countdownTicks++;
                    if (countdownTicks > countdownMax)
                        {
                        isCountingDown = false;
                        SoundEffectPlayer.playSound(SoundEffectPlayer.NEW_RECORD);
                        countdownTicks = 0;
                        }
                    }
                break;
            case 4:
                Bird.getInstance().update();
                world.current.update();
                spawner.update();
                ObstacleManager.getInstance().update();
                break;
            }
        }

    /**
     * Widgets see the touch first and consume it when handleTouch returns true. Every path returns
     * false.
     */
    @Override
    protected final boolean onTouch(TouchEvent touch)
        {
        if (Widgets.handleTouch(touch))
            {
            return false;
            }
        switch (GameConfig.currentScreen)
            {
            case 2:
                // Input is ignored during a rush. Action 0 flaps and action 1 jumps.
                if (!isRushing)
                    {
                    // The touch state machine sees each touch before the flap or jump acts on it.
                    TouchStateMachine.getInstance().onTouch(touch);
                    switch (touch.getAction())
                        {
                        case 0:
                            Bird.getInstance().flap();
                            return false;
                        case 1:
                            Bird.getInstance().jump();
                            return false;
                        }
                    }
                break;
            case 7:
                switch (touch.getAction())
                    {
                    case 1:
                        GameConfig.currentScreen = 2;
                        break;
                    }
                break;
            case 9:
                StageManager.getInstance().onTouch(touch);
                break;
            }
        return false;
        }

    /**
     * The index must be 0 to 7 or the assert throws. Variant 3 always uses 7 clouds. While
     * shielded, rushing or frozen, only speed changes, and targetSpeed and the spawner keep
     * their old value. spawner must already exist.
     */
    public static void setLevel(int levelIndex)
        {
        // Column 0 of a row is the speed, column 2 the cloud count, and column 1 the coin total
        // that onUpdate checks before moving to that row. For example, setLevel(3) outside any
        // effect sets both speeds to levelTable[3][0] and passes that value to the spawner.
        Assert.assertTrue(levelIndex >= 0 && levelIndex <= 7);
        GameConfig.currentLevel = levelIndex;
        if (GameConfig.gameMode != 3)
            {
            CloudManager.setCloudCount(GameConfig.levelTable[GameConfig.currentLevel][2]);
            }
        else
            {
            CloudManager.setCloudCount(7);
            }
        if (!isShielded && !isRushing && !isFrozen)
            {
            speed = targetSpeed = GameConfig.levelTable[levelIndex][0];
            spawner.applySpeed(targetSpeed);
            }
        else
            {
            speed = GameConfig.levelTable[levelIndex][0];
            }
        }

    /**
     * The effect flags are cleared before setLevel(1), so it takes the full branch and hands row
     * 1's speed to the spawner. spawner.init then runs again after setLevel, with that level's
     * count. ScoreManager.reset also stops the record tip.
     */
    public static void reset()
        {
        spawner.init();
        world.reset();
        isShielded = false;
        isRushing = false;
        isFrozen = false;
        gameOver = false;
        needsRefresh = false;
        canScore = true;
        setLevel(1);
        spawner.init();
        Bird.getInstance().reset();
        ScoreManager.getInstance().reset();
        ObstacleManager.getInstance().reset();
        }

    /**
     * The first-run flags default to true, so on a fresh install the panel and new-record effects
     * stay off until the preferences change. tutorialFinished defaults to false.
     */
    @Override
    public final void onLoad(GLCanvas canvas, Context context)
        {
        // Only the base texture loads here; the full set loads in onInit.
        GameTextures.loadBaseTexture(canvas, context);
        GameConfig.tutorialFinished = Prefs.getBoolean(context, "isTutorialFinished", false);
        GameConfig.firstRunNormal = Prefs.getBoolean(context, "IS_FIRST_RUN_NORMAL", true);
        GameConfig.firstRunCollision = Prefs.getBoolean(context, "IS_FIRST_RUN_COLLISION", true);
        GameConfig.firstRunScore = Prefs.getBoolean(context, "IS_FIRST_RUN_SCORE", true);
        GameConfig.firstRunTime = Prefs.getBoolean(context, "IS_FIRST_RUN_TIME", true);
        }
    }
