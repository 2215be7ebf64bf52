/*
 * Routes any action event to BlotterToolbar.handleAction for the toolbar given at construction,
 * without inspecting the event.
 */
package feature.blotter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToolbarActionListener implements ActionListener {

	final BlotterToolbar toolbar;

	ToolbarActionListener(BlotterToolbar bar) {
		toolbar = bar;
	}

	public void actionPerformed(ActionEvent e) {
		BlotterToolbar.handleAction(toolbar);
	}
}
