package feature.configure.panels.generic;

import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JPanel;

import trader.common.SwingUtils;

/**
 * A Jpanel with grid layout, but the maximum size set to the preferred size
 */
class GridPanel extends JPanel {
	/**
	 * Constructor GridPanel.
	 */
	public GridPanel() {
		super();
		// Zero rows means any number of rows in a single column, with the shared gap between
		// cells.
		setLayout(new GridLayout(0, 1, SwingUtils.GAP.width,
				SwingUtils.GAP.height));
	}

	/**
	 * @see javax.swing.JComponent#getMaximumSize()
	 */
	@Override
	public Dimension getMaximumSize() {
		// Capping the maximum at the preferred size stops BoxLayout parents from stretching the
		// grid.
		return super.getPreferredSize();
	}
}
