package trader.option.gui;

/**
 * Runnable that refreshes every option chain of the owner tab's chain logic.
 */
class TabRefreshTask implements Runnable {
    final OptionTraderTab owner;
    
    TabRefreshTask(OptionTraderTab owner0) {
        owner = owner0;
    }

    public void run() {
        OptionTraderTab.contextOf(owner).getChainLogic().refreshChains();
    }
}
