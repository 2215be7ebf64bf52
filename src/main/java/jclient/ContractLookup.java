package jclient;

import jsecdef.SecDef;

public class ContractLookup {

    /** The contract the definition describes: the session's known one for its id, else one made from it. */
    public Contract2 toContract(SecDef definition) {
        return AppContext.getInstance().getContractCache().lookup(definition);
    }
}
