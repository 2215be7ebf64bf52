package jalrorio.proxy;

import jclient.Contract2;

/**
 * Receives the contracts looked up for its owner window; subclasses decide what starts and stops the
 * lookup and what is done with each contract delivered.
 */
public abstract class ContractProxy {
    public ContractProxy(Object owner) {
    }

    protected abstract void start();

    protected abstract void stop();

    public abstract void onContract(Contract2 contract);
}
