/*
 * Observer that reloads the option tab's configuration on any notification, ignoring both the
 * observable and its argument.
 */
package trader.option.gui;

import java.util.Observable;
import java.util.Observer;

class ChainObserver implements Observer {
	
	final OptionTraderTab owner;

	ChainObserver(OptionTraderTab owner)
	{
		this.owner = owner;
	}

	public void update( Observable o, Object arg )
	{
		OptionTraderTab.refreshConfiguration(this.owner);
	}

}
