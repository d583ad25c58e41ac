/*
 * Drives the start screen through GameDriver helpers that press keys, click, point and step
 * frames, then checks static flags on StartScreen and GEngine and which named objects are shown.
 * The tests cover Enter starting the intro that hands over to the menu, only a click at the
 * pointed spot starting the spin, a three-key chord toggling a flag, and the high score kept as
 * one number in a file.
 */
package game;

import static game.GameDriver.*;
import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.lwjgl.input.Keyboard;

/**
 * The start screen, its intro and secret (J1, J2), and the local high score file (J13).
 */
public class StartTest {

    @Test
    public void enterPlaysTheIntroAndHandsOverToTheMenu() throws Exception {
        startScreen();
        keyDown("Return", Keyboard.KEY_RETURN);
        keyUp("Return", Keyboard.KEY_RETURN);
        assertTrue(StartScreen.spin);
        // The waits follow the intro in order: the credit line, then endTime past 70 with opacity2
        // at exactly 1, then past 120 with opacity2 dropping.
        until(() -> StartScreen.spun, 300, "the credit line");
        StartScreen screen = (StartScreen) first("startscreen");
        until(() -> screen.endTime > 70, 100, "the flash");
        assertTrue(screen.opacity2 == 1f);
        until(() -> screen.endTime > 120, 100, "the fade");
        assertTrue(screen.opacity2 < 1f);
        until(() -> shows("menu"), 200, "the menu");
        // The handover clears sScreenActive and removes the start screen while the three menu
        // buttons appear.
        assertFalse(GEngine.sScreenActive);
        assertFalse(shows("startscreen"));
        assertTrue(shows("playbutton") && shows("instructionsbutton") && shows("optionsbutton"));
    }

    @Test
    public void onlyAClickOnTheLocksStartsTheSpin() throws Exception {
        startScreen();
        // A click at (600, 100) must leave spin false even after two frames.
        click(600, 100);
        frames(2);
        assertFalse(StartScreen.spin);
        // Pointing first and stepping a frame sets hsRollover; a click at that same spot then
        // starts the spin.
        point(400, 300);
        frames(1);
        assertTrue(StartScreen.hsRollover);
        click(400, 300);
        assertTrue(StartScreen.spin);
    }

    @Test
    public void holdingSidShowsTheSlothUntilAKeyIsLetGo() throws Exception {
        startScreen();
        point(400, 500);
        // With only s and i down the flag stays false; it turns true once d joins, and releasing i
        // clears it after one frame.
        keyDown("s", Keyboard.KEY_S);
        keyDown("i", Keyboard.KEY_I);
        frames(1);
        assertFalse(StartScreen.drawSid);
        keyDown("d", Keyboard.KEY_D);
        frames(1);
        assertTrue(StartScreen.drawSid);
        keyUp("i", Keyboard.KEY_I);
        frames(1);
        assertFalse(StartScreen.drawSid);
        // The remaining keys are released so none stays down after the test.
        keyUp("s", Keyboard.KEY_S);
        keyUp("d", Keyboard.KEY_D);
    }

    @Test
    public void theHighScoreFileHoldsOneNumber() throws Exception {
        GEngine engine = engine();
        // setHighscore writes the value as the file's first line, and getHighScore reads that same
        // value back.
        GEngine.setHighscore(1234);
        assertEquals("1234", Files.readAllLines(Paths.get("data/highscore.txt")).get(0));
        assertEquals(1234, GEngine.getHighScore());

        // A score equal to the record, 1234, is no new high score; at 1235 the check is true and
        // stores 1235.
        GameObject.resetScore();
        GameObject.addScore(1234);
        assertFalse(engine.checkNewHighscore());
        GameObject.addScore(1);
        assertTrue(engine.checkNewHighscore());
        assertEquals(1235, GEngine.getHighScore());

        GEngine.resetHighscore();
        assertEquals(0, GEngine.getHighScore());
    }

}
