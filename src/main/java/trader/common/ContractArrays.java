package trader.common;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import jclient.Contract2;

/** Helpers on arrays of contracts. */
public class ContractArrays {

    /** The contracts of the array that are not null, each once, in their order. */
    public static Contract2[] nonNull(Contract2[] contracts) {
        LinkedHashSet found = new LinkedHashSet();
        for (int i = 0; contracts != null && i < contracts.length; i++)
            if (contracts[i] != null)
                found.add(contracts[i]);
        return (Contract2[]) found.toArray(new Contract2[found.size()]);
    }
}
