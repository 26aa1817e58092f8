/*
 * Hosts the game: onCreate stacks the engine's GameView running a GameScene under a fixed banner
 * strip pinned to the top centre. It also keeps itself in a static field so that showLoadError can
 * be called without a reference. The banner is shown or hidden from any thread through
 * runOnUiThread, or shown after BANNER_DELAY_MS through the banner's own message queue. Pausing
 * the activity pauses the background music, and destroying it releases the music.
 */
package com.solbelor.birdrush;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solbelor.birdrush.audio.BgMusicPlayer;
import com.solbelor.birdrush.scene.GameScene;
import com.solbelor.glengine.framework.activity.GameView;

/**
 * The launcher: runs GameScene in the engine's view, with the ad banner over its top edge.
 */
public class BirdRushActivity extends Activity {
    /**
     * Delay in milliseconds before showBannerDelayed makes the banner visible.
     */
    static final long BANNER_DELAY_MS = 3000;

    /**
     * Set in onCreate; showLoadError dereferences it, so showLoadError must only run after an
     * onCreate.
     */
    private static BirdRushActivity instance;

    private TextView banner;

    /**
     * One shared Runnable, so showBanner and showBannerDelayed post the very same object.
     */
    private final Runnable showBanner = new Runnable() {
        @Override
        public void run() {
            banner.setVisibility(View.VISIBLE);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        FrameLayout root = new FrameLayout(this);
        // Added first so it sits underneath; later children of a FrameLayout draw on top of
        // earlier ones.
        root.addView(new GameView(this, new GameScene(this)));
        // Stand-in for the ad service's banner view: a plain labelled strip.
        banner = new TextView(this);
        banner.setText("ad");
        banner.setTextColor(Color.BLACK);
        banner.setBackgroundColor(Color.rgb(255, 220, 120));
        banner.setGravity(Gravity.CENTER);
        // 320 by 50 are raw pixels, the unit LayoutParams takes, not dp.
        root.addView(banner, new FrameLayout.LayoutParams(320, 50, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
    }

    public static void showLoadError() {
        // runOnUiThread lets this be called from any thread, since the Toast has to be made on the
        // UI thread.
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(instance, R.string.load_error, Toast.LENGTH_LONG).show();
            }
        });
    }

    public void showNoModeMessage() {
        // Unlike the other methods, this makes the Toast directly, so it must be called on the UI
        // thread.
        Toast.makeText(this, R.string.no_mode, Toast.LENGTH_SHORT).show();
    }

    public void hideBanner() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                banner.setVisibility(View.GONE);
            }
        });
    }

    public void showBanner() {
        runOnUiThread(this.showBanner);
    }

    public void showBannerDelayed() {
        // Runs showBanner on the UI thread after 3000 ms; if hideBanner runs in the meantime, the
        // banner still turns visible when this fires.
        this.banner.postDelayed(this.showBanner, BANNER_DELAY_MS);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every move away from the front; LeavingTest checks that the player stops
        // playing.
        BgMusicPlayer.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // LeavingTest checks that BgMusicPlayer's player field is null after this.
        BgMusicPlayer.release();
    }
}
