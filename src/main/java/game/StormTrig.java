/*
 * A 64 by 64 image drawn by Draw.stormtrig that spins: angle grows 1 per update and is drawn at 12
 * times that; on the 251st update, once time has reached 250, it marks itself dead.
 */
package game;

public class StormTrig extends GameObject {

    public static final float ROTATE_SPEED = 12f;
    public static final int SIZEX = 64;
    public static final int SIZEY = 64;

    private float angle;

    public int time;

    public StormTrig(float x, float y) {
        this.x = x;
        this.y = y;
        sx = SIZEX;
        sy = SIZEY;
        alive = true;
    }

    @Override
    void update() {
        angle += 1f;
        if (time >= 250) {
            alive = false;
        } else {
            time++;
        }
    }

    @Override
    public void render() {
        Draw.stormtrig(x, y, sx, sy, angle * ROTATE_SPEED);
    }

    @Override
    public String getType() {
        return "stormtrig";
    }

}
