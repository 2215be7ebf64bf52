/*
 * Calls ChartWindow2.refresh on the panel given at construction, whatever the action event.
 */
package talrenex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshActionListener implements ActionListener {
	final ChartWindow2 panel;

	RefreshActionListener(final ChartWindow2 panel) {
		this.panel = panel;
	}

	public void actionPerformed(final ActionEvent e) {
		ChartWindow2.refresh(this.panel);
	}
}
