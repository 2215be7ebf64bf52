/*
 * Change listener that copies the stats container's expanded state into the panel's config, doing
 * nothing while the panel is updating.
 */
package trader.option.gui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ModelSyncListener implements ChangeListener {

	final OptionStatsPanel owner;

	ModelSyncListener(OptionStatsPanel owner)
	{
		this.owner = owner;
	}

	public void stateChanged(ChangeEvent e)
	{
		if( OptionStatsPanel.isUpdating(this.owner) )
			return;

		boolean enabled = OptionStatsPanel.getContainer(this.owner).isExpanded();
		
		// The config is written only when the two states differ, so an event with no real change
		// leaves it untouched.
		if( enabled == OptionStatsPanel.getConfig(this.owner).isExpanded() )
			return;
		
		OptionStatsPanel.getConfig(this.owner).setExpanded( OptionStatsPanel.getContainer(this.owner).isExpanded() );
	}
}
