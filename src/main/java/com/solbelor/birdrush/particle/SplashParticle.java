/*
 * One splash piece that starts at a point set by the emitter, moves under gravity and drag, and
 * restarts when its random life of 0 to 24 frames ends.
 */
package com.solbelor.birdrush.particle;

import com.solbelor.glengine.graphics.render.SpriteBatch;
import com.solbelor.glengine.graphics.texture.Texture;

public final class SplashParticle {
	private int life;
	private float x;
	private float y;
	private float velocityX;
	private float velocityY;
	private float speed;
	private float angle;
	private float startX;
	private float startY;
	private float startSpeed;
	private float startAngle;
	private float drag;

	private Texture texture;

	public SplashParticle(float drag, float speed, float angle,
			Texture texture) {
		this.startAngle = angle;
		this.startSpeed = speed;
		// The start point is the origin until setPosition gives the real one.
		this.startX = 0;
		this.startY = 0;
		this.drag = drag;
		this.texture = texture;
		reset();
	}

	public final void setPosition(float x, float y) {
		this.startX = x;
		this.x = x;

		this.startY = y;
		this.y = y;
	}

	public final void reset() {
		this.angle = startAngle;
		this.speed = startSpeed;

		this.x = startX;
		this.y = startY;

		this.life = (int) (Math.random() * 25);

		velocityX = (int) (speed * Math.cos(angle));
		velocityY = (int) (speed * Math.sin(angle));
	}

	public final void update() {
		// Both axes move by 0.7 of their velocity; for example, a velocityX of 20 adds 14 to x.
		x += velocityX * 0.7;
		y += velocityY * 0.7;

		// gravity
		velocityY -= 0.98f * 0.6 / 1f * 1.00;
		// A drag of 10 to 15 takes about 0.67 to 1 off velocityX each frame, after gravity has
		// taken 0.588 off velocityY.
		velocityX -= 10f / drag;
		life -= 1;

		if (life < 0) {
			this.reset();
		}
	}

	public final void draw(SpriteBatch batch, float scale) {
		batch.save();

		batch.setScale(scale);

		batch.draw(texture, x, y);

		batch.restore();
	}
}
