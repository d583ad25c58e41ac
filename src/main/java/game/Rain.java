/*
 * A falling sheet of rain lines that starts at y = Game.HEIGHT, shifts left 1 and down 3 per
 * update, and dies after 300 updates.
 */
package game;

import java.util.Random;

public class Rain extends GameObject {

    int x;
    String color;
    int time;
    int dropDiffTime;
    boolean draw;

    Random rand;

    public Rain(int x, String color) {
        this.x = x;
        y = Game.HEIGHT;
        this.color = color;
        rand = new Random();

    }

    @Override
    void update() {
        if (time >= 300) {
            alive = false;
        } else {
            time++;
            x--;
            y -= 3;
        }

    }

    @Override
    public void render() {

        // Gaps are re-rolled each frame from 0 to 29, so the drops flicker; a gap of 0 redraws the
        // same drop.
        for (int i = 0; i < 1000; i += rand.nextInt(30)) {
            Draw.line(x + i, y, x + i - 2, y - 3, 3f, color);
        }
    }

    @Override
    public String getType() {
        return "rain";
    }

}
