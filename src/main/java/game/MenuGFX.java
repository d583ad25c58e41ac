/*
 * Draws the main menu backdrop: a panel and text that fade in, the LWJGL display version, optional
 * red bolt pairs and a high-score label. Static flags set from outside choose which bolts show and
 * the label's color, while update drives the fade and a 400-update lifetime.
 */
package game;

import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;

public class MenuGFX extends GameObject {

    public int time;
    public float opacity;
    public static boolean menuLight1;
    public static boolean menuLight2;
    public static boolean menuLight3;
    public static boolean hsRollover;

    private final String version;

    public MenuGFX() {
        alive = true;
        opacity = 0f;
        version = Display.getVersion();

    }

    @Override
    public void update() {
        // After 400 updates the object marks itself dead; the fade below keeps running either way.
        if (time >= 400) {
            alive = false;
        } else {
            time++;
        }
        // Rises 0.02 per update, so it reaches about 1 after 50 updates.
        if (opacity < 1) {
            opacity += 0.02f;
        }
    }

    @Override
    public void render() {
        Draw.menuRect(20, 150, 1000, 450, opacity);
        GL11.glColor4f(opacity, opacity, opacity, opacity);

        SimpleText.drawString("Java. " + version, 8, 8, 1.4f);
        SimpleText.drawString("   v 1.0", 730, 8, 1.6f);

        // Each flag adds one bolt from each side of the panel out to a screen edge, at its own
        // height.
        if (menuLight1) {
            Draw.drawLightning(305, 290, 0, 290, 110, "red", 1.0f);
            Draw.drawLightning(505, 290, Game.WIDTH, 290, 110, "red", 1.0f);
        }
        if (menuLight2) {
            Draw.drawLightning(305, 210, 0, 210, 80, "red", 1.0f);
            Draw.drawLightning(505, 210, Game.WIDTH, 210, 80, "red", 1.0f);
        }
        if (menuLight3) {
            Draw.drawLightning(305, 130, 0, 130, 80, "red", 1.0f);
            Draw.drawLightning(505, 130, Game.WIDTH, 130, 80, "red", 1.0f);
        }
        // Hovered gives solid yellow; otherwise the label is red at the current fade opacity.
        if (!hsRollover) {
            GL11.glColor4f(1f, 0f, 0f, opacity);
            SimpleText.drawString("View Global HighScores", 320, 60, 2f);
        } else {
            GL11.glColor3f(1f, 1f, 0f);
            SimpleText.drawString("View Global HighScores", 320, 60, 2f);
        }
    }

    @Override
    public String getType() {
        return "menu";
    }

}
