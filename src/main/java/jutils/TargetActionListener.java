/*
 * Action listener that ignores the event and calls handleAction on its CommandPanel for each
 * action.
 */
package jutils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TargetActionListener implements ActionListener {
		final CommandPanel target;

		TargetActionListener(CommandPanel aTarget) {
			target = aTarget;
		}

		public void actionPerformed(ActionEvent e) {
			target.handleAction();
		}

	}
