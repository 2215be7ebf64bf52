/*
 * Wraps an integer conid as a value. Equality and hash go by the number alone, and toString writes
 * the decimal form that valueOf reads back.
 */
package com.ib.jolt.ref.contract;

/**
 * The id (conid) of a contract.
 */
public class ContractID {

    /**
     * The id 0 is used as the invalid marker.
     */
    public static final ContractID INVALID_CONID = new ContractID(0);

    private final int conid;

    public ContractID(int conid) {
        this.conid = conid;
    }

    /** Reads the form toString writes. */
    public static ContractID valueOf(String s) {
        // Surrounding spaces are trimmed, a non-numeric string throws NumberFormatException, and a
        // null string throws NullPointerException.
        return new ContractID(Integer.parseInt(s.trim()));
    }

    public int getConid() {
        return conid;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ContractID && ((ContractID) o).conid == conid;
    }

    @Override
    public int hashCode() {
        return conid;
    }

    @Override
    public String toString() {
        return String.valueOf(conid);
    }
}
