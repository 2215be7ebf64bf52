package jclient;

import java.util.Iterator;
import java.util.List;

import jsecdef.ContractList;

/** Which contracts the session's filtering pages keep: real contracts that are not blocked from trading. */
public class ContractFilter {

    public boolean accepts(Contract contract) {
        if (contract == null)
            return false;
        if (contract instanceof Contract2)
            return !Contract2.isEmpty((Contract2) contract) && !Contract2.isBlocked((Contract2) contract);
        return true;
    }

    /** The contracts of the list the filter accepts, in their order. */
    public ContractList filter(List contracts) {
        ContractList kept = new ContractList();
        for (Iterator it = contracts.iterator(); it.hasNext();) {
            Object contract = it.next();
            if (contract instanceof Contract && accepts((Contract) contract))
                kept.add(contract);
        }
        return kept;
    }
}
