/*
 * Draws the in-game heads-up display: a red border around the play area, the score and high score
 * with underlines sized to each number's width, and optional green debug lines for frame rate,
 * enemies on screen and enemies killed. Each update adds to the shared static score while alive,
 * so the score grows with updates survived. The three public static flags choose which debug lines
 * appear, and those lines stack upward from y 8 according to which are on.
 */
package game;

import org.lwjgl.opengl.GL11;

public class GameDisplay extends GameObject {

    /**
     * Static toggles shared by every instance; render reads them on each call, so a change shows
     * on the next frame.
     */
    public static boolean checkFps = false;
    public static boolean checkEnemyCount = true;
    public static boolean deadEnemies = true;
    /**
     * drawFps prints this value as it is; this class never assigns it.
     */
    public static long fps;

   

    public GameDisplay() {

        alive = true;

    }

    @Override
    void update() {

        if (alive) {

            // One point per update; addScore makes it two while the x2 flag is set.
            addScore(1);

        }

    }

    @Override
    public void render() {

        Draw.boxLines(0, 0, Game.WIDTH, Game.HEIGHT, 3.5f, "red");

        if (alive) {

            String s = Integer.toString(getScore());
            String hs = Integer.toString(getHighScore());

            // Underline length follows the score's width. Example: 250 gives 250 / 100 = 2, so the
            // 100 to 1099 branch draws to x 80. For 1050 the quotient is 10, which meets both that
            // branch and the next, so lines to 80 and 90 are both drawn and the longer one shows.
            if (getScore() < 100) {

                Draw.line(8, 580, 75, 580, 1.5f, "red");
            }

            if (getScore() / 100 <= 10 && getScore() >= 100) {

                Draw.line(8, 580, 80, 580, 1.5f, "red");
            }

            if (getScore() / 100 >= 10 && getScore() / 100 < 100) {

                Draw.line(8, 580, 90, 580, 1.5f, "red");
            }

            if (getScore() / 100 >= 100 && getScore() / 100 < 1000) {

                Draw.line(8, 580, 100, 580, 1.5f, "red");
            }

            if (getScore() / 100 >= 1000 && getScore() / 100 < 10000) {

                Draw.line(8, 580, 110, 580, 1.5f, "red");
            }

            if (getScore() / 100 >= 10000 && getScore() / 100 < 100000) {

                Draw.line(8, 580, 120, 580, 1.5f, "red");
            }

            if (getScore() / 100 >= 100000 && getScore() / 100 < 1000000) {

                Draw.line(8, 580, 130, 580, 1.5f, "red");
            }

            // Best Score 
            if (getHighScore() < 10) {

                Draw.line(650, 580, 740, 580, 1.5f, "red");
            }

            // The high score uses the same steps at x 650, with an extra step for 10 to 99; a high
            // score of 42 draws to x 745.
            if (getHighScore() >= 10 && getHighScore() < 100) {

                Draw.line(650, 580, 745, 580, 1.5f, "red");
            }

            if (getHighScore() / 100 <= 10 && getHighScore() >= 100) {

                Draw.line(650, 580, 755, 580, 1.5f, "red");
            }

            if (getHighScore() / 100 >= 10 && getHighScore() / 100 < 100) {

                Draw.line(650, 580, 763, 580, 1.5f, "red");
            }

            if (getHighScore() / 100 >= 100 && getHighScore() / 100 < 1000) {

                Draw.line(650, 580, 770, 580, 1.5f, "red");
            }

            if (getHighScore() / 100 >= 1000 && getHighScore() / 100 < 10000) {

                Draw.line(650, 580, 780, 580, 1.5f, "red");
            }
            if (getHighScore() / 100 >= 10000 && getHighScore() / 100 < 100000) {

                Draw.line(650, 580, 790, 580, 1.5f, "red");
            }

            if (getHighScore() / 100 >= 100000 && getHighScore() / 100 < 1000000) {

                Draw.line(650, 580, 796, 580, 1.5f, "red");
            }

            // Text takes the current GL colour, so white is set here before both labels.
            GL11.glColor3f(1f, 1f, 1f);
            // While the x2 flag is on, the score label gets a trailing marker.
            if (x2 == false) {

                SimpleText.drawString("score " + s, 8, 585, 1.5f);
                SimpleText.drawString("HighScore " + hs, 650, 585, 1.5f);

            } else {

                SimpleText.drawString("score " + s + "  x2", 8, 585, 1.5f);
                SimpleText.drawString("HighScore " + hs, 650, 585, 1.5f);
            }
        }

        if (checkFps) {

            drawFps();

        }

        if (checkEnemyCount) {

            drawCount();

        }

        if (deadEnemies) {

            drawDead();

        }

    }

    public void drawFps() {

        GL11.glColor3f(0f, 0.5f, 0f);
        SimpleText.drawString("fps " + fps, 8, 8, 1.4f);

    }

    @Override
    public String getType() {

        return "gamedisplay";
    }

    private void drawCount() {

        // The enemy count moves down to y 28 when the fps line takes y 8.
        if (checkFps && checkEnemyCount) {
            GL11.glColor3f(0f, 0.5f, 0f);
            SimpleText.drawString("Enemies On Screen " + GEngine.enemiesAlive, 8, 28, 1.4f);
        }

        if (checkEnemyCount && !checkFps) {
            GL11.glColor3f(0f, 0.5f, 0f);
            SimpleText.drawString("Enemies On Screen " + GEngine.enemiesAlive, 8, 8, 1.4f);
        }

    }

    private void drawDead() {

        // The kill count takes the first free row: y 48 below both other lines, y 28 below either
        // one, and y 8 when it is alone.
        if (checkFps && checkEnemyCount && deadEnemies) {
            GL11.glColor3f(0f, 0.5f, 0f);
            SimpleText.drawString("Enemies killed " + getDead(), 8, 48, 1.4f);
        } else if (!checkFps && checkEnemyCount && deadEnemies) {
            GL11.glColor3f(0f, 0.5f, 0f);
            SimpleText.drawString("Enemies killed " + getDead(), 8, 28, 1.4f);
        } else if (!checkFps && !checkEnemyCount && deadEnemies) {
            GL11.glColor3f(0f, 0.5f, 0f);
            SimpleText.drawString("Enemies killed " + getDead(), 8, 8, 1.4f);
        } else if (checkFps && !checkEnemyCount && deadEnemies) {
            GL11.glColor3f(0f, 0.5f, 0f);
            SimpleText.drawString("Enemies killed " + getDead(), 8, 28, 1.4f);
        }

    }
}
