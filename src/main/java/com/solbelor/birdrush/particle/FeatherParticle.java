/*
 * A single feather that flies from a start point under gravity and drag and jumps back to that
 * point when its short random life runs out, so it loops until its emitter stops.
 */
package com.solbelor.birdrush.particle;

import com.solbelor.glengine.graphics.render.SpriteBatch;
import com.solbelor.glengine.graphics.texture.Texture;

public final class FeatherParticle {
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

	private float scale;

	private float drag;

	private Texture texture;

	public FeatherParticle(float drag, float speed, float angle, float startX,
			float startY, Texture texture) {
		this.startAngle = angle;
		this.startSpeed = speed;
		this.startX = startX;
		this.startY = startY;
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

		// Life is 0 to 19 frames; update resets the feather once life drops below zero.
		this.life = (int) (Math.random() * 20);
		this.scale = 1f;

		// Velocity is cut to whole numbers; for example, speed 25 at angle π gives -25 and 0.
		this.velocityX = (int) (speed * Math.cos(angle));
		this.velocityY = (int) (speed * Math.sin(angle));
	}

	public final void update() {
		x += velocityX * 0.4;
		y += velocityY * 0.1;

		// gravity
		this.velocityY -= 0.98f / 1f * 1.00;
		// A drag of 2 to 7 from the emitter takes 1.4 to 5 off velocityX each frame.
		this.velocityX -= 10f / drag;
		this.life -= 1;

		if (life < 0) {
			this.reset();
		}
	}

	public final void draw(SpriteBatch batch) {
		batch.save();
		batch.setScale(scale);
		batch.draw(texture, x, y);
		batch.restore();
	}
}
