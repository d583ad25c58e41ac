package game;

import java.io.IOException;
import java.util.HashMap;
import java.util.Random;

import org.lwjgl.opengl.GL11;
import org.newdawn.slick.opengl.Texture;
import org.newdawn.slick.opengl.TextureLoader;
import org.newdawn.slick.util.ResourceLoader;

/**
 * Drawing in the y-up 800x600 coordinates: plain shapes, lines and bolts, and the pictures, each
 * loaded once from images/ the first time it is drawn.
 */
public class Draw {

    private static final HashMap<String, Texture> pictures = new HashMap<>();
    private static final Random rand = new Random();

    /**
     * The player, in green.
     */
    public static void rect(float x, float y, float sx, float sy) {
        GL11.glColor3f(0f, 1f, 0f);
        block(x, y, sx, sy, 0);
    }

    public static void yellowRect(float x, float y, float sx, float sy) {
        colour("yellow");
        block(x, y, sx, sy, 0);
    }

    public static void redRect(float x, float y, float sx, float sy) {
        colour("red");
        block(x, y, sx, sy, 0);
    }

    /**
     * Turned by angle degrees about its centre.
     */
    public static void whiteRect(float x, float y, float sx, float sy, float angle) {
        colour("white");
        block(x, y, sx, sy, angle);
    }

    /**
     * In the current colour, so callers can fade it.
     */
    public static void whiteBlock(float x, float y, float sx, float sy) {
        block(x, y, sx, sy, 0);
    }

    public static void line(float x1, float y1, float x2, float y2, float width, String colour) {
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        colour(colour);
        GL11.glLineWidth(width);
        GL11.glBegin(GL11.GL_LINES);
        GL11.glVertex2f(x1, y1);
        GL11.glVertex2f(x2, y2);
        GL11.glEnd();
    }

    public static void boxLines(float x, float y, float w, float h, float width, String colour) {
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        colour(colour);
        GL11.glLineWidth(width);
        GL11.glBegin(GL11.GL_LINE_LOOP);
        GL11.glVertex2f(x, y);
        GL11.glVertex2f(x + w, y);
        GL11.glVertex2f(x + w, y + h);
        GL11.glVertex2f(x, y + h);
        GL11.glEnd();
    }

    /**
     * A jagged bolt between the two points. Each halving moves the midpoint up to half of
     * displace off the line, so the kinks stray up to about displace, anew every frame.
     */
    public static void drawLightning(float x1, float y1, float x2, float y2, float displace, String colour, float width) {
        if (displace < 2) {
            line(x1, y1, x2, y2, width, colour);
        } else {
            float midX = (x1 + x2) / 2 + (rand.nextFloat() - 0.5f) * displace;
            float midY = (y1 + y2) / 2 + (rand.nextFloat() - 0.5f) * displace;
            drawLightning(x1, y1, midX, midY, displace / 2, colour, width);
            drawLightning(midX, midY, x2, y2, displace / 2, colour, width);
        }
    }

    public static void atrig(float x, float y, float sx, float sy, float angle) {
        picture("atrig", x, y, sx, sy, angle, 1f);
    }

    public static void ltrig(float x, float y, float sx, float sy, float angle) {
        picture("ltrig", x, y, sx, sy, angle, 1f);
    }

    public static void l2trig(float x, float y, float sx, float sy, float angle) {
        picture("l2trig", x, y, sx, sy, angle, 1f);
    }

    public static void stormtrig(float x, float y, float sx, float sy, float angle) {
        picture("stormtrig", x, y, sx, sy, angle, 1f);
    }

    public static void turretTrig(float x, float y, float sx, float sy, float angle) {
        picture("turretTrig", x, y, sx, sy, angle, 1f);
    }

    public static void whirlpool(float x, float y, float sx, float sy, float angle) {
        picture("whirlpool", x, y, sx, sy, angle, 1f);
    }

    public static void wptrig(float x, float y, float sx, float sy, float angle) {
        picture("wptrig", x, y, sx, sy, angle, 1f);
    }

    public static void x2trig(float x, float y, float sx, float sy, float angle) {
        picture("x2trig", x, y, sx, sy, angle, 1f);
    }

    public static void lock1(float x, float y, float w, float h, float angle, float opacity) {
        picture("lock1", x, y, w, h, angle, opacity);
    }

    public static void lock2(float x, float y, float w, float h, float angle, float opacity) {
        picture("lock2", x, y, w, h, angle, opacity);
    }

    public static void menuRect(float x, float y, float w, float h, float opacity) {
        picture("menu", x, y, w, h, 0, opacity);
    }

    public static void buttonOnRect(float x, float y, float w, float h) {
        picture("buttonOn", x, y, w, h, 0, 1f);
    }

    public static void restartRect(float x, float y, float w, float h) {
        picture("restart", x, y, w, h, 0, 1f);
    }

    public static void menubuttonRect(float x, float y, float w, float h) {
        picture("menubutton", x, y, w, h, 0, 1f);
    }

    public static void instructionsbackground(float x, float y, float w, float h) {
        picture("instructionsbackground", x, y, w, h, 0, 1f);
    }

    public static void instructionsRect(float x, float y, float w, float h) {
        picture("instructions", x, y, w, h, 0, 1f);
    }

    public static void optionsRect(float x, float y, float w, float h) {
        picture("options", x, y, w, h, 0, 1f);
    }

    public static void playRect(float x, float y, float w, float h) {
        picture("play", x, y, w, h, 0, 1f);
    }

    public static void sidTheSloth(float x, float y, float w, float h) {
        picture("sidTheSloth", x, y, w, h, 0, 1f);
    }

    /**
     * The dead menu's frame, around its stats and buttons.
     */
    public static void drawMenuBox() {
        picture("menubox", 250, 80, 330, 470, 0, 1f);
    }

    private static void colour(String name) {
        if (name.equals("red")) {
            GL11.glColor3f(1f, 0f, 0f);
        } else if (name.equals("yellow")) {
            GL11.glColor3f(1f, 1f, 0f);
        } else if (name.equals("blue")) {
            GL11.glColor3f(0f, 0f, 1f);
        } else {
            GL11.glColor3f(1f, 1f, 1f);
        }
    }

    /**
     * A filled box in the current colour, turned by angle degrees about its centre.
     */
    private static void block(float x, float y, float sx, float sy, float angle) {
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        quad(x, y, sx, sy, angle, 0, 0);
    }

    /**
     * The picture images/name.png stretched over the box, turned by angle degrees about its
     * centre and faded by opacity.
     */
    private static void picture(String name, float x, float y, float w, float h, float angle, float opacity) {
        Texture texture = pictures.get(name);
        if (texture == null) {
            try {
                texture = TextureLoader.getTexture("PNG", ResourceLoader.getResourceAsStream("images/" + name + ".png"));
            } catch (IOException ex) {
                throw new IllegalStateException("images/" + name + ".png", ex);
            }
            pictures.put(name, texture);
        }
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        texture.bind();
        GL11.glColor4f(1f, 1f, 1f, opacity);
        quad(x, y, w, h, angle, texture.getWidth(), texture.getHeight());
        GL11.glDisable(GL11.GL_TEXTURE_2D);
    }

    /**
     * A box turned by angle degrees about its centre. The texture's corner (s, t) goes to its
     * bottom right, so an image's first row is its top, as y counts up.
     */
    private static void quad(float x, float y, float w, float h, float angle, float s, float t) {
        GL11.glPushMatrix();
        GL11.glTranslatef(x + w / 2, y + h / 2, 0);
        GL11.glRotatef(angle, 0, 0, 1);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2f(0, t);
        GL11.glVertex2f(-w / 2, -h / 2);
        GL11.glTexCoord2f(s, t);
        GL11.glVertex2f(w / 2, -h / 2);
        GL11.glTexCoord2f(s, 0);
        GL11.glVertex2f(w / 2, h / 2);
        GL11.glTexCoord2f(0, 0);
        GL11.glVertex2f(-w / 2, h / 2);
        GL11.glEnd();
        GL11.glPopMatrix();
    }

}
