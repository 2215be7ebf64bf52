package solleza.misc;

import jclient.Contract2;

/** A chart that takes a dropped contract, beside its own contracts or in place of its main one. */
public abstract class ContractReceiver extends ContractAcceptor {

    public abstract void addContract(Contract2 contract);

    public abstract void replaceContract(Contract2 contract);
}
