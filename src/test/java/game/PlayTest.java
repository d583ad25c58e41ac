/*
 * Plays whole games through GameDriver and checks movement, enemy waves, death, power-ups, kill
 * streaks and restarting. The tests read and set the engine's static and private fields directly.
 * Most keep the player's armour on each frame with guard, so the swarm cannot end a game early.
 * Enemies are placed with addEnemy and killed with kill, so positions and kill counts are known.
 * Score checks compare the score before and after a frame. The extra 1 in many of them is the
 * point each tick earns, which the armour test shows doubling to 2 under x2.
 */
package game;

import static game.GameDriver.*;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.lwjgl.input.Keyboard;

/**
 * Play (J6), the power-ups (J7), kill streaks (J8), dying (J9) and restarting (J11).
 */
public class PlayTest {

    @Test
    public void arrowKeysMoveThePlayerUpToTheBorder() throws Exception {
        Player player = play();
        // The player starts at (392, 292). Holding two arrows for 120 frames reaches (784, 584)
        // and no further, and 220 frames the other way stop it at (0, 0).
        assertEquals(392f, player.getX(), 0f);
        assertEquals(292f, player.getY(), 0f);
        keyDown("Right", Keyboard.KEY_RIGHT);
        keyDown("Up", Keyboard.KEY_UP);
        guard(player, 120);
        assertEquals(784f, player.getX(), 0f);
        assertEquals(584f, player.getY(), 0f);
        keyUp("Right", Keyboard.KEY_RIGHT);
        keyUp("Up", Keyboard.KEY_UP);
        keyDown("Left", Keyboard.KEY_LEFT);
        keyDown("Down", Keyboard.KEY_DOWN);
        guard(player, 220);
        keyUp("Left", Keyboard.KEY_LEFT);
        keyUp("Down", Keyboard.KEY_DOWN);
        assertEquals(0f, player.getX(), 0f);
        assertEquals(0f, player.getY(), 0f);
    }

    @Test
    public void threeEnemiesComeAtTickTenThenWavesOfTimeOver500PlusOne() throws Exception {
        Player player = play();
        Map<Integer, Integer> waves = new TreeMap<>();
        // For each tick up to 610, counts the enemies at their first tick (time 1) and records the
        // count against the engine's time.
        while ((int) field("time") < 610) {
            guard(player, 1);
            int spawned = 0;
            for (GameObject enemy : all("enemy")) {
                spawned += ((Enemy) enemy).time == 1 ? 1 : 0;
            }
            if (spawned > 0) {
                waves.put((int) field("time"), spawned);
            }
        }
        // Three enemies come at tick 10, then a wave every 150 ticks from 151. Each wave has time
        // / 500 + 1 enemies, with integer division: 451 / 500 + 1 = 1, and 601 / 500 + 1 = 2.
        assertEquals("{10=3, 151=1, 301=1, 451=1, 601=2}", waves.toString());
    }

    @Test
    public void aGrownEnemyKillsThePlayerUnlessArmouredOrYoung() throws Exception {
        Player player = play();
        GEngine.setHighscore(0);
        // A plain new Enemy has not grown, so standing on the player it kills nothing.
        objects().add(new Enemy(player.getX(), player.getY()));
        frames(3);
        assertTrue(player.alive);

        Enemy enemy = addEnemy(player.getX() + 30, player.getY());
        // Armour keeps the player alive while a grown enemy stands 5 units off.
        player.armour = true;
        enemy.x = player.getX() + 5;
        frames(1);
        assertTrue(player.alive);

        // an unfinished streak of 12 is paid at death
        GEngine.kNum = 12;
        player.armour = false;
        // At 20 units to the side the player still lives. At (15, 15) off, with a second enemy on
        // the same spot, it dies.
        enemy.x = player.getX() + 20;
        frames(1);
        assertTrue(player.alive);
        int score = GameObject.getScore();
        enemy.x = player.getX() + 15;
        enemy.y = player.getY() + 15;
        // a second enemy on the player in the same update pays the streak no second time
        addEnemy(enemy.x, enemy.y);
        frames(1);
        assertFalse(player.alive);
        // Death pays the tick point plus the 12-kill streak at 4 a kill, 12 × 4 = 48, once.
        assertEquals(score + 1 + 12 * 4, GameObject.getScore());
        until(() -> shows("deadmenu"), 3, "the dead menu");
        // Once the dead menu is up, it is the only object left.
        assertEquals(1, objects().size());
        // The high score was set to 0 before the game, so this game's score becomes it.
        assertEquals(GameObject.getScore(), GEngine.getHighScore());
    }

    @Test
    public void aTriggerIsPickedUpOnlyWhenStoodOn() throws Exception {
        Player player = play();
        // in the corner, where a trigger hardly ever appears on top of the player
        player.x = 0;
        player.y = 0;
        // Waits up to 8000 guarded frames for a live whirlpool trigger.
        guardUntil(player, () -> shows("wptrig") && first("wptrig").alive, 8000, "a whirlpool trigger");
        GameObject trigger = first("wptrig");
        // Puts the player beside the trigger on the same row: 40 units to its left if the trigger
        // is right of 400, else 80 to its right. That far off, nothing is picked up.
        player.x = trigger.getX() + (trigger.getX() > 400 ? -40 : 80);
        player.y = trigger.getY();
        guard(player, 1);
        assertTrue(trigger.alive);
        assertFalse(whirlpoolAt(trigger));
        // Twenty units right of the trigger's corner overlaps it. The trigger dies and a whirlpool
        // appears at its exact position.
        player.x = trigger.getX() + 20;
        guard(player, 1);
        assertFalse(trigger.alive);
        assertTrue(whirlpoolAt(trigger));
    }

    /**
     * True when some whirlpool stands exactly at the trigger's coordinates.
     */
    private static boolean whirlpoolAt(GameObject trigger) throws Exception {
        for (GameObject whirlpool : all("whirlpool")) {
            if (whirlpool.getX() == trigger.getX() && whirlpool.getY() == trigger.getY()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theWhirlpoolKillsWhatItReachesForOneHundred() throws Exception {
        play();
        // The whirlpool at (100, 100) reaches the enemy at (120, 120) but not the one 200 units
        // up. It adds 100 plus the tick point.
        objects().add(new WhirlPool(100, 100));
        Enemy reached = addEnemy(120, 120);
        Enemy apart = addEnemy(100, 300);
        int score = GameObject.getScore();
        frames(1);
        assertFalse(reached.alive);
        assertTrue(apart.alive);
        assertEquals(score + 1 + 100, GameObject.getScore());
    }

    @Test
    public void lightningKillsItsEnemyAfter150TicksForFourHundred() throws Exception {
        Player player = play();
        Enemy enemy = addEnemy(100, 100);
        objects().add(new Lightning(player, enemy));
        // After 150 guarded ticks the enemy is alive and marked by lightning. It dies on tick 151,
        // for 400 plus the tick point.
        guard(player, 150);
        assertTrue(enemy.alive && enemy.lightning);
        int score = GameObject.getScore();
        guard(player, 1);
        assertFalse(enemy.alive);
        assertEquals(score + 1 + 400, GameObject.getScore());
    }

    @Test
    public void armourLasts480TicksAndX2800() throws Exception {
        Player player = play();
        player.armour = true;
        GameObject.setX2(true);
        // Armour holds for 480 frames and is gone on the 481st.
        frames(480);
        assertTrue(player.armour);
        frames(1);
        assertFalse(player.armour);
        // x2, set at the same time, still doubles the tick point to 2 on tick 800 (480 + 1 + 318 +
        // 1), is off by tick 801, and the point is back to 1.
        guard(player, 318);
        assertTrue(GameObject.getX2());
        int score = GameObject.getScore();
        guard(player, 1);
        assertEquals(score + 2, GameObject.getScore());
        guard(player, 1);
        assertFalse(GameObject.getX2());
        score = GameObject.getScore();
        guard(player, 1);
        assertEquals(score + 1, GameObject.getScore());
    }

    @Test
    public void theStormKillsTheSwarmOncePerStorm() throws Exception {
        Player player = play();
        // off the left edge until the storm trigger is there, so no power-up adds kills
        player.x = -16;
        // A 20-kill streak turns on the second tier, as the streak test also shows. Then 20000
        // points are added before waiting up to 12000 frames for a storm trigger.
        kill(20);
        guardUntil(player, () -> (boolean) field("secondTActive"), 200, "the second tier");
        GameObject.addScore(20000);
        guardUntil(player, () -> shows("stormtrig"), 12000, "a storm trigger");
        GameObject trigger = first("stormtrig");
        player.x = trigger.getX() + 20;
        player.y = trigger.getY() + 20;
        // Standing on the trigger starts the storm within 2 frames.
        guardUntil(player, () -> (boolean) field("storm"), 2, "the storm");
        guardUntil(player, () -> (int) field("stormTime") == 350, 400, "the height of the storm");
        // At stormTime 350, an enemy added then dies on the next tick. Every other enemy is dead
        // or marked by lightning.
        Enemy first = addEnemy(100, 100);
        guard(player, 1);
        assertFalse(first.alive);
        for (GameObject enemy : all("enemy")) {
            assertTrue(!enemy.alive || enemy.lightning);
        }
        // An enemy added after that strike survives 60 ticks, so the storm kills the swarm only
        // once.
        Enemy second = addEnemy(100, 100);
        guard(player, 60);
        assertTrue(second.alive);
    }

    @Test
    public void theTurretPicksClosestOrFurthestAndItsKillsMakeNoStreak() throws Exception {
        play();
        noEnemies();
        Turret turret = new Turret(50, 50);
        objects().add(turret);
        Enemy near = addEnemy(90, 50);
        Enemy far = addEnemy(170, 50);
        // The enemies are 40 and 120 units from the turret. If Turret.closest is false, the first
        // update tags the near one; if true, the far one. After flip, the other is tagged, and the
        // second flip restores the setting.
        boolean furthest = Turret.closest;
        turret.update();
        assertTrue(near.turretTag != furthest);
        assertTrue(far.turretTag == furthest);
        Turret.flip();
        near.turretTag = false;
        far.turretTag = false;
        turret.update();
        Turret.flip();
        assertTrue(near.turretTag == furthest);
        assertTrue(far.turretTag != furthest);

        // the turret's target is tagged, and its death does not count toward a streak
        GEngine.kNum = 0;
        near.alive = false;
        far.alive = false;
        frames(1);
        // Both enemies die in one frame, yet kNum ends at 1.
        assertEquals(1, GEngine.kNum);
    }

    @Test
    public void theTurretFiresFasterAndEarnsMoreEveryTenKills() throws Exception {
        Player player = play();
        // the player waits in the far corner, out of the turret's way
        player.x = 0;
        player.y = 0;
        Turret turret = new Turret(700, 520);
        objects().add(turret);
        int kills = 0;
        int gained = 0;
        while (kills < 11) {
            // the swarm is taken off, so that the turret shoots no enemy it has not aimed at yet
            objects().removeIf(enemy -> enemy.getType().equals("enemy") && !enemy.turretTag);
            if (GEngine.findClosest(turret) == null) {
                addEnemy(740, 560);
            }
            List<GameObject> targets = new ArrayList<>();
            for (GameObject enemy : all("enemy")) {
                if (enemy.alive && enemy.turretTag) {
                    targets.add(enemy);
                }
            }
            int score = GameObject.getScore();
            // x2 is forced off, so gained is the plain kill reward: the score change minus the
            // tick point.
            GameObject.setX2(false);
            guard(player, 1);
            for (GameObject target : targets) {
                if (!target.alive) {
                    kills++;
                    gained = GameObject.getScore() - score - 1;
                }
            }
            // After the 10th kill, fireTime is 143 and a kill earns 50. The 11th kill earns 75.
            if (kills == 10) {
                assertEquals(143, Turret.fireTime);
                assertEquals(50, gained);
            }
        }
        assertEquals(75, gained);
    }

    @Test
    public void chainLightningHopsToTheClosestAndStopsAtItsLimit() throws Exception {
        Player player = play();
        noEnemies();
        // Four enemies stand in a column 60 apart above the player at (392, 292).
        Enemy[] chain = {addEnemy(392, 340), addEnemy(392, 400), addEnemy(392, 460), addEnemy(392, 520)};
        int score = GameObject.getScore();
        // startLight2 kills the three lowest within 20 ticks and leaves the fourth. The score
        // rises by 20 tick points plus 2 × 600.
        player.startLight2 = true;
        guard(player, 20);
        assertFalse(chain[0].alive || chain[1].alive || chain[2].alive);
        assertTrue(chain[3].alive);
        assertEquals(score + 20 + 2 * 600, GameObject.getScore());
    }

    @Test
    public void killsLessThanThreeSecondsApartMakeAStreak() throws Exception {
        Player player = play();
        // just off the left edge, where no power-up trigger reaches the player to add kills
        player.x = -16;
        // Five kills, then 150 guarded ticks, then seven more still make one streak of 12. It pays
        // at 4 a kill (12 × 4 = 48), and the gain is larger because tick points add to it. Twelve
        // kills do not turn on the second tier.
        kill(5);
        guard(player, 150);
        kill(7);
        int score = GameObject.getScore();
        guardUntil(player, () -> GEngine.kNum == 0, 200, "the streak's end");
        assertTrue(Player.killStreak);
        assertEquals("12", Player.kNum);
        assertEquals("4", Player.bonus);
        assertTrue(GameObject.getScore() - score > 12 * 4);
        assertFalse((boolean) field("secondTActive"));

        // kills more than three seconds apart make two streaks of 5, too short to pay
        Player.kNum = "";
        // Each burst of 5 is let end before the next, so neither reaches the 10 that pays, and
        // Player.kNum stays empty.
        kill(5);
        guardUntil(player, () -> GEngine.kNum == 0, 200, "the streak's end");
        kill(5);
        guardUntil(player, () -> GEngine.kNum == 0, 200, "the streak's end");
        assertEquals("", Player.kNum);
        assertFalse((boolean) field("secondTActive"));

        // A single streak of 20 turns the second tier on.
        kill(20);
        guardUntil(player, () -> GEngine.kNum == 0, 200, "the streak's end");
        assertTrue((boolean) field("secondTActive"));
    }

    @Test
    public void theStreakBonusFollowsItsBands() throws Exception {
        GEngine engine = engine();
        GameObject.setX2(false);
        // Each pair is a streak length and its pay per kill. 9 pays 0; 10 to 14 pay 4; 15 to 24
        // pay 8; pay doubles again at 25, 35, 50, 75, 100, 150, 250, 500 and 700; 999 still pays
        // 4096 and 1000 pays 8192.
        int[][] bands = {{9, 0}, {10, 4}, {14, 4}, {15, 8}, {24, 8}, {25, 16}, {35, 32}, {50, 64},
            {75, 128}, {100, 256}, {150, 512}, {250, 1024}, {500, 2048}, {700, 4096}, {999, 4096}, {1000, 8192}};
        for (int[] band : bands) {
            GEngine.kNum = band[0];
            int score = GameObject.getScore();
            // killStreak is called directly, with no frames, until kNum is back to 0. No tick
            // points enter, so the gain must be exactly length times pay, for example 25 × 16 =
            // 400.
            while (GEngine.kNum != 0) {
                engine.killStreak();
            }
            assertEquals("kills " + band[0], band[0] * band[1], GameObject.getScore() - score);
        }
    }

    @Test
    public void restartStartsAFreshGame() throws Exception {
        Player player = play();
        // Kills, x2 and a storm are all set before death, so the restart must clear each of them.
        kill(12);
        GameObject.setX2(true);
        GEngine.setStorm(true);
        die();
        frames(2);
        // A click at (400, 240) on the dead menu starts a new Player at (392, 292). Its score is
        // under 10, only the few tick points since the start, its counters are 0, and x2 and the
        // storm are off.
        click(400, 240);
        assertFalse(shows("deadmenu"));
        assertFalse(GEngine.deadmenuActive);
        Player fresh = (Player) first("player");
        assertNotSame(player, fresh);
        assertEquals(392f, fresh.getX(), 0f);
        assertEquals(292f, fresh.getY(), 0f);
        assertTrue(GameObject.getScore() < 10);
        assertEquals(0, GameObject.getDead());
        assertEquals(0, GEngine.kNum);
        assertEquals(0, GEngine.dead);
        assertFalse(GameObject.getX2());
        assertFalse((boolean) field("storm"));
    }

}
