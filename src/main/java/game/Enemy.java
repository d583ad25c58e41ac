/*
 * An enemy that grows from size 0 to 10 and is drawn spinning white until young is cleared at time
 * 100. After that, each update it looks for a player or whirlpool and moves toward it, with
 * per-axis speed caps. checkDie scores and kills it on whirlpool contact whether young or not.
 * lightning2 relays a chain: once startLight2 is set, it takes the closest enemy from GEngine,
 * draws a bolt to it, then passes startLight2 on, scores 600 and dies.
 */
package game;

import java.util.ArrayList;

public class Enemy extends GameObject {

	private GameObject target = null;
	private GameObject findPlayer;
	private GameObject en = null;

	public static final int SIZEX = 10;
	public static final int SIZEY = 10;
	public static final float DAMPING = 0.3f;
	public static final float ROTATE_SPEED = 6;

	private float angle;
	private int light2Time = 2;
	public int time;
	private boolean drawlight2;
        public boolean changeColor = false;

	public Enemy(float x, float y) {

		this.x = x;
		this.y = y;
		this.sx = 0;
		this.sy = 0;
		this.alive = true;

	}

	@Override
	public void update() {

		angle += 1;

		checkDie();

		// Movement starts only once young is cleared.
		if (alive && !young) {
			target = null;

			look();

			if (target != null) {

				if (target.getType().equals("player")) {

					chase();
				} else {
					attract();
				}

			} else {

				walk();
			}

		}

		// sx and sy grow by 1 per update and reach 10 after ten updates. At time 100 they are
		// pinned to 10 and young is cleared.
		if (time >= 100) {

			sx = SIZEX;
			sy = SIZEY;
			young = false;
		} else {
			if (sx < SIZEX && sy < SIZEY) {

				sx += 1;
				sy += 1;

			}
			time++;
		}

		lightning2();

	}

	@Override
	public void render() {

            if(!young){
                if(!changeColor)
                Draw.yellowRect(x, y, sx, sy);
                else Draw.redRect(x, y, sx, sy);
            }else
		Draw.whiteRect(x, y, sx, sy, angle * ROTATE_SPEED);

		if (drawlight2 && en != null) {

			Draw.drawLightning(x + sx / 2, y + sy / 2, en.getX() + en.sx / 2,
					en.getY() + en.sy / 2, 40, "yellow", 4);
		}
	}

	@Override
	public String getType() {
		return "enemy";
	}

	/**
	 * passes the chain lightning on to the closest enemy, then dies
	 */
	public void lightning2() {

		// With enemyLimit at 1, it drops to 0 here and the next block ends the chain in the same
		// update, so the enemy just found is never lit.
		if (startLight2 == true && en == null && enemyLimit != 0) {
			enemyLimit--;
			en = GEngine.findClosest(this);
		}

		if (startLight2 == true && enemyLimit == 0) {

			startLight2 = false;
			alive = false;

		}

		// light2Time starts at 2, so the bolt is drawn after two updates and this hand-off fires
		// on the third.
		if (light2Time == 0 && en != null) {

			startLight2 = false;
			drawlight2 = false;
			en.startLight2 = true;
			en = null;
			addScore(600);
			alive = false;

		}

		if (startLight2) {

			if (light2Time > 0) {
				light2Time--;
			}
			drawlight2 = true;

		}
	}

	protected void walk() {

		// look only overwrites findPlayer and never clears it, so it keeps the last player or
		// whirlpool seen within 1000.
		if (findPlayer != null) {
			float speedX = findPlayer.getX() + 4 - x;
			float speedY = findPlayer.getY() + 4 - y;

			// Caps each axis step at 0.45, against 0.9 in chase and 2.1 in attract. A target far
			// to the right moves this enemy 0.45 per update.
			float maxSpeed = DAMPING * 1.5f;

			if (speedX > maxSpeed)
				speedX = maxSpeed;
			if (speedX < -maxSpeed)
				speedX = -maxSpeed;
			if (speedY > maxSpeed)
				speedY = maxSpeed;
			if (speedY < -maxSpeed)
				speedY = -maxSpeed;

			x += speedX;
			y += speedY;

		}
                changeColor = false;

	}

	protected void chase() {

		float speedX = target.getX() + 4 - x;
		float speedY = target.getY() + 4 - y;

		float maxSpeed = DAMPING * 3;

		if (speedX > maxSpeed)
			speedX = maxSpeed;
		if (speedX < -maxSpeed)
			speedX = -maxSpeed;
		if (speedY > maxSpeed)
			speedY = maxSpeed;
		if (speedY < -maxSpeed)
			speedY = -maxSpeed;

		x += speedX;
		y += speedY;
                changeColor = true;

	}

	protected void attract() {
		float speedX = target.getX() - x;
		float speedY = target.getY() - y;

		float maxSpeed = DAMPING * 7;

		if (speedX > maxSpeed)
			speedX = maxSpeed;
		if (speedX < -maxSpeed)
			speedX = -maxSpeed;
		if (speedY > maxSpeed)
			speedY = maxSpeed;
		if (speedY < -maxSpeed)
			speedY = -maxSpeed;

		x += speedX;
		y += speedY;
                changeColor = true;

	}

	protected void look() {
		// near targets to chase, then far ones to walk towards

		ArrayList<GameObject> objects = Game.sphereCollide(x, y, 110);

		// When several objects match, the last one in the list is kept.
		for (GameObject go : objects) {

			if (go.getType().equals("player")
					|| go.getType().equals("whirlpool")) {

				target = go;
			}
		}

		objects = Game.sphereCollide(x, y, 1000);

		for (GameObject go : objects) {

			if (go.getType().equals("player")
					|| go.getType().equals("whirlpool")) {

				findPlayer = go;
			}
		}

	}

	/**
	 * checks if enemy hits the whirlpool
	 */
	public void checkDie() {
		ArrayList<GameObject> objects = Game.sphereCollide(x, y, 35);

		for (GameObject go : objects) {
			// Each whirlpool within 35 adds 100, so two at once add 200.
			if (go.getType().equals("whirlpool") && !lightning) {
				addScore(100);
				alive = false;
			}

		}
	}

}
