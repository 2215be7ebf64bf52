/*
 * Labeled action whose perform ignores the event and calls runAction on its owning CommandPanel.
 */
package jutils;

import java.awt.event.ActionEvent;

class OwnerAction extends trader.action.BaseAction {
		final CommandPanel owner;

		OwnerAction(CommandPanel aClient, String aLabel) {
			super(aLabel);
			owner = aClient;
		}

		@Override
		public void perform(ActionEvent e) {
			owner.runAction();
		}

	}
