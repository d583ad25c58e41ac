package game;

import static game.GameDriver.*;
import static org.junit.Assert.*;

import org.junit.Test;

/**
 * The main menu (J3), the instructions screen (J4) and the options screen (J5).
 */
public class MenuTest {

    @Test
    public void aButtonLightsAfterThirtyTicksAndItsClickOpensItsScreen() throws Exception {
        menu();
        click(400, 125);
        frames(12);
        click(400, 60);
        assertTrue(shows("menu") && shows("playbutton"));
        // for the first 30 ticks the menu ignores the mouse
        click(400, 205);
        assertFalse(shows("instructions"));
        point(400, 400);
        frames(35);
        point(400, 205);
        frames(1);
        assertTrue(MenuGFX.menuLight2);
        assertFalse(MenuGFX.menuLight1);
        click(400, 205);
        assertTrue(shows("instructions"));
        assertFalse(shows("menu"));
    }

    @Test
    public void theInstructionsMenuButtonWaitsTenTicks() throws Exception {
        menu();
        click(400, 200);
        assertTrue(shows("instructions"));
        click(400, 60);
        assertTrue(shows("instructions"));
        frames(10);
        click(400, 60);
        assertFalse(shows("instructions"));
        assertTrue(shows("menu"));
    }

    /**
     * A click on the fps, enemy count and kill count boxes, each past the click gate.
     */
    private static void clickBoxes() throws Exception {
        click(258, 470);
        frames(12);
        click(259, 394);
        frames(12);
        click(259, 321);
        frames(12);
    }

    @Test
    public void eachTickboxFlipsItsSettingAndItsTickOncePerClick() throws Exception {
        menu();
        click(400, 125);
        assertTrue(shows("options"));
        frames(12);
        boolean fps = Options.fpsTick;
        boolean enemies = GameDisplay.checkEnemyCount;
        boolean kills = GameDisplay.deadEnemies;
        boolean furthest = Turret.closest;

        clickBoxes();
        assertEquals(!fps, Options.fpsTick);
        assertEquals(!fps, field("fpsOn"));
        assertEquals(!enemies, GameDisplay.checkEnemyCount);
        assertEquals(GameDisplay.checkEnemyCount, Options.enemyTick);
        assertEquals(!kills, GameDisplay.deadEnemies);
        assertEquals(GameDisplay.deadEnemies, Options.enemyDeadTick);

        // a button held down over a box flips it once, not on every tick
        point(732, 470);
        xdotool("mousedown", "1");
        frames(8);
        xdotool("mouseup", "1");
        frames(3);
        assertEquals(!furthest, Turret.closest);
        assertEquals(Turret.closest, Options.turretTick);

        // the second click puts each back
        frames(12);
        clickBoxes();
        click(732, 470);
        assertEquals(fps, Options.fpsTick);
        assertEquals(fps, field("fpsOn"));
        assertEquals(enemies, GameDisplay.checkEnemyCount);
        assertEquals(enemies, Options.enemyTick);
        assertEquals(kills, GameDisplay.deadEnemies);
        assertEquals(kills, Options.enemyDeadTick);
        assertEquals(furthest, Turret.closest);
        assertEquals(furthest, Options.turretTick);
    }

}
