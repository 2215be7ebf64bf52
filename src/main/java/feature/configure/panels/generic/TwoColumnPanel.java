/*
 * Puts added components into a left and a right vertical column in turn, starting on the left,
 * with a gap after each one. Both columns sit in wrappers with vertical glue below them, inside a
 * BorderLayout with 10-pixel gaps. The maximum size is the preferred size, so a BoxLayout parent
 * does not stretch the panel.
 */
package feature.configure.panels.generic;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

import trader.common.SwingUtils;

/**
 * A panel that automatically separates components into two columns.
 */
class TwoColumnPanel extends JPanel {
	JPanel leftColumn = new JPanel();
	JPanel rightColumn = new JPanel();
	private boolean leftSide = true;

	public TwoColumnPanel() {
		super(new BorderLayout(10, 10));
		leftColumn.setLayout(new BoxLayout(leftColumn, BoxLayout.Y_AXIS));
		rightColumn.setLayout(new BoxLayout(rightColumn, BoxLayout.Y_AXIS));

		JPanel leftWrapper = new JPanel();
		JPanel rightWrapper = new JPanel();

		leftWrapper.add(leftColumn);
		leftWrapper.add(Box.createVerticalGlue());

		rightWrapper.add(rightColumn);
		rightWrapper.add(Box.createVerticalGlue());

		// The wrappers get their BoxLayout after their children are added. This works because
		// BoxLayout lays out whatever the container holds at layout time.
		leftWrapper.setLayout(new BoxLayout(leftWrapper, BoxLayout.Y_AXIS));
		rightWrapper.setLayout(new BoxLayout(rightWrapper, BoxLayout.Y_AXIS));

		// These go straight into the BorderLayout. Only the one-argument add sends components into
		// the columns.
		super.add(leftWrapper, BorderLayout.WEST);
		super.add(rightWrapper, BorderLayout.EAST);
	}

	/**
	 * @see java.awt.Container#add(java.awt.Component)
	 */
	@Override
	public Component add(Component comp) {
		// With ConfigPanel.flag false, the component goes to the current side followed by a gap,
		// and then the side flips. Example: adding A, B and C puts A and C on the left and B on
		// the right. With the flag set, nothing is added and the side is kept, but the component
		// is still returned.
		if (!ConfigPanel.flag) {
			if (leftSide) {
				leftColumn.add(comp);
				leftColumn.add(SwingUtils.createGap());
				if (ConfigPanel.flag) {
					rightColumn.add(comp);
					rightColumn.add(SwingUtils.createGap());
				}
			} else {
				rightColumn.add(comp);
				rightColumn.add(SwingUtils.createGap());
			}
		}

		// alternate between the columns
		if (!ConfigPanel.flag) {
			leftSide = !leftSide;
		}

		return comp;
	}

	/**
	 * @see javax.swing.JComponent#getMaximumSize()
	 */
	@Override
	public Dimension getMaximumSize() {
		return super.getPreferredSize();
	}
}
