package jclient;

public class ContractRow {

    private int conid;

    /** The row of the contract with the conid. */
    public ContractRow(int conid) {
        this.conid = conid;
    }

    public int getConid() {
        return conid;
    }
}
