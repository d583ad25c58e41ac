/*
 * The player square: it moves by input scaled by SPEED, runs the armour and x2 timers, relays a
 * chain-lightning flag to the nearest enemy, and shows a kill-streak label. Each update first
 * checks for a fatal enemy contact, then advances the timers, then the chain step; render reads
 * the resulting state. Kill-streak text and bonus come from static fields set elsewhere.
 */
package game;

import java.util.ArrayList;

import org.lwjgl.opengl.GL11;

public class Player extends GameObject {

    public static final int SIZEX = 16;
    public static final int SIZEY = 16;
    public float SPEED = 4f;
    public static final float ROTATE_SPEED = 12f;

    private String type = "player";
    private float angle;
    private int time;
    private int x2time;
    private int light2Time = 2;
    private GameObject en = null;
    private boolean drawlight2;
    public static boolean killStreak;
    public static String bonus = "";
    public static String kNum = "";

    /**
     * Digit shown near the end of armour; drops one every 61 updates, since countDownTick runs 60
     * down to 0.
     */
    private int countDown = 8;
    private int countDownTick = 60;
    private int kTime = 0;
    private float col = 0f;

    public Player(float x, float y) {
        this.x = x;
        this.y = y;
        sx = SIZEX;
        sy = SIZEY;
        alive = true;
        time = 0;
        x2time = 0;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public void update() {
        checkDie();

        angle += 1f;

        // Armour lasts 480 updates. countDown drops at updates 61, 122 and so on, so it shows 3 at
        // update 305 and reaches 1 at 427 before armour ends at 480.
        if (armour && time < 8 * 60) {
            time++;
            if (countDownTick == 0) {
                countDown--;
                countDownTick = 60;
            } else {
                countDownTick--;
            }
        } else {
            // Runs every update without armour too, holding the timers at their start values for
            // the next time armour is set.
            armour = false;
            countDown = 8;
            countDownTick = 60;
            time = 0;
        }

        // x2 stays set for 800 updates after it turns on, then is cleared along with its counter.
        if (x2 && x2time != 800) {
            x2time++;
        } else {
            x2 = false;
            x2time = 0;
        }

        lightning2();
    }

    @Override
    public void render() {
        if (!armour) {
            Draw.rect(x, y, sx, sy);
        } else {
            Draw.rect(x, y, sx, sy);
            Draw.atrig((x - 25), (y - 25), Armour.SIZEX, Armour.SIZEY, angle * ROTATE_SPEED);
            if (countDown <= 3) {
                GL11.glColor3f(0f, 0f, 1f);
                SimpleText.drawString(Integer.toString(countDown), x + 4, y + 4, 1.6f);
            }
        }

        if (drawlight2 && en != null) {
            Draw.drawLightning(x + (sx / 2), y + (sy / 2), en.getX() + (en.sx / 2), en.getY() + (en.sy / 2), 40, "yellow", 4f);
        }

        // The label shows for 120 renders while its green channel rises 0.01 per frame, shifting
        // red toward yellow; then the flag and color reset.
        if (killStreak && kTime < 120) {
            GL11.glColor3f(1f, col, 0f);
            col += 0.01f;
            SimpleText.drawString(kNum + " kill streak " + "x" + bonus, x - 55, y + 25, 1.6f);
            kTime++;
        } else {
            killStreak = false;
            kTime = 0;
            col = 0f;
        }
    }

    public void move(float magX, float magY) {
        if (alive) {
            x += SPEED * magX;
            y += SPEED * magY;
        }
    }

    /**
     * Chain step: when startLight2 is set, pick the closest enemy and hold the bolt for two
     * updates, then hand startLight2 to that enemy and reset. If light2Time is already 0 when a
     * target is found, the handoff happens in the same call.
     */
    public void lightning2() {

        if (startLight2 && en == null) {
            en = GEngine.findClosest(this);
            // Half the live enemy count plus one, e.g. 9 alive gives 5.
            enemyLimit = GEngine.enemiesAlive / 2 + 1;
        }

        if (light2Time == 0 && en != null) {
            light2Time = 2;
            startLight2 = false;
            drawlight2 = false;
            en.startLight2 = true;
            en = null;
        }

        if (startLight2) {
            if (light2Time > 0) {
                light2Time--;
            }

            drawlight2 = true;
        }
    }

    /**
     * Scans objects from Game.sphereCollide within radius 1000; the first non-young enemy that
     * collides while armour is off ends the run, recording the death, paying any kill-streak bonus
     * and killing each listed object except the dead menu.
     */
    public void checkDie() {
        ArrayList<GameObject> objects = Game.sphereCollide(x, y,1000);

        for (GameObject go : objects) {

            if (go.getType().equals("enemy")) {

                if (!go.young && !armour) {

                    GameObject enemy = Physics.checkCollisions(this, go);

                    if (enemy != null) {

                        GEngine.dead = getDead();

                        // Multiplier by kill count: 10 to 14 gives 4, doubling per tier up to 8192
                        // at 1000 or more; below 10, GEngine.bonus keeps whatever it held.
                        if (GEngine.kNum >= 10 && GEngine.kNum < 15) {
                            GEngine.bonus = 4;
                        } else if (GEngine.kNum >= 15 && GEngine.kNum < 25) {
                            GEngine.bonus = 8;
                        } else if (GEngine.kNum >= 25 && GEngine.kNum < 35) {
                            GEngine.bonus = 16;
                        } else if (GEngine.kNum >= 35 && GEngine.kNum < 50) {
                            GEngine.bonus = 32;
                        } else if (GEngine.kNum >= 50 && GEngine.kNum < 75) {
                            GEngine.bonus = 64;
                        } else if (GEngine.kNum >= 75 && GEngine.kNum < 100) {
                            GEngine.bonus = 128;
                        } else if (GEngine.kNum >= 100 && GEngine.kNum < 150) {
                            GEngine.bonus = 256;
                        } else if (GEngine.kNum >= 150 && GEngine.kNum < 250) {
                            GEngine.bonus = 512;
                        } else if (GEngine.kNum >= 250 && GEngine.kNum < 500) {
                            GEngine.bonus = 1024;
                        } else if (GEngine.kNum >= 500 && GEngine.kNum < 700) {
                            GEngine.bonus = 2048;
                        } else if (GEngine.kNum >= 700 && GEngine.kNum < 1000) {
                            GEngine.bonus = 4096;
                        } else if (GEngine.kNum >= 1000) {
                            GEngine.bonus = 8192;
                        }

                        // E.g. 20 kills gives bonus 8 and adds 160; the clip is rewound before
                        // playing so it restarts from the beginning each time.
                        if (GEngine.bonus > 3) {
                            addScore(GEngine.kNum * GEngine.bonus);
                            GEngine.killstreak.setFramePosition(0);
                            GEngine.killstreak.start();
                        }

                        for (GameObject die : objects) {
                            if (!die.getType().equals("deadmenu")) {
                                GEngine.setStorm(false);
                                die.alive = false;
                            }
                        }
                        // One death is paid once, however many enemies touch the player.
                        return;
                    }
                }
            }
        }
    }
}
