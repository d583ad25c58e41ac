/*
 * A 64 by 64 image drawn by Draw.whirlpool that spins: angle grows 1 per update and is drawn at 4
 * times that; on the 401st update, once time has reached 400, it marks itself dead.
 */
package game;

public class WhirlPool extends GameObject {

    public static final float ROTATE_SPEED = 4f;
    public static final int SIZEX = 64;
    public static final int SIZEY = 64;

    public int time;

    private float angle;

    public WhirlPool(float x, float y) {
        this.x = x;
        this.y = y;
        sx = SIZEX;
        sy = SIZEY;
        alive = true;
    }

    @Override
    void update() {
        angle += 1f;
        if (time >= 400) {
            alive = false;
        } else {
            time++;
        }
    }

    @Override
    public void render() {
        Draw.whirlpool(x, y, sx, sy, angle * ROTATE_SPEED);
    }

    @Override
    public String getType() {
        return "whirlpool";
    }

}
