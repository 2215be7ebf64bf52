/*
 * Holds contracts in insertion order, allowing nulls and duplicates, with access by index, sorting
 * by description and lookup by contract id.
 */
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

    /**
     * A null array leaves the list empty; null elements are kept.
     */
    public ContractList(Contract2[] list) {
        if (list != null)
            for (int i = 0; i < list.length; i++)
                contracts.add(list[i]);
    }

    public int size() {
        return contracts.size();
    }

    /**
     * Throws IndexOutOfBoundsException unless index is within 0 to size()-1.
     */
    public Contract2 get(int index) {
        return (Contract2) contracts.get(index);
    }

    public void add(Contract2 contract) {
        contracts.add(contract);
    }

    /** Orders the contracts by their description. */
    public void sort() {
        java.util.Collections.sort(contracts, new java.util.Comparator() {
            public int compare(Object a, Object b) {
                // String.valueOf turns a null description into the text "null", which then sorts
                // as that word.
                return String.valueOf(((Contract2) a).getDescription()).compareTo(String.valueOf(((Contract2) b).getDescription()));
            }
        });
    }

    /** Whether a contract of the list has the contract id. */
    public boolean contains(int conid) {
        // Null entries are skipped, and the first match ends the search.
        for (int i = 0; i < contracts.size(); i++)
            if (get(i) != null && get(i).getConid() == conid)
                return true;
        return false;
    }
}
