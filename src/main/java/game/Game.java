package game;

import java.util.ArrayList;

import org.lwjgl.openal.AL;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

/**
 * The start. Opens the 800x600 window, creates the one GEngine and runs it at 60 frames a second
 * until the window is closed.
 */
public class Game {

    public static final int WIDTH = 800;
    public static final int HEIGHT = 600;

    /**
     * The running engine, for the static calls the game objects make.
     */
    static GEngine engine;

    public static void main(String[] args) throws Exception {
        start();

        while (!Display.isCloseRequested()) {
            frame();
            Display.sync(60);
        }

        Display.destroy();
        AL.destroy();
        // The javax.sound clips keep their own threads, so the program is ended here.
        System.exit(0);
    }

    /**
     * Creates the window, sets up GL and creates the engine, which loads the sounds and shows the
     * start screen.
     */
    static void start() throws Exception {
        Display.setDisplayMode(new DisplayMode(WIDTH, HEIGHT));
        Display.setTitle("Game");
        Display.create();
        initGL();

        engine = new GEngine();
    }

    /**
     * One frame: input, one tick of the game and its drawing.
     */
    static void frame() throws Exception {
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
        engine.getInput();
        engine.update();
        engine.render();
        Display.update();
    }

    /**
     * Orthographic projection over the window with y counted up from the bottom, as Mouse.getY()
     * counts, blending for the faded drawing, and no screen offset.
     */
    public static void initGL() {
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GL11.glOrtho(0, WIDTH, 0, HEIGHT, 1, -1);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glClearColor(0f, 0f, 0f, 1f);
    }

    /**
     * Sets the screen's offset to (x, y). It replaces the last offset rather than adding to it,
     * so moveGL(0, 0) puts the screen back.
     */
    public static void moveGL(float x, float y) {
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glTranslatef(x, y, 0);
    }

    /**
     * The objects of the running engine within radius of (x, y).
     */
    public static ArrayList<GameObject> sphereCollide(float x, float y, float radius) {
        return engine.sphereCollide(x, y, radius);
    }

}
