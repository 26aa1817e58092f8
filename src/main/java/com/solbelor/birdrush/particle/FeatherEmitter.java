/*
 * Runs one shared burst of 30 feathers. The lazily made singleton builds them with random drag,
 * speed, angle and texture. start moves them all to one point and restarts them, and update and
 * draw act only between start and stop.
 */
package com.solbelor.birdrush.particle;

import com.solbelor.glengine.graphics.render.SpriteBatch;
import com.solbelor.glengine.graphics.texture.Texture;

public final class FeatherEmitter {
	private int count;
	private boolean idle;
	private FeatherParticle[] particles;

	private static FeatherEmitter instance = null;

	private FeatherEmitter() {
		idle = true;
		this.count = 30;
		this.particles = new FeatherParticle[count];

		for (int i = 0; i < count; i++) {
			float drag = (float) (2f + 5f * Math.random());
			float speed = (float) (20f + 10f * Math.random());
			// The angle runs from 7π/8 to 7π/8 + π/3, about 157 to 217 degrees, so feathers head
			// left, tilted a little up or down.
			float angle = (float) (7f * Math.PI / 8 + Math.PI * Math.random()
					/ 3);
			float startX = (float) (0f + 10f * Math.random());
			float startY = (float) (0f + 30f * Math.random());

			Texture texture;
			// (int)(3 * random) is 0, 1 or 2, so the default branch is never taken.
			switch ((int) (3 * Math.random())) {
			case 0:
				texture = com.solbelor.birdrush.util.GameTextures.stepIndicatorA;
				break;
			case 1:
				texture = com.solbelor.birdrush.util.GameTextures.stepIndicatorB;
				break;
			case 2:
				texture = com.solbelor.birdrush.util.GameTextures.stepIndicatorC;
				break;
			default:
				texture = com.solbelor.birdrush.util.GameTextures.stepIndicatorA;
				break;
			}

			particles[i] = new FeatherParticle(drag, speed, angle, startX,
					startY, texture);
		}
	}

	public static FeatherEmitter getInstance() {
		if (instance == null) {
			instance = new FeatherEmitter();
		}
		return instance;
	}

	public final void update() {
		for (int i = 0; i < count; i++) {
			if (!idle) {
				particles[i].update();
			}
		}
	}

	public final void draw(SpriteBatch batch) {
		if (!idle) {
			for (int i = 0; i < count; i++) {
				particles[i].draw(batch);
			}
		}
	}

	public final void start(float x, float y) {
		this.idle = false;

		for (int i = 0; i < count; i++) {
			// Each feather gets y plus 0 to 10, spreading the burst vertically; reset then starts
			// it from this point.
			particles[i].setPosition(x, (float) (y + 10 * Math.random()));
			particles[i].reset();
		}
	}

	public final void stop() {
		this.idle = true;
	}
}
