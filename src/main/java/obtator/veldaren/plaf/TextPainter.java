package obtator.veldaren.plaf;

import java.awt.Graphics;

/** Draws text the way the program's look draws it. */
public class TextPainter {
    public static void drawString(Graphics g, String text, int x, int y) {
        BackgroundPainter.drawText(g, text, x, y);
    }
}
