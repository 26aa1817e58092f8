/*
 * Drives the player sprite: one shared instance whose update() runs a small state machine and
 * moves a chain of three balloons behind it. The states are run-in, glide, fall, end-of-run drop,
 * rush pose and exit. Input methods such as flap(), jump(), tap() and lockInput() change the state
 * or animation that the next update() acts on. The translate() and setPosition() overrides keep
 * bounds in step with every move. lives holds the balloon count minus one and limits which
 * balloons update() advances and draw() shows. accel, jumpSpeed, glideSpeed, fallSpeed and
 * stepDistance stay zero until scaleConstants() runs.
 */
package com.solbelor.birdrush.game;

import com.solbelor.birdrush.util.GameTextures;
import com.solbelor.birdrush.e.GameConfig;
import com.solbelor.birdrush.e.ScoreTiers;
import com.solbelor.birdrush.sprite.Balloon;
import com.solbelor.birdrush.effect.Effect;
import com.solbelor.birdrush.effect.SlowEffect;
import com.solbelor.birdrush.mode.ModeManager;
import com.solbelor.birdrush.scene.GameScene;
import com.solbelor.birdrush.scene.ScoreManager;
import com.solbelor.birdrush.menu.ResultScreen;
import com.solbelor.birdrush.audio.SoundEffectPlayer;
import com.solbelor.birdrush.stage.Background;
import com.solbelor.glengine.display.Screen;
import com.solbelor.glengine.graphics.render.Renderer;
import com.solbelor.glengine.sprite.AnimatedSprite;
import com.solbelor.glengine.sprite.animation.Animation;

import junit.framework.Assert;

public class Bird extends AnimatedSprite {
    /**
     * Row 1 is used when ScoreTiers.largeScreen and row 0 otherwise. Columns feed accel, jumpSpeed,
     * glideSpeed and fallSpeed.
     */
    public static final float[][] PHYSICS_TABLE = {new float[]{0.01f, -1.0f, 2.0f, 5.0f}, new float[]{0.012f, -0.7f, 1.7f, 3.0f}};
    /**
     * Row k is passed to the Animation the constructor registers under key k, which
     * setAnimation(k) later selects.
     */
    public static final int[][] FRAME_COUNTS = {new int[]{1, 1, 1, 1}, new int[]{1, 1, 1, 1}, new int[]{10}, new int[]{2, 2, 2, 2, 2, 2}, new int[]{4, 4, 4, 4, 4, 4, 4, 4}, new int[]{2, 4, 4}, new int[]{2, 2}};
    /**
     * Spacing between the bird and the first balloon, and between balloons; scaleConstants()
     * scales it in place.
     */
    private static float tailGapX = 20.0f;
    private static float tailGapY = 15.0f;
    public static float runSpeed = 5.0f;
    /**
     * The x position where state 0 stops running in and the flight starts, 0.3 of Screen.width;
     * for example 240 on an 800-wide screen.
     */
    static float stepDistance;
    public static float flySpeed = 4.0f;
    public static float accel;
    public static float jumpSpeed;
    public static float glideSpeed;
    public static float fallSpeed;
    private static Bird instance;
    public HitBox bounds;
    public boolean rushing;
    /**
     * Set by endRun(); while it is true flap() is ignored. reset() clears it along with started
     * and grounded.
     */
    public boolean finished;
    public boolean grounded;
    public boolean started;
    public Effect shield;
    /**
     * Set by tap(). update() clears it 500 ms after tapTime, and while it is set jump() and flap()
     * leave the animation alone.
     */
    public boolean tapped;
    public long tapTime;
    public int stateTime;
    private Animation dieAnim;
    private Animation diveAnim;
    private Animation fallAnim;
    private Animation flapAnim;
    private Animation hitAnim;
    private Animation idleAnim;
    private Animation landAnim;
    /**
     * Balloon count minus one: 0 means one balloon, -1 after the last consumeLife(), and 2 means
     * all three.
     */
    private int lives;
    private boolean locked;
    /**
     * Top edge as it was at the end of the previous update(); in every state but 0 the balloons
     * chase this one-frame-old value.
     */
    public float savedY;
    /**
     * Values used here: 0 is run-in, 1 is glide after flap(), 2 is fall after jump(), 3 is the
     * end-of-run drop, 6 is the rush pose and 8 is the exit. In state 4 flap() glides without
     * changing state; update() only moves the balloons for 4, 6 and any other unlisted value.
     */
    int state;
    private Balloon[] tails;
    /**
     * Added to y on each physics step; positive moves up, since the bird's bottom lies below its
     * top (HitBox.intersects asserts this for the bird's bounds).
     */
    public float velocity;

    private Bird() {
        this.lives = 0;
        this.tapped = false;
        this.locked = false;
        this.rushing = false;
        this.started = false;
        this.tapTime = 0;
        this.state = 0;
        this.stateTime = 0;
        this.idleAnim = new Animation(GameTextures.birdFrames, FRAME_COUNTS[0]);
        this.hitAnim = new Animation(GameTextures.coinFrames, FRAME_COUNTS[2]);
        this.flapAnim = new Animation(GameTextures.birdFramesAlt, FRAME_COUNTS[1]);
        this.diveAnim = new Animation(GameTextures.flapFrames, FRAME_COUNTS[3]);
        this.dieAnim = new Animation(GameTextures.explosionFrames, FRAME_COUNTS[4]);
        this.fallAnim = new Animation(GameTextures.hazardFrames, FRAME_COUNTS[5]);
        this.landAnim = new Animation(GameTextures.pipeFrames, FRAME_COUNTS[6]);
        addAnimation(0, this.idleAnim);
        addAnimation(2, this.hitAnim);
        addAnimation(1, this.flapAnim);
        addAnimation(3, this.diveAnim);
        addAnimation(4, this.dieAnim);
        addAnimation(5, this.fallAnim);
        addAnimation(6, this.landAnim);
        // bounds must exist before setPosition() is called, because the override writes into it.
        this.bounds = new HitBox();
        // The cast binds before >>, so this is half the truncated screen height; for example 481.7
        // gives 240.
        setPosition(0.0f, (int) Screen.height >> 1);
        resetState();
        // The balloons are built after the bird is placed and before setLives(), which positions
        // them from the bird's edges.
        this.tails = new Balloon[3];
        for (int i = 0; i < 3; i++) {
            this.tails[i] = new Balloon();
            this.tails[i].stopped = true;
            this.tails[i].active = true;
        }
        setLives(1);
        this.shield = new SlowEffect();
    }

    /**
     * Multiplies the static speeds and gaps in place, so each call scales them again. Physics
     * values use scaleY twice and accel is copied unscaled; for example, row 0 with scaleY 2 gives
     * jumpSpeed -4.0 and fallSpeed 20.0.
     */
    public static void scaleConstants() {
        tailGapX *= Screen.scaleX;
        tailGapY *= Screen.scaleY;
        runSpeed *= Screen.scaleX;
        stepDistance = Screen.width * 0.3f;
        flySpeed *= Screen.scaleX;
        if (ScoreTiers.largeScreen) {
            accel = PHYSICS_TABLE[1][0];
            jumpSpeed = PHYSICS_TABLE[1][1] * Screen.scaleY * Screen.scaleY;
            glideSpeed = PHYSICS_TABLE[1][2] * Screen.scaleY * Screen.scaleY;
            fallSpeed = PHYSICS_TABLE[1][3] * Screen.scaleY * Screen.scaleY;
            return;
        }
        accel = PHYSICS_TABLE[0][0];
        jumpSpeed = PHYSICS_TABLE[0][1] * Screen.scaleY * Screen.scaleY;
        glideSpeed = PHYSICS_TABLE[0][2] * Screen.scaleY * Screen.scaleY;
        fallSpeed = PHYSICS_TABLE[0][3] * Screen.scaleY * Screen.scaleY;
    }

    /**
     * Builds the bird on the first call; the constructor reads the GameTextures frames and the
     * Screen size at that moment.
     */
    public static Bird getInstance() {
        if (instance == null) {
            synchronized (Bird.class) {
                instance = new Bird();
            }
        }
        return instance;
    }

    public final int getState() {
        return this.state;
    }

    /**
     * Returns false once lives is already negative. Otherwise it starts the shield effect and
     * drops a life: lives 0 becomes -1 and true is returned, and the next call returns false.
     */
    public final boolean consumeLife() {
        if (this.lives < 0) {
            return false;
        }
        this.shield.start();
        this.lives--;
        return true;
    }

    /**
     * Asserts that lives lies in -1..2. Below 2 it adds one balloon. At 2, with all three shown,
     * it calls showScorePopup(5000) instead, and setLives(1) drops lives back to 0.
     */
    public final void addLife() {
        boolean belowLimit = true;
        Assert.assertTrue(this.lives >= -1);
        if (this.lives >= 3) {
            belowLimit = false;
        }
        Assert.assertTrue(belowLimit);
        if (this.lives >= 2) {
            ScoreManager.getInstance().showScorePopup(5000);
            setLives(1);
            return;
        }
        this.lives++;
    }

    /**
     * Stores lifeCount - 1, e.g. 1 gives lives 0 and one balloon. Also restores the 20-unit follow
     * distance that endRun() widens. All three balloons are chained behind the bird, tailGapX apart.
     */
    public final void setLives(int lifeCount) {
        Assert.assertTrue(lifeCount <= 3);
        Balloon.scaledOffset = 20.0f * Screen.scaleY;
        this.lives = lifeCount - 1;
        // Balloon 0 sits tailGapX plus its own width to the left of the bird and tailGapY above
        // its top. For example, bird left 100, gap 20 and width 30 give left 50, and balloon 1
        // then goes at 0.
        this.tails[0].setPosition((getLeft() - tailGapX) - this.tails[0].getWidth(), getTop() + tailGapY);
        for (int i = 1; i < 3; i++) {
            this.tails[i].setPosition((this.tails[i - 1].getLeft() - tailGapX) - this.tails[i].getWidth(), this.tails[i - 1].getTop());
        }
    }

    /**
     * Shifts the bird and each shown balloon by dx, dy only for the draw call, then shifts them
     * back, so the stored positions and bounds end unchanged.
     */
    public final void draw(Renderer batch, float dx, float dy) {
        if (!(dx == 0.0f && dy == 0.0f)) {
            translate(dx, dy);
        }
        super.draw(batch);
        if (!(dx == 0.0f && dy == 0.0f)) {
            translate(-dx, -dy);
        }
        // Draws lives + 1 balloons: none at -1, all three at 2.
        for (int i = 0; i <= this.lives; i++) {
            if (!(dx == 0.0f && dy == 0.0f)) {
                this.tails[i].translate(dx, dy);
            }
            this.tails[i].draw(batch);
            if (!(dx == 0.0f && dy == 0.0f)) {
                this.tails[i].translate(-dx, -dy);
            }
        }
    }

    @Override
    public final void update() {
        super.update();
        // 500 ms after tap(), fallAnim is reset and the current state's animation is brought back.
        if (this.tapped && System.currentTimeMillis() - this.tapTime > 500) {
            this.fallAnim.reset();
            this.tapped = false;
            restoreAnimation();
        }
        switch (this.state) {
            case 0:
                // Runs in at runSpeed until the left edge reaches stepDistance.
                if (getLeft() < stepDistance) {
                    translate(runSpeed, 0.0f);
                    this.savedY = getTop();
                    updateTails(this.savedY, runSpeed);
                    break;
                } else {
                    this.savedY = getTop();
                    // started must be true before jump(), which ignores calls until then. The
                    // upward 4 * scaleY kick then decays under applyGravity() in state 2.
                    this.started = true;
                    this.velocity = 4.0f * Screen.scaleY;
                    jump();
                    break;
                }
            case 1:
                glide();
                updateTails(this.savedY, 0.0f);
                break;
            case 2:
                fall();
                updateTails(this.savedY, 0.0f);
                break;
            case 3:
                // Drifts right at flySpeed while falling. Once the whole sprite is below y 0, the
                // result screen opens: the failure screen in gameMode 0, a dialog otherwise.
                translate(flySpeed, 0.0f);
                fall();
                if (getBottom() < 0.0f) {
                    GameConfig.currentScreen = 8;
                    if (GameConfig.gameMode == 0) {
                        ResultScreen.showFailure();
                    } else {
                        ResultScreen.showDialog();
                    }
                }
                updateTails(this.savedY, flySpeed);
                break;
            case 8:
                // Moves by half of -Background.scrollOffset per frame, and the balloons by the
                // full amount, until the left edge passes 60 scaled units beyond the right screen
                // edge.
                if (getLeft() < (Screen.width + (60.0f * Screen.scaleX))) {
                    translate(-Background.scrollOffset / 2.0f, 0.0f);
                    updateTails(this.savedY, -Background.scrollOffset);
                    break;
                } else {
                    ModeManager.getInstance().finishMode();
                    break;
                }
            default:
                updateTails(this.savedY, 0.0f);
                break;
        }
        // Saved after the move, so the balloons in the next update() chase this frame's top.
        this.savedY = getTop();
    }

    /**
     * Picks the glide animation (key 1) or the fall animation (key 2); in other states the current
     * animation stays.
     */
    private void restoreAnimation() {
        switch (this.state) {
            case 1:
                setAnimation(1);
                return;
            case 2:
                setAnimation(2);
                return;
            default:
                return;
        }
    }

    /**
     * Adds jumpSpeed, which is negative after scaleConstants(), then whatever Balloon.dampingForce
     * returns for accel and the new velocity.
     */
    private void applyGravity() {
        this.velocity += jumpSpeed;
        this.velocity += Balloon.dampingForce(accel, this.velocity);
    }

    private void fall() {
        applyGravity();
        translate(0.0f, this.velocity);
    }

    /**
     * Any downward speed is cancelled first. For example, velocity -3 becomes 0, then gains
     * glideSpeed, then gravity is applied.
     */
    private void glide() {
        if (this.velocity < 0.0f) {
            this.velocity = 0.0f;
        }
        this.velocity += glideSpeed;
        applyGravity();
        translate(0.0f, this.velocity);
    }

    public final float getVelocity() {
        return this.velocity;
    }

    /**
     * Adds fallSpeed, a positive value after scaleConstants(), straight to velocity.
     */
    public final void boost() {
        this.velocity += fallSpeed;
    }

    public final void beginDive() {
        this.state = 8;
    }

    /**
     * headY is where balloon 0 aims, and distance is a horizontal shift applied to all three
     * balloons.
     */
    private void updateTails(float headY, float distance) {
        for (int i = 0; i <= this.lives; i++) {
            this.tails[i].update();
        }
        // Each target is taken from the predecessor's top before the clamp below runs, so a
        // balloon follows the previous one's unclamped position from this step.
        this.tails[0].setTargetY(headY);
        this.tails[0].translate(distance, 0.0f);
        for (int i2 = 1; i2 < 3; i2++) {
            this.tails[i2].translate(distance, 0.0f);
            this.tails[i2].setTargetY(this.tails[i2 - 1].getTop());
        }
        // Keep each balloon within a fixed vertical distance of the one it follows.
        for (int i3 = 0; i3 < 3; i3++) {
            float diff = this.tails[i3].getTop() - this.tails[i3].targetY;
            // For example, with scaledOffset 20, target 100 and top 130, the diff of 30 exceeds
            // 20, so velocity is zeroed and the top is set to 120. Hidden balloons are clamped
            // too, so a balloon added later appears in line.
            if (Math.abs(diff) > Balloon.scaledOffset) {
                this.tails[i3].velocityY = 0.0f;
                if (diff > 0.0f) {
                    this.tails[i3].setPosition(this.tails[i3].getLeft(), this.tails[i3].targetY + Balloon.scaledOffset);
                } else {
                    this.tails[i3].setPosition(this.tails[i3].getLeft(), this.tails[i3].targetY - Balloon.scaledOffset);
                }
            } else {
                this.tails[i3].updateHover();
                this.tails[i3].translate(0.0f, this.tails[i3].velocityY);
            }
        }
    }

    private void resetState() {
        this.state = 0;
        setAnimation(0);
    }

    public final void jump() {
        // Ignored before the start, after the run ends (state 3) or while grounded. The animation is
        // left alone while locked or tapped so those animations keep showing.
        if (this.started && this.state != 3 && !this.grounded) {
            this.stateTime = 0;
            this.state = 2;
            if (!this.locked && !this.tapped) {
                setAnimation(2);
            }
        }
    }

    /**
     * In state 4 it applies one glide step and keeps the state. Otherwise it enters state 1, whose
     * glide update() then repeats every frame.
     */
    public final void flap() {
        if (this.started && this.state != 3 && !this.grounded && !this.finished) {
            if (this.state == 4) {
                glide();
                return;
            }
            this.stateTime = 0;
            this.state = 1;
            if (!this.locked && !this.tapped) {
                setAnimation(1);
            }
        }
    }

    /**
     * Shows key 4 until unlockInput(). jump() and flap() still change the state in the meantime,
     * and unlockInput() then shows that state's animation.
     */
    public final void lockInput() {
        this.locked = true;
        setAnimation(4);
    }

    /**
     * Shows key 5 and starts the 500 ms timer that update() checks.
     */
    public final void tap() {
        this.tapped = true;
        this.tapTime = System.currentTimeMillis();
        setAnimation(5);
    }

    public final void unlockInput() {
        this.locked = false;
        restoreAnimation();
    }

    /**
     * State 6 has no movement in update(); the bird holds its position while the balloons keep
     * following savedY.
     */
    public final void startRushPose() {
        this.rushing = true;
        setAnimation(6);
        this.state = 6;
        syncBounds();
    }

    /**
     * Leaves velocity unchanged, so the fall continues at the current speed.
     */
    public final void resumeFall() {
        this.rushing = false;
        setAnimation(2);
        this.state = 2;
    }

    /**
     * Every move goes through here or setPosition(), which keeps bounds equal to the sprite's
     * edges for collision checks.
     */
    @Override
    public final void translate(float dx, float dy) {
        super.translate(dx, dy);
        syncBounds();
    }

    @Override
    public final void setPosition(float x, float y) {
        super.setPosition(x, y);
        syncBounds();
    }

    private void syncBounds() {
        this.bounds.set(getLeft(), getTop(), getRight(), getBottom());
    }

    /**
     * Returns the bird to the run-in start: x 0, half height, state 0 with key 0, one balloon and
     * the flags cleared. The next update() therefore runs in again.
     */
    public final void reset() {
        setPosition(0.0f, (int) Screen.height >> 1);
        resetState();
        setLives(1);
        this.started = false;
        this.grounded = false;
        this.finished = false;
    }

    /**
     * Only glide and fall switch to falling, and jump() still applies its own checks.
     */
    public final void resumeJump() {
        switch (this.state) {
            case 1:
            case 2:
                jump();
                return;
            default:
                return;
        }
    }

    public final void endRun() {
        // The animation check makes this run once per run end. The balloon follow distance widens to
        // 25 scaled units.
        if (getCurrentAnimation() != 3) {
            // getInstance() is this same object, because the constructor is private and only
            // getInstance() calls it.
            getInstance().finished = true;
            getInstance().state = 3;
            getInstance().setAnimation(3);
            Balloon.scaledOffset = 25.0f * Screen.scaleY;
            GameConfig.currentScreen = 4;
            SoundEffectPlayer.playSound(SoundEffectPlayer.DEAD);
            GameScene.stopRecordTip();
        }
    }
}
