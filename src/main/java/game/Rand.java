/*
 * Returns a random int in [0, val) after discarding 100 draws.
 */
package game;

public class Rand {

    public static int newRand(int val) {


        for (int i = 100; i > 0; i--) {
            Math.random();
        }

        return (int) (Math.random() * val);
    }

}
