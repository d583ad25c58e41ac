/*
 * Slides the play button in from the right edge 30 units per update and clamps it at 370;
 * overriding both update and render skips the inherited fade and lifetime.
 */
package game;

public class PlayButton extends MenuGFX {

    public float move;

    public int time;

    public PlayButton() {
        move = Game.WIDTH;
    }

    @Override
    public void update() {
        time++;
        if (move > 370) {
            move -= 30;
        } else {
            move = 370;
        }
    }

    @Override
    public void render() {
        Draw.playRect(move, 260, 130, 50);
    }

    @Override
    public String getType() {
        return "playbutton";
    }

}
