package trader.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import jclient.AppContext;
import jclient.Contract2;

/** A group of contracts, such as the underlyings of the chains shown. */
public class ContractGroup {
    private final List contracts;

    public ContractGroup(Collection contracts) {
        this.contracts = new ArrayList(contracts);
    }

    /** Each contract becomes the one the session holds for its id, where it holds one. */
    public void sync() {
        AppContext context = AppContext.getInstance();
        if (context == null || context.getContractCache() == null)
            return;
        for (int i = 0; i < contracts.size(); i++) {
            Contract2 contract = (Contract2) contracts.get(i);
            Contract2 held = context.getContractCache().getContract(contract.getConid());
            if (held != null)
                contracts.set(i, held);
        }
    }

    public Contract2[] getContracts() {
        return (Contract2[]) contracts.toArray(new Contract2[contracts.size()]);
    }
}
