/*
 * Runnable that asks the owning tab's chain logic to refresh its chains.
 */
package trader.option.gui;

class TabRefreshTask implements Runnable {
    final OptionTraderTab owner;
    
    TabRefreshTask(OptionTraderTab owner) {
        this.owner = owner;
    }

    public void run() {
        OptionTraderTab.contextOf(owner).getChainLogic().refreshChains();
    }
}
