/*
 * Data listener that notifies the option tab of changed data when the status is 0, ignoring every
 * other status.
 */
package trader.option.gui;

import trader.option.data.OptionDataListener;

class ReloadListener implements OptionDataListener {
	
	final OptionTraderTab owner;

	ReloadListener(OptionTraderTab owner)
	{
		this.owner = owner;
	}

	public void onStatusChanged( int status )
	{
		if( status == 0 )
			OptionTraderTab.notifyDataChanged(this.owner);
	}
}
