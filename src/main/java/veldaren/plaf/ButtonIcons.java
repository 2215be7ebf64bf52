/*
 * Builds TitleButtonIcon and Style objects around Glyph, a 14-pixel square icon that paints one of
 * six kinds, either as a coloured circle in the apple style or as antialiased strokes in the host
 * component's foreground. Each factory fixes the kind and the style. The rollover flag matters
 * only for the pair that forStyle makes.
 */
package veldaren.plaf;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;

import trader.common.TitleButtonIcon;

/**
 * The glyphs of the title buttons, drawn in code: the plain style draws lines, the apple style
 * coloured dots. Each method is named after the title bar field that takes its icon.
 */
public class ButtonIcons
{
	private static final int SIZE = 14;

	/**
	 * The glyph kinds, which choose both the dot colour and the line shape in paintIcon.
	 */
	private static final int MINIMIZE = 0;
	private static final int MAXIMIZE = 1;
	private static final int RESTORE = 2;
	private static final int CLOSE = 3;
	private static final int OPTIONS = 4;
	private static final int FACE = 5;

	/** The minimize glyph. */
	public static TitleButtonIcon menuIcon(boolean apple)
	{
		return new TitleButtonIcon(new Glyph(MINIMIZE, apple, false));
	}

	/** The restore glyph. */
	public static TitleButtonIcon restoreIcon(boolean apple)
	{
		return new TitleButtonIcon(new Glyph(RESTORE, apple, false));
	}

	/** The maximize glyph. */
	public static TitleButtonIcon closeIcon(boolean apple)
	{
		return new TitleButtonIcon(new Glyph(MAXIMIZE, apple, false));
	}

	/** The group options glyph. */
	public static TitleButtonIcon optionsIcon(boolean apple)
	{
		return new TitleButtonIcon(new Glyph(OPTIONS, apple, false));
	}

	/** The close glyph. */
	public static TitleButtonIcon iconifyIcon(boolean apple)
	{
		return new TitleButtonIcon(new Glyph(CLOSE, apple, false));
	}

	/** The face of a plain clickable title button, with its rollover look. */
	public static Style forStyle(boolean apple)
	{
		return new Style(new Glyph(FACE, apple, false), new Glyph(FACE, apple, true));
	}

	public static class Style
	{
		private final Icon icon;
		private final Icon rolloverIcon;

		Style(Icon icon, Icon rolloverIcon)
		{
			this.icon = icon;
			this.rolloverIcon = rolloverIcon;
		}

		public Icon getIcon()
		{
			return icon;
		}

		public Icon getRolloverIcon()
		{
			return rolloverIcon;
		}
	}

	static class Glyph implements Icon
	{
		private final int kind;
		private final boolean apple;
		private final boolean rollover;

		Glyph(int kind, boolean apple, boolean rollover)
		{
			this.kind = kind;
			this.apple = apple;
			this.rollover = rollover;
		}

		public int getIconWidth()
		{
			return SIZE;
		}

		public int getIconHeight()
		{
			return SIZE;
		}

		public void paintIcon(Component c, Graphics g0, int x, int y)
		{
			// Paints on a copy so that the hint, translation, colour and stroke do not leak into
			// the caller's context; the copy is disposed at the end.
			Graphics2D g = (Graphics2D) g0.create();
			g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			// Moves the origin to the icon's corner, so the shapes below use local coordinates
			// from 0 to 13.
			g.translate(x, y);
			// Falls back to white when there is no component or it has no foreground.
			Color fg = c != null && c.getForeground() != null ? c.getForeground() : Color.white;
			if (apple) {
				g.setColor(dotColor());
				g.fillOval(1, 1, SIZE - 2, SIZE - 2);
				// Rollover draws the ring in the foreground colour; otherwise it uses a darker
				// shade of the dot.
				g.setColor(rollover ? fg : dotColor().darker());
				// SIZE-3 makes the ring span pixels 1 to 12, the same area the filled dot covers.
				g.drawOval(1, 1, SIZE - 3, SIZE - 3);
			} else {
				g.setColor(rollover ? fg.brighter() : fg);
				g.setStroke(new BasicStroke(1.5f));
				paintLines(g);
			}
			g.dispose();
		}

		private Color dotColor()
		{
			switch (kind) {
			case CLOSE:
				return new Color(236, 95, 86);
			case MINIMIZE:
				return new Color(245, 190, 79);
			case MAXIMIZE:
			case RESTORE:
				return new Color(98, 197, 84);
			// OPTIONS and FACE dots are grey.
			default:
				return new Color(160, 160, 160);
			}
		}

		private void paintLines(Graphics2D g)
		{
			switch (kind) {
			case MINIMIZE:
				g.drawLine(3, 10, 10, 10);
				break;
			case MAXIMIZE:
				g.drawRect(3, 3, 8, 8);
				break;
			case RESTORE:
				g.drawRect(3, 5, 6, 6);
				g.drawLine(5, 3, 11, 3);
				g.drawLine(11, 3, 11, 9);
				break;
			case CLOSE:
				g.drawLine(3, 3, 10, 10);
				g.drawLine(10, 3, 3, 10);
				break;
			case OPTIONS:
				// A downward triangle with corners at (3,5) and (11,5) and its tip at (7,10).
				g.fillPolygon(new int[] {3, 11, 7}, new int[] {5, 5, 10}, 3);
				break;
			default:
				// FACE draws a rounded square outline the size of the icon, less a one-pixel
				// margin.
				g.drawRoundRect(1, 1, SIZE - 3, SIZE - 3, 4, 4);
				break;
			}
		}
	}
}
