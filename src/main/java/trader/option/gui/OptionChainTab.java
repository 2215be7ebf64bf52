/*
 * Tab page that shows the option tab's main panel and reports the chain panel's rows as its own.
 */
package trader.option.gui;

import jclient.RowContext;

import trader.tab.TabPage;

class OptionChainTab extends TabPage {

	final OptionTraderTab owner;

	public OptionChainTab(OptionTraderTab owner)
	{
		super( null, OptionTraderTab.getMainPanel(owner));
		this.owner = owner;
	}
	
	@Override
	public RowContext[] getRows()
	{
        return( OptionTraderTab.getChainPanelOf(owner).getRows() );
	}

}
