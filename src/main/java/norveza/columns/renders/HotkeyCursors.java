package norveza.columns.renders;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;

/**
 * The cursors shown over a cell where a mouse hotkey would buy or sell: an arrow marked in the
 * side's colour, drawn in code. Without a screen the hand cursor stands for both.
 */
public class HotkeyCursors {
	public static final Cursor BUY_CURSOR = create(new Color(0, 96, 224), "Buy");
	public static final Cursor SELL_CURSOR = create(new Color(208, 0, 0), "Sell");

	private static Cursor create(Color color, String name) {
		if (GraphicsEnvironment.isHeadless()) {
			return Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
		}
		Toolkit toolkit = Toolkit.getDefaultToolkit();
		Dimension size = toolkit.getBestCursorSize(16, 16);
		if (size.width <= 0 || size.height <= 0) {
			return Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
		}
		BufferedImage image = new BufferedImage(size.width, size.height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.black);
		g.drawLine(0, 0, 0, 10);
		g.drawLine(0, 0, 7, 7);
		g.drawLine(0, 10, 7, 7);
		g.setColor(color);
		g.fillRect(8, 8, 7, 7);
		g.dispose();
		return toolkit.createCustomCursor(image, new Point(0, 0), name);
	}
}
