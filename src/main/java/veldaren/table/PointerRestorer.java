/*
 * Remembers an ItemLocator's selection and the screen pointer position when created. restore later
 * moves the pointer vertically onto the middle of that selection's bounds, keeping the remembered
 * x. The move is made with a Robot, and only when the target point lies inside the locator's
 * component.
 */
package veldaren.table;

import java.awt.AWTException;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;

import javax.swing.SwingUtilities;

import jutils.StringUtils;

public class PointerRestorer {

	private Point lastPosition; 
	private Object target;
	
	public static PointerRestorer create(ItemLocator source) {
		PointerRestorer restorer = new PointerRestorer();
		restorer.capture(source);
		return restorer;
	}
	
	private void capture(ItemLocator source) {
		target = source.getSelection();
		lastPosition = MouseInfo.getPointerInfo().getLocation();
	}
	
	public void restore(ItemLocator source) {
		// Nothing was selected when the state was captured, so there is no target to return to.
		if (target == null) return;
		Rectangle rect = source.getBounds(target);
		if (rect != null) {
			// The vertical middle of the item's bounds: for y 40 and height 20 this gives 50, then
			// converted to screen coordinates.
			Point p = new Point(rect.x, rect.y + rect.height/2);
			SwingUtilities.convertPointToScreen(p, source.getComponent());
			// Pairs the remembered screen x with the item's screen y, then converts it back to
			// component coordinates so contains can test whether the destination falls inside the
			// component.
			Point lp = new Point(lastPosition.x, p.y);
			SwingUtilities.convertPointFromScreen(lp, source.getComponent());
			if (!StyledTextCell.bypassFlag && source.getComponent().contains(lp)) {
				try {
					// The Robot constructor throws AWTException when the platform does not allow
					// low-level input control; here that is only logged, and the pointer stays
					// put.
					Robot highVal = new Robot();
					Point point = new Point(lastPosition.x, p.y); 
					highVal.mouseMove(point.x, point.y);
				} catch (AWTException e) {
					StringUtils.logError("Error", e);
				}
			}
		}
	}
}
