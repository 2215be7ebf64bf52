package trader.common;

import java.util.Collection;
import java.util.Iterator;

import jclient.Contract2;

/**
 * The contracts of a quote table, in the order the collection gives them.
 */
public class ContractTable extends ContractList {

    public ContractTable(Collection contracts) {
        for (Iterator it = contracts.iterator(); it.hasNext();)
            add((Contract2) it.next());
    }
}
