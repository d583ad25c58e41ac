/*
 * Intro screen: shows an Enter label until spin is set, then turns two lock images in opposite
 * directions while a credit line fades in, then flashes and shakes, plays thunder once, fades out
 * and hands over to the menu. update drives the spin; render counts endTime and runs the rest.
 */
package game;

import java.util.Random;

import org.lwjgl.opengl.GL11;

public class StartScreen extends GameObject {

    private Random rand = new Random();
    public static boolean hsRollover;
    public static boolean spin;
    public static boolean spun;
    public static final float ROTATE_SPEED = 0.8f;
    private float angle;
    public int time;
    public int endTime;
    public float opacity;
    public float opacity2 = 1.0f;
    public static boolean played;
    public static boolean drawSid;

    @Override
    void update() {

        if (spin) {
            angle += 1f;
            if (opacity < 1.0) {
                opacity += 0.005f;
            } else {
                spun = true;
            }
        }

        // angle grows by exactly 1, so the spin stops after 225 updates, a turn of 180 at
        // ROTATE_SPEED 0.8; opacity reached 1 after about 200, so spun is already set.
        if (angle == 225) {
            spin = false;
        }

    }

    @Override
    public void render() {
        if (spin) {
            Draw.lock1(270, 170, 256, 256, angle * ROTATE_SPEED, opacity2);
            Draw.lock2(276, 176, 245, 245, -angle * ROTATE_SPEED, opacity2);

            GL11.glColor4f(opacity, opacity, opacity, opacity);
            SimpleText.drawString("Designed and written by sam carter", 260, 80, 1.6f);
        } else {
            Draw.lock1(270, 170, 256, 256, angle * ROTATE_SPEED, opacity2);
            Draw.lock2(276, 176, 245, 245, -angle * ROTATE_SPEED, opacity2);
        }

        if (spun) {
            GL11.glColor4f(opacity2, opacity2, opacity2, opacity2);
            SimpleText.drawString("Designed and written by sam carter", 260, 80, 1.6f);
            // Counted per render, not per update.
            endTime++;
            if (endTime > 60 && endTime <= 80) {
                // Offsets are -6 to -4 on each axis, re-rolled each frame, over 20 frames of
                // shake.
                Game.moveGL(rand.nextInt(3) - 6, rand.nextInt(3) - 6);
                GL11.glColor4f(opacity2, opacity2, opacity2, opacity2);
                Draw.whiteBlock(374, 274, 50, 50);
                if (!played && endTime == 65) {
                    GEngine.thunder.setFramePosition(0);
                    GEngine.thunder.start();
                    played = true;
                }
            } else if (endTime > 60) {
                GL11.glColor4f(opacity2, opacity2, opacity2, opacity2);
                Draw.whiteBlock(374, 274, 50, 50);
            }
            // Fades 0.007 per frame from frame 111; by frame 240 opacity2 is about 0.09 when the
            // screen hands over to the menu.
            if (endTime > 110) {
                opacity2 -= 0.007f;
            }
            if (endTime == 240) {
                GEngine.sScreenActive = false;
                GEngine.loadMenu = true;
            }

        } else if (!hsRollover && !spin) {
            GL11.glColor3f(1f, 1f, 1f);
            SimpleText.drawString("Enter", 380, 290, 2.0f);
        } else if (!spin) {
            GL11.glColor3f(1f, 1f, 0f);
            SimpleText.drawString("Enter", 380, 290, 2.0f);
        }

        if (drawSid) {
            Draw.sidTheSloth(100, 0, 150, 150);
        }
    }

    @Override
    public String getType() {
        return "startscreen";
    }

}
