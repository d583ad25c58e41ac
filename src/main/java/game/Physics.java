package game;

/**
 * Box collisions between game objects.
 */
public class Physics {

    /**
     * Returns b when the boxes (x, y, sx, sy) of a and b overlap, else null.
     */
    public static GameObject checkCollisions(GameObject a, GameObject b) {
        if (a.getX() < b.getX() + b.getSX() && b.getX() < a.getX() + a.getSX()
                && a.getY() < b.getY() + b.getSY() && b.getY() < a.getY() + a.getSY()) {
            return b;
        }
        return null;
    }

}
