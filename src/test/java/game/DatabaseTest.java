/*
 * Drives the running game through GameDriver and checks the global score tables through DBConnect.
 * Before each test, emptyDatabase removes every HighScores row and zeroes the world totals, so
 * ranks and counts start from nothing. The helpers open and close their own connection around each
 * read or write, and the tests close theirs before the game runs frames. Names are typed as real
 * key events through xdotool. Private fields of DeadMenu and HighScores are read by reflection to
 * check what the screen shows.
 */
package game;

import static game.GameDriver.*;
import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * The global scores through DBConnect, against the tests' own database: the dead menu's totals
 * (J9), submitting a score (J10) and the high scores screen (J12).
 */
public class DatabaseTest {

    @Before
    public void emptyDatabase() throws Exception {
        assertTrue(DBConnect.connect());
        DBConnect.con.createStatement().executeUpdate("DELETE FROM HighScores");
        // Sets the three world totals to zero. The high scores test shows their order: games,
        // enemies, points.
        DBConnect.setData(0, 0, 0);
        DBConnect.disconnect();
    }

    /**
     * Stores one row per score, named n followed by the score, so 900 becomes the row n900 900.
     * Repeated scores become separate rows.
     */
    private static void addScores(int... scores) throws Exception {
        DBConnect.connect();
        for (int score : scores) {
            DBConnect.addRow("n" + score, score);
        }
        DBConnect.disconnect();
    }

    /**
     * Returns the table highest score first, as "name score" strings, so a test can see exactly
     * what a submit stored.
     */
    private static List<String> rows() throws Exception {
        DBConnect.connect();
        List<String> rows = new ArrayList<>();
        ResultSet rs = DBConnect.con.createStatement().executeQuery("SELECT * FROM HighScores ORDER BY Score DESC");
        while (rs.next()) {
            rows.add(rs.getString("Name") + " " + rs.getInt("Score"));
        }
        DBConnect.disconnect();
        return rows;
    }

    /**
     * Types the letters, or presses the one named key, and gives the game a few frames for it.
     */
    private static void type(String keys) throws Exception {
        // An upper-case first letter marks a key name such as Return or BackSpace, sent as a
        // single key press. Anything else is typed letter by letter, 30 ms apart. The five frames
        // let the game's input read the events.
        if (Character.isUpperCase(keys.charAt(0))) {
            xdotool("key", keys);
        } else {
            xdotool("type", "--delay", "30", keys);
        }
        frames(5);
    }

    /**
     * getDeclaredField looks only at the object's own class, not its superclasses, so the name
     * must be declared in DeadMenu or HighScores itself.
     */
    private static Object get(Object object, String name) throws Exception {
        Field field = object.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(object);
    }

    /**
     * findPosition gives the rank a score would take. On an empty table it is 1. With 900, 500 and
     * 200 stored: 901 goes first; 500 ties and takes that row's place, 2; 499 comes after it at 3;
     * and 100 goes past the end at 4.
     */
    @Test
    public void aScoreRanksAtTheFirstStoredScoreItEqualsOrBeats() throws Exception {
        DBConnect.connect();
        assertEquals(1, DBConnect.findPosition(500));
        assertEquals(0, DBConnect.getGlobalHighScore());
        DBConnect.disconnect();
        addScores(900, 500, 200);
        DBConnect.connect();
        assertEquals(1, DBConnect.findPosition(901));
        assertEquals(2, DBConnect.findPosition(500));
        assertEquals(3, DBConnect.findPosition(499));
        assertEquals(4, DBConnect.findPosition(100));
        assertEquals(900, DBConnect.getGlobalHighScore());
        DBConnect.disconnect();
    }

    @Test
    public void theTop20ArePaddedAndLinedUp() throws Exception {
        addScores(200, 900, 500);
        DBConnect.connect();
        List<String> names = DBConnect.getTop20Names();
        List<String> scores = DBConnect.getTop20Scores();
        // The three stored scores come back highest first, and the lists are filled to 20 entries
        // with name x and score 0.
        assertEquals(Arrays.asList("n900", "n500", "n200", "x"), names.subList(0, 4));
        assertEquals(Arrays.asList("900", "500", "200", "0"), scores.subList(0, 4));
        assertEquals(20, names.size());
        assertEquals("x", names.get(19));
        assertEquals("0", scores.get(19));
        DBConnect.disconnect();

        int[] many = new int[25];
        for (int i = 0; i < many.length; i++) {
            many[i] = 1000 + i;
        }
        addScores(many);
        DBConnect.connect();
        // With 25 more scores, 1000 to 1024, the top is n1024 and the 20th is 1024 − 19 = 1005, so
        // the lists stop at 20.
        assertEquals("n1024", DBConnect.getTop20Names().get(0));
        assertEquals("1005", DBConnect.getTop20Scores().get(19));
        DBConnect.disconnect();
    }

    @Test
    public void theDeadMenuAddsTheGameToTheWorldTotals() throws Exception {
        play();
        kill(3);
        die();
        DBConnect.connect();
        assertEquals(1, DBConnect.getTotalGames());
        assertEquals(3, DBConnect.getTotalEnemies());
        assertEquals(GameObject.getScore(), DBConnect.getTotalPoints());
        DBConnect.disconnect();
        assertEquals(3, GEngine.dead);
    }

    @Test
    public void onlyANameTypedOnTheDeadMenuIsSubmittedOnceWithItsScore() throws Exception {
        addScores(1000000, 1);
        play();
        // more key events than Keyboard hands on at once, all before the game ends
        type("abcdefghijklmnopqrstuvwxyz");
        type("Return");
        die();
        frames(5);
        // The prompt is unchanged and only the two stored rows exist, so letters and Return typed
        // during play were not taken as a name.
        DeadMenu menu = (DeadMenu) first("deadmenu");
        assertEquals("Type name and press enter to submit", get(menu, "renderString").toString());
        assertEquals(2, rows().size());

        point(400, 500);
        // Typing sx, then BackSpace, then am leaves the name sam.
        type("sx");
        type("BackSpace");
        type("am");
        type("Return");
        until(() -> rows().size() == 3, 100, "the new row");
        // Sorted highest first, the new row falls between 1000000 and 1, which is also the
        // position the menu reports.
        assertEquals("sam " + GameObject.getScore(), rows().get(1));
        assertEquals(2, get(menu, "position"));
        assertTrue((boolean) get(menu, "submitted") && DBConnect.sent);

        // After one submit, another name and Return add no row.
        type("more");
        type("Return");
        assertEquals(3, rows().size());
    }

    @Test
    public void escapeClearsTheNameAndItStopsAtTwentyLetters() throws Exception {
        play();
        die();
        point(400, 500);
        // Return with an empty name stores nothing.
        type("Return");
        assertTrue(rows().isEmpty());

        type("abc");
        // Escape drops abc. Of the 26 letters typed next, only the first 20 are kept.
        type("Escape");
        type("abcdefghijklmnopqrstuvwxyz");
        type("Return");
        until(() -> rows().size() == 1, 100, "the new row");
        assertEquals("abcdefghijklmnopqrst " + GameObject.getScore(), rows().get(0));
    }

    @Test
    public void theHighScoresScreenShowsTheTop20AndTheWorldTotals() throws Exception {
        // Two tied 300s share position 1, and the 100 after them is 3, so ties rank together and
        // the next rank skips. The padding row x is 4.
        addScores(300, 300, 100);
        DBConnect.connect();
        // With 4 games, 40 enemies and 4000 points, the averages are 4000 / 4 = 1000 points and 40
        // / 4 = 10 enemies.
        DBConnect.setData(4, 40, 4000);
        DBConnect.disconnect();
        menu();
        click(400, 65);
        HighScores screen = (HighScores) first("highscores");
        assertTrue((boolean) get(screen, "connected"));
        assertEquals(Arrays.asList("n300", "n300", "n100", "x"), ((List<?>) get(screen, "hsNames")).subList(0, 4));
        assertEquals(Arrays.asList("1", "1", "3", "4"), ((List<?>) get(screen, "hsPosition")).subList(0, 4));
        assertEquals(1000, get(screen, "avgPoints"));
        assertEquals(10, get(screen, "avgEnemies"));
        float start = (float) get(screen, "posX2");
        // The first click at (400, 60) leaves the screen up while posX2 has moved below its start.
        // After 10 more frames, the same click returns to the menu.
        click(400, 60);
        assertTrue(shows("highscores"));
        assertTrue((float) get(screen, "posX2") < start);
        frames(10);
        click(400, 60);
        assertTrue(shows("menu"));
    }

    @Test
    public void withoutTheDatabaseBothScreensShowNotConnected() throws Exception {
        String host = DBConnect.host;
        // Port 1 on localhost is used so the connection fails. The finally block puts the host
        // back so later tests reach the database.
        DBConnect.host = "jdbc:mysql://localhost:1/game_test?useSSL=false";
        try {
            menu();
            click(400, 65);
            assertFalse((boolean) get(first("highscores"), "connected"));
            frames(12);
            menu();
            play();
            die();
            DeadMenu menu = (DeadMenu) first("deadmenu");
            assertFalse((boolean) get(menu, "connected"));
            point(400, 500);
            type("abc");
            type("Return");
            // Without a connection, Return leaves the prompt as it was.
            assertEquals("Type name and press enter to submit", get(menu, "renderString").toString());
        } finally {
            DBConnect.host = host;
        }
        // Once the host is restored, the table is still empty, so nothing was stored while
        // disconnected.
        assertTrue(rows().isEmpty());
    }

}
