package jtoolbar;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Triggers the associated button's doClick() method as soon as the mouse button is pressed on it, rather than waiting for the mouse
 * button to be released.
 */
class PressClickListener extends MouseAdapter {
	
	final ToolbarButton button;
	
	PressClickListener(ToolbarButton button) {
		this.button = button;
	}
	
	@Override
	public void mousePressed(MouseEvent e) {
		// Fires on every press, whichever mouse button was pressed.
		button.doClick();
	}
}
