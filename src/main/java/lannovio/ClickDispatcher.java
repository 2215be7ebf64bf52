package lannovio;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Hands mouse clicks on to RowClickHandler on the event dispatch thread.
 */
class ClickDispatcher extends MouseAdapter {

	final OneSideBookPanel owner;

	ClickDispatcher(OneSideBookPanel owner) {
		this.owner = owner;
	}

	/**
	 * Handles the click later on the event dispatch thread.
	 *
	 * @param e -
	 *            MouseEvent
	 */
	@Override
	public void mouseClicked(MouseEvent e) {
		// The click is handled on a later pass of the event queue, after the current event has
		// finished.
		SwingUtilities.invokeLater(new RowClickHandler(this, e));
	}

}
