/*
 * Flips the owning MetricsPanel's filter mode on every action and updates the panel's toggle with
 * the pressed-mode flag fixed at construction. It then starts the panel's SizeAnimator when one
 * exists.
 */
package feature.company.fundamentals.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class ToggleFilterAction extends AbstractAction {
	final boolean flag;
	final MetricsPanel owner;

	ToggleFilterAction(MetricsPanel owner, String name, Icon icon, boolean pressedMode) {
		super(name, icon);
		this.owner = owner;
		this.flag = pressedMode;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// toggle the filter mode
		boolean filterMode = MetricsPanel.isFilterMode(owner);
		MetricsPanel.setFilterMode(owner, !filterMode);

		MetricsPanel.updateToggle(owner, flag);
		SizeAnimator target = MetricsPanel.getAnimator(owner);
		// Without an animator, the filter mode and toggle have already changed and only the
		// animation is skipped.
		if (target == null) {
			return;
		}
		target.start();
	}
}
