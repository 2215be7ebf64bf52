/*
 * Runnable that, when run, pushes the contracts selected in the tab's context into the option tab.
 */
package trader.option.gui;

class ChainRefreshTask implements Runnable {
	
	final OptionTraderTab owner;

	ChainRefreshTask(OptionTraderTab owner)
	{
		this.owner = owner;
	}

	public void run()
	{
        // apply the selected contract
        OptionTraderTab.setContractsOf(this.owner, OptionTraderTab.contextOf(this.owner).getSelection().getContracts() );
	}

}
