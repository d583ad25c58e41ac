/*
 * A 64 by 64 object that spins each update and is drawn rotated by angle times 12. time counts
 * updates, and alive goes false on the 251st.
 */
package game;

public class Armour extends GameObject {

	public static final float ROTATE_SPEED = 12;
	public static final int SIZEX = 64;
	public static final int SIZEY = 64;

	private float angle;
	public int time;

	public Armour(float x, float y) {
		this.x = x;
		this.y = y;
		this.sx = SIZEX;
		this.sy = SIZEY;
		this.alive = true;
	}

	@Override
	void update() {

		angle += 1;
		if (time >= 250) {
			this.alive = false;
		} else {
			time++;
		}

	}

	@Override
	public void render() {

		Draw.atrig(x, y, sx, sy, angle * ROTATE_SPEED);
	}

	@Override
	public String getType() {
		return "armour";
	}
}
