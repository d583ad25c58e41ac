/*
 * Static instructions screen: update does nothing, and each render draws the background, the menu
 * button rectangle and a red title.
 */
package game;

import org.lwjgl.opengl.GL11;

public class Instructions extends GameObject {

    @Override
    void update() {

    }

    @Override
    public void render() {

        Draw.instructionsbackground(-40, -325, 1120, 920);
        Draw.menubuttonRect(340, 30, 160, 50);
        

        GL11.glColor3f(1f, 0f, 0f);   
        SimpleText.drawString("Instructions", 370, 580, 1.8f);
        
    }

    @Override
    public String getType() {

        return "instructions";
    }
}
