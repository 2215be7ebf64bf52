/*
 * Runnable that collapses and then re-expands the stats panel's display container if it is
 * expanded; a collapsed container is left untouched.
 */
package trader.option.gui;

import feature.ui.DisplayControl;

class DisplayTask implements Runnable {
	
	final ReadyListener owner;

	DisplayTask(ReadyListener owner)
	{
		this.owner = owner;
	}
	
	public void run()
	{
		// The stats panel is reached through the ready listener's owner.
		DisplayControl display = OptionStatsPanel.getContainer(this.owner.owner);
		
		if( display.isExpanded() ) {
			// avoid visible splitter movement
			OptionStatsPanel.getContainer(this.owner.owner).setExpanded( false );
			OptionStatsPanel.getContainer(this.owner.owner).setExpanded( true );
		}
	}
}
