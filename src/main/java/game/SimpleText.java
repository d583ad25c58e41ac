package game;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.nio.FloatBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.newdawn.slick.Color;
import org.newdawn.slick.TrueTypeFont;

/**
 * Text in the current GL colour, standing on (x, y). The glyphs come from a monospaced font, about
 * 6 units a character at scale 1.
 */
public class SimpleText {

    /**
     * The glyphs are made at twice their scale 1 size, so that larger text stays sharp.
     */
    private static final float SIZE = 2f;
    private static TrueTypeFont font;
    /**
     * How far the letters reach above the line they stand on, at scale 1.
     */
    private static float ascent;
    private static final FloatBuffer colour = BufferUtils.createFloatBuffer(16);

    public static void drawString(String text, float x, float y, float scale) {
        // Made on first use, once the display exists.
        if (font == null) {
            Font awtFont = new Font(Font.MONOSPACED, Font.PLAIN, 20);
            font = new TrueTypeFont(awtFont, true);
            ascent = awtFont.getLineMetrics(text, new FontRenderContext(null, true, true)).getAscent() / SIZE;
        }
        GL11.glGetFloat(GL11.GL_CURRENT_COLOR, colour);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glPushMatrix();
        // The font draws downwards from its top, so the text is turned over to count y up.
        GL11.glTranslatef(x, y + ascent * scale, 0);
        GL11.glScalef(scale / SIZE, -scale / SIZE, 1);
        font.drawString(0, 0, text, new Color(colour.get(0), colour.get(1), colour.get(2), colour.get(3)));
        GL11.glPopMatrix();
        GL11.glDisable(GL11.GL_TEXTURE_2D);
    }

}
