/*
 * Slides a button rectangle in from the right: after 10 updates it moves left 30 per update until
 * at or past 330, and on update 28 it snaps to exactly 330 if it has arrived.
 */
package game;

public class OptionsButton extends GameObject {

    public float move;

    public int time;

    public OptionsButton() {
        move = Game.WIDTH;
    }

    @Override
    public void update() {
        time++;
        if (move > 330 && time > 10) {
            move -= 30;
        } else if (time == 28) {
            move = 330;
        }
    }

    @Override
    public void render() {
        Draw.optionsRect(move, 100, 180, 45);
    }

    @Override
    public String getType() {
        return "optionsbutton";
    }

}
