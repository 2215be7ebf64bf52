package jclient;

public class ContractRow {

    private int conid;

    public int getConid() {
        return conid;
    }
}
