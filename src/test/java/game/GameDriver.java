package game;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;

/**
 * Runs the game as Game.main joins it, on the test command's display, one frame at a time, and
 * plays it with real keys and clicks sent through xdotool. Coordinates are the game's own: y
 * counted up from the bottom of the window.
 */
class GameDriver {

    interface Check {
        boolean holds() throws Exception;
    }

    /**
     * The running engine, started once for all the tests. data/highscore.txt is put back as it
     * was when the tests end.
     */
    static GEngine engine() throws Exception {
        if (Game.engine == null) {
            Path file = Paths.get("data/highscore.txt");
            byte[] kept = Files.readAllBytes(file);
            Runtime.getRuntime().addShutdownHook(new Thread(() -> {
                try {
                    Files.write(file, kept);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }));
            Game.start();
            point(790, 590);
        }
        return Game.engine;
    }

    @SuppressWarnings("unchecked")
    static ArrayList<GameObject> objects() throws Exception {
        Field field = GEngine.class.getDeclaredField("objects");
        field.setAccessible(true);
        return (ArrayList<GameObject>) field.get(null);
    }

    /**
     * A private field of the engine, read for checking what the screen cannot show.
     */
    static Object field(String name) throws Exception {
        Field field = GEngine.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(engine());
    }

    static List<GameObject> all(String type) throws Exception {
        List<GameObject> found = new ArrayList<>();
        for (GameObject go : objects()) {
            if (go.getType().equals(type)) {
                found.add(go);
            }
        }
        return found;
    }

    static GameObject first(String type) throws Exception {
        List<GameObject> found = all(type);
        return found.isEmpty() ? null : found.get(0);
    }

    static boolean shows(String type) throws Exception {
        return first(type) != null;
    }

    static void frames(int n) throws Exception {
        for (int i = 0; i < n; i++) {
            Game.frame();
        }
    }

    /**
     * Runs frames until the check holds, failing after limit frames.
     */
    static void until(Check check, int limit, String what) throws Exception {
        for (int i = 0; i < limit; i++) {
            if (check.holds()) {
                return;
            }
            Game.frame();
        }
        if (!check.holds()) {
            throw new AssertionError("not reached within " + limit + " frames: " + what);
        }
    }

    static void xdotool(String... args) throws Exception {
        List<String> command = new ArrayList<>(Arrays.asList(args));
        command.add(0, "xdotool");
        Process process = new ProcessBuilder(command).inheritIO().start();
        if (process.waitFor() != 0) {
            throw new IllegalStateException("failed: " + command);
        }
    }

    static void point(int x, int y) throws Exception {
        xdotool("mousemove", Integer.toString(Display.getX() + x), Integer.toString(Display.getY() + Game.HEIGHT - 1 - y));
        until(() -> Mouse.getX() == x && Mouse.getY() == y, 200, "pointer at " + x + ", " + y);
    }

    /**
     * Presses the left button at (x, y), lets one frame's input see it held, then lets it go.
     */
    static void click(int x, int y) throws Exception {
        point(x, y);
        xdotool("mousedown", "1");
        until(() -> Mouse.isButtonDown(0), 200, "button down");
        Game.frame();
        xdotool("mouseup", "1");
        until(() -> !Mouse.isButtonDown(0), 200, "button up");
    }

    static void keyDown(String key, int code) throws Exception {
        xdotool("keydown", key);
        until(() -> Keyboard.isKeyDown(code), 200, key + " down");
    }

    static void keyUp(String key, int code) throws Exception {
        xdotool("keyup", key);
        until(() -> !Keyboard.isKeyDown(code), 200, key + " up");
    }

    /**
     * A new engine at the start screen, made as Game.start makes it, for the intro's jobs.
     */
    static void startScreen() throws Exception {
        engine();
        StartScreen.spin = false;
        StartScreen.spun = false;
        GEngine.sScreenActive = true;
        Game.engine = new GEngine();
        frames(2);
    }

    /**
     * Brings the game to the main menu the way a player would, from wherever it stands, and
     * waits out the menu's 30-tick delay.
     */
    static void menu() throws Exception {
        engine();
        if (shows("startscreen")) {
            keyDown("Return", Keyboard.KEY_RETURN);
            keyUp("Return", Keyboard.KEY_RETURN);
            until(() -> shows("menu"), 1000, "the menu after the intro");
        } else if (shows("instructions") || shows("options") || shows("highscores")) {
            frames(12);
            click(400, 60);
        } else if (shows("player")) {
            die();
        }
        if (shows("deadmenu")) {
            click(400, 140);
        }
        until(() -> shows("menu"), 100, "the menu");
        frames(32);
    }

    /**
     * From the menu, a click on Play; the new player stands in the centre.
     */
    static Player play() throws Exception {
        menu();
        click(400, 285);
        until(() -> shows("player"), 10, "the player");
        return (Player) first("player");
    }

    /**
     * A grown enemy is put on the player, which ends the game; the dead menu follows.
     */
    static void die() throws Exception {
        GameObject player = first("player");
        player.armour = false;
        objects().add(grownEnemy(player.getX(), player.getY()));
        GEngine.enemiesAlive++;
        until(() -> shows("deadmenu"), 10, "the dead menu");
    }

    /**
     * Frames with the player's armour kept on, so that the swarm cannot end the game.
     */
    static void guard(Player player, int n) throws Exception {
        for (int i = 0; i < n; i++) {
            player.armour = true;
            Game.frame();
        }
    }

    static void guardUntil(Player player, Check check, int limit, String what) throws Exception {
        for (int i = 0; i < limit && !check.holds(); i++) {
            guard(player, 1);
        }
        if (!check.holds()) {
            throw new AssertionError("not reached within " + limit + " frames: " + what);
        }
    }

    /**
     * Takes the swarm off the screen, leaving the counter at 0.
     */
    static void noEnemies() throws Exception {
        objects().removeIf(go -> go.getType().equals("enemy"));
        GEngine.enemiesAlive = 0;
    }

    static Enemy addEnemy(float x, float y) throws Exception {
        Enemy enemy = grownEnemy(x, y);
        objects().add(enemy);
        GEngine.enemiesAlive++;
        return enemy;
    }

    /**
     * n enemies killed at once, as a power-up kills them.
     */
    static void kill(int n) throws Exception {
        for (int i = 0; i < n; i++) {
            addEnemy(700, 40).alive = false;
        }
        Game.frame();
    }

    static Enemy grownEnemy(float x, float y) {
        Enemy enemy = new Enemy(x, y);
        enemy.time = 100;
        enemy.young = false;
        enemy.sx = Enemy.SIZEX;
        enemy.sy = Enemy.SIZEY;
        return enemy;
    }

}
