/*
 * Keeps the running score and coins that GameScene.onUpdate adds to on each frame, copies them
 * into the ScoreTiers values for the current variant, and detects beaten bests. checkNewRecord
 * does the per-frame work. It updates the tier, raises the best, fires the record effects once per
 * round through onNewRecord, counts seconds for the time variant, and moves and fades the +N
 * popup. draw reads the tiers, the clock text and the popup state that this work leaves behind.
 * reset clears a round and is called both on construction and from GameScene.reset.
 */
package com.solbelor.birdrush.scene;

import com.solbelor.birdrush.audio.SoundEffectPlayer;
import com.solbelor.birdrush.e.GameConfig;
import com.solbelor.birdrush.e.ScoreTiers;
import com.solbelor.birdrush.game.Bird;
import com.solbelor.birdrush.mode.TimeFormatter;
import com.solbelor.birdrush.sprite.ObstacleManager;
import com.solbelor.birdrush.util.GameTextures;
import com.solbelor.glengine.graphics.render.GLCanvas;
import com.solbelor.glengine.screen.Screen;

/**
 * Singleton holding the round's score, coins, timer and "+N" popup. draw and checkNewRecord switch
 * on GameConfig.gameMode like GameScene does.
 */
public class ScoreManager
    {
    /**
     * Raised by addScore. Variants 0, 1 and 3 copy it into their tier on each check.
     */
    public  int           score;
    /**
     * Drives GameScene's level-ups and variant 3's remaining distance. How many are added per
     * frame depends on the effect flags.
     */
    public  int           coins;
    /**
     * Whole seconds counted for variant 2. One second is added each time at least 1000 ms have
     * passed since startTime.
     */
    public  long          elapsedSeconds;
    /**
     * Time base for the variant-2 clock. reset sets it, and each counted second moves it to the
     * current time.
     */
    public  long          startTime;

    /**
     * reset() runs before the text buffers exist and also calls GameScene.stopRecordTip(). The
     * popup sizes are scaled here, once per instance, and the shared lock is replaced.
     */
    private ScoreManager()
        {
        reset();
        this.scoreText = new StringBuffer();
        this.distanceText = new StringBuffer();
        this.timeText = new StringBuffer();
        this.popupText = new StringBuffer();
        this.popupSpacing *= Screen.scaleY;
        this.popupX *= Screen.scaleX;
        this.popupTextY *= Screen.scaleY;
        this.popupStartY *= Screen.scaleY;
        lock = new Object();
        }

    private static ScoreManager instance;

    /**
     * Guards the best-score checks in checkNewRecord. GameScene.lock is a different object.
     */
    public static Object        lock;

    /**
     * Variant 2 shows the formatted clock beside rankBadge, and the other variants show their
     * round tier beside scoreHeader. Each variant then draws the popup.
     */
    public final void draw(GLCanvas canvas)
        {
        switch (GameConfig.gameMode)
            {
            case 0:
                {
                canvas.drawTexture(GameTextures.scoreHeader, 4.0f * Screen.scaleX, 8.0f * Screen.scaleY);
                canvas.drawText(String.valueOf(ScoreTiers.normalScore), 129f * Screen.scaleX, 4f * Screen.scaleY, GameTextures.textFont);
                this.drawPopup(canvas);
                }
                break;
            case 1:
                {
                canvas.drawTexture(GameTextures.scoreHeader, 4.0f * Screen.scaleX, 8.0f * Screen.scaleY);
                canvas.drawText(String.valueOf(ScoreTiers.scoreModeScore), 129f * Screen.scaleX, 4f * Screen.scaleY, GameTextures.textFont);
                this.drawPopup(canvas);
                } 
                break;
            case 2:
                {
                canvas.drawTexture(GameTextures.rankBadge, 4.0f * Screen.scaleX, 5.0f * Screen.scaleY);
                canvas.drawText(this.timeText.toString(), 129f * Screen.scaleX, 4f * Screen.scaleY, GameTextures.textFont);
                this.drawPopup(canvas);
                }
                break;
            case 3:
                {
                canvas.drawTexture(GameTextures.scoreHeader, 4.0f * Screen.scaleX, 8.0f * Screen.scaleY);
                canvas.drawText(String.valueOf(ScoreTiers.collisionScore), 129 * Screen.scaleX, 4f * Screen.scaleY, GameTextures.textFont);
                this.drawPopup(canvas);
                }
                break;
            }
        }

    /**
     * showScorePopup zeroes it, and each checkNewRecord call raises it by 0.1 until it passes 0.9.
     */
    private float popupAlpha = 0.0f;

    /**
     * Placed relative to the bird. popupStartY shifts the x of the helpTitle image, popupX moves
     * the text further along x, and y plus popupTextY set the vertical placement.
     */
    private void drawPopup(GLCanvas canvas)
        {
        if (this.isPopupVisible)
            {
            canvas.save();
            canvas.setAlpha(this.popupAlpha);
            canvas.drawTexture(GameTextures.helpTitle, Bird.getInstance().getX() + this.popupStartY, Bird.getInstance().getY() + this.y);
            canvas.drawText(this.popupText.toString(), Bird.getInstance().getX() + this.popupX + this.popupStartY, Bird.getInstance().getY() + this.y + this.popupTextY, GameTextures.textFont);
            canvas.restore();
            }
        }

    /**
     * Builds the instance on the first call. Construction runs reset, which calls
     * GameScene.stopRecordTip.
     */
    public static ScoreManager getInstance()
        {
        if (instance == null)
            {
            synchronized (ScoreManager.class)
                {
                if (instance == null)
                    {
                    instance = new ScoreManager();
                    }
                }
            }
        return instance;
        }

    public StringBuffer scoreText;
    public StringBuffer distanceText;
    public StringBuffer timeText;
    public StringBuffer popupText;
    /**
     * Limits onNewRecord to one run until reset clears it.
     */
    public boolean      isNewRecord;
    
    /**
     * GameScene adds 1 per play frame, and showScorePopup adds its amount here too.
     */
    public final void addScore(int scoreToAdd)
        {
        this.score += scoreToAdd;
        }
    
    public final void addCoins(int scoreToAdd)
        {
        this.coins += scoreToAdd;
        }
    
    public final int getScore()
        {
        return score;
        }

    /**
     * Wall-clock time after which checkNewRecord hides the popup.
     */
    public long         popupEndTime;
    public float        popupSpeed;

    public boolean isPopupVisible = false;

    /**
     * Milliseconds the popup stays visible after showScorePopup.
     */
    public long popupDuration = 500L;

    /**
     * Sets both the popup's starting speed and how fast it slows.
     */
    public float gravity = 0.005f;

    public float popupSpacing = 20.0f;

    public float y = 0.0f;

    public float popupX = 20f;

    public float popupTextY = 30f;

    public float popupStartY = -80f;

    /**
     * Starting speed is sqrt(gravity) times popupSpacing. At scaleY 1 that is about 0.0707 × 20 ≈
     * 1.414 per check. The text reads "+N", and N is also added to score.
     */
    public final void showScorePopup(int scoreToAdd)
        {
        this.popupText.delete(0, this.popupText.length());
        this.y = 0.0f;
        this.popupAlpha = 0.0f;
        this.popupSpeed = (float)Math.sqrt(this.gravity) * this.popupSpacing;
        this.popupText.append("+");
        this.popupText.append(scoreToAdd);
        this.isPopupVisible = true;
        this.popupEndTime = System.currentTimeMillis() + this.popupDuration;
        this.addScore(scoreToAdd);
        }

    /**
     * Also zeroes ScoreTiers.normalScore and restarts the timer base.
     */
    public final void reset()
        {
        GameScene.stopRecordTip();
        score = 0;
        coins = 0;
        elapsedSeconds = 0L;
        startTime = System.currentTimeMillis();
        ScoreTiers.normalScore = 0;
        // Clearing the flag lets the next beaten best fire onNewRecord again.
        isNewRecord = false;
        }

    /**
     * Plays the sound, starts the tip and flash, restarts the sprite at frame 0, and grants a
     * shield unless an obstacle effect is already running.
     */
    private void onNewRecord()
        {
        if (!isNewRecord)
            {
            SoundEffectPlayer.playNewRecord();
            GameScene.startRecordTip(); 
            ScoreTiers.recordTipShown = true;    
            GameTextures.spriteAnimation.setFrame(0);
            isNewRecord = true;

            if (!ObstacleManager.isEffectActive())
                {
                ObstacleManager.getInstance().startShield();
                }
            }
        }

    /**
     * GameScene.onUpdate calls this once per frame. Each variant copies the round value into its
     * "last" tier and raises the stored best when beaten. Effects fire only when that variant's
     * first-run flag is false; variant 0 also needs tutorialFinished.
     */
    public final void checkNewRecord()
        {
        switch (GameConfig.gameMode)
            {
            case 0:
                ScoreTiers.normalScore = this.score;
                synchronized (lock)
                    {
                    // Variant 0 records a best only once the tutorial is done; the other variants
                    // compare without that check.
                    if (GameConfig.tutorialFinished && ScoreTiers.normalBest < ScoreTiers.normalScore)
                        {
                        ScoreTiers.normalBest = ScoreTiers.normalScore;
                        if (!GameConfig.firstRunNormal)
                            {
                            onNewRecord();
                            }
                        }
                    }
                break;
            case 1:
                ScoreTiers.scoreModeScore = this.score;
                synchronized (lock)
                    {
                    if (ScoreTiers.scoreModeBest < ScoreTiers.scoreModeScore)
                        {
                        ScoreTiers.scoreModeBest = ScoreTiers.scoreModeScore;
                        if (!GameConfig.firstRunScore)
                            {
                            onNewRecord();
                            }
                        }
                    }
                break;
            case 2:
                // Seconds are measured from the last tick, not from the round start, so a 1300 ms
                // gap counts as one second. On a tick, the break skips the tier copy and best
                // check until the next call, but the popup code below still runs.
                if (System.currentTimeMillis() - this.startTime >= 1000L)
                    {
                    this.startTime = System.currentTimeMillis();
                    this.elapsedSeconds += 1L;
                    this.timeText.delete(0, this.timeText.length());
                    TimeFormatter.format(this.timeText, elapsedSeconds);
                    break;
                    }
                // Stored in milliseconds, so 75 counted seconds give 75000.
                ScoreTiers.timeModeMillis = (int) (1000L * elapsedSeconds);
                synchronized (lock)
                    {
                    if (ScoreTiers.timeModeBest < ScoreTiers.timeModeMillis)
                        {
                        ScoreTiers.timeModeBest = ScoreTiers.timeModeMillis;
                        if (!GameConfig.firstRunTime)
                            {
                            onNewRecord();
                            }
                        }
                    }
                break;
            case 3:
                ScoreTiers.collisionScore = this.score;
                synchronized (lock)
                    {
                    if (ScoreTiers.collisionBest < ScoreTiers.collisionScore)
                        {
                        ScoreTiers.collisionBest =  ScoreTiers.collisionScore;
                        if (!GameConfig.firstRunCollision)
                            {
                            onNewRecord();
                            }
                        }
                    }
                break;
            }
        // Moves the popup while it is on screen. From y 0 and speed 1.414, the first call gives y
        // ≈ 1.414 and speed ≈ 1.414 − 0.005 × 1.414 ≈ 1.407. The slowdown grows with y until the
        // speed drops to 0 or below and the motion stops.
        if (System.currentTimeMillis() <= this.popupEndTime)
            {
            if (this.popupSpeed > 0.0f)
                {
                this.y += this.popupSpeed;
                this.popupSpeed -= this.gravity * this.y;
                }
            }
        else
            {
            this.isPopupVisible = false;
            }
        // Starting from 0, the alpha reaches about 1.0 after ten calls and then stays there until
        // the next showScorePopup.
        if (this.popupAlpha <= 0.9)
            {
            this.popupAlpha += 0.1;
            }
        }
    }
