package jclient;

public class ContractKey {

    /** The key of no contract: conid 0, which no subscription can use. */
    public static final ContractKey EMPTY = new ContractKey();

    private int conid;

    public ContractKey() {
    }

    /** The key of the contract with this id. */
    public ContractKey(int conid) {
        this.conid = conid;
    }

    public int getConid() {
        return conid;
    }

    /** Keys of the same contract id are equal (sets of selected contracts hold them). */
    public boolean equals(Object o) {
        return o instanceof ContractKey && ((ContractKey) o).conid == conid;
    }

    public int hashCode() {
        return conid;
    }
}
