package jclient;

public class ContractKey {

    private int conid;

    public int getConid() {
        return conid;
    }
}
