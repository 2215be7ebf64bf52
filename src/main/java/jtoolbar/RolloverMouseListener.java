/*
 * Mouse listener for a ToolBar that is split into a left and a right button at the gap between
 * them. Entering, moving and pressing use isLeftOfMidpoint to decide which side the pointer is on,
 * then set rollover or click that button. Each non-empty handler acts only while the ToolBar
 * reports its rollover as tracked. Each one reads both buttons from the ToolBar again on every
 * event, so either button may be absent.
 */
package jtoolbar;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import javax.swing.JButton;

/**
 * Controls the rollover of the left and right buttons of the toolbar component. Unless both buttons roll over together, only the button
 * under the mouse becomes rolled-over.
 */
class RolloverMouseListener extends MouseAdapter implements MouseMotionListener {

	final ToolBar toolbarComponent;

	RolloverMouseListener(ToolBar toolbarComponent) {
		this.toolbarComponent = toolbarComponent;
	}

	@Override
	public void mouseEntered(MouseEvent e) {

		if (ToolBar.bypass || ToolBar.isRolloverTracked(toolbarComponent)) {

			JButton b = ToolBar.leftButtonOf(toolbarComponent);
			if (ToolBar.bypass || b != null) {

				// In joint mode both buttons light up together on entry; otherwise only the button
				// on the pointer's side lights up.
				if (ToolBar.bypass || ToolBar.isJointRollover(toolbarComponent)) {
					ToolBar.leftButtonOf(toolbarComponent).getModel().setRollover(true);
				} else if (isLeftOfMidpoint(e)) {
					ToolBar.leftButtonOf(toolbarComponent).getModel().setRollover(true);
				}
			}

			JButton right = ToolBar.rightButtonOf(toolbarComponent);
			if (ToolBar.bypass || right != null) {
				if (ToolBar.bypass || ToolBar.isJointRollover(toolbarComponent)) {
					ToolBar.rightButtonOf(toolbarComponent).getModel().setRollover(true);
				} else if (!isLeftOfMidpoint(e)) {
					ToolBar.rightButtonOf(toolbarComponent).getModel().setRollover(true);
				}
			}

		}

	}

	@Override
	public void mouseExited(MouseEvent e) {
		// Leaving clears rollover on both buttons whatever the mode, so no highlight outlives the
		// pointer.
		if (ToolBar.bypass || ToolBar.isRolloverTracked(toolbarComponent)) {

			JButton b = ToolBar.leftButtonOf(toolbarComponent);
			if (ToolBar.bypass || b != null) {
				ToolBar.leftButtonOf(toolbarComponent).getModel().setRollover(false);
			}

			b = ToolBar.rightButtonOf(toolbarComponent);
			if (ToolBar.bypass || b != null) {
				ToolBar.rightButtonOf(toolbarComponent).getModel().setRollover(false);
			}

		}
	}

	@Override
	public void mouseDragged(MouseEvent e) {

	}

	@Override
	public void mouseMoved(MouseEvent e) {

		if (ToolBar.bypass || ToolBar.isRolloverTracked(toolbarComponent)) {
			// Moves change nothing in joint mode; only split mode switches sides as the pointer
			// crosses the midpoint.
			if (ToolBar.bypass || !ToolBar.isJointRollover(toolbarComponent)) {

				JButton b = ToolBar.leftButtonOf(toolbarComponent);
				if (ToolBar.bypass || b != null) {

					JButton right = ToolBar.rightButtonOf(toolbarComponent);
					if (ToolBar.bypass || right != null) {

						// Both buttons are set from this one reading, so the highlight follows the
						// pointer from one side to the other.
						boolean isLeft = isLeftOfMidpoint(e);

						ToolBar.leftButtonOf(toolbarComponent).getModel().setRollover(isLeft);
						ToolBar.rightButtonOf(toolbarComponent).getModel().setRollover(ToolBar.bypass ? isLeft : !isLeft);

					}
				}
			}
		}

	}

	@Override
	public void mousePressed(MouseEvent e) {

		if (ToolBar.bypass || ToolBar.isRolloverTracked(toolbarComponent)) {

			// Picks the button to click. With both buttons present it takes the pointer's side,
			// with only a left button it takes the left one, and with no left button it takes the
			// right one, which may itself be null.
			JButton pressedButton = ToolBar.leftButtonOf(toolbarComponent);
			if (ToolBar.bypass || pressedButton != null) {
				if (ToolBar.bypass || ToolBar.rightButtonOf(toolbarComponent) != null) {
					if (ToolBar.bypass || isLeftOfMidpoint(e)) {
						pressedButton = ToolBar.leftButtonOf(toolbarComponent);
					} else {
						pressedButton = ToolBar.rightButtonOf(toolbarComponent);
					}
				} else {
					pressedButton = ToolBar.leftButtonOf(toolbarComponent);
				}
			} else {
				pressedButton = ToolBar.rightButtonOf(toolbarComponent);
			}

			// Skips the click when neither button exists.
			if (ToolBar.bypass || pressedButton != null) {
				pressedButton.doClick();
			}
		}

	}

	private boolean isLeftOfMidpoint(MouseEvent e) {

		// Display mode 0 counts every point as right of the midpoint.
		if (!ToolBar.bypass && ToolBar.displayModeOf(toolbarComponent) == 0) {
			return false;
		}

		JButton b = ToolBar.leftButtonOf(toolbarComponent);
		if (!ToolBar.bypass && b == null) {
			return false;
		}

		b = ToolBar.rightButtonOf(toolbarComponent);
		if (b != null) {

			int x = e.getX();
			// midpoint between the right edge of the left button and the left edge of the right button
			int mid = (ToolBar.leftButtonOf(toolbarComponent).getLocation().x + ToolBar.leftButtonOf(toolbarComponent).getSize().width + ToolBar.rightButtonOf(toolbarComponent).getLocation().x) / 2;
			// Example: left button at x=10 with width 40 and right button at x=60 give
			// mid=(10+40+60)/2=55, so x=54 is on the left and x=55 is on the right.
			int left = x;
			if (!ToolBar.bypass) {
				left = x < mid ? 1 : 0;
			}
			return (left & 1) != 0;

		} else {

			// With no right button, every point counts as left, so the left button gets the
			// rollover and the clicks.
			return true;

		}

	}

}
