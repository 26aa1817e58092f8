/*
 * Runs one shared burst of 16 splash particles. The singleton splits them into four groups of
 * four, each thrown along one diagonal. start places all of them at one point and restarts them,
 * while update and draw act only when the emitter is not idle.
 */
package com.solbelor.birdrush.particle;

import com.solbelor.glengine.display.Display;
import com.solbelor.glengine.graphics.render.SpriteBatch;
import com.solbelor.glengine.graphics.texture.Texture;

public final class SplashEmitter {
	private int count;
	private boolean idle;
	private SplashParticle[] particles;

	private static SplashEmitter instance = null;

	private SplashEmitter() {
		idle = true;
		this.count = 16;
		this.particles = new SplashParticle[count];

		// Base angles π/4, 3π/4, 5π/4 and 7π/4 send indices 0 to 3, 4 to 7, 8 to 11 and 12 to 15
		// toward the four diagonals; speed uses Display.scale as read when the singleton is built.
		spawn(0, count / 4, (float) (Math.PI / 4),
				Display.scale * 20.0F);
		spawn(count / 4, count / 2, (float) (3 * Math.PI / 4),
				Display.scale * 20.0F);
		spawn(count / 2, count * 3 / 4, (float) (5 * Math.PI / 4),
				Display.scale * 20.0F);
		spawn(count * 3 / 4, count, (float) (7 * Math.PI / 4),
				Display.scale * 20.0F);
	}

	public static SplashEmitter getInstance() {
		if (instance == null) {
			instance = new SplashEmitter();
		}
		return instance;
	}

	private void spawn(int start, int end, float angle, float speed) {
		for (int i = start; i < end; i++) {
			float drag = (float) (10f + 5f * Math.random());
			float velocity = speed + (float) (5f * Math.random());

			// Jitter of up to π/8 either way, so the π/4 group spans 0 to π/2.
			float particleAngle = (float) (angle + Math.PI / 8
					* (Math.random() > 0.5 ? 1 : -1) * Math.random());

			Texture texture;
			// An index of 0 to 3 picks one of four textures; the default branch is never taken.
			switch ((int) (4 * Math.random())) {
			case 0:
				texture = com.solbelor.birdrush.util.GameTextures.achievementIconA;
				break;
			case 1:
				texture = com.solbelor.birdrush.util.GameTextures.achievementIconB;
				break;
			case 2:
				texture = com.solbelor.birdrush.util.GameTextures.achievementIconC;
				break;
			case 3:
				texture = com.solbelor.birdrush.util.GameTextures.achievementIconD;
				break;
			default:
				texture = com.solbelor.birdrush.util.GameTextures.achievementIconA;
				break;
			}

			particles[i] = new SplashParticle(drag, velocity,
					particleAngle,texture);
		}
	}

	public final void update() {
		for (int i = 0; i < count; i++) {
			if (!idle) {
				particles[i].update();
			}
		}
	}

	public final void draw(SpriteBatch batch,float scale) {
		if (!idle) {
			for (int i = 0; i < count; i++) {
				particles[i].draw(batch, scale);
			}
		}
	}

	public final void start(float x, float y) {
		this.idle = false;

		for (int i = 0; i < count; i++) {
			particles[i].setPosition(x, y);
			particles[i].reset();
		}
	}

	public final void stop() {
		this.idle = true;
	}
}
