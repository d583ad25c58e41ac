/*
 * Links two objects with a yellow bolt drawn between them; each update flags the target as struck,
 * and once time reaches 150 it kills the target and itself and adds 400 to the score.
 */
package game;

public class Lightning extends GameObject {

    public int time;

    GameObject p;
    GameObject go;

    public Lightning(GameObject p, GameObject go) {
        this.p = p;
        this.go = go;
    }

    @Override
    void update() {
        if (time >= 150) {
            go.alive = false;
            alive = false;
            addScore(400);
        } else {
            go.lightning = true;
            time++;
        }
    }

    @Override
    public void render() {
        Draw.drawLightning(p.getX() + (p.sx / 2), p.getY() + (p.sx / 2), go.getX() + (go.sx / 2), go.getY() + (go.sy / 2), 70, "yellow", 1.0f);
    }

    @Override
    public String getType() {
        return "lightning";
    }

}
