/*
 * Action listener for the overlay check box: it stores the box's selected state as the overlay
 * setting, then runs the tab's refresh task.
 */
package trader.option.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jutils.StringUtils;

class ToggleActionListener implements ActionListener {
	
	final OptionTraderTab owner;

	ToggleActionListener(OptionTraderTab owner)
	{
		this.owner = owner;
	}


	public void actionPerformed(ActionEvent ae)
	{
		// The setting is stored before the refresh task starts, so the new value is already in
		// place.
		OptionTraderTab.contextOf(this.owner).getSettings().setOverlay( OptionTraderTab.getOverlayCheckBox(this.owner).isSelected() );
		StringUtils.execute( OptionTraderTab.getRefreshTask(this.owner) );
	}
}
