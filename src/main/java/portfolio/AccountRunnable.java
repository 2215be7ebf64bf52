/*
 * Wraps one account selection as a Runnable: run() passes the stored controller and account spec
 * to MenuController.selectAccount, so the selection can be deferred.
 */
package portfolio;

import jalrotor.def.AccountSpec;

class AccountRunnable implements Runnable {
    final AccountSpec spec;
    final MenuController controller;
    
    AccountRunnable(MenuController controller, AccountSpec spec) {
        this.controller = controller;
        this.spec = spec;
    }
    
    public void run() { 
        MenuController.selectAccount(controller, spec);
    }
}
