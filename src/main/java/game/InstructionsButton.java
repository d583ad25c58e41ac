/*
 * Slides the button in from x Game.WIDTH: from the sixth update it moves 30 left per update until
 * at or below 330.
 */
package game;

public class InstructionsButton extends GameObject {

    public float move = Game.WIDTH;
    public int time;

    @Override
    public void update() {

        time++;

        if (move > 330 && time > 5) {

            move -= 30;
        } else if (time == 22) {
            move = 330;
        }
    }

    @Override
    public void render() {

        Draw.instructionsRect(move, 180, 230, 50);

    }

    @Override
    public String getType() {

        return "instructionsbutton";
    }
}
