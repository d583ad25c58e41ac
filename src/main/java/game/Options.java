/*
 * Renders the options screen: four red checkboxes with a yellow x for each set flag, green help
 * text in two columns, and a button rectangle. The flags are static, so their values outlive this
 * object and can be read and toggled from elsewhere; update only advances a shared static counter.
 */
package game;

import org.lwjgl.opengl.GL11;

public class Options extends GameObject {

    /**
     * Each flag backs one checkbox, matching the help text beside it: fps counter, enemy count,
     * kill count and turret targeting.
     */
    public static boolean fpsTick = false;
    public static boolean enemyTick = true;
    public static boolean enemyDeadTick = true;
    public static boolean turretTick = false;
    private static int time;

    public Options() {

    }

    /**
     * Flips fpsTick between true and false.
     */
    public static void fpsTick() {
        if (fpsTick == false) {
            fpsTick = true;
        } else {
            fpsTick = false;
        }
    }

    @Override
    void update() {
        time++;
    }

    @Override
    public void render() {
        GL11.glColor3f(1f, 0f, 0f);
        SimpleText.drawString("Options", 370, 580, 1.8f);
        // Each box is 20 by 20; its x mark is drawn offset by 6 on both axes from the box
        // position.
        Draw.boxLines(250, 450, 20, 20, 2.0f, "red");
        if (fpsTick) {
            GL11.glColor3f(1f, 1f, 0f);
            SimpleText.drawString("x", 256, 456, 1.6f);
        }
        Draw.boxLines(250, 380, 20, 20, 2.0f, "red");
        if (enemyTick) {
            GL11.glColor3f(1f, 1f, 0f);
            SimpleText.drawString("x", 256, 386, 1.6f);
        }
        Draw.boxLines(250, 310, 20, 20, 2.0f, "red");
        if (enemyDeadTick) {
            GL11.glColor3f(1f, 1f, 0f);
            SimpleText.drawString("x", 256, 316, 1.6f);
        }
        // The turret box sits in the second column, beside the text describing the targeting
        // toggle.
        Draw.boxLines(720, 456, 20, 20, 2.0f, "red");
        if (turretTick) {
            GL11.glColor3f(1f, 1f, 0f);
            SimpleText.drawString("x", 726, 462, 1.6f);
        }

        // column 1
        GL11.glColor3f(0f, 0.5f, 0f);
        SimpleText.drawString("Toggle to show the", 50, 465, 1.6f);
        SimpleText.drawString("fps counter in game.", 50, 445, 1.6f);
        SimpleText.drawString("Toggle to show the", 50, 395, 1.6f);
        SimpleText.drawString("current enemy", 50, 375, 1.6f);
        SimpleText.drawString("population in game.", 50, 355, 1.6f);
        SimpleText.drawString("Toggle to show the", 50, 315, 1.6f);
        SimpleText.drawString("current enemy kill", 50, 295, 1.6f);
        SimpleText.drawString("count in game.", 50, 275, 1.6f);

        // column 2
        SimpleText.drawString("Toggle on to change", 500, 465, 1.6f);
        SimpleText.drawString("the selection algorithm", 500, 445, 1.6f);
        SimpleText.drawString("of the turret in game.", 500, 425, 1.6f);
        SimpleText.drawString("by default the closest", 500, 405, 1.6f);
        SimpleText.drawString("enemy is selected.", 500, 385, 1.6f);
        SimpleText.drawString("enable to change it", 500, 365, 1.6f);
        SimpleText.drawString("To furthest enemy.", 500, 345, 1.6f);

        // Drawn last, so the rectangle sits on top of anything beneath it.
        Draw.menubuttonRect(340, 30, 160, 50);
    }

    @Override
    public String getType() {
        return "options";
    }

}
