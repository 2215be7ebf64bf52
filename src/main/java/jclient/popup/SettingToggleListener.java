/*
 * Copies the owning RoundValuesMenuItem's current selected state into the session display
 * settings' round-values flag. The item's state is read at click time, so the setting follows
 * whatever the item shows.
 */
package jclient.popup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SettingToggleListener implements ActionListener {
		SettingToggleListener(RoundValuesMenuItem roundValuesMenuItem) {
			owner = roundValuesMenuItem;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			RoundValuesMenuItem.sessionOf(owner).getSettings().getDisplaySettings().setRoundValues(owner.isSelected()) ;
		}

		final RoundValuesMenuItem owner;
}
