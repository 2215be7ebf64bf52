package chart.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;

/**
 * A Change button of a TimeSalesColorsPanel: picks the colour of its swatch.
 */
class ChangeColorListener implements ActionListener {

	final TimeSalesColorsPanel owner;
	final JComponent target;

	ChangeColorListener(TimeSalesColorsPanel owner, JComponent target) {
		this.owner = owner;
		this.target = target;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		TimeSalesColorsPanel.pickColorFor(owner, target);
	}
}
