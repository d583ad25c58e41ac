/*
 * Short-lived 64 by 64 spinning marker drawn with Draw.ltrig: each update adds 1 to angle, which
 * is scaled by ROTATE_SPEED when drawn, and advances time until expiry.
 */
package game;

public class LightTrig extends GameObject {

    public static final float ROTATE_SPEED = 12.0f;
    public static final int SIZEX = 64, SIZEY = 64;
    private float angle;
    public int time;

    public LightTrig(float x, float y) {

        this.x = x;
        this.y = y;
        sx = SIZEX;
        sy = SIZEY;
        alive = true;

    }

    @Override
    void update() {

        this.angle += 1;

        // After 250 increments time reaches 250, so the 251st update clears alive.
        if (time >= 250) {

            this.alive = false;

        } else {
            time++;
        }

    }

    @Override
    public void render() {

        Draw.ltrig(x, y, sx, sy, angle * ROTATE_SPEED);

    }

    @Override
    public String getType() {

        return "lighttrig";
    }
}
