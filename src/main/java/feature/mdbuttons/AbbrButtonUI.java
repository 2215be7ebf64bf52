package feature.mdbuttons;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;

import javax.swing.AbstractButton;
import javax.swing.plaf.basic.BasicButtonUI;

import obtator.jutils.ColorUtils;

/**
 * Custom {@link javax.swing.plaf.ButtonUI} that paints a rounded gradient
 * background and can show an abbreviated text.
 */
public class AbbrButtonUI extends BasicButtonUI {

	/**
	 * Singleton instance of this UI.
	 */
	public static final AbbrButtonUI INSTANCE = new AbbrButtonUI();

	/**
	 * Client property key for setting abbreviation text for the button.
	 */
	public static final String ABBR_TEXT_KEY = "abbrText";

	/**
	 * Key to set to true for the button if the button is being pressed in.
	 * Determines the fill for the button to simulate a pressed-in appearance.
	 */
	public static final String PRESSED_IN_KEY = "pressedIn";

	/**
	 * Background color of the component that contains this button.
	 */
	public static final String AROUND_BG_KEY = "aroundBg";

	private static final float SHADE_FACTOR = 0.7f;
	private static final float PRESSED_SHADE_FACTOR = 0.5f;


	/**
	 * Paints the whole background here before drawing the text, so the button looks the same
	 * whatever the default UI does.
	 */
	@Override
	protected void paintText(Graphics g,
	                         AbstractButton b,
	                         Rectangle r,
	                         String text) {
		Graphics2D g2d = (Graphics2D )g;

		// The button is switched to opaque on every paint.
		b.setOpaque(true);

		Rectangle bounds = b.getBounds();
		double width = bounds.getWidth();
		double height = bounds.getHeight();
		double vCenter = height / 2D;

		Color fill = b.getBackground();
		// When no surrounding color is set, the gradient starts from the button's own background.
		Color innerFill = (Color )b.getClientProperty(AROUND_BG_KEY);
		if (innerFill == null)
			innerFill = fill;

		Rectangle2D outer = new Rectangle2D.Double(0.0D, 0.0D, width, height);

		g2d.setColor(fill);
		// The plain fill covers the corners that lie outside the rounded shape drawn later.
		g2d.fill(outer);

		Color highlight;
		Color shadow;

		FontMetrics metrics = g.getFontMetrics();

		/**
		 * Use the abbreviation text if the text is already truncated or
		 * wider than the button.
		 */
		boolean addEllipses = text.endsWith("...");
		if (! addEllipses)
			addEllipses = metrics.getStringBounds(text, g).getWidth() > width - vCenter;

		String truncated = null;
		if (addEllipses) {
			truncated = (String )b.getClientProperty(ABBR_TEXT_KEY);
			if (truncated == null)
				addEllipses = false;
		}
		if (! addEllipses)
			truncated = text;

		Rectangle2D stringRect = metrics.getStringBounds(truncated, g);

		int pad = (int )(b.getSize().getWidth() - stringRect.getWidth()) / 2;
		int truncWidth = (int )stringRect.getX();

		// The antialiasing hint is saved so it can be restored on the shared Graphics once
		// painting ends.
		Object savedHint = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		// Arc width and height both equal the height, so each end is a full semicircle.
		Shape roundedShape = new RoundRectangle2D.Double(0.0D, 0.0D, width, height, height, height);
		Color inner;

		boolean pressedIn = isPressedIn(b);
		if (pressedIn) {
			// A pressed button's base color is darkened with PRESSED_SHADE_FACTOR before the
			// highlight and shadow are derived from it.
			inner = ColorUtils.blend(innerFill, Color.black, PRESSED_SHADE_FACTOR);
		} else {
			inner = innerFill;
		}

		highlight = ColorUtils.blend(inner, Color.white, SHADE_FACTOR);
		shadow = ColorUtils.blend(inner, Color.black, SHADE_FACTOR);

		Paint p = new RadialColorPaint(new Point2D.Double(width / 2D, vCenter - 0.5),
		                               inner,
		                               new Point2D.Double(width, height),
		                               highlight,
		                               shadow,
		                               null);
		g2d.setPaint(p);
		g2d.fill(roundedShape);
		super.paintText(g, b, r, truncated);

		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, savedHint);
	}


	private static boolean isPressedIn(AbstractButton b) {
		// Only Boolean.TRUE counts as pressed. A missing or non-Boolean value does not.
		return Boolean.TRUE.equals(b.getClientProperty(PRESSED_IN_KEY));
	}


}
