package solleza.misc;

import jclient.Contract2;

/** A chart that takes a dropped contract, beside its own contracts or in place of its main one. */
public interface ContractReceiver extends ContractAcceptor {

    void addContract(Contract2 contract);

    void replaceContract(Contract2 contract);
}
