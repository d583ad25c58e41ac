/*
 * Builds the global high-score screen from a database: the constructor connects once, copies the
 * top-20 names and scores, looks up a rank for each score, reads total games, kills and points,
 * derives per-game averages and disconnects. After that only cached fields are used: update
 * advances a dots timer and scrolls six stat labels leftward, and render draws that ticker, two
 * columns of ten entries and a connection status line. If connecting fails, connected stays false
 * and render shows offline text instead.
 */
package game;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.lwjgl.opengl.GL11;

public class HighScores extends GameObject {

    /**
     * Parallel lists indexed 0 to 19 holding each entry's name, rank and score; they stay null
     * when not connected, and render reads them only in the connected branch.
     */
    private ArrayList<String> hsNames;
    private ArrayList<String> hsPosition;
    private ArrayList<String> hsScores;
    /**
     * time cycles from 0 to 80 for the connection-dots animation; the others hold server totals
     * and their per-game averages, set once in the constructor.
     */
    private int time, games, enemies, points, avgPoints, avgEnemies;
    private boolean connected;
    /**
     * Start x of the six scrolling stat labels, 200 to 300 apart and off the right side, so they
     * enter one after another.
     */
    private float posX1 = 810f, posX2 = 1010f, posX3 = 1210f, posX4 = 1440f, posX5 = 1710f, posX6 = 2010f;

    public HighScores() throws SQLException {

        try {
            // If connect throws one of the caught exceptions, connected keeps its default false
            // and the screen shows the offline text.
            connected = DBConnect.connect();
        } catch (InstantiationException | ClassNotFoundException | IllegalAccessException ex) {
            Logger.getLogger(DeadMenu.class.getName()).log(Level.SEVERE, null, ex);
        }

        if (connected) {

            try {

                // Names and scores come from separate calls and are paired by index on screen, so
                // both lists must share one order.
                hsNames = DBConnect.getTop20Names();

                hsScores = DBConnect.getTop20Scores();

                hsPosition = new ArrayList<>();

                games = DBConnect.getTotalGames();
                enemies = DBConnect.getTotalEnemies();
                points = DBConnect.getTotalPoints();

                // Integer division, guarded against zero games. For example, 1000 points over 3
                // games gives 333.
                if (games != 0) {

                    avgPoints = points / games;

                    avgEnemies = enemies / games;

                } else {
                    avgPoints = 0;
                    avgEnemies = 0;
                }

                // Reads exactly 20 scores, so hsScores needs at least 20 entries, each parseable
                // as an int; the rank shown comes from DBConnect.findPosition for that score, not
                // from the list index.
                for (int i = 0; i < 20; i++) {

                    hsPosition.add(Integer.toString(DBConnect.findPosition(Integer.parseInt(hsScores.get(i)))));

                }

            } catch (ClassNotFoundException | InstantiationException | IllegalAccessException ex) {
                Logger.getLogger(HighScores.class.getName()).log(Level.SEVERE, null, ex);
            } finally {
                // Runs on success and on any exception, including an SQLException leaving the
                // constructor, so each connect that returned true is matched by a disconnect.
                DBConnect.disconnect();
            }

        }

    }

    @Override
    void update() {

        // Counts 0 through 80 and wraps, an 81-update cycle that render splits into bands of dots.
        if (time == 80) {

            time = 0;

        } else {

            time += 1;

        }

        scrollText();

    }

    private void scrollText() {

        // Each label moves left 1.2 per update and jumps back to 810 once it reaches -750; from
        // 810 that takes 1560 / 1.2 = 1300 updates. All six share the speed and the reset point,
        // so their spacing survives wrapping. The check runs before the move, so a reset label is
        // first drawn at 808.8.
        if (posX1 <= -750) {
            posX1 = 810f;
        }

        posX1 -= 1.2f;

        if (posX2 <= -750) {
            posX2 = 810f;
        }

        posX2 -= 1.2f;

        if (posX3 <= -750) {
            posX3 = 810f;
        }

        posX3 -= 1.2f;
        if (posX4 <= -750) {
            posX4 = 810f;
        }

        posX4 -= 1.2f;

        if (posX5 <= -750) {
            posX5 = 810f;
        }

        posX5 -= 1.2f;

        if (posX6 <= -750) {
            posX6 = 810f;
        }

        posX6 -= 1.2f;
    }

    @Override
    public void render() {

        // This branch depends on the constructor having filled all three lists.
        if (connected) {

            GL11.glColor3f(0f, 0f, 1f);
            // The two short lines flank the heading and scroll with it because they are offset
            // from posX1.
            SimpleText.drawString("world  stats", posX1, 520, 1.6f);
            Draw.line(posX1 - 15, 523, posX1 - 5, 523, 1.4f, "blue");
            Draw.line(posX1 + 95, 523, posX1 + 105, 523, 1.4f, "blue");

            GL11.glColor3f(0f, 0f, 1f);
            SimpleText.drawString("Games Played  " + Integer.toString(games), posX2, 520, 1.6f);

            GL11.glColor3f(0f, 0f, 1f);
            SimpleText.drawString("enemies killed  " + Integer.toString(enemies), posX3, 520, 1.6f);

            GL11.glColor3f(0f, 0f, 1f);
            SimpleText.drawString("points gathered  " + Integer.toString(points), posX4, 520, 1.6f);

            GL11.glColor3f(0f, 0f, 1f);
            SimpleText.drawString("Average points per game  " + Integer.toString(avgPoints), posX5, 520, 1.6f);

            GL11.glColor3f(0f, 0f, 1f);
            SimpleText.drawString("Average enemies killed per game  " + Integer.toString(avgEnemies), posX6, 520, 1.6f);

            // global Highscores
            GL11.glColor3f(1f, 0f, 0f);
            SimpleText.drawString("global highscores", 330, 570, 1.6f);
            SimpleText.drawString("  top 20", 355, 550, 1.6f);

            // numbers    
            SimpleText.drawString(hsPosition.get(0), 40, 480, 1.6f);
            // names
            GL11.glColor3f(0f, 0.7f, 0f);
            // Rows 0 to 9 form the left column: rank at x 40, name at 100, score at 300, from y
            // 480 down in steps of 40 to 120. Name colour alternates green and yellow by row, and
            // the score reuses it because no colour is set between them; the first rank stays red
            // from the heading colour.
            SimpleText.drawString(hsNames.get(0), 100, 480, 1.6f);
            // scores
            SimpleText.drawString(hsScores.get(0), 300, 480, 1.6f);

            // numbers     
            GL11.glColor3f(1f, 0f, 0f);
            SimpleText.drawString(hsPosition.get(1), 40, 440, 1.6f);
            // names   
            GL11.glColor3f(1f, 1f, 0f);
            SimpleText.drawString(hsNames.get(1), 100, 440, 1.6f);
            // scores
            SimpleText.drawString(hsScores.get(1), 300, 440, 1.6f);

            // numbers     
            GL11.glColor3f(1f, 0f, 0f);
            SimpleText.drawString(hsPosition.get(2), 40, 400, 1.6f);
            // names    
            GL11.glColor3f(0f, 0.7f, 0f);
            SimpleText.drawString(hsNames.get(2), 100, 400, 1.6f);
            // scores
            SimpleText.drawString(hsScores.get(2), 300, 400, 1.6f);

            // numbers     
            GL11.glColor3f(1f, 0f, 0f);
            SimpleText.drawString(hsPosition.get(3), 40, 360, 1.6f);
            // names    
            GL11.glColor3f(1f, 1f, 0f);
            SimpleText.drawString(hsNames.get(3), 100, 360, 1.6f);
            // scores
            SimpleText.drawString(hsScores.get(3), 300, 360, 1.6f);

            // numbers     
            GL11.glColor3f(1f, 0f, 0f);
            SimpleText.drawString(hsPosition.get(4), 40, 320, 1.6f);
            // names    
            GL11.glColor3f(0f, 0.7f, 0f);
            SimpleText.drawString(hsNames.get(4), 100, 320, 1.6f);
            // scores
            SimpleText.drawString(hsScores.get(4), 300, 320, 1.6f);

            // numbers     
            GL11.glColor3f(1f, 0f, 0f);
            SimpleText.drawString(hsPosition.get(5), 40, 280, 1.6f);
            // names    
            GL11.glColor3f(1f, 1f, 0f);
            SimpleText.drawString(hsNames.get(5), 100, 280, 1.6f);
            // scores
            SimpleText.drawString(hsScores.get(5), 300, 280, 1.6f);

            // numbers     
            GL11.glColor3f(1f, 0f, 0f);
            SimpleText.drawString(hsPosition.get(6), 40, 240, 1.6f);
            // names    
            GL11.glColor3f(0f, 0.7f, 0f);
            SimpleText.drawString(hsNames.get(6), 100, 240, 1.6f);
            // scores
            SimpleText.drawString(hsScores.get(6), 300, 240, 1.6f);

            // numbers     
            GL11.glColor3f(1f, 0f, 0f);
            SimpleText.drawString(hsPosition.get(7), 40, 200, 1.6f);
            // names    
            GL11.glColor3f(1f, 1f, 0f);
            SimpleText.drawString(hsNames.get(7), 100, 200, 1.6f);
            // scores
            SimpleText.drawString(hsScores.get(7), 300, 200, 1.6f);

            // numbers     
            GL11.glColor3f(1f, 0f, 0f);
            SimpleText.drawString(hsPosition.get(8), 40, 160, 1.6f);
            // names    
            GL11.glColor3f(0f, 0.7f, 0f);
            SimpleText.drawString(hsNames.get(8), 100, 160, 1.6f);
            // scores
            SimpleText.drawString(hsScores.get(8), 300, 160, 1.6f);

            // numbers     
            GL11.glColor3f(1f, 0f, 0f);
            SimpleText.drawString(hsPosition.get(9), 40, 120, 1.6f);
            // names    
            GL11.glColor3f(1f, 1f, 0f);
            SimpleText.drawString(hsNames.get(9), 100, 120, 1.6f);
            // scores
            SimpleText.drawString(hsScores.get(9), 300, 120, 1.6f);

            // line
            Draw.line(400, 490, 400, 110, 6f, "red");

            // numbers     
            SimpleText.drawString(hsPosition.get(10), 440, 480, 1.6f);
            // names    
            GL11.glColor3f(0f, 0.7f, 0f);
            // Rows 10 to 19 repeat the layout in a right column shifted 400 along x, past the red
            // divider at x 400.
            SimpleText.drawString(hsNames.get(10), 500, 480, 1.6f);
            // scores
            SimpleText.drawString(hsScores.get(10), 700, 480, 1.6f);

            // numbers     
            GL11.glColor3f(1f, 0f, 0f);
            SimpleText.drawString(hsPosition.get(11), 440, 440, 1.6f);
            // names    
            GL11.glColor3f(1f, 1f, 0f);
            SimpleText.drawString(hsNames.get(11), 500, 440, 1.6f);
            // scores
            SimpleText.drawString(hsScores.get(11), 700, 440, 1.6f);

            // numbers     
            GL11.glColor3f(1f, 0f, 0f);
            SimpleText.drawString(hsPosition.get(12), 440, 400, 1.6f);
            // names    
            GL11.glColor3f(0f, 0.7f, 0f);
            SimpleText.drawString(hsNames.get(12), 500, 400, 1.6f);
            // scores
            SimpleText.drawString(hsScores.get(12), 700, 400, 1.6f);

            // numbers     
            GL11.glColor3f(1f, 0f, 0f);
            SimpleText.drawString(hsPosition.get(13), 440, 360, 1.6f);
            // names    
            GL11.glColor3f(1f, 1f, 0f);
            SimpleText.drawString(hsNames.get(13), 500, 360, 1.6f);
            // scores
            SimpleText.drawString(hsScores.get(13), 700, 360, 1.6f);

            // numbers     
            GL11.glColor3f(1f, 0f, 0f);
            SimpleText.drawString(hsPosition.get(14), 440, 320, 1.6f);
            // names    
            GL11.glColor3f(0f, 0.7f, 0f);
            SimpleText.drawString(hsNames.get(14), 500, 320, 1.6f);
            // scores
            SimpleText.drawString(hsScores.get(14), 700, 320, 1.6f);

            // numbers     
            GL11.glColor3f(1f, 0f, 0f);
            SimpleText.drawString(hsPosition.get(15), 440, 280, 1.6f);
            // names    
            GL11.glColor3f(1f, 1f, 0f);
            SimpleText.drawString(hsNames.get(15), 500, 280, 1.6f);
            // scores
            SimpleText.drawString(hsScores.get(15), 700, 280, 1.6f);

            // numbers     
            GL11.glColor3f(1f, 0f, 0f);
            SimpleText.drawString(hsPosition.get(16), 440, 240, 1.6f);
            // names    
            GL11.glColor3f(0f, 0.7f, 0f);
            SimpleText.drawString(hsNames.get(16), 500, 240, 1.6f);
            // scores
            SimpleText.drawString(hsScores.get(16), 700, 240, 1.6f);

            // numbers     
            GL11.glColor3f(1f, 0f, 0f);
            SimpleText.drawString(hsPosition.get(17), 440, 200, 1.6f);
            // names    
            GL11.glColor3f(1f, 1f, 0f);
            SimpleText.drawString(hsNames.get(17), 500, 200, 1.6f);
            // scores
            SimpleText.drawString(hsScores.get(17), 700, 200, 1.6f);

            // numbers     
            GL11.glColor3f(1f, 0f, 0f);
            SimpleText.drawString(hsPosition.get(18), 440, 160, 1.6f);
            // names    
            GL11.glColor3f(0f, 0.7f, 0f);
            SimpleText.drawString(hsNames.get(18), 500, 160, 1.6f);
            // scores
            SimpleText.drawString(hsScores.get(18), 700, 160, 1.6f);

            // numbers     
            GL11.glColor3f(1f, 0f, 0f);
            SimpleText.drawString(hsPosition.get(19), 440, 120, 1.6f);
            // names    
            GL11.glColor3f(1f, 1f, 0f);
            SimpleText.drawString(hsNames.get(19), 500, 120, 1.6f);
            // scores
            SimpleText.drawString(hsScores.get(19), 700, 120, 1.6f);

        } else {

            // The offline view draws only headings and a notice, so the null lists are never read.
            GL11.glColor3f(1f, 0f, 0f);
            SimpleText.drawString("global highscores", 330, 570, 1.6f);
            SimpleText.drawString("     top 20", 350, 550, 1.6f);

            SimpleText.drawString("  not connected", 350, 300, 1.6f);

        }

        if (connected) {

            // Dots grow with time: none below 20, one for 20 to 39, two for 40 to 59, three for 60
            // to 80, so each state lasts 20 updates except the last, which lasts 21.
            if (time < 20) {
                GL11.glColor3f(1f, 0f, 0f);
                SimpleText.drawString("Connected to server ", 20, 10, 1.6f);
            }

            if (time >= 20 && time < 40) {
                GL11.glColor3f(1f, 0f, 0f);
                SimpleText.drawString("Connected to server . ", 20, 10, 1.6f);
            }
            if (time >= 40 && time < 60) {
                GL11.glColor3f(1f, 0f, 0f);
                SimpleText.drawString("Connected to server . . ", 20, 10, 1.6f);
            }

            if (time >= 60 && time <= 80) {
                GL11.glColor3f(1f, 0f, 0f);
                SimpleText.drawString("Connected to server . . .", 20, 10, 1.6f);
            }
        } else {

            GL11.glColor3f(1f, 0f, 0f);
            SimpleText.drawString("not Connected to server", 20, 10, 1.6f);
        }

        // Drawn in both states, at the same place as on the instructions screen.
        Draw.menubuttonRect(340, 30, 160, 50);

    }

    @Override
    public String getType() {

        return "highscores";
    }
}
