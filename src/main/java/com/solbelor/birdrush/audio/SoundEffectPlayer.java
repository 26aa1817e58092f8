/*
 * Plays short sound effects through one shared SoundPool. init loads every sound once, keyed by
 * the public int constants. playSound maps a key to its pool id and plays it when
 * ScoreTiers.musicOn is set, at most once per 100 ms. playRandomSong and playMusic each turn a
 * number into a key. If playing throws, the pool is released, rebuilt and reloaded.
 */
package com.solbelor.birdrush.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.solbelor.birdrush.R;
import com.solbelor.birdrush.e.ScoreTiers;
import com.solbelor.birdrush.scene.GameScene;

import java.util.HashMap;

public final class SoundEffectPlayer {
    private static Context context;

    private static SoundPool soundPool;
    private static HashMap<Integer, Integer> soundIds;

    /**
     * Time of the last accepted playSound call; with minInterval it drops calls that come less
     * than 100 ms apart.
     */
    private static long lastPlayTime = 0;
    private static long minInterval = 100;
    // sound ids
    public static int KEY1 = 0;
    public static int HURT = 1;
    public static int DEAD = 2;
    public static int FAILURE = 3;
    public static int SUCCESS = 4;
    public static int MEAT = 5;
    public static int ROCKET = 6;
    public static int EGG = 7;
    public static int JEWEL = 8;

    public static int HOHO = 400;
    public static int SONG1 = 401;
    public static int SONG2 = 402;
    public static int SONG3 = 403;

    public static int MUSIC1 = 701;
    public static int MUSIC2 = 702;
    public static int MUSIC3 = 703;
    public static int MUSIC4 = 704;
    public static int MUSIC5 = 705;
    public static int MUSIC6 = 706;
    public static int MUSIC7 = 707;

    public static int NEW_RECORD = 800;

    public static void init(Context context) {
        try {
            // The context field doubles as the loaded flag, so later init calls are ignored.
            if (SoundEffectPlayer.context == null) {
                SoundEffectPlayer.context = context;
                // public SoundPool (int maxStreams, int streamType, int srcQuality)
                soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
                soundIds = new HashMap<Integer, Integer>();
                // Loading has to come after the pool is created, since loadSound uses soundPool
                // and context.
                loadAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void loadAll() {
        loadSound(R.raw.key1, KEY1);
        loadSound(R.raw.dead, DEAD);
        loadSound(R.raw.egg, EGG);
        loadSound(R.raw.failure, FAILURE);
        loadSound(R.raw.hoho, HOHO);
        loadSound(R.raw.hurt, HURT);
        loadSound(R.raw.jewel, JEWEL);
        loadSound(R.raw.m1, MUSIC1);
        loadSound(R.raw.m2, MUSIC2);
        loadSound(R.raw.m3, MUSIC3);
        loadSound(R.raw.m4, MUSIC4);
        loadSound(R.raw.m5, MUSIC5);
        loadSound(R.raw.m6, MUSIC6);
        loadSound(R.raw.m7, MUSIC7);
        loadSound(R.raw.meat, MEAT);
        loadSound(R.raw.rocket, ROCKET);
        loadSound(R.raw.song1, SONG1);
        loadSound(R.raw.song2, SONG2);
        loadSound(R.raw.song3, SONG3);
        loadSound(R.raw.success, SUCCESS);
        loadSound(R.raw.new_record, NEW_RECORD);
    }

    private static void loadSound(int id, int soundKey) {
        // Stores the id that SoundPool returns for the raw resource under the given key, for
        // playSound to look up.
        soundIds.put(soundKey, soundPool.load(context, id, soundKey));
    }

    public static void playSound(int soundId) {
        // The time stamp is taken before the musicOn check, so even a muted call blocks other
        // calls for the next 100 ms.
        if (System.currentTimeMillis() - lastPlayTime > minInterval) {
            lastPlayTime = System.currentTimeMillis();
            if (ScoreTiers.musicOn) {
                if (soundPool != null) {
                    try{
                        // Left and right volume 0.4, priority 1, no loop (0) and normal rate 1.0.
                        soundPool.play(
                                soundIds.get(soundId).intValue()
                                , 0.4f
                                , 0.4f
                                , 1
                                , 0
                                , 1.0f
                        );
                    }catch (Exception e){
                        System.err.println("[SOUNDPOOL]: down!!!");
                        try{
                            // On any failure the pool is released and every sound is loaded again
                            // into a new one.
                            soundPool.release();
                            soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
                            loadAll();
                        }catch (Exception e1){
                            System.err.println("[SOUNDPOOL]: init again error!!!");
                        }
                    }
                }
            }
        }
    }

    public static void playRandomSong(){
        // Math.random is in [0, 1), so s is 1, 2 or 3; for example 0.7 gives (int) 3.1 = 3.
        int s =(int) (1+3* Math.random());
        switch(s){
            case 1: playSound(SONG1);break;
            case 2: playSound(SONG2);break;
            case 3: playSound(SONG3);break;
            default:break;
        }
    }

    public static void playMusic(int no){
        // Only 1 to 7 map to a track; any other number plays nothing.
        switch(no){
            case  1: playSound(MUSIC1);break;
            case  2: playSound(MUSIC2);break;
            case  3: playSound(MUSIC3);break;
            case  4: playSound(MUSIC4);break;
            case  5: playSound(MUSIC5);break;
            case  6: playSound(MUSIC6);break;
            case  7: playSound(MUSIC7);break;
            default:break;
        }
    }

    public static void playNewRecord() {
        playSound(NEW_RECORD);
        // Sets the GameScene flag right after the sound is requested, even if playSound skipped
        // it.
        GameScene.isCountingDown = true;
    }
}
