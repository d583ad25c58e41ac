/*
 * Automatic turret: each update it retargets, advances its firing timer, and every 10 kills fires
 * faster and pays more. At time fireTime it shows a red line to the target, and once time reaches
 * fireTime + 5 with a target it kills that target and scores points.
 */
package game;

public class Turret extends GameObject {

    public static final int SIZEX = 64;
    public static final int SIZEY = 64;
    
    public static boolean closest;

    private GameObject target = null;
    private int time;
    private boolean fire = false;

    /**
     * Static, so every turret shares it; each new turret resets it to 150.
     */
    public static int fireTime;
    private int killed = 0;
    private int points = 50;

    public Turret(float x, float y) {
        this.x = x;
        this.y = y;
        sx = SIZEX;
        sy = SIZEY;
        alive = true;
        fireTime = 150;
        GEngine.turretOn = true;
    }

    @Override
    void update() {
        findTarget();
        fire();
        upgradeLevel();
    }
    
    public static void flip(){
        if(closest){
            closest = false;
        }else{
            closest = true;
        }
    }

    public void fire() {
        // If no target exists at fireTime + 5, time keeps climbing and the kill lands on the first
        // update that has one.
        if (time == fireTime) {
            fire = true;
            time++;
        } else {
            time++;
        }

        if (time >= (fireTime + 5) && target != null) {
            time = 0;
            fire = false;
            target.alive = false;
            target = null;
            addScore(points);
            killed++;
        }
    }

    @Override
    public void render() {
        Draw.boxLines(x, y, 32, 32, 1.6f, "red");
        Draw.boxLines(x + 8, y + 8, 16, 16, 1.6f, "white");

        if (fire && target != null) {
            Draw.line(x + 16, y + 16, target.getX() + (target.sx / 2), target.getY() + (target.sy / 2), 2.0f, "red");
        }
    }

    @Override
    public String getType() {
        return "turret";
    }

    private void upgradeLevel() {
        if (killed == 10) {
            killed = 0;
            if (fireTime > 15) {
                // Integer step: 150 drops to 143; below 20 the step is 0, so fireTime stops
                // falling. Points go 50, 75, 112.
                fireTime -= (fireTime / 20);
            }
            points += (points / 2);
        }

    }

    private void findTarget() {
        // closest false picks the nearest enemy; true picks the furthest.
        if(!closest){
         target = GEngine.findClosest(this);
        }else{
         target = GEngine.findFurthest(this);
        }
    }

}
