/*
 * A 2 by 2 red dot whose y drops by one each update for 30 updates; on the 31st update it marks
 * itself dead.
 */
package game;

public class Particle extends GameObject {

    public static final int SIZEX = 2;
    public static final int SIZEY = 2;

    private int time;

    public Particle(float x, float y) {
        this.x = x;
        this.y = y;
        sx = SIZEX;
        sy = SIZEY;
        alive = true;
    }

    @Override
    public void render() {
        Draw.redRect(x, y, SIZEX, SIZEY);
    }

    @Override
    void update() {
        // time counts 0 to 30, so the dot moves 30 units in all.
        if (time >= 30) {
            alive = false;
        } else {
            y -= 1;
            time++;
        }
    }

    @Override
    public String getType() {
        return "particle";
    }

}
