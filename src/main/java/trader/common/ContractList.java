package trader.common;

import java.util.ArrayList;

import jclient.Contract2;

/**
 * Contracts in a list.
 */
public class ContractList {
    private final ArrayList contracts = new ArrayList();

    public ContractList() {
    }

    public ContractList(Contract2[] list) {
        if (list != null)
            for (int i = 0; i < list.length; i++)
                contracts.add(list[i]);
    }

    public int size() {
        return contracts.size();
    }

    public Contract2 get(int index) {
        return (Contract2) contracts.get(index);
    }
}
