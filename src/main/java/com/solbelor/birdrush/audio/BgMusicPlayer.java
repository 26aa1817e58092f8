/*
 * Keeps one shared looping MediaPlayer for the background track: init builds it once, play
 * restarts it when ScoreTiers.musicOn is set, pause holds it, and release frees it so init can
 * build again.
 */
package com.solbelor.birdrush.audio;

import android.content.Context;
import android.media.MediaPlayer;

import com.solbelor.birdrush.R;
import com.solbelor.birdrush.e.ScoreTiers;

public final class BgMusicPlayer {
	private static MediaPlayer player = null;

	public static void init(Context context){
		try {
			if (player == null) {
				player = MediaPlayer.create(context, R.raw.bg);
				player.setLooping(true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void play() {
		try {
			if(ScoreTiers.musicOn && player!=null){
				player.stop();
				// Stopping and then preparing returns the player to the prepared state, so each
				// play call begins the track over.
				player.prepare();
				System.err.println("[BG MUSIC]:start!");
				player.start();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void pause() {
		System.err.println("[BG MUSIC]:pause!");
		try {
			if (player != null) {
				if (player.isPlaying()) {
					player.pause();
				}
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}

	public static void release() {
		if (player != null) {
			player.stop();
			player.release();
			player = null;
		}
	}
}
