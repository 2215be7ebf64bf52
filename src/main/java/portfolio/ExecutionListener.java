package portfolio;

import jclient.Contract2;

import jutils.StringUtils;

import trader.common.data.ContractListener;

/**
 * Hands each reported contract to the <code>PortfolioHost</code>
 * through a <code>ClosePositionTask</code>.
 */
class ExecutionListener implements ContractListener {
    /** The flag passed on with each contract. */
    final boolean flag;
    final PortfolioHost host;
    
    ExecutionListener(final PortfolioHost host, final boolean flag) {
        this.host = host;
        this.flag = flag;
    }
    
    /**
     * The contract is handed on later rather than handled inside this callback.
     */
    public void onContract(final Contract2 contract) {
        StringUtils.runLater(new ClosePositionTask(this, contract));
    }
    
}
