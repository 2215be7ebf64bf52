/*
 * Forwards any action event to BlotterActions.performAction with the instance given at
 * construction; the event itself is ignored.
 */
package feature.blotter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionsActionListener implements ActionListener {

	final BlotterActions actions;

	ActionsActionListener(BlotterActions actions) {
		this.actions = actions;
	}

	public void actionPerformed(ActionEvent e) {
		BlotterActions.performAction(actions);
	}
}
