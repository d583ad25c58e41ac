/*
 * Shows the end-of-round screen with game stats and a name box, and sends the score to the online
 * high-score table through DBConnect. The constructor connects once, reads the would-be rank, the
 * global best and the running totals, writes the updated totals, and disconnects before any input
 * is read. Each update turns keyboard events into the name text; on Return it reconnects to insert
 * the name and score. render draws the stats, the name, a cycling connection message, and the rank
 * once a submit has gone through. DBConnect.sent is reset here, set by addRow, and read by render.
 */
package game;

import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public class DeadMenu extends GameObject{

    private boolean newHighscore;
    /**
     * False while the prompt text is shown; the first letter key clears the prompt and sets this,
     * and nothing clears it again.
     */
    private boolean isTyping;
    /**
     * Holds the constructor's connect result. While it is false, keys are ignored, nothing is
     * submitted, and render shows the not-connected text.
     */
    private boolean connected;
    private final StringBuilder renderString = new StringBuilder("Type name and press enter to submit");
    /**
     * Set only after addRow returns, which locks the name and blocks further submits.
     */
    private boolean submitted;
    private int time;
    private int position, globalHS, games, enemies, points;

    public DeadMenu(boolean newHighscore) throws SQLException, ClassNotFoundException, InstantiationException, IllegalAccessException {
        this.newHighscore = newHighscore;
        GEngine.deadmenuActive = true;
        
        try {
            // connect returns false on a SQLException. Only InstantiationException is caught here;
            // the other checked exceptions leave the constructor.
            connected = DBConnect.connect();
        } catch (InstantiationException ex) {
            Logger.getLogger(DeadMenu.class.getName()).log(Level.SEVERE, null, ex);
        }
        if (connected) {
            try {
                
                // Ranks the score against rows stored before this player's row exists. With stored
                // scores 900, 500 and 300 and a score of 500, 900 is higher so the index moves to
                // 2, then 500 >= 500 stops it at 2. A score below all three gives 4.
                position = DBConnect.findPosition(getScore());
                globalHS = DBConnect.getGlobalHighScore();
                games = DBConnect.getTotalGames();
                enemies = DBConnect.getTotalEnemies();
                points = DBConnect.getTotalPoints();
                // Adds one game, this round's GEngine.dead kills and getScore() points to the
                // totals just read.
                DBConnect.setData(games+1, enemies+GEngine.dead,points+getScore());
            } catch (ClassNotFoundException | InstantiationException | IllegalAccessException ex) {
                Logger.getLogger(DeadMenu.class.getName()).log(Level.SEVERE, null, ex);
            } finally {
                // Runs whether the reads succeed or throw; a SQLException is not caught above, so
                // it leaves the constructor after the connection is closed.
                DBConnect.disconnect();
            }
        }
        // Clears any earlier success, so render reports only a submit made on this screen.
        DBConnect.sent = false;
        // Keys pressed before this screen opened are not the name's. Keyboard hands on at most 50
        // queued events at a time, so it is polled again until none are left.
        while (Keyboard.next()) {
            Keyboard.poll();
        }
    }

    @Override
    void update() {

        while (Keyboard.next()) {

            // Only key presses edit the name; releases fall through to the Return check below.
            if (Keyboard.getEventKeyState() && !submitted && connected) {
                if (Keyboard.getEventKey() == Keyboard.KEY_ESCAPE) {
                    // Escape empties the text, prompt included, and leaves isTyping as it was.
                    renderString.setLength(0);
                } else if (Keyboard.getEventKey() == Keyboard.KEY_BACK) {
                    if (renderString.length() > 0) {
                        renderString.setLength(renderString.length() - 1);
                    }
                } else if (Keyboard.getEventKey() == Keyboard.KEY_LSHIFT || Keyboard.getEventKey() == Keyboard.KEY_RETURN) {
                    // shift alone adds no character, and enter submits the name as typed
                } else {
                    // the first letter typed clears the prompt text
                    if (!isTyping
                            && (Keyboard.getEventKey() == Keyboard.KEY_A
                            || Keyboard.getEventKey() == Keyboard.KEY_G
                            || Keyboard.getEventKey() == Keyboard.KEY_M
                            || Keyboard.getEventKey() == Keyboard.KEY_H
                            || Keyboard.getEventKey() == Keyboard.KEY_N
                            || Keyboard.getEventKey() == Keyboard.KEY_I
                            || Keyboard.getEventKey() == Keyboard.KEY_B
                            || Keyboard.getEventKey() == Keyboard.KEY_T
                            || Keyboard.getEventKey() == Keyboard.KEY_P
                            || Keyboard.getEventKey() == Keyboard.KEY_X
                            || Keyboard.getEventKey() == Keyboard.KEY_O
                            || Keyboard.getEventKey() == Keyboard.KEY_M
                            || Keyboard.getEventKey() == Keyboard.KEY_L
                            || Keyboard.getEventKey() == Keyboard.KEY_J
                            || Keyboard.getEventKey() == Keyboard.KEY_K
                            || Keyboard.getEventKey() == Keyboard.KEY_U
                            || Keyboard.getEventKey() == Keyboard.KEY_Y
                            || Keyboard.getEventKey() == Keyboard.KEY_D
                            || Keyboard.getEventKey() == Keyboard.KEY_O
                            || Keyboard.getEventKey() == Keyboard.KEY_Z
                            || Keyboard.getEventKey() == Keyboard.KEY_V
                            || Keyboard.getEventKey() == Keyboard.KEY_Q
                            || Keyboard.getEventKey() == Keyboard.KEY_R
                            || Keyboard.getEventKey() == Keyboard.KEY_E
                            || Keyboard.getEventKey() == Keyboard.KEY_W
                            || Keyboard.getEventKey() == Keyboard.KEY_F
                            || Keyboard.getEventKey() == Keyboard.KEY_S
                            || Keyboard.getEventKey() == Keyboard.KEY_C)) {
                        renderString.setLength(0);
                        isTyping = true;

                    }
                    // Caps the name at 20 characters. The prompt is 35 characters long, so while
                    // it is still shown, digits and other non-letter keys add nothing.
                    if (renderString.length() < 20) {
                        renderString.append(Keyboard.getEventCharacter());
                    }
                }

            }
            // This is not limited to presses, so a Return release also triggers it while submitted
            // is false. Comparing with the prompt keeps the untouched prompt from being sent as a
            // name.
            if (Keyboard.getEventKey() == Keyboard.KEY_RETURN && !submitted && connected && !renderString.toString().equals("Type name and press enter to submit")) {
                try {
                    // The constructor closed its connection, so one is opened for the insert and
                    // closed again in finally.
                    DBConnect.connect();
                    DBConnect.addRow(renderString.toString(), getScore());
                    // A failed insert is logged and leaves this false, so a later Return tries
                    // again.
                    submitted = true;
                } catch (ClassNotFoundException | IllegalAccessException | SQLException | InstantiationException ex) {
                    Logger.getLogger(DeadMenu.class.getName()).log(Level.SEVERE, null, ex);
                } finally {
                    DBConnect.disconnect();
                }
            }
        }
        // Wraps after 80, giving a cycle of 81 updates.
        if (time == 80) {
            time = 0;
        } else {
            time++;
        }

    }

    @Override
    public void render() {     
        
        if (alive) {
        	GL11.glColor3f(1.0f, 0.0f, 0.0f);
            SimpleText.drawString("Game Stats", 280, 515, 1.6f);
            Draw.line(280, 500, 550, 500, 6, "yellow");
            GL11.glColor3f(1.0f, 1.0f, 1.0f);
            // The shown score subtracts GEngine.enemiesAlive, while addRow and the totals receive
            // getScore() as is.
            SimpleText.drawString("your score                  " + Integer.toString(getScore() - GEngine.enemiesAlive), 280, 480, 1.6f);
            SimpleText.drawString("personal highscore          " + Integer.toString(getHighScore()), 280, 460, 1.6f);

            if (connected) {
                // globalHS was read before any submit, so a top score sent from this screen does
                // not appear here.
                SimpleText.drawString("Global highscore            " + Integer.toString(globalHS), 280, 440, 1.6f);

            } else {
                SimpleText.drawString("Global highscore               . not connected .", 280, 440, 1.6f);
            }
            SimpleText.drawString("number of enemies killed    " + Integer.toString(GEngine.dead), 280, 420, 1.6f);
            Draw.line(280, 400, 550, 400, 6, "yellow");
            GL11.glColor3f(1.0f, 0.0f, 0.0f);
            SimpleText.drawString("submit score", 280, 380, 1.6f);
            GL11.glColor3f(1.0f, 1.0f, 1.0f);
            SimpleText.drawString(renderString.toString(), 280, 360, 1.6f);
            Draw.line(280, 305, 550, 305, 6, "yellow");
            Draw.line(280, 90, 550, 90, 6, "yellow");
            if (newHighscore) {             
                GL11.glColor3f(1.0f, 1.0f, 0.0f);
                SimpleText.drawString("new Highscore", 590, 480, 1.6f);
            }
            Draw.restartRect(340, 200, 225, 65);
            Draw.menubuttonRect(340, 110, 160, 50);
            Draw.drawMenuBox();
            if(connected){
            // Each 20-update band of time adds one dot: 0 to 19 none, 20 to 39 one, 40 to 59 two,
            // and 60 to 80 three.
            if (time < 20) {
                GL11.glColor3f(1.0f, 0.0f, 0.0f);
                SimpleText.drawString("Connected to server ", 20, 10, 1.6f);
            }
            if (time >= 20 && time < 40) {
                GL11.glColor3f(1.0f, 0.0f, 0.0f);
                SimpleText.drawString("Connected to server . ", 20, 10, 1.6f);
            }
            if (time >= 40 && time < 60) {
                GL11.glColor3f(1.0f, 0.0f, 0.0f);
                SimpleText.drawString("Connected to server . . ", 20, 10, 1.6f);
            }
            if (time >= 60 && time <= 80) {
                GL11.glColor3f(1.0f, 0.0f, 0.0f);
                SimpleText.drawString("Connected to server . . .", 20, 10, 1.6f);
            }
            }else                            {

                GL11.glColor3f(1.0f, 0.0f, 0.0f);
                SimpleText.drawString("not Connected to server", 20, 10, 1.6f);
            }
            
            // Needs both the local flag and DBConnect.sent, which addRow sets after the insert
            // runs.
            if(submitted && DBConnect.sent)
            {
                GL11.glColor3f(1.0f, 1.0f, 1.0f);
                // position is at least 1 here. Ranks 1 to 3 get st, nd and rd, and every higher
                // rank gets th, so 4 shows as 4th.
                if(position==1){SimpleText.drawString("Scores global position  " + Integer.toString(position)+"st", 280, 315, 1.6f);}
                if(position==2){SimpleText.drawString("Scores global position  " + Integer.toString(position)+"nd", 280, 315, 1.6f);}
                if(position==3){SimpleText.drawString("Scores global position  " + Integer.toString(position)+"rd", 280, 315, 1.6f);}
                if(position>3){SimpleText.drawString("Scores global position  " + Integer.toString(position)+"th", 280, 315, 1.6f);}
                GL11.glColor3f(0.0f, 0.0f, 1.0f);
                SimpleText.drawString("submit success", 280, 335, 1.6f);
            }
        }
    }

    @Override
    public String getType() {
        return "deadmenu";
    }
}
