package game;

/**
 * Base for every game object, with position x, y and size sx, sy. Score, high score, kill count
 * and x2 are static, so all objects share them.
 */
public abstract class GameObject {

    protected float x, y, sx, sy;
    protected static int score;
    protected static int highScore;
    // creates variable for number of dead enemies
    protected static int numberDead;
    protected static int enemyLimit;
    // Boolean to check if object has armour
    protected boolean armour;
    // boolean to double score by 2
    protected static boolean x2;
    // boolean to check if object is alive
    protected boolean alive = true;
    // boolean to check if object had been hit by lightning
    public boolean lightning;
    // boolean to check if trigger is new or old
    public boolean young = true;
    // boolean to add light at the right time initially when hit
    protected boolean startLight2 = false;
    // boolean to tag the place where trig was added
    protected boolean turretTag = false;

    abstract void update();

    public abstract void render();

    public abstract String getType();

    public float getX() {

        return x;

    }

    public float getY() {

        return y;

    }

    public float getSX() {

        return sx;

    }

    public float getSY() {

        return sy;

    }

    public float getCenterY() {

        return y + sy / 2;

    }

    /**
     * Midpoint of the object. For example, x 100 with sx 64 gives 132.
     */
    public float getCenterX() {

        return x + sx / 2;

    }

    /**
     * Applies the x2 doubling. For example, val 5 adds 10 while x2 is on.
     */
    public static void addScore(int val) {

        // if x2 is not active add points as normal
        if (x2 == false) {

            score += val;

        } else {
            // if x2 is active multiply val by 2 before adding to score

            score += val * 2;
        }

    }

    public static void resetScore() {

        // resets the score to 0
        score = 0;

    }

    public static int getScore() {

        return score;
    }

    /**
     * Overwrites with no comparison, so a lower value replaces a higher one.
     */
    public static void setHighScore(int score) {

        highScore = score;

    }

    public static int getHighScore() {

        return highScore;
    }

    public static int getDead() {

        return numberDead;

    }

    public static void addDead() {

        // adds to dead enemies
        numberDead++;

    }

    /**
     * An instance method, but it writes the static count that every object shares.
     */
    public void setDead(int val) {

        numberDead = val;

    }

    public static void resetDeadNumber() {

        numberDead = 0;

    }

    public static void setX2(boolean tf) {

        // toggles x2 true or false
        x2 = tf;

    }

    public static boolean getX2() {

        // returns x2 true or false
        return x2;

    }

}
