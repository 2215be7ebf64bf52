package jclient;

public class AccountListModel {

    private int size;

    public int size() {
        return size;
    }
}
