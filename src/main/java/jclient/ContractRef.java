package jclient;

public class ContractRef {

    private int conid;

    public ContractRef() {
    }

    /** A reference to the contract of that id. */
    public ContractRef(int conid) {
        this.conid = conid;
    }

    public int getConid() {
        return conid;
    }
}
