/*
 * The dividends of one contract, kept sorted by ex-date in a list that callers can only read.
 */
package com.ib.jolt.ref.dividend;

import com.ib.jolt.ref.contract.ContractID;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The dividends of one contract, ordered by ex-date.
 */
public class DividendSchedule extends DividendData {

    private final List entries = new ArrayList();

    public DividendSchedule(ContractID contractId) {
        super(contractId);
    }

    /** Adds an entry in ex-date order. */
    public void addEntry(DividendEntry entry) {
        // Walks back from the end past each entry with a later ex-date. An entry whose ex-date is
        // already present goes after the existing one, and appending in date order costs one
        // comparison.
        int i = entries.size();
        while (i > 0 && ((DividendEntry) entries.get(i - 1)).getExDate().compareTo(entry.getExDate()) > 0) {
            i--;
        }
        entries.add(i, entry);
    }

    public List getEntries() {
        return Collections.unmodifiableList(entries);
    }

    @Override
    public String toString() {
        return getContractId() + " " + entries;
    }
}
