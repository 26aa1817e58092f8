/*
 * Builds one scene that holds every menu-side screen of the game: main menu, pause, failure panel,
 * mode select, shop and end-of-run dialog, plus a medal sprite that sits on the scene outside any
 * group. init must run once, first: it creates all sprites at positions scaled from a reference
 * layout, wires their click listeners, and hands the scene to the Director. The listeners and the
 * show and hide methods switch group visibility and write GameConfig.currentScreen and gameMode.
 * draw then paints one run statistic over the scene while drawStats is set. All state lives in
 * static fields, read and written by these methods, the listeners, GameConfig and ScoreTiers.
 */
package com.solbelor.birdrush.menu;

import android.content.Intent;

import com.solbelor.birdrush.AchievementActivity;
import com.solbelor.birdrush.BirdRushActivity;
import com.solbelor.birdrush.ScoreRank;
import com.solbelor.birdrush.achievement.Achievement;
import com.solbelor.birdrush.achievement.AchievementListener;
import com.solbelor.birdrush.achievement.AchievementManager;
import com.solbelor.birdrush.achievement.AchievementPopup;
import com.solbelor.birdrush.audio.BgMusicPlayer;
import com.solbelor.birdrush.audio.SoundEffectPlayer;
import com.solbelor.birdrush.e.GameConfig;
import com.solbelor.birdrush.e.ScoreTiers;
import com.solbelor.birdrush.game.Bird;
import com.solbelor.birdrush.mode.ModeManager;
import com.solbelor.birdrush.scene.ScoreManager;
import com.solbelor.birdrush.sprite.ObstacleManager;
import com.solbelor.birdrush.storage.RecordStore;
import com.solbelor.birdrush.util.GameTextures;
import com.solbelor.glengine.core.Screen;
import com.solbelor.glengine.graphics.render.Renderer;
import com.solbelor.glengine.scene.Director;
import com.solbelor.glengine.scene.Group;
import com.solbelor.glengine.scene.Scene;
import com.solbelor.glengine.scene.Sprite;
import com.solbelor.glengine.scene.SpriteButton;
import com.solbelor.glengine.scene.event.ClickListener;
import com.solbelor.util.AdConfig;

public final class ResultScreen
{

    /**
     * The three slots all start with the modeLarge texture. A slot listener sets every slot to
     * null and then restores modeLarge on the picked one. modeWideButton stays visible until some
     * slot is clicked.
     */
    static Sprite modeSlotTwo, modeSlotThree, modeWideButton;

    /**
     * Starts a run from mode select, but only once a slot has set gameMode to a nonzero value.
     */
    private static SpriteButton modeNormalExtreme;

    /**
     * Leaves mode select and returns to the main menu.
     */
    private static SpriteButton modeEasyHard;
    /**
     * showModeSelect hides these and each slot listener shows them, so they appear only after a
     * slot is picked. The texture of characterMark comes from the slot's second switch.
     */
    static Sprite selectAllMark, characterMark;

    /**
     * Only showShop makes this group visible. Every other show method hides it except showDialog
     * and showMedal.
     */
    private static Group shopGroup;

    private static Sprite shopBanner;

    /**
     * The shop's one button, which leads back to the main menu.
     */
    private static SpriteButton shopButton;

    /**
     * Added to the scene directly rather than to a group, so hiding a group never hides it. Every
     * show method sets its visibility explicitly, and showMedal turns it on again when a run
     * starts or resumes.
     */
    private static Sprite medalButton;

    /**
     * The end-of-run dialog. showDialog shows it and fills in its textures. showMenu, showPause,
     * showFailure, showShop, showModeSelect and dialogHomeMore hide it.
     */
    static Group dialogGroup;

    private static Sprite dialogPanel;
    /**
     * By their listeners, dialogHomeMore starts another run and dialogRetryShare returns to the
     * main menu.
     */
    private static SpriteButton dialogHomeMore;
    private static SpriteButton dialogRetryShare;

    /**
     * showDialog sets this texture from the highest tier reached. Below the first threshold it
     * gets buttonNo, and above that buttonOk, buttonCancel and buttonYes in rising order.
     */
    private static Sprite dialogAction;
    /**
     * Placed at the same point as dialogScoreHeader, so only one of the two is shown at a time.
     * Only gameMode 2 swaps the badge in.
     */
    private static Sprite dialogRankBadge;

    /**
     * dialogTierMark gets a null texture when no threshold is met, and one of three select
     * textures otherwise.
     */
    private static Sprite dialogScoreHeader, dialogTierMark;
    /**
     * textX and textY are the anchor for draw's text in screen pixels, computed once in init. For
     * example, a scaleX of 2 makes textX 393 * 2 = 786.
     */
    private static float               textX;
    private static float               textY;

    /**
     * init assigns this only as its last step. showMenu, showPause, showFailure and showDialog
     * call it, so running them before init ends throws a NullPointerException.
     */
    static BirdRushActivity            activity;
    /**
     * Read by draw. showFailure and showDialog set it true, and the other show methods,
     * hideFailure and dialogHomeMore clear it.
     */
    static boolean                     drawStats    = false;

    /**
     * The single scene that owns every group and the medal. It is created at the start of init and
     * given to the Director near its end.
     */
    private static Scene               scene;

    /**
     * Must run before any other method here, because they all dereference fields that only init
     * fills. Every coordinate is a reference value times Screen.scaleX or scaleY. The listeners
     * capture the activity parameter, while the show methods read the static field.
     */
    public static final void init(BirdRushActivity activity)
    {
        // Set up the text.
        textX = 393 * Screen.scaleX;
        // With a scaleY of 1.5, textY becomes 236 * 1.5 = 354.
        textY = 236 * Screen.scaleY;
        scene = new Scene();

        // menu group.

        menuGroup = new Group(GameTextures.menuBackground);
        // topLeftButton starts a run, midLeftButton opens the shop and lowLeftButton opens mode
        // select. Their y positions are 368, 138 and 255, so lowLeftButton sits between the other
        // two on screen.
        topLeftButton = new SpriteButton(GameTextures.menuButtonTopLeft, GameTextures.menuButtonTopRight);
        midLeftButton = new SpriteButton(GameTextures.menuButtonMidLeft, GameTextures.menuButtonMidRight);
        lowLeftButton = new SpriteButton(GameTextures.menuButtonLowLeft, GameTextures.menuButtonLowRight);
        rankButton = new SpriteButton(GameTextures.carouselBack, GameTextures.carouselForward);
        // The three logos share one texture and x = 557, stacked at y 355, 242 and 128. Each sits
        // just under the button placed a few pixels to its upper right.
        logoTop = new Sprite(GameTextures.menuLogo);
        logoMid = new Sprite(GameTextures.menuLogo);
        logoBottom = new Sprite(GameTextures.menuLogo);

        // Two overlapping toggle icons. Their visibility, not their textures, shows the current
        // music setting.
        musicOnIcon = new Sprite(GameTextures.carouselPrev);
        musicOffIcon = new Sprite(GameTextures.carouselNext);
        bannerAdButton = new SpriteButton(GameTextures.helpPageOne, GameTextures.helpPageTwo);
        achievementButton = new SpriteButton(GameTextures.helpPageThree, GameTextures.helpPageFour);

        menuGroup.addChild(logoTop, 557 * Screen.scaleX, 355 * Screen.scaleY);
        menuGroup.addChild(logoMid, 557 * Screen.scaleX, 242 * Screen.scaleY);
        menuGroup.addChild(logoBottom, 557 * Screen.scaleX, 128 * Screen.scaleY);
        menuGroup.addChild(topLeftButton, 562 * Screen.scaleX, 368 * Screen.scaleY);
        menuGroup.addChild(midLeftButton, 562 * Screen.scaleX, 138 * Screen.scaleY);
        menuGroup.addChild(lowLeftButton, 562 * Screen.scaleX, 255 * Screen.scaleY);
        menuGroup.addChild(rankButton, 603 * Screen.scaleX, 9 * Screen.scaleY);
        // Both icons go at the same point. The code after this keeps exactly one of them visible
        // at any time.
        menuGroup.addChild(musicOffIcon, 731 * Screen.scaleX, 15 * Screen.scaleY);
        menuGroup.addChild(musicOnIcon, 731 * Screen.scaleX, 15 * Screen.scaleY);
        // In ad-free builds bannerAdButton is never added to the group, although its click
        // listener is still set below.
        if (!AdConfig.isAdFree())
        {
            menuGroup.addChild(bannerAdButton, 0 * Screen.scaleX, 315 * Screen.scaleY);
        }
        menuGroup.addChild(achievementButton, 0 * Screen.scaleX, 0 * Screen.scaleY);
        scene.addGroup(menuGroup);

        // The icon pair starts out matching the stored ScoreTiers.musicOn flag.
        if (ScoreTiers.musicOn)
        {
            musicOnIcon.setVisible(true);
            musicOffIcon.setVisible(false);
        }
        else
        {
            musicOnIcon.setVisible(false);
            musicOffIcon.setVisible(true);
        }

        // Starts a run straight from the main menu, skipping mode select.
        topLeftButton.setClickListener(new ClickListener()
        {
            @Override
            public final void onClick()
            {
                SoundEffectPlayer.playSound(SoundEffectPlayer.KEY1);
                // A gameMode of 0 makes draw show normalScore and makes showDialog match no tier
                // case.
                GameConfig.gameMode = 0;
                GameConfig.currentScreen = 7;
                hideMenu();
                showMedal();
                BgMusicPlayer.play();
                // The save result is only printed to standard error. The run starts whether save
                // returns true or false.
                boolean updated = RecordStore.save();
                System.err.println("[DINO_DB]: update " + (updated ? "success" : "fail") + "!");
                // Achievements are initialised and a new listener is registered on every press.
                // The listener pops up each unlocked achievement.
                AchievementManager.init(activity);
                AchievementManager.setListener(new AchievementListener()
                {
                    @Override
                    public void onAchieved(Achievement achievement)
                    {
                        AchievementPopup.getInstance().show(achievement);
                    }
                });
                // Clears the popup before the run, then prepares the current mode's state.
                AchievementPopup.getInstance().reset();
                ModeManager.getInstance().prepareMode();
                // Hides nothing itself. It asks the activity for a delayed banner while the run
                // starts.
                activity.showBannerDelayed();
            }
        });

        // Opens the shop and shows the banner at once. showShop leaves the banner to this caller.
        midLeftButton.setClickListener(new ClickListener()
        {
            @Override
            public final void onClick()
            {
                SoundEffectPlayer.playSound(SoundEffectPlayer.KEY1);
                GameConfig.currentScreen = 6;
                showShop();
                activity.showBanner();
            }
        });

        // Opens mode select with the banner shown.
        lowLeftButton.setClickListener(new ClickListener()
        {
            @Override
            public final void onClick()
            {
                SoundEffectPlayer.playSound(SoundEffectPlayer.KEY1);
                GameConfig.currentScreen = 5;
                GameConfig.gameMode = 0;
                // gameMode is cleared before the screen opens, so the previous run's mode is
                // not kept as a selection.
                showModeSelect();
                activity.showBanner();
            }
        });

        // Launches the ScoreRank activity and passes the app's package name under the
        // "package_name" extra.
        rankButton.setClickListener(new ClickListener()
        {
            @Override
            public final void onClick()
            {
                SoundEffectPlayer.playSound(SoundEffectPlayer.KEY1);
                Intent i = new Intent(activity, ScoreRank.class);
                i.putExtra("package_name", activity.getPackageName());
                activity.startActivity(i);
            }

        });

        // Turns music off. It only flips ScoreTiers.musicOn and swaps the icons, and does not stop
        // BgMusicPlayer here.
        musicOnIcon.setClickListener(new ClickListener()
        {
            @Override
            public void onClick()
            {
                SoundEffectPlayer.playSound(SoundEffectPlayer.KEY1);
                // The visibility test lets the toggle act only when this icon is the one currently
                // shown.
                if (musicOnIcon.isVisible())
                {
                    ScoreTiers.musicOn = false;
                    musicOnIcon.setVisible(false);
                    musicOffIcon.setVisible(true);
                }
            }
        });

        // The mirror of the listener above: it turns the flag on and shows musicOnIcon.
        musicOffIcon.setClickListener(new ClickListener()
        {
            @Override
            public void onClick()
            {
                SoundEffectPlayer.playSound(SoundEffectPlayer.KEY1);
                if (musicOffIcon.isVisible())
                {
                    ScoreTiers.musicOn = true;
                    musicOffIcon.setVisible(false);
                    musicOnIcon.setVisible(true);
                }
            }
        });

        // Unlike the other listeners, this one reads the static field ResultScreen.activity, which
        // init assigns as its last step.
        bannerAdButton.setClickListener(new ClickListener()
        {
            @Override
            public final void onClick()
            {
                SoundEffectPlayer.playSound(SoundEffectPlayer.KEY1);
                com.solbelor.bannerad.promo.MoreApps.open(ResultScreen.activity, ResultScreen.activity.getPackageName());
            }
        });

        // Initialises achievements before opening AchievementActivity, so that activity sees
        // loaded achievement data.
        achievementButton.setClickListener(new ClickListener()
        {
            @Override
            public void onClick()
            {
                SoundEffectPlayer.playSound(SoundEffectPlayer.KEY1);
                AchievementManager.init(activity);
                Intent i = new Intent(activity, AchievementActivity.class);
                activity.startActivity(i);
            }

        });

        // pause group.

        pauseGroup = new Group(GameTextures.gameBackdrop);
        // The pause overlay's three buttons are stacked at x = 302, with y 328, 224 and 118.
        pauseHomeShare = new SpriteButton(GameTextures.pauseHome, GameTextures.pauseShare);
        pauseResumeRestart = new SpriteButton(GameTextures.pauseResume, GameTextures.pauseRestart);
        pauseRateSound = new SpriteButton(GameTextures.pauseRate, GameTextures.pauseSound);
        pauseGroup.addChild(pauseHomeShare, 302 * Screen.scaleX, 328 * Screen.scaleY);
        pauseGroup.addChild(pauseResumeRestart, 302 * Screen.scaleX, 224 * Screen.scaleY);
        pauseGroup.addChild(pauseRateSound, 302 * Screen.scaleX, 118 * Screen.scaleY);
        scene.addGroup(pauseGroup);
        // Starts hidden, and only showPause reveals it.
        pauseGroup.setVisible(false);

        // Leaves the paused run for the main menu. Resetting obstacles here means the next run
        // does not inherit the old obstacles. showMenu also pauses the music.
        pauseRateSound.setClickListener(new ClickListener()
        {
            @Override
            public final void onClick()
            {
                SoundEffectPlayer.playSound(SoundEffectPlayer.KEY1);
                GameConfig.currentScreen = 1;
                ObstacleManager.getInstance().reset();
                showMenu();
            }
        });
        // Restarts the run: obstacles are reset and the mode prepared again, with currentScreen
        // set to 2.
        pauseResumeRestart.setClickListener(new ClickListener()
        {
            @Override
            public final void onClick()
            {
                SoundEffectPlayer.playSound(SoundEffectPlayer.KEY1);
                GameConfig.currentScreen = 2;
                hidePause();
                showMedal();
                ObstacleManager.getInstance().reset();
                ModeManager.getInstance().prepareMode();
            }
        });

        // Resumes the paused run where it stopped.
        pauseHomeShare.setClickListener(new ClickListener()
        {
            @Override
            public final void onClick()
            {
                SoundEffectPlayer.playSound(SoundEffectPlayer.KEY1);
                // This restores the value the medal click saved into pausedScreen just before
                // pausing.
                GameConfig.currentScreen = GameConfig.pausedScreen;
                // Lets the bird continue its jump before the overlay is hidden.
                Bird.getInstance().resumeJump();
                hidePause();
                showMedal();
                activity.showBanner();
            }
        });

        // failure group.

        failureGroup = new Group(GameTextures.gameBackdrop);
        // The failure panel and its buttons use the same coordinates as the dialog panel and
        // buttons further down.
        failurePanel = new Sprite(GameTextures.failurePanel);
        failureHomeMore = new SpriteButton(GameTextures.failureHome, GameTextures.failureMore);
        failureRetryShare = new SpriteButton(GameTextures.failureRetry, GameTextures.failureShare);
        failureWideButton = new SpriteButton(GameTextures.failureWideOne, GameTextures.failureWideTwo);

        failureGroup.addChild(failurePanel, 231 * Screen.scaleX, 132 * Screen.scaleY);
        failureGroup.addChild(failureHomeMore, 249 * Screen.scaleX, 151 * Screen.scaleY);
        failureGroup.addChild(failureRetryShare, 423 * Screen.scaleX, 151 * Screen.scaleY);
        failureGroup.addChild(failureWideButton, 477 * Screen.scaleX, 283 * Screen.scaleY);

        scene.addGroup(failureGroup);
        failureGroup.setVisible(false);

        // Returns to the main menu. showMenu also hides this group and clears drawStats.
        failureRetryShare.setClickListener(new ClickListener()
        {
            @Override
            public final void onClick()
            {
                SoundEffectPlayer.playSound(SoundEffectPlayer.KEY1);
                GameConfig.currentScreen = 1;
                showMenu();
            }
        });

        // Starts another run in the same gameMode. hideFailure also stops draw's stat text.
        failureHomeMore.setClickListener(new ClickListener()
        {
            @Override
            public final void onClick()
            {
                SoundEffectPlayer.playSound(SoundEffectPlayer.KEY1);
                hideFailure();
                GameConfig.currentScreen = 2;
                ModeManager.getInstance().prepareMode();
                showMedal();
                // The banner is hidden first, so the delayed call shows it fresh after the run
                // starts.
                activity.hideBanner();
                activity.showBannerDelayed();
                AchievementPopup.getInstance().reset();
            }
        });

        // Uploads the run's score through the activity.
        failureWideButton.setClickListener(new ClickListener()
        {
            @Override
            public void onClick()
            {
                SoundEffectPlayer.playSound(SoundEffectPlayer.KEY1);
                // The upload sends ScoreTiers.normalScore.
                new com.solbelor.gamebox.ScoreUploader(activity).submit(activity, ScoreTiers.normalScore);
            }
        });

        // mode select group.
        modeSelectGroup = new Group(GameTextures.menuBackground);

        // modeEasyHard is the back button and modeNormalExtreme is the start button, placed in the
        // lower corners.
        modeEasyHard = new SpriteButton(GameTextures.modeEasy, GameTextures.modeHard);
        modeNormalExtreme = new SpriteButton(GameTextures.modeNormal, GameTextures.modeExtreme);

        modeWideButton = new Sprite(GameTextures.modeWide);
        modeBannerButton = new Sprite(GameTextures.modeBanner);

        // Each mark sits 67 px right of and 23 px above its slot: 85/363/643 against 18/296/576,
        // and 225 against 202. scoreTierMark goes over slot one, coinTierMark over slot two and
        // distanceTierMark over slot three.
        distanceTierMark = new Sprite(GameTextures.modeSelectTop);
        modeSlotThree = new Sprite(GameTextures.modeLarge);

        modeSlotTwo = new Sprite(GameTextures.modeLarge);
        coinTierMark = new Sprite(GameTextures.modeSelectMid);

        modeSlotOne = new Sprite(GameTextures.modeLarge);
        scoreTierMark = new Sprite(GameTextures.modeSelectBottom);

        selectAllMark = new Sprite(GameTextures.modeSelectAll);
        characterMark = new Sprite(GameTextures.characterSlotA);

        // Order of addChild sets the draw order: each mark is added after its slot, and the
        // selection marks last.
        modeSelectGroup.addChild(modeBannerButton, 12 * Screen.scaleX, 11 * Screen.scaleY);
        modeSelectGroup.addChild(modeSlotOne, 18 * Screen.scaleX, 202 * Screen.scaleY);
        modeSelectGroup.addChild(scoreTierMark, 85 * Screen.scaleX, 225 * Screen.scaleY);
        modeSelectGroup.addChild(modeSlotTwo, 296 * Screen.scaleX, 202 * Screen.scaleY);
        modeSelectGroup.addChild(coinTierMark, 363 * Screen.scaleX, 225 * Screen.scaleY);
        modeSelectGroup.addChild(modeSlotThree, 576 * Screen.scaleX, 202 * Screen.scaleY);
        modeSelectGroup.addChild(distanceTierMark, 643 * Screen.scaleX, 225 * Screen.scaleY);
        modeSelectGroup.addChild(modeEasyHard, 20 * Screen.scaleX, 19 * Screen.scaleY);
        modeSelectGroup.addChild(modeNormalExtreme, 670 * Screen.scaleX, 19 * Screen.scaleY);
        modeSelectGroup.addChild(modeWideButton, 258 * Screen.scaleX, 41 * Screen.scaleY);
        modeSelectGroup.addChild(selectAllMark, 225 * Screen.scaleX, 40 * Screen.scaleY);
        modeSelectGroup.addChild(characterMark, 384 * Screen.scaleX, 34 * Screen.scaleY);

        scene.addGroup(modeSelectGroup);
        modeSelectGroup.setVisible(false);
        // Refuses to start until a slot is picked, and reports that through the activity instead.
        modeNormalExtreme.setClickListener(new ClickListener()
        {
            @Override
            public final void onClick()
            {
                SoundEffectPlayer.playSound(SoundEffectPlayer.KEY1);
                // A gameMode of 0 means no slot has been picked. lowLeftButton sets it to 0
                // before opening this screen, so starting is refused until one of the three slots
                // is clicked.
                if (GameConfig.gameMode != 0)
                {
                    // Starts the background music, hides both menu screens and shows the medal for
                    // the new run.
                    BgMusicPlayer.play();
                    GameConfig.currentScreen = 7;
                    ModeManager.getInstance().prepareMode();
                    hideMenu();
                    hideModeSelect();
                    showMedal();
                    AchievementPopup.getInstance().reset();
                    // As in the failure retry, the banner is hidden and then shown after a delay.
                    activity.hideBanner();
                    activity.showBannerDelayed();
                }
                else
                {
                    activity.showNoModeMessage();
                }
            }
        });
        // Picks slot one, which sets gameMode to 1.
        modeSlotOne.setClickListener(new ClickListener()
        {
            @Override
            public final void onClick()
            {
                SoundEffectPlayer.playSound(SoundEffectPlayer.KEY1);
                GameConfig.gameMode = 1;
                // All three slots are cleared first so that a slot picked earlier loses its
                // texture.
                modeSlotOne.setTexture(null);
                modeSlotTwo.setTexture(null);
                modeSlotThree.setTexture(null);
                // The switch selector is the literal 1, so only case 1 runs and slot one gets
                // modeLarge back.
                switch (1)
                {
                    case 1:
                        modeSlotOne.setTexture(GameTextures.modeLarge);
                        break;
                    case 2:
                        modeSlotTwo.setTexture(GameTextures.modeLarge);
                        break;
                    case 3:
                        modeSlotThree.setTexture(GameTextures.modeLarge);
                        break;
                }
                // Once a slot is picked the wide button gives way to the two selection marks.
                modeWideButton.setVisible(false);
                selectAllMark.setVisible(true);
                characterMark.setVisible(true);
                // Again a literal selector, so characterMark always gets characterSlotA here.
                switch (1)
                {
                    case 1:
                        characterMark.setTexture(GameTextures.characterSlotA);
                        break;
                    case 2:
                        characterMark.setTexture(GameTextures.characterSlotB);
                        break;
                    case 3:
                        characterMark.setTexture(GameTextures.characterSlot);
                        break;
                }
            }
        });
        // Same steps as slot one with the value 2: gameMode 2, modeLarge on slot two and
        // characterSlotB.
        modeSlotTwo.setClickListener(new ClickListener()
        {
            @Override
            public void onClick()
            {
                SoundEffectPlayer.playSound(SoundEffectPlayer.KEY1);

                GameConfig.gameMode = 2;
                modeSlotOne.setTexture(null);
                modeSlotTwo.setTexture(null);
                modeSlotThree.setTexture(null);
                // Selector 2 restores modeLarge on slot two only.
                switch (2)
                {
                    case 1:
                        modeSlotOne.setTexture(GameTextures.modeLarge);
                        break;
                    case 2:
                        modeSlotTwo.setTexture(GameTextures.modeLarge);
                        break;
                    case 3:
                        modeSlotThree.setTexture(GameTextures.modeLarge);
                        break;
                }
                modeWideButton.setVisible(false);
                selectAllMark.setVisible(true);
                characterMark.setVisible(true);
                // Selector 2 gives characterMark the texture characterSlotB.
                switch (2)
                {
                    case 1:
                        characterMark.setTexture(GameTextures.characterSlotA);
                        break;
                    case 2:
                        characterMark.setTexture(GameTextures.characterSlotB);
                        break;
                    case 3:
                        characterMark.setTexture(GameTextures.characterSlot);
                        break;
                }
            }
        });
        // Same steps with the value 3: gameMode 3, modeLarge on slot three and the characterSlot
        // texture.
        modeSlotThree.setClickListener(new ClickListener()
        {
            @Override
            public void onClick()
            {
                SoundEffectPlayer.playSound(SoundEffectPlayer.KEY1);
                GameConfig.gameMode = 3;
                modeSlotOne.setTexture(null);
                modeSlotTwo.setTexture(null);
                modeSlotThree.setTexture(null);
                // Selector 3 restores slot three only.
                switch (3)
                {
                    case 1:
                        modeSlotOne.setTexture(GameTextures.modeLarge);
                        break;
                    case 2:
                        modeSlotTwo.setTexture(GameTextures.modeLarge);
                        break;
                    case 3:
                        modeSlotThree.setTexture(GameTextures.modeLarge);
                        break;
                }
                modeWideButton.setVisible(false);
                selectAllMark.setVisible(true);
                characterMark.setVisible(true);
                switch (3)
                {
                    case 1:
                        characterMark.setTexture(GameTextures.characterSlotA);
                        break;
                    case 2:
                        characterMark.setTexture(GameTextures.characterSlotB);
                        break;
                    case 3:
                        characterMark.setTexture(GameTextures.characterSlot);
                        break;
                }
            }
        });
        // Goes back to the main menu without touching gameMode. topLeftButton and lowLeftButton
        // reset it later.
        modeEasyHard.setClickListener(new ClickListener()
        {
            @Override
            public void onClick()
            {
                SoundEffectPlayer.playSound(SoundEffectPlayer.KEY1);
                GameConfig.currentScreen = 1;
                showMenu();
            };
        });

        // shop group.

        shopGroup = new Group(GameTextures.menuBackground);
        // The shop shows a banner and a single button that goes back to the menu.
        shopBanner = new Sprite(GameTextures.shopBanner);
        shopButton = new SpriteButton(GameTextures.shopItemTop, GameTextures.shopItemBottom);
        shopButton.setClickListener(new ClickListener()
        {
            @Override
            public final void onClick()
            {
                SoundEffectPlayer.playSound(SoundEffectPlayer.KEY1);
                GameConfig.currentScreen = 1;
                showMenu();
            }
        });
        shopGroup.addChild(shopBanner, 93 * Screen.scaleX, 8 * Screen.scaleY);
        shopGroup.addChild(shopButton, 588 * Screen.scaleX, 17 * Screen.scaleY);
        shopGroup.setVisible(false);

        scene.addGroup(shopGroup);
        // The medal pauses the game from any screen where it is visible. Those screens are the
        // running ones, after showMedal.
        medalButton = new Sprite(GameTextures.medalBadge);
        scene.addChild(medalButton, 768 * Screen.scaleX, 394 * Screen.scaleY);
        medalButton.setClickListener(new ClickListener()
        {
            @Override
            public final void onClick()
            {
                SoundEffectPlayer.playSound(SoundEffectPlayer.KEY1);
                // currentScreen is saved into pausedScreen before it is overwritten
                // with 3. pauseHomeShare restores it from there. showPause hides this medal, so a
                // second press cannot overwrite the saved value while the pause group is up.
                GameConfig.pausedScreen = GameConfig.currentScreen;
                GameConfig.currentScreen = 3;
                showPause();
                activity.hideBanner();
            }
        });
        // Starts hidden, and each run start calls showMedal.
        medalButton.setVisible(false);

        // dialog

        dialogGroup = new Group(GameTextures.gameBackdrop);
        // The dialog starts with the buttonNo and modeSelectTop textures. showDialog overwrites
        // both for modes 1 to 3.
        dialogPanel = new Sprite(GameTextures.dialogPanel);
        dialogAction = new Sprite(GameTextures.buttonNo);
        dialogScoreHeader = new Sprite(GameTextures.scoreHeader);
        dialogTierMark = new Sprite(GameTextures.modeSelectTop);
        dialogRankBadge = new Sprite(GameTextures.rankBadge);
        // Same textures and positions as the failure panel's buttons, so both screens look alike.
        dialogRetryShare = new SpriteButton(GameTextures.failureRetry, GameTextures.failureShare);
        dialogHomeMore = new SpriteButton(GameTextures.failureHome, GameTextures.failureMore);

        dialogGroup.addChild(dialogPanel, 231 * Screen.scaleX, 132 * Screen.scaleY);
        dialogGroup.addChild(dialogHomeMore, 249 * Screen.scaleX, 151 * Screen.scaleY);
        dialogGroup.addChild(dialogRetryShare, 423 * Screen.scaleX, 151 * Screen.scaleY);
        dialogGroup.addChild(dialogAction, 322 * Screen.scaleX, 325 * Screen.scaleY);
        dialogGroup.addChild(dialogScoreHeader, 265 * Screen.scaleX, 240 * Screen.scaleY);
        // Both sprites share this point, and showDialog picks which one is visible.
        dialogGroup.addChild(dialogRankBadge, 265 * Screen.scaleX, 240 * Screen.scaleY);
        dialogGroup.addChild(dialogTierMark, 354 * Screen.scaleX, 285 * Screen.scaleY);
        scene.addGroup(dialogGroup);
        dialogGroup.setVisible(false);
        // Back to the main menu, which also hides the dialog and clears drawStats.
        dialogRetryShare.setClickListener(new ClickListener()
        {
            @Override
            public void onClick()
            {
                SoundEffectPlayer.playSound(SoundEffectPlayer.KEY1);
                GameConfig.currentScreen = 1;
                showMenu();
            }
        });
        // Starts another run in the same gameMode directly from the dialog.
        dialogHomeMore.setClickListener(new ClickListener()
        {
            @Override
            public void onClick()
            {
                SoundEffectPlayer.playSound(SoundEffectPlayer.KEY1);
                // The group is hidden directly rather than through a hide method, so drawStats is
                // cleared by hand at the end of this listener.
                dialogGroup.setVisible(false);
                GameConfig.currentScreen = 2;
                ModeManager.getInstance().prepareMode();
                showMedal();
                activity.hideBanner();
                activity.showBannerDelayed();
                AchievementPopup.getInstance().reset();
                drawStats = false;

            }
        });
        // From here the Director draws this scene and routes clicks to it.
        Director.setScene(scene);
        // Store reference to the activity

        ResultScreen.activity = activity;
    }

    /**
     * This draws the stat text on top of the scene while drawStats is set. The stat is chosen by
     * gameMode.
     */
    public final static void draw(Renderer canvas)
    {
        // Nothing is drawn until showFailure or showDialog has set drawStats. Every call then
        // draws the stat at the same anchor.
        if (drawStats)
        {
            // 0 draws normalScore, 1 scoreModeScore, 2 the score manager's timeText, and 3
            // collisionScore. Any other value draws nothing.
            switch (GameConfig.gameMode)
            {
                case 0:
                    canvas.drawText("" + ScoreTiers.normalScore, textX, textY, GameTextures.textFont);
                    break;
                case 1:
                    canvas.drawText("" + ScoreTiers.scoreModeScore, textX, textY, GameTextures.textFont);
                    break;
                case 2:
                    // Mode 2 draws the formatted time text from the score manager instead of a
                    // number.
                    canvas.drawText(ScoreManager.getInstance().timeText.toString(),
                            textX, textY, GameTextures.textFont);
                    break;
                case 3:
                    canvas.drawText("" + ScoreTiers.collisionScore, textX, textY, GameTextures.textFont);
                    break;
            }
        }
        
    }

    /**
     * Hides only the mode select group. Callers set the other groups themselves.
     */
    public final static void hideModeSelect()
    {
        modeSelectGroup.setVisible(false);
    }

    public final static void hidePause()
    {
        pauseGroup.setVisible(false);
    }

    /**
     * Hides only the menu. The run-start listeners pair it with showMedal.
     */
    public final static void hideMenu()
    {
        menuGroup.setVisible(false);
    }

    /**
     * Also stops the stat text, since draw reads drawStats and not the group's visibility.
     */
    public final static void hideFailure()
    {
        failureGroup.setVisible(false);
        drawStats = false;
    }

    /**
     * Only turns the medal on and leaves every group as it is.
     */
    public final static void showMedal()
    {
        medalButton.setVisible(true);
    }

    /**
     * Starts true and is written only by showDialog. For a gameMode with no matching case it keeps
     * the value from the last call.
     */
    private static boolean failedTier = true;

    /**
     * This shows the end-of-run dialog for the mode in gameMode. It hides every other group and
     * the medal, enables stat drawing, and picks the action texture and tier mark from the mode's
     * thresholds.
     */
    public final static void showDialog()
    {
        // failureGroup is not touched here.
        activity.hideBanner();
        menuGroup.setVisible(false);
        pauseGroup.setVisible(false);
        modeSelectGroup.setVisible(false);
        shopGroup.setVisible(false);
        medalButton.setVisible(false);
        // Turns on draw's stat text, which shows the same value that the tier tests below read.
        drawStats = true;
        dialogGroup.setVisible(true);
        dialogScoreHeader.setVisible(true);
        dialogRankBadge.setVisible(false);
        dialogAction.setVisible(true);
        // No case matches a gameMode of 0 or anything outside 1..3. In that case dialogAction
        // and dialogTierMark keep the textures from the previous call, and failedTier keeps its
        // previous value. failedTier starts as true, so such a first call plays the failure sound.
        switch (GameConfig.gameMode)
        {
            case 1:
                // The tiers are tested from highest to lowest, so the first threshold met wins.
                // This only works while scoreTierOne <= scoreTierTwo <= scoreTierThree. For
                // example, with thresholds 100/200/300 a scoreModeScore of 250 fails the first test
                // and passes the second, which gives buttonCancel and modeSelectMid.
                if (ScoreTiers.scoreModeScore >= GameConfig.scoreTierThree)
                {
                    dialogAction.setTexture(GameTextures.buttonYes);
                    dialogTierMark.setTexture(GameTextures.modeSelectBottom);
                    failedTier = false;
                }
                else if (ScoreTiers.scoreModeScore >= GameConfig.scoreTierTwo)
                {
                    dialogAction.setTexture(GameTextures.buttonCancel);
                    dialogTierMark.setTexture(GameTextures.modeSelectMid);
                    failedTier = false;
                }
                else if (ScoreTiers.scoreModeScore >= GameConfig.scoreTierOne)
                {
                    dialogAction.setTexture(GameTextures.buttonOk);
                    dialogTierMark.setTexture(GameTextures.modeSelectTop);
                    failedTier = false;
                }
                else
                {
                    dialogAction.setTexture(GameTextures.buttonNo);
                    dialogTierMark.setTexture(null);
                    failedTier = true;
                }
                break;
            // This mode compares the run's time in milliseconds against the time tier thresholds.
            // It also swaps the score header for the rank badge, which sits at the same position.
            case 2:
                // In mode 2 the score header is swapped for the rank badge.
                dialogScoreHeader.setVisible(false);
                dialogRankBadge.setVisible(true);
                if (ScoreTiers.timeModeMillis >= GameConfig.timeTierThree)
                {
                    dialogAction.setTexture(GameTextures.buttonYes);
                    dialogTierMark.setTexture(GameTextures.modeSelectBottom);
                    failedTier = false;
                }
                else if (ScoreTiers.timeModeMillis >= GameConfig.timeTierTwo)
                {
                    dialogAction.setTexture(GameTextures.buttonCancel);
                    dialogTierMark.setTexture(GameTextures.modeSelectMid);
                    failedTier = false;
                }
                else if (ScoreTiers.timeModeMillis >= GameConfig.timeTierOne)
                {
                    dialogAction.setTexture(GameTextures.buttonOk);
                    dialogTierMark.setTexture(GameTextures.modeSelectTop);
                    failedTier = false;
                }
                else
                {
                    dialogAction.setTexture(GameTextures.buttonNo);
                    dialogTierMark.setTexture(null);
                    failedTier = true;
                }
                break;
            // collisionScore is checked against the collision tier thresholds, using the same
            // highest-first order and texture mapping as the other two cases.
            case 3:
                if (ScoreTiers.collisionScore >= GameConfig.collisionTierThree)
                {
                    dialogAction.setTexture(GameTextures.buttonYes);
                    dialogTierMark.setTexture(GameTextures.modeSelectBottom);
                    failedTier = false;
                }
                else if (ScoreTiers.collisionScore >= GameConfig.collisionTierTwo)
                {
                    dialogAction.setTexture(GameTextures.buttonCancel);
                    dialogTierMark.setTexture(GameTextures.modeSelectMid);
                    failedTier = false;
                }
                else if (ScoreTiers.collisionScore >= GameConfig.collisionTierOne)
                {
                    dialogAction.setTexture(GameTextures.buttonOk);
                    dialogTierMark.setTexture(GameTextures.modeSelectTop);
                    failedTier = false;
                }
                else
                {
                    dialogAction.setTexture(GameTextures.buttonNo);
                    dialogTierMark.setTexture(null);
                    failedTier = true;
                }
                break;
        }
        // The sound follows failedTier. Only a run below the first threshold, or a first call with
        // no matching mode, plays FAILURE.
        if (failedTier)
        {
            SoundEffectPlayer.playSound(SoundEffectPlayer.FAILURE);
        }
        else
        {
            SoundEffectPlayer.playSound(SoundEffectPlayer.SUCCESS);
        }

    }

    /**
     * Returns to the main menu: every other group and the medal are hidden, and the background
     * music is paused.
     */
    public final static void showMenu()
    {
        activity.hideBanner();
        menuGroup.setVisible(true);
        pauseGroup.setVisible(false);
        failureGroup.setVisible(false);
        modeSelectGroup.setVisible(false);
        shopGroup.setVisible(false);
        medalButton.setVisible(false);
        BgMusicPlayer.pause();
        drawStats = false;
        dialogGroup.setVisible(false);
    }

    /**
     * Shows the pause overlay and hides the medal, so it cannot be pressed again while paused. The
     * music is left as it is.
     */
    public final static void showPause()
    {
        activity.hideBanner();
        menuGroup.setVisible(false);
        pauseGroup.setVisible(true);
        failureGroup.setVisible(false);
        modeSelectGroup.setVisible(false);
        shopGroup.setVisible(false);
        medalButton.setVisible(false);
        drawStats = false;
        dialogGroup.setVisible(false);
    }

    /**
     * This shows the failure panel and enables stat drawing. The stat shown depends on
     * gameMode, as laid out in draw().
     */
    public final static void showFailure()
    {
        // failureHomeMore and failureRetryShare are the two ways out of this screen.
        activity.hideBanner();
        menuGroup.setVisible(false);
        pauseGroup.setVisible(false);
        failureGroup.setVisible(true);
        modeSelectGroup.setVisible(false);
        shopGroup.setVisible(false);
        medalButton.setVisible(false);
        drawStats = true;
        dialogGroup.setVisible(false);
    }

    /**
     * Unlike most other show methods, it leaves the banner alone.
     */
    public final static void showShop()
    {
        menuGroup.setVisible(false);
        pauseGroup.setVisible(false);
        failureGroup.setVisible(false);
        modeSelectGroup.setVisible(false);
        shopGroup.setVisible(true);
        medalButton.setVisible(false);
        drawStats = false;
        dialogGroup.setVisible(false);
    }

    /**
     * Resets the slot selection, then shows a tier mark for each mode from the stored best
     * results.
     */
    public final static void showModeSelect()
    {
        // No slot is marked as picked, which matches the gameMode of 0 that lowLeftButton sets.
        modeSlotOne.setTexture(null);
        modeSlotTwo.setTexture(null);
        modeSlotThree.setTexture(null);
        modeWideButton.setVisible(true);
        selectAllMark.setVisible(false);
        characterMark.setVisible(false);
        menuGroup.setVisible(false);
        pauseGroup.setVisible(false);
        failureGroup.setVisible(false);
        modeSelectGroup.setVisible(true);
        shopGroup.setVisible(false);
        medalButton.setVisible(false);
        drawStats = false;
        dialogGroup.setVisible(false);

        // The marks are made visible first, so a mark hidden by the default case last time can
        // show again.
        scoreTierMark.setVisible(true);
        coinTierMark.setVisible(true);
        distanceTierMark.setVisible(true);
        // The tiers are recomputed before the switches below read them.
        ScoreTiers.updateTiers();
        // A scoreTier of 2 gives modeSelectMid. Any value outside 1 to 3, such as 0, hides the
        // mark.
        switch (ScoreTiers.scoreTier)
        {
            case 1:
                scoreTierMark.setTexture(GameTextures.modeSelectTop);
                break;
            case 2:
                scoreTierMark.setTexture(GameTextures.modeSelectMid);
                break;
            case 3:
                scoreTierMark.setTexture(GameTextures.modeSelectBottom);
                break;
            default:
                scoreTierMark.setVisible(false);
                break;
        }
        // timeTier drives coinTierMark over slot two.
        switch (ScoreTiers.timeTier)
        {
            case 1:
                coinTierMark.setTexture(GameTextures.modeSelectTop);
                break;
            case 2:
                coinTierMark.setTexture(GameTextures.modeSelectMid);
                break;
            case 3:
                coinTierMark.setTexture(GameTextures.modeSelectBottom);
                break;
            default:
                coinTierMark.setVisible(false);
                break;
        }
        // collisionTier drives distanceTierMark over slot three.
        switch (ScoreTiers.collisionTier)
        {
            case 1:
                distanceTierMark.setTexture(GameTextures.modeSelectTop);
                break;
            case 2:
                distanceTierMark.setTexture(GameTextures.modeSelectMid);
                break;
            case 3:
                distanceTierMark.setTexture(GameTextures.modeSelectBottom);
                break;
            default:
                distanceTierMark.setVisible(false);
                break;
        }
    }

    /**
     * Each tier mark shows the tier of the mode whose slot it covers.
     */
    private static Sprite coinTierMark;
    private static Sprite distanceTierMark;
    private static Sprite scoreTierMark;
    /**
     * The main menu group. It is the only group visible after init.
     */
    private static Group menuGroup;
    private static Group pauseGroup;
    private static SpriteButton pauseHomeShare;
    private static SpriteButton pauseResumeRestart;
    private static SpriteButton pauseRateSound;
    /**
     * The failure group, shown only by showFailure.
     */
    private static Group failureGroup;
    private static Sprite failurePanel;
    private static SpriteButton failureHomeMore;
    private static SpriteButton failureRetryShare;
    private static SpriteButton failureWideButton;
    /**
     * The mode select group, shown only by showModeSelect.
     */
    private static Group modeSelectGroup;
    private static Sprite modeBannerButton;
    /**
     * Package-private, like the other two slots.
     */
    static Sprite modeSlotOne;
    private static SpriteButton topLeftButton;
    private static SpriteButton midLeftButton;
    private static SpriteButton lowLeftButton;
    private static SpriteButton rankButton;
    private static Sprite logoTop;
    private static Sprite logoMid;
    private static Sprite logoBottom;
    /**
     * Package-private, so code elsewhere in this package can read which icon is shown.
     */
    static Sprite musicOnIcon;
    static Sprite musicOffIcon;
    private static SpriteButton bannerAdButton;
    private static SpriteButton achievementButton;

}
