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
        for (int i = 0; i < contracts.size(); i++)
            contracts.set(i, context.getContractCache().lookup((Contract2) contracts.get(i)));
    }

    public Contract2[] getContracts() {
        return (Contract2[]) contracts.toArray(new Contract2[contracts.size()]);
    }

    /** Adds the contract unless the group holds one of the same id; whether it was added. */
    public boolean addContract(Contract2 contract) {
        if (contract == null)
            return false;
        for (int i = 0; i < contracts.size(); i++) {
            Contract2 held = (Contract2) contracts.get(i);
            if (held == contract || held.getConid() != 0 && held.getConid() == contract.getConid())
                return false;
        }
        contracts.add(contract);
        return true;
    }
}
