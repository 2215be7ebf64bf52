package jtoolbar;

import java.awt.Dimension;

import javax.swing.JPanel;

/**
 * This panel reports its preferred size as its minimum size.
 */
@SuppressWarnings("serial")
class NoShrinkPanel extends JPanel {
	
	/**
	 * To stop the panel from shrinking below its preferred size.
	 */
	@Override
	public Dimension getMinimumSize() {
		// Layouts that honour minimum size therefore never give this panel less than its preferred
		// size.
		return getPreferredSize();
	}
	
}
