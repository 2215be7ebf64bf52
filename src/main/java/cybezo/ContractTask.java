/*
 * Runnable that hands one contract to the loader's listener through onContract, so SecDefLoader
 * can post the hand-off through AppContext.execute.
 */
package cybezo;

import jclient.Contract2;

class ContractTask implements Runnable {
    final SecDefLoader loader;
    final Contract2 contract;

    ContractTask(SecDefLoader loader, Contract2 contract) {
        super();
        this.loader = loader;
        this.contract = contract;
    }

    public void run() {
        SecDefLoader.getListener(loader).onContract(contract);
    }
}
