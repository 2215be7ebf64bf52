/*
 * ClosePositionTask is the deferred step that ExecutionListener posts through
 * StringUtils.runLater: run() hands the contract to PortfolioHost.handleContract, with the
 * listener's host and flag.
 */
package portfolio;

import jclient.Contract2;

class ClosePositionTask implements Runnable {
    final Contract2 contract;
    final ExecutionListener listener;
    
    ClosePositionTask(ExecutionListener listener, final Contract2 o) {
        this.listener = listener;
        contract = o;
    }
    
    public void run() {
        PortfolioHost.handleContract(listener.host, contract, listener.flag);
    }
}
