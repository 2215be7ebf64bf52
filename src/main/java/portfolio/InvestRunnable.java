/*
 * Defers an investment: run() calls MenuController.invest for the stored controller and account
 * spec, with 0.0 and the REALLOCATE invest panel state.
 */
package portfolio;

import jalrotor.def.AccountSpec;

class InvestRunnable implements Runnable {
    final AccountSpec spec;
    final MenuController controller;
    
    InvestRunnable(MenuController controller, AccountSpec spec) {
        this.controller = controller;
        this.spec = spec;
    }
    
    public void run() {
        MenuController.invest(controller, spec, 0.0, PortfolioPageModelsSupport.InvestPanelState.REALLOCATE);
    }
}
