package jclient;

public class ContractRef {

    private int conid;

    public int getConid() {
        return conid;
    }
}
